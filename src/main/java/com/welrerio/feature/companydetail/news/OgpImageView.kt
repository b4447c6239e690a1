/*
 * Image view with only an XML inflation constructor, which passes zero as the default style
 * attribute.
 */
package com.welrerio.feature.companydetail.news

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

class OgpImageView : AppCompatImageView {
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)
}
