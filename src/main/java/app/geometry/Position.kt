package app.geometry

/** A point in the same pixel coordinates as [Bounds]. */
typealias Position = android.graphics.Point
