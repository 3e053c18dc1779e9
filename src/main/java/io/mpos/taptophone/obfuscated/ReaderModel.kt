/*
 * A single constant, so TAP_TO_PHONE_ANDROID is the only reader model value.
 */
package io.mpos.taptophone.obfuscated

/**
 * The reader model of this device; its name is sent in metrics and reader details.
 */
enum class ReaderModel {
    TAP_TO_PHONE_ANDROID
}
