/*
 * Gathers one-argument callbacks in one class. invoke casts p1 and target to the types its caseId
 * expects. It then dispatches a flux action, shows or updates a filter sheet, fills a company-info
 * section, opens a dialog or screen, or writes a bitmap. Every branch returns Unit, so the Any?
 * result only meets the function type. A target or argument of the wrong type throws
 * ClassCastException at the cast.
 */
package app.handlers

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import app.solberex.SolbeRexPresenter
import app.companyinfo.CompanyInfoList
import app.contactdetail.MessageTextChangedAction
import app.contacts.filter.ContactFilterContract
import app.extensions.putListExtra
import app.navigation.showPhoneActionDialog
import app.navigator.PersonDetailNavigatorImpl
import app.persondetail.PersonInfoFragment
import app.profile.model.PhoneActionEvent
import app.ui.callbacks.DorveFenFragment
import app.localview.ViewPropertyBottomSheet
import com.welrerio.R
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.persondetail.bizcardhistory.TelvaViaHistoryActivity
import com.welrerio.legacy.presentation.persondetail.OwnTelvaViaFragment
import util.BizCardVisibilityJsonType
import java.io.FileOutputStream

// Several one-argument lambdas share this class; caseId picks the one to run on target.
class ContactEventHandler(
    val caseId: Int,
    val target: Any?
) : (Any?) -> Any? {
            /**
             * caseId is read on each call; values outside 0 to 6, negatives included, fall to the
             * else branch.
             */
            @Suppress("UNCHECKED_CAST")
            override fun invoke(p1: Any?): Any? = when (caseId) {

0 -> {
            val text = p1 as String
            val activity = target as ContactDetailActivity
            activity.onMessageTextChangedActionCreator.dispatcher.dispatch(MessageTextChangedAction(text))
            Unit
}
1 -> {
            val event = p1 as ContactFilterContract.ShowFilterSheet
            val fragment = target as DorveFenFragment
            val fragmentManager = fragment.childFragmentManager
            // The same tag is used to find and to show the sheet, so a sheet already on screen is
            // updated in place rather than a second one stacked. Changing only one of the tags
            // breaks that reuse.
            val bottomFragment = fragmentManager.findFragmentByTag("KmpFilterContactBottomSheetDialogFragment")
                as? ViewPropertyBottomSheet
            if (bottomFragment == null) {
                val bottomSheet = ViewPropertyBottomSheet()
                val bundle = Bundle()
                bundle.putSerializable(
                    "KEY_VIEW_PROPERTY",
                    ViewPropertyBottomSheet.ViewPropertyMapper.toPropertyFromEvent(event)
                )
                bottomSheet.arguments = bundle
                bottomSheet.show(fragmentManager, "KmpFilterContactBottomSheetDialogFragment")
            } else {
                val viewProperty = ViewPropertyBottomSheet.ViewPropertyMapper.toPropertyFromEvent(event)
                // Writing the state lets the open sheet redraw for the new event without being
                // recreated.
                bottomFragment.viewPropertyState.value = viewProperty
            }
            Unit

}
2 -> {
            val chipGroup = p1 as CompanyInfoList.Section.Builder
            chipGroup.label(R.string.company_info_keyword_label_text)
            // Here target is the keyword text itself, not an owner object.
            chipGroup.text(target as String)
            Unit

}
3 -> {
            (target as (Any?) -> Any?).invoke(BizCardVisibilityJsonType.Custom(p1 as String))
            Unit
}
4 -> {
            val event = p1 as PhoneActionEvent
            val expandCallStatus = event.expandCallStatus
            val customPhoneCardVisibility = event.customPhoneCardVisibility
            showPhoneActionDialog(target as OwnTelvaViaFragment, expandCallStatus, customPhoneCardVisibility)
            Unit

}
5 -> {
            val positions = p1 as List<*>
            val fragment = target as PersonInfoFragment
            val person = fragment.person
            // With no person loaded, the tap does nothing; the navigator is cast only to reach its
            // context for the intent.
            if (person != null) {
                val navigator = fragment.getNavigator() as PersonDetailNavigatorImpl
                val intent = Intent(navigator.context, TelvaViaHistoryActivity::class.java)
                    .putExtra("key.person.name", person.name)
                fragment.startActivity(intent.putListExtra("key.person.careers", positions))
            }
            Unit

}
6 -> {
            val outputStream = p1 as FileOutputStream
            (target as Bitmap).compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            Unit

}
else -> {
            val presenter = target as SolbeRexPresenter
            // The flag is set first, so it holds even when the callback is null and no listener
            // hears of the start.
            presenter.isLoading = true
            val dialog = presenter.searchFragment.callback
            dialog?.onLoadingStarted()
            Unit

} }
}
