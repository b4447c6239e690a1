/*
 * Pairs a scale factor with whether the button is toggled.
 */
package app.message.contact

data class LikeButtonScaleValue(val scale: Float, val isToggled: Boolean)
