package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardSharedBinding

import yf0.m_2

/**
 * Has only the two-argument constructor that XML inflation requires, with no code-only
 * constructor.
 */
class HomeVirtualCardSharedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: HomeVirtualCardSharedBinding =
        w5.m_2.D(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_shared,
            this,
            true,
            null
        ) as HomeVirtualCardSharedBinding

    /**
     * Starts null, and nothing here assigns it.
     */
    var viewModel: m_2? = null
}
