/*
 * Inflates one data-bound layout into this FrameLayout during construction and exposes the result
 * as binding, with a viewModel field that starts null and is only changed by code outside this
 * class.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardSharedBinding

import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CancellableContinuation

class HomeVirtualCardSharedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * With attachToParent true the layout's views become children of this view immediately, and
     * binding is a val that stays fixed.
     */
    val binding: HomeVirtualCardSharedBinding =
        DataBindingUtil.inflate<HomeVirtualCardSharedBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_shared,
            this,
            true,
            null
        ) as HomeVirtualCardSharedBinding

    var viewModel: CancellableContinuation<*>? = null
}
