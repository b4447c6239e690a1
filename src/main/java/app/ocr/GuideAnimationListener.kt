/*
 * Keeps the guide text layout's animating flag in step with its animation: the flag is set when
 * the animation starts and cleared at the end, when the layout is also hidden with GONE.
 */
package app.ocr

import android.view.View
import android.view.animation.Animation
import com.welrerio.feature.camera.common.DisappearingGuideTextLayout

internal class GuideAnimationListener(
    private val layout: DisappearingGuideTextLayout
) : Animation.AnimationListener {

    override fun onAnimationEnd(animation: Animation?) {
        layout.setVisibility(View.GONE)
        layout.animating = false
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {
        layout.animating = true
    }

}
