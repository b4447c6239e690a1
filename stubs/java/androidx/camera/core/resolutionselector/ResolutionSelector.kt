// Stand-in for CameraX's camera-core resolution selection (androidx.camera is not served by the registry): the
// aspect-ratio and resolution strategies the capture code asks for; with no camera there is nothing to choose from,
// so they are only kept.
package androidx.camera.core.resolutionselector

import android.util.Size

class AspectRatioStrategy(val preferredAspectRatio: Int, val fallbackRule: Int) {
    companion object {
        @JvmField
        val RATIO_4_3_FALLBACK_AUTO_STRATEGY = AspectRatioStrategy(0, 1)
    }
}

class ResolutionStrategy(val boundSize: Size?, val fallbackRule: Int) {
    companion object {
        const val FALLBACK_RULE_NONE = 0
        const val FALLBACK_RULE_CLOSEST_HIGHER = 2

        @JvmField
        val HIGHEST_AVAILABLE_STRATEGY = ResolutionStrategy(null, FALLBACK_RULE_NONE)
    }
}

class ResolutionSelector private constructor(
    val aspectRatioStrategy: AspectRatioStrategy,
    val resolutionStrategy: ResolutionStrategy?,
) {
    class Builder {
        private var aspectRatioStrategy = AspectRatioStrategy.RATIO_4_3_FALLBACK_AUTO_STRATEGY
        private var resolutionStrategy: ResolutionStrategy? = null
        fun setAspectRatioStrategy(strategy: AspectRatioStrategy) = apply { aspectRatioStrategy = strategy }
        fun setResolutionStrategy(strategy: ResolutionStrategy) = apply { resolutionStrategy = strategy }
        fun build(): ResolutionSelector = ResolutionSelector(aspectRatioStrategy, resolutionStrategy)
    }
}
