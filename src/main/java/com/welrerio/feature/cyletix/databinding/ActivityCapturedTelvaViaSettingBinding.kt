package com.welrerio.feature.cyletix.databinding

import android.view.View
import android.widget.Button
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * View binding of layout/activity_captured_biz_card_setting: the toolbar, the list of captured
 * cards and the send button in the footer. The activity looks the views up and hands them in.
 */
class ActivityCapturedTelvaViaSettingBinding(
    private val rootView: ConstraintLayout,
    val recyclerView: RecyclerView,
    val sendButton: Button,
    val toolbar: Toolbar
) : ViewBinding {

    override fun getRoot(): ConstraintLayout = rootView
}
