/*
 * Pairs the SDK and OS version strings, with value-based equality.
 */
package io.mpos.taptophone.obfuscated

data class EnvironmentVersions(val sdk: String, val os: String)
