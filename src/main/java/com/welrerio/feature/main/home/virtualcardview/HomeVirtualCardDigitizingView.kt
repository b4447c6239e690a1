/*
 * Inflates its one data-bound layout when the view is constructed, so the children are in place
 * before any caller sees it, and keeps a viewModel slot that starts null and is never assigned
 * here.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardDigitizingBinding

import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CancellableContinuation

class HomeVirtualCardDigitizingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * attachToParent is true, so the inflated views join this FrameLayout at once and binding is
     * usable as soon as the constructor returns.
     */
    val binding: HomeVirtualCardDigitizingBinding =
        DataBindingUtil.inflate<HomeVirtualCardDigitizingBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_digitizing,
            this,
            true,
            null
        ) as HomeVirtualCardDigitizingBinding

    var viewModel: CancellableContinuation<*>? = null
}
