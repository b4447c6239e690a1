/*
 * Inflates a single data-bound layout into this FrameLayout while the view is being constructed,
 * and holds a viewModel field of type CancellableContinuation that begins null and is left for
 * other code to set.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardNeverSharedBinding

import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CancellableContinuation

class HomeVirtualCardNeverSharedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Passing this view with attachToParent true adds the inflated children directly, so binding
     * is never null once construction ends.
     */
    val binding: HomeVirtualCardNeverSharedBinding =
        DataBindingUtil.inflate<HomeVirtualCardNeverSharedBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_never_shared,
            this,
            true,
            null
        ) as HomeVirtualCardNeverSharedBinding

    var viewModel: CancellableContinuation<*>? = null
}
