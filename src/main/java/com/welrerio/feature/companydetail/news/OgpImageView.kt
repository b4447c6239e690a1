package com.welrerio.feature.companydetail.news

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView as n_2

class OgpImageView : n_2 {
    /**
     * Passes 0 as the default style attribute, so no theme default style is applied.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
}
