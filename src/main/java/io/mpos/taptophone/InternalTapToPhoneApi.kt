/*
 * Defines an opt-in marker for classes; using a marked class without opting in is a compile error.
 */
package io.mpos.taptophone

/**
 * BINARY retention keeps the marker in compiled classes so other modules' compilers see it, but it
 * is not visible through reflection at runtime.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresOptIn(
    message = "This API is internal. Direct use is not advised. Please use the TapToPhone public API instead.",
    level = RequiresOptIn.Level.ERROR
)
annotation class InternalTapToPhoneApi
