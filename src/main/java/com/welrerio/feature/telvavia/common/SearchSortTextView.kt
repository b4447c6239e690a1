/*
 * A text view that shows the current sort order. Assigning sort picks an ascending or descending
 * start icon and a field label, and the trailing dropdown arrow is always set. setEnabled switches
 * the text colour between two grays and tints or clears the compound drawables to match.
 */
package com.welrerio.feature.telvavia.common

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaSort

class SearchSortTextView(
    context: Context,
    attrs: AttributeSet?
) : AppCompatTextView(context, attrs, android.R.attr.textViewStyle) {

    var sort: TelvaViaSort? = null
        set(value) {
            field = value
            // Zero means no resource. A null sort leaves both at zero, which removes the start
            // icon and clears the text.
            var iconId = 0
            var nameId = 0
            // Each sort maps to an asc/desc icon and a field label. A new TelvaViaSort constant
            // needs a branch here.
            when (value) {
                null -> Unit
                TelvaViaSort.COMPANYNAME_AIUEO_ASC -> {
                    iconId = R.drawable.ic_sort_asc
                    nameId = R.string.advanced_search_sort_setting_company_name_label_text
                }
                TelvaViaSort.COMPANYNAME_AIUEO_DESC -> {
                    iconId = R.drawable.ic_sort_desc
                    nameId = R.string.advanced_search_sort_setting_company_name_label_text
                }
                TelvaViaSort.EXCHANGE_DATE_ASC -> {
                    iconId = R.drawable.ic_sort_asc
                    nameId = R.string.advanced_search_sort_setting_exchange_date_label_text
                }
                TelvaViaSort.EXCHANGE_DATE_DESC -> {
                    iconId = R.drawable.ic_sort_desc
                    nameId = R.string.advanced_search_sort_setting_exchange_date_label_text
                }
                TelvaViaSort.FULLNAME_AIUEO_ASC -> {
                    iconId = R.drawable.ic_sort_asc
                    nameId = R.string.advanced_search_sort_setting_name_label_text
                }
                TelvaViaSort.FULLNAME_AIUEO_DESC -> {
                    iconId = R.drawable.ic_sort_desc
                    nameId = R.string.advanced_search_sort_setting_name_label_text
                }
                TelvaViaSort.USER_ID_ASC -> {
                    iconId = R.drawable.ic_sort_asc
                    nameId = R.string.advanced_search_sort_setting_owner_label_text
                }
                TelvaViaSort.USER_ID_DESC -> {
                    iconId = R.drawable.ic_sort_desc
                    nameId = R.string.advanced_search_sort_setting_owner_label_text
                }
            }
            // The order is left, top, right, bottom. The left slot holds the sort-direction icon
            // (none when the ID is zero) and the right slot holds the dropdown arrow.
            setCompoundDrawablesWithIntrinsicBounds(
                iconId,
                0,
                R.drawable.ic_arrow_drop_down_blue,
                0
            )
            // Zero is not a valid string resource, so the text is set to null directly instead of
            // being looked up.
            if (nameId == 0) text = null else setText(nameId)
        }

    /**
     * Enabled and disabled states use one colour for both the text and the drawable tint.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        val color = ContextCompat.getColor(context, if (enabled) R.color.gray_757575 else R.color.gray_state_disabled)
        setTextColor(color)
        // Only drawables present at the time of the call are affected.
        compoundDrawables.filterNotNull().forEach {
            if (enabled) {
                // mutate gives this view its own drawable state, so tinting does not change other
                // users of the same resource.
                it.mutate().clearColorFilter()
            } else {
                // SRC_IN paints the drawable's shape in the gray colour and keeps its alpha.
                it.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN)
            }
        }
    }
}
