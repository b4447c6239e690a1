package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import ov.HomeVirtualCardUnregisteredWithCandidateBinding

import yf0.m_2

class HomeVirtualCardUnregisteredWithCandidateView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Assigned once during construction, so binding is never reassigned and is ready before any
     * caller can use the view.
     */
    val binding: HomeVirtualCardUnregisteredWithCandidateBinding =
        w5.m_2.D(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_unregistered_with_candidate,
            this,
            true,
            null
        ) as HomeVirtualCardUnregisteredWithCandidateBinding

    var viewModel: m_2? = null
}
