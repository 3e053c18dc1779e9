// Stand-in for the KiC thin client library, which can't be had here: where a button that the kernel app shows during a
// transaction sits on screen (its type is the button's key, e.g. "Cancel", "PayByLink").
package com.visa.kic.sdk.common.ipc

data class ButtonProperties(
    val buttonType: String,
    val positionX: Int,
    val positionY: Int,
    val height: Int,
    val width: Int,
) {
    companion object {
        // The transaction builder names the same values name/left/top.
        operator fun invoke(name: String, left: Int, top: Int, width: Int, height: Int): ButtonProperties =
            ButtonProperties(buttonType = name, positionX = left, positionY = top, height = height, width = width)
    }
}
