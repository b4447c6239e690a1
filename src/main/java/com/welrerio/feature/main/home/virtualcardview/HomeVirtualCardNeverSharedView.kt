package com.welrerio.feature.main.home.virtualcardview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.welrerio.R

import newsfeed.binding.HomeVirtualCardNeverSharedBinding

import yf0.m_2

/**
 * Can be declared in XML, because layout inflation calls this (Context, AttributeSet?)
 * constructor.
 */
class HomeVirtualCardNeverSharedView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    val binding: HomeVirtualCardNeverSharedBinding =
        w5.m_2.D(
            LayoutInflater.from(context),
            R.layout.main_home_view_home_virtual_card_never_shared,
            this,
            true,
            null
        ) as HomeVirtualCardNeverSharedBinding

    /**
     * Null until a holder assigns it.
     */
    var viewModel: m_2? = null
}
