package app.ui.common

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.github.chrisbanes.photoview.PhotoView
import com.welrerio.R

class PhotoViewerChrome(
    val window: Window,
    context: Context,
    val toolbar: Toolbar,
    @JvmField val photoView: PhotoView,
    val onClose: () -> Unit
) {
    /**
     * Shows the toolbar when any fade starts so a fade-in is seen, and hides it only when a fade
     * ends fully transparent.
     */
    class FadeListener(val chrome: PhotoViewerChrome) : Animator.AnimatorListener {
        override fun onAnimationEnd(animation: Animator) {
            // An exact comparison works because a fade-out animates to exactly 0.
            if (chrome.toolbar.alpha == 0F) {
                chrome.toolbar.visibility = View.GONE
            }
        }

        override fun onAnimationStart(animation: Animator) {
            chrome.toolbar.visibility = View.VISIBLE
        }

        override fun onAnimationRepeat(animation: Animator) {
        }

        override fun onAnimationCancel(animation: Animator) {
        }
    }

    fun setupViewer(scale: Float) {
        // The animator is built on the first tap only, and that one instance serves every tap, so
        // the running check sees any fade in progress.
        val animationValue = lazy {
            ObjectAnimator.ofFloat(toolbar, View.ALPHA, 1F).apply {
                addListener(FadeListener(this@PhotoViewerChrome))
            }
        }

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = window.context.getColor(android.R.color.black)

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { onClose() }

        val whiteColor = toolbar.context.getColor(R.color.white)
        // mutate keeps the white tint off other users of the same drawable resource.
        toolbar.getNavigationIcon()?.mutate()?.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP)
        toolbar.getOverflowIcon()?.mutate()?.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP)
        for (i in 0 until toolbar.getMenu().size()) {
            toolbar.getMenu().getItem(i)?.apply {
                icon?.let {
                    it.mutate()
                    it.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP)
                    icon = it
                }
            }
        }

        // PhotoView needs minimum < medium < maximum, so scale has to stay below 2.5.
        photoView.setMaximumScale(5F)
        photoView.setMediumScale(2.5F)
        photoView.setMinimumScale(scale)

        photoView.viewTreeObserver.addOnGlobalLayoutListener(ScaleOnLayoutListener(this, scale))

        // Type 0 is the toolbar fade branch; its payload is the lazy animator.
        photoView.setOnClickListener(ViewedByOtherItemClickListener(this, 0, animationValue))
    }
}
