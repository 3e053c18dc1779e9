/*
 * Constants for the enrollment screen: a slide duration visible across the module and private
 * intent extra keys for primary, on-primary, surface and on-surface colors.
 */
@file:JvmName("EnrollDeviceActivityKt")

package io.mpos.taptophone.ui

internal const val SLIDE_DURATION = 500

private const val EXTRA_COLOR_PRIMARY = "io.mpos.taptophone.extra.COLOR_PRIMARY"

private const val EXTRA_COLOR_ON_PRIMARY = "io.mpos.taptophone.extra.COLOR_ON_PRIMARY"

private const val EXTRA_COLOR_SURFACE = "io.mpos.taptophone.extra.COLOR_SURFACE"

private const val EXTRA_COLOR_ON_SURFACE = "io.mpos.taptophone.extra.COLOR_ON_SURFACE"
