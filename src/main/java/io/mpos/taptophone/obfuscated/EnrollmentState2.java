/*
 * Marker interface with no members, implemented by states such as EnrollingState.
 */
package io.mpos.taptophone.obfuscated;

public interface EnrollmentState2 {
}
