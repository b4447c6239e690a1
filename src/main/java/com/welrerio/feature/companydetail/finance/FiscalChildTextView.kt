/*
 * Shows a title and a value for one fiscal period figure. The constructor inflates a fixed layout
 * into this frame and fills both texts from XML attributes. ValueSetter's static method replaces
 * only the value text afterwards.
 */
package com.welrerio.feature.companydetail.finance

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.welrerio.R

import styleables.FiscalChildTextStyleable

/**
 * 決算期の値を表示するためのCustomView。
 * XML上でタイトル名もカスタムしておく。
 */
class FiscalChildTextView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * 値のtextを設定するためのもの。
     */
    object ValueSetter {

        @JvmStatic
        fun setValue(
            view: FiscalChildTextView,
            value: String?
        ) {
            view.valueView.text = value
        }
    }

    private val valueView: TextView

    init {
        val layout = LayoutInflater.from(this.context).inflate(
            R.layout.company_detail_item_finance_and_performance_info_text_fiscal_value, this, true
        )
        val titleText: TextView = layout.findViewById(R.id.titleText)
        valueView = layout.findViewById(R.id.valueText)

        // Index 0 fills the title and index 1 the value, following
        // FiscalChildTextStyleable.attributes; a missing attribute gives null text, and recycle in
        // finally releases the typed array even if reading throws.
        this.context.theme.obtainStyledAttributes(
            attrs, FiscalChildTextStyleable.attributes, 0, 0
        ).apply {
            try {
                titleText.text = getString(0)
                valueView.text = getString(1)
            } finally {
                recycle()
            }
        }
    }
}
