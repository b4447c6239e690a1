/*
 * Handles taps on finance-info items for a fragment. Address, phone and link taps open a map, a
 * call or a custom tab, and toggles are dispatched to the store. Copy puts the text on the
 * clipboard and shows a toast. Link and copy taps do nothing when the fragment has no activity or
 * context.
 */
package app.injection

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import app.finance.format.FinanceInfoAction
import app.finance.format.ToggleSectionAction as FinanceInfoActionEvent
import app.finance.format.FinanceInfoProvider
import app.finance.format.FinanceInfoSectionItem
import app.toolbar.callPhoneFromFragment
import app.toolbar.openMapAppFromFragment

import app.clipboard.ClipboardHelper

import com.welrerio.R

import customtab.CustomTabLauncher

import kotlinx.coroutines.launch

import toast.util.Toaster

class FinanceClickListenerImpl(val fragment: Fragment, val store: FinanceInfoProvider) : FinanceItemListener {

    override fun onAddressClick(address: String) {
        // Runs in the view lifecycle scope, so the map call is cancelled when the view is
        // destroyed. Reading viewLifecycleOwner while there is no view throws.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.openMapAppFromFragment(address)
        }
    }

    override fun onTelClick(telNo: String) = fragment.callPhoneFromFragment(telNo)

    override fun onUrlClick(url: String) {
        fragment.activity?.let {
            CustomTabLauncher(it, Uri.parse(url)).launch()
        }
    }

    override fun onActionClick(item: FinanceInfoSectionItem) = store.dependencies.dispatch(
        FinanceInfoActionEvent(FinanceInfoAction.ToggleSection(item))
    )

    /**
     * The elvis operator returns Unit when there is no context, so nothing is copied.
     */
    override fun onCopyClick(copyText: String) =
        fragment.context?.let {
            val label = it.getString(R.string.common_copy_label_text)
            ClipboardHelper.copyToClipboard(fragment, label, copyText)
            Toaster.showCopyCompleted(it)
        } ?: Unit
}
