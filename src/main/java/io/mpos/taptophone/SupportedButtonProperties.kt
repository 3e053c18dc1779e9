package io.mpos.taptophone

/**
 * Represents properties of a supported button.
 *
 * @property type Type of button.
 * @property positionX Position X where the button should be displayed.
 * @property positionY Position Y where the button should be displayed.
 * @property width Width that the button will occupy.
 * @property height Height that the button will occupy.
 */
data class SupportedButtonProperties(
    val type: SupportedButtonType,
    val positionX: Float,
    val positionY: Float,
    val width: Float,
    val height: Float
)
