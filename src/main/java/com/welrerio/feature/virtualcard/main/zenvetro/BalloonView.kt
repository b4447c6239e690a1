/*
 * A frame layout that inflates a balloon message into itself, takes its initial text from a styled
 * attribute, and hides itself when its icon is tapped.
 */
package com.welrerio.feature.virtualcard.main.zenvetro

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding2.BaseBalloonMessageBinding
import virtualcard.VirtualCardStyleable

class BalloonView : FrameLayout {
    private val binding: BaseBalloonMessageBinding

    /**
     * Returns null when the message TextView holds no text.
     */
    var text: String?
        get() = binding.messageText.text?.toString()
        set(value) { binding.messageText.text = value }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val layoutInflater = LayoutInflater.from(context)
        binding = BaseBalloonMessageBinding.inflate(layoutInflater, this, true)

        binding.iconImage.setOnClickListener {
            // GONE removes the balloon from layout; nothing in this class makes it visible again.
            this.visibility = GONE
        }

        context.theme.obtainStyledAttributes(
            attrs,
            VirtualCardStyleable.balloonView,
            0, 0)
            .apply {
                try {
                    // Reads index 0 of the styleable; when the attribute is absent this returns
                    // null. recycle runs in finally, so the TypedArray is released even if reading
                    // throws.
                    binding.messageText.text = getString(0)
                } finally {
                    recycle()
                }
            }
    }
}
