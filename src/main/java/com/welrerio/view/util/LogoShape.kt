package com.welrerio.view.util

/** Shape of a company logo; the order follows the logoShape attribute's values (circle 0, rectangle 1). */
enum class LogoShape {
    CIRCLE,
    RECTANGLE,
}
