/*
 * Shows a row with a header and content text, both taken from styled attributes at construction.
 * An optional maximum line count ellipsizes the content at its end. setLinkText gives the content
 * the action color and makes the row clickable, but only when a click listener is already set;
 * otherwise it restores the content's original colors. BindingAdapters lets layouts bind a
 * BindableString, which sets the content, the link styling and the enabled state together.
 */
package com.welrerio.viewcomponent.textwithtitleitemview

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.welrerio.R
import app.resources.ids.BindableString

class TextWithTitleItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val rootView: View = LayoutInflater.from(context).inflate(R.layout.view_text_with_title_item, this, true)
    private val headerView: TextView = rootView.findViewById(R.id.header)
    private val contentView: TextView = rootView.findViewById(R.id.content)

    /**
     * Captured at construction, before any link color is applied, so turning link mode off
     * restores the layout's own color list, state colors included.
     */
    private val contentTextColors = contentView.textColors

    /**
     * Reading never yields null: TextView.getText returns an empty text when none is set, so unset
     * text reads as "".
     */
    var headerText: String?
        get() = headerView.text.toString()
        set(value) {
            headerView.text = value
        }

    var content: String?
        get() = contentView.text.toString()
        set(value) {
            contentView.text = value
        }

    /** Sets the header text; for screens that build rows in code. */
    @JvmName("applyHeaderText")
    fun setHeaderText(text: String?) {
        headerText = text
    }

    /** Sets the content text; for screens that build rows in code. */
    @JvmName("applyContent")
    fun setContent(text: String?) {
        content = text
    }

    fun setLinkText(linkText: Boolean) {
        val context = context
        if (linkText) {
            // Without a click listener, link mode changes nothing, so setOnClickListener must be
            // called before setLinkText(true).
            if (hasOnClickListeners()) {
                contentView.setTextColor(ContextCompat.getColor(context, R.color.blue_action))
                rootView.isClickable = true
            }
        } else {
            // rootView is this view, because inflate with attachToRoot returns the root. Turning
            // link mode off always resets the color and clickability, even if link mode was never
            // on.
            contentView.setTextColor(contentTextColors)
            rootView.isClickable = false
        }
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TextWithTitleItemViewAttributes,
            0, 0
        ).also {
            try {
                headerText = it.getString(2)
                content = it.getString(0)

                // -9999999 marks an unset max line count
                val maxLines = it.getInt(1,
                        -9999999)
                if (maxLines != -9999999) {
                    // A set count also turns on end ellipsizing; for example, 2 shows two lines,
                    // with an ellipsis ending the second when the text is longer.
                    contentView.maxLines = maxLines
                    contentView.ellipsize = TextUtils.TruncateAt.END
                }
            } finally {
                it.recycle()
            }
        }
    }

    object BindingAdapters {
        @JvmStatic
        @BindingAdapter("app:bindTextWithTitleItem")
        fun bindTextWithTitleItem(view: TextWithTitleItemView, bindableString: BindableString?) {
            if (bindableString != null) {
                view.content = bindableString.content
                view.setLinkText(bindableString.linkText)
                view.isEnabled = !bindableString.disabled
            } else {
                // With no string, the row is cleared, shown without link styling and disabled.
                view.content = null
                view.setLinkText(false)
                view.isEnabled = false
            }
        }
    }
}
