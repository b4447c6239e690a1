/*
 * Inflates a single data-bound layout into this FrameLayout while the view is constructed, and
 * keeps a nullable viewModel field of type CancellableContinuation that this class leaves null and
 * never reads, so any value must come from callers.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardUnregisteredWithCandidateBinding

import androidx.databinding.DataBindingUtil
import kotlinx.coroutines.CancellableContinuation

class HomeVirtualCardUnregisteredWithCandidateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Created in the initializer with attachToParent true, so the inflated children are attached
     * and binding is ready once the constructor finishes.
     */
    val binding: HomeVirtualCardUnregisteredWithCandidateBinding =
        DataBindingUtil.inflate<HomeVirtualCardUnregisteredWithCandidateBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_unregistered_with_candidate,
            this,
            true,
            null
        ) as HomeVirtualCardUnregisteredWithCandidateBinding

    var viewModel: CancellableContinuation<*>? = null
}
