/*
 * Interface with no members; implementing it adds only the type.
 */
package io.mpos.taptophone.obfuscated;

public interface EnrollmentMarker {
}
