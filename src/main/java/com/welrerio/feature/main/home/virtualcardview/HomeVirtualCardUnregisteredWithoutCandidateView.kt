/*
 * Inflates one data-bound layout into this FrameLayout as the view is constructed and exposes that
 * binding for callers; unlike the views that carry a viewModel field, it only adds a companion
 * constant.
 */
package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardUnregisteredWithoutCandidateBinding

import androidx.databinding.DataBindingUtil

class HomeVirtualCardUnregisteredWithoutCandidateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * The layout is attached to this view during construction, so binding and its views exist
     * before any caller can use the view.
     */
    val binding: HomeVirtualCardUnregisteredWithoutCandidateBinding =
        DataBindingUtil.inflate<HomeVirtualCardUnregisteredWithoutCandidateBinding>(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_unregistered_without_candidate,
            this,
            true,
            null
        ) as HomeVirtualCardUnregisteredWithoutCandidateBinding

    companion object {
        /**
         * Shared by all instances as a compile-time constant; this class never reads it.
         */
        const val defaultState = 0
    }
}
