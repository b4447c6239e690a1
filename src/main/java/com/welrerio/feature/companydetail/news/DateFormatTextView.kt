/*
 * Text view that shows its date either as relative text or as formatted text; whether it is
 * relative is read once from XML at construction. Setting format or date redraws the text at once,
 * and a null date clears it.
 */
package com.welrerio.feature.companydetail.news

import android.content.Context
import android.util.AttributeSet
import app.companydetail.DateFormatStyleable
import app.util7.DateFormats
import java.text.SimpleDateFormat
import java.util.Date
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text view to show date with format.
 */
class DateFormatTextView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, android.R.attr.textViewStyle) {
        // Index 0 of the styled array gives the relative flag, which defaults to false; the
        // finally block recycles the array even if reading throws.
        val ta = context.theme.obtainStyledAttributes(attrs, DateFormatStyleable.attrs, 0, 0)
        try {
            relative = ta.getBoolean(0, false)
        } finally {
            ta.recycle()
        }
    }

    private val relative: Boolean

    var format: String? = null
        set(format) {
            field = format
            applyFormat(date)
        }

    var date: Date? = null
        set(date) {
            field = date
            applyFormat(date)
        }

    /**
     * Shows the given date, formatted as relative or absolute date.
     */
    private fun applyFormat(date: Date?) {
        // When relative is true, any format is ignored; otherwise, with no format set, the default
        // date formatter is used.
        val text = when {
            date == null -> null
            relative -> DateFormats.formatRelative(date)
            else -> format?.let { SimpleDateFormat(it).format(date) } ?: DateFormats.formatDate(date)
        }
        setText(text)
    }
}
