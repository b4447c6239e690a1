package com.welrerio.viewcomponent.loadingview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.StringRes

/**
 * Covers a screen's content while it loads: a spinner while loading, a message when nothing could
 * be loaded, and nothing once the content is there.
 */
class LoadingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val progress = ProgressBar(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }
    private val emptyText = TextView(context).also {
        addView(it, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    init {
        isClickable = true
        visibility = View.GONE
    }

    fun start() {
        visibility = View.VISIBLE
        progress.visibility = View.VISIBLE
        emptyText.visibility = View.GONE
    }

    fun showEmptyBody(@StringRes messageId: Int) {
        visibility = View.VISIBLE
        progress.visibility = View.GONE
        emptyText.setText(messageId)
        emptyText.visibility = View.VISIBLE
    }

    /** The content arrived: the cover goes away. */
    fun stop(content: Any?) {
        visibility = View.GONE
    }
}
