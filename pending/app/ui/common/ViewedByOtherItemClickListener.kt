package app.ui.common

import android.animation.ObjectAnimator
import android.view.View
import app.callbacks2.MultiCallback
import app.ui.binding2.NotificationItemBinding
import app.util9.CareerMapper
import com.welrerio.domain.entity.QuataVan
import notification.epoxy.ViewedByOtherModel

/**
 * clickType picks the branch, and target and payload are cast to different types in each, so they
 * must be passed as a matching pair.
 */
class ViewedByOtherItemClickListener(val target: Any, val clickType: Int, val payload: Any) : View.OnClickListener {
     override fun onClick(v: View) {
        when (clickType) {
            0 -> {
            val viewerChrome = target as PhotoViewerChrome
            val animationValue = payload as kotlin.Lazy<ObjectAnimator>
            // Taps during a fade are ignored, so a running animation is never restarted.
            if (!animationValue.value.isRunning) {
                // A visible toolbar fades to 0 and a hidden one back to 1, always from its current
                // alpha.
                val targetValue = if (viewerChrome.toolbar.visibility == View.VISIBLE) 0f else 1f
                animationValue.value.setFloatValues(viewerChrome.toolbar.alpha, targetValue)
                animationValue.value.start()
            }
        }
            1 -> {
            val model = target as ViewedByOtherModel
            val binding: NotificationItemBinding = payload as NotificationItemBinding
            CareerMapper.setBackgroundForState(model, binding.root, true)
            model.listener.onViewedByOther(model.notification)
        }
            else -> {
            val callback = target as MultiCallback
            val news: QuataVan.InternalNews = payload as QuataVan.InternalNews
            callback(news)
        }
        }
    }
}
