package app.databinding

import android.view.View

/** A binding whose layout holds a shimmer placeholder shown while its content loads. */
interface ShimmerBinding {
    val shimmerView: View?
}
