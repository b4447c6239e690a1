/*
 * Binds the daily following contact list screen and maps its layouts to bindings. The Impl keeps
 * one dirty flag: setting fetchState or calling invalidateAll marks it and requests a rebind, and
 * executeBindings clears it and shows the view that matches the state. The mapper checks a layout
 * root's tag and clears it, then builds the matching binding. It stores that binding under
 * R.id.dataBinding and invalidates it so the first pass runs.
 */
package com.welrerio.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.welrerio.R
import com.welrerio.legacy.presentation.dailyfollowingcontact.ContactListFetchState
import ui.binding.LayoutTextButtonBinding

/**
 * The binding of activity_daily_following_contact_list: the list shows while a page loads or has
 * loaded, the offline row for Offline, and the two message views for Error and Unavailable.
 */
internal class ActivityZalvaVexContactListBindingImpl(bindingComponent: DataBindingComponent?, root: View) :
    ActivityZalvaVexContactListBinding(
        bindingComponent,
        root,
        root.findViewById(R.id.toolbar),
        root.findViewById(R.id.contactList),
        DataBindingUtil.bind<LayoutTextButtonBinding>(root.findViewById(R.id.offlineLayout))!!,
        root.findViewById(R.id.errorStateView),
        root.findViewById(R.id.notAvailableErrorStateView),
    ) {

    /**
     * Starts true so the first executeBindings runs before any state is set; it is read and
     * written only under synchronized(this).
     */
    private var dirty = true

    /**
     * Null hides all four views, because none of the checks in executeBindings matches null.
     */
    override var fetchState: ContactListFetchState? = null
        set(value) {
            // The field is set before the flag, so the rebind that follows reads the new state.
            field = value
            synchronized(this) { dirty = true }
            requestRebind()
        }

    override fun invalidateAll() {
        synchronized(this) { dirty = true }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean = synchronized(this) { dirty }

    override fun setVariable(variableId: Int, variable: Any?): Boolean = false

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean = false

    /**
     * The flag is cleared first, so a state set while binding marks it dirty again and gets
     * another pass.
     */
    override fun executeBindings() {
        synchronized(this) { dirty = false }
        val state = fetchState
        // The list stays visible both while a page loads and after it has loaded. For Offline,
        // only offlineLayout's root is VISIBLE and the other three views are GONE.
        contactList.visibility = visibleIf(state is ContactListFetchState.Loading || state is ContactListFetchState.Success)
        offlineLayout.root.visibility = visibleIf(state == ContactListFetchState.Offline)
        errorStateView.visibility = visibleIf(state == ContactListFetchState.Error)
        notAvailableErrorStateView.visibility = visibleIf(state == ContactListFetchState.Unavailable)
        // The included offline row runs its own pending bindings here, after its visibility is
        // set.
        executeBindingsOn(offlineLayout)
    }

    /**
     * GONE rather than INVISIBLE, so hidden views take no space.
     */
    private fun visibleIf(visible: Boolean) = if (visible) View.VISIBLE else View.GONE
}

/**
 * Maps the daily following contact list's layouts to their bindings for the root mapper: the
 * screen, its contact row and its owner header.
 */
class DailyFollowingContactListBinderMapper : DataBinderMapper() {
    /**
     * Maps each layout id to the tag its root view carries; getLayoutId searches this map the
     * other way.
     */
    private val tags = mapOf(
        R.layout.activity_daily_following_contact_list to "layout/activity_daily_following_contact_list_0",
        R.layout.item_contact_list_contact to "layout/item_contact_list_contact_0",
        R.layout.item_contact_sub_header_colleague to "layout/item_contact_sub_header_colleague_0",
    )

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Null means this mapper does not handle the layout.
        val tag = tags[layoutId] ?: return null
        // A root carrying any other tag, such as another layout's tag, fails here with
        // IllegalArgumentException.
        require(view.tag == tag) { "The tag for $tag is invalid. Received: ${view.tag}" }
        // The tag is cleared once checked, and the binding is kept under R.id.dataBinding instead.
        view.tag = null
        // The only other mapped layout, item_contact_sub_header_colleague, falls to else and gets
        // a ColleagueItemBinding built from its two sub-header views.
        val binding = when (layoutId) {
            R.layout.activity_daily_following_contact_list -> ActivityZalvaVexContactListBindingImpl(bindingComponent, view)
            R.layout.item_contact_list_contact -> DailyFollowingContactRowBinding(bindingComponent, view)
            else -> app.databinding.ColleagueItemBinding(
                view, view.findViewById(R.id.colleagueSubHeaderIcon), view.findViewById(R.id.colleagueSubHeaderName), bindingComponent,
            )
        }
        view.setTag(R.id.dataBinding, binding)
        // Marks the new binding dirty so its first pass runs.
        binding.invalidateAll()
        return binding
    }

    /**
     * Multi-root layouts are not handled: this form always returns null.
     */
    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * A linear search over three entries; an unknown or null tag gives 0.
     */
    override fun getLayoutId(tag: String?): Int = tags.entries.firstOrNull { it.value == tag }?.key ?: 0

    override fun convertBrIdToString(localId: Int): String? = null
}
