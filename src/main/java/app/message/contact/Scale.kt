package app.message.contact

/**
 * The like label's animated size: [scale] is animated, [isEnlarged] only tells two successive
 * targets apart so that each tap restarts the animation.
 */
data class Scale(val scale: Float, val isEnlarged: Boolean)
