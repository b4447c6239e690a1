package com.welrerio.databinding

import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import com.airbnb.epoxy.EpoxyRecyclerView
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState
import com.welrerio.viewcomponent.messageview.MessageView
import ui.binding.LayoutTextButtonBinding

/**
 * The views of activity_daily_following_contact_list (the daily following contact list screen); [fetchState] picks
 * which of the list, the offline row and the two error views shows.
 */
internal abstract class ActivityZalvaVexContactListBinding(
    bindingComponent: DataBindingComponent?,
    root: View,
    @JvmField val toolbar: Toolbar,
    @JvmField val contactList: EpoxyRecyclerView,
    @JvmField val offlineLayout: LayoutTextButtonBinding,
    @JvmField val errorStateView: MessageView,
    @JvmField val notAvailableErrorStateView: MessageView,
) : ViewDataBinding(bindingComponent, root, 1) {

    abstract var fetchState: ContactListFetchState?
}
