/*
 * Marker interface with no methods; EnterSerialNumberState implements it as a singleton.
 */
package io.mpos.taptophone.obfuscated;

public interface EnrollmentState3 {
}
