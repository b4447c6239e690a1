/*
 * Shows a count with US comma grouping followed by its plural unit, so 12345 shows as "12,345"
 * plus that unit.
 */
package com.welrerio.feature.telvavia.common

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.welrerio.R
import java.util.Locale

class BizCardsCountTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    fun showCount(count: Int) {
        val number = String.format(Locale.US, "%,d", count)
        // The plural form is chosen from the same count, so 1 and 2 can get different unit
        // strings.
        val unit = context.resources.getQuantityString(R.plurals.contact_count_unit, count)
        text = number + unit
    }
}
