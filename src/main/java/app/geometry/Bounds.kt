package app.geometry

/** A rectangle's edges, as android.graphics.Rect holds them. */
typealias Bounds = android.graphics.Rect
