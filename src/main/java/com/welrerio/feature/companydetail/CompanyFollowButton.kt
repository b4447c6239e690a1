package com.welrerio.feature.companydetail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import databinding.CompanyFollowButtonBinding
import viewmodel.CompanyFollowButtonViewModel

class CompanyFollowButton : FrameLayout {

    var viewModel: CompanyFollowButtonViewModel? = null

    /**
     * Attached during construction, so the inflated layout is already a child of this FrameLayout
     * when the constructor returns.
     */
    private val binding = CompanyFollowButtonBinding.inflate(LayoutInflater.from(context), this, true)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
}
