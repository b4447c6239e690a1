/*
 * Inflates one data-bound layout into this FrameLayout as the view is constructed and exposes the
 * binding for callers to fill; it has no viewModel field.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardErrorBinding

import androidx.databinding.DataBindingUtil

class HomeVirtualCardErrorView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Because binding is a val set during construction, it never changes, and with attachToParent
     * true its views are this view's children from the start.
     */
    val binding: HomeVirtualCardErrorBinding =
        DataBindingUtil.inflate<HomeVirtualCardErrorBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_error,
            this,
            true,
            null
        ) as HomeVirtualCardErrorBinding

    companion object {
        /**
         * A compile-time constant shared by all instances; nothing in this class reads it.
         */
        const val defaultState = 0
    }
}
