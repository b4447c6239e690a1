/*
 * Inflates one data-bound layout into this FrameLayout when the view is constructed, and keeps the
 * binding for outside code to populate, along with a nullable viewModel field that this class
 * never reads or assigns.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardNotSharedButHasSharedBinding

import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CancellableContinuation

class HomeVirtualCardNotSharedButHasSharedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The binding is created in the property initializer, so it exists before any later setup
     * runs; attachToParent true places its views inside this view.
     */
    val binding: HomeVirtualCardNotSharedButHasSharedBinding =
        DataBindingUtil.inflate<HomeVirtualCardNotSharedButHasSharedBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_not_shared_but_has_shared,
            this,
            true,
            null
        ) as HomeVirtualCardNotSharedButHasSharedBinding

    var viewModel: CancellableContinuation<*>? = null
}
