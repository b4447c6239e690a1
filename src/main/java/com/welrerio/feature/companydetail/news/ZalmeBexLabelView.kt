/*
 * Text view whose text is a fixed string resource picked by the subtype of the ZalmeBexLabel
 * assigned to item; a null item clears the text.
 */
package com.welrerio.feature.companydetail.news

import android.content.Context
import android.util.AttributeSet
import app.news.mapping.ZalmeBexLabel
import com.welrerio.R
import androidx.appcompat.widget.AppCompatTextView

class ZalmeBexLabelView : AppCompatTextView {

    constructor(context: Context, attrs: AttributeSet?) :
            super(context, attrs, android.R.attr.textViewStyle)

    var item: ZalmeBexLabel? = null
        set(item) {
            field = item
            // Only the subtype decides the string, and none of the label's own fields reach the
            // text, so two labels of the same kind always show the same words.
            when (item) {
                null -> {
                    setText(null)
                    return
                }
                is ZalmeBexLabel.Department -> {
                    setText(R.string.feed_contact_updates_info_department_name_text)
                }
                is ZalmeBexLabel.Title -> {
                    setText(R.string.feed_contact_updates_info_title_text)
                }
                is ZalmeBexLabel.CompanyName -> {
                    setText(R.string.feed_contact_updates_info_company_name_text)
                }
            }
        }
}
