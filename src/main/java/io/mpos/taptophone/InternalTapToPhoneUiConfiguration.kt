/*
 * Holds four optional color values stored as Long, each defaulting to null.
 */
package io.mpos.taptophone

@InternalTapToPhoneApi
data class InternalTapToPhoneUiConfiguration(
    val colorPrimary: Long? = null,
    val colorOnPrimary: Long? = null,
    val colorSurface: Long? = null,
    val colorOnSurface: Long? = null
)
