/*
 * Handles one layout. It checks the root's tag, builds the included contact-disabled binding and
 * stores it on that view's own root. It then builds the screen binding around it, stores that
 * binding and invalidates it.
 */
package com.welrerio.databinding

import android.view.View
import androidx.databinding.DataBinderMapper
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.persondetail.databinding.ContactLandingBinding
import app.persondetail.databinding.ZalvaVexCompanyContactBinding
import com.welrerio.R

/**
 * Maps the daily company contacts' layout to its binding (`ZalvaVexCompanyContactBinding`, with the
 * contact-disabled view it includes) for the root mapper.
 */
class DailyFollowingCompanyContactListBinderMapper : DataBinderMapper() {
    private val tag = "layout/activity_daily_following_company_contact_list_0"

    override fun getDataBinder(bindingComponent: DataBindingComponent?, view: View, layoutId: Int): ViewDataBinding? {
        // Any other layout id gives null.
        if (layoutId != R.layout.activity_daily_following_company_contact_list) return null
        require(view.tag == tag) { "The tag for $tag is invalid. Received: ${view.tag}" }
        view.tag = null
        // The included root's tag is cleared without a check. Its binding must exist before the
        // screen binding, which takes it as a constructor argument.
        val disabledRoot = view.findViewById<View>(R.id.contactDisabledLayout)
        disabledRoot.tag = null
        val disabled = ContactLandingBinding(bindingComponent, disabledRoot, disabledRoot.findViewById(R.id.contactLandingPageButton))
        // Stored on the included root, so a later lookup of that view finds this binding instead
        // of building another.
        disabledRoot.setTag(R.id.dataBinding, disabled)
        val binding = ZalvaVexCompanyContactBinding(
            bindingComponent, view, view.findViewById(R.id.apiErrorView), disabled,
            view.findViewById(R.id.notFoundView), view.findViewById(R.id.networkErrorView),
            view.findViewById(R.id.contactRecyclerView), view.findViewById(R.id.toolbar),
        )
        view.setTag(R.id.dataBinding, binding)
        binding.invalidateAll()
        return binding
    }

    override fun getDataBinder(bindingComponent: DataBindingComponent?, views: Array<out View>?, layoutId: Int): ViewDataBinding? = null

    /**
     * The reverse of getDataBinder's check: only the exact tag maps back, and anything else gives
     * 0.
     */
    override fun getLayoutId(tag: String?): Int = if (tag == this.tag) R.layout.activity_daily_following_company_contact_list else 0

    override fun convertBrIdToString(localId: Int): String? = null
}
