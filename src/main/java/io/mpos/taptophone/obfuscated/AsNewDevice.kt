/*
 * EnrollmentRequest subtype holding one serial number; equality and hashing compare only it.
 */
package io.mpos.taptophone.obfuscated

data class AsNewDevice(val serialNumber: String): EnrollmentRequest()
