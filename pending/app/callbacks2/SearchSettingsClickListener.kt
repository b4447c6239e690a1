/*
 * Dispatches clicks for several screens through one View.OnClickListener, with kind choosing the
 * branch and target cast to the type that branch needs, so a mismatched pair fails with
 * ClassCastException on click. The branches run an advanced search, close the camera tutorial with
 * a success result, forward a call history click, and show a delete confirmation dialog. Others
 * start virtual card registration, close the face photo screen, or open the company profile URL.
 * Any other kind triggers back on the settings screen.
 */
package app.callbacks2

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View

import com.welrerio.R
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.advancedsearch.AdvancedSearchResultActivity
import com.welrerio.feature.imagepreview.facephoto.FacePhotoActivity
import com.welrerio.legacy.presentation.capture.camera.FreshInstallUserCameraTutorialActivity
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import com.welrerio.legacy.presentation.setting.AboutWelrerioActivity
import com.welrerio.legacy.presentation.setting.SettingActivity

import app.callhistory.model.SimpleCallHistoryItemModel
import app.browser.CustomTabLauncher
import app.ui.common.MessageDialogFragment
import app.util.prepareForDialog
import app.virtualcard.HomeVirtualCardUnregisteredWithoutCandidateViewListener

class SearchSettingsClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(view: View) {
        val targetValue: Any = target
        when (kind) {
            0 -> {
                val presenter = (targetValue as AdvancedSearchActivity).presenter
                val query = presenter.query
                val viewP = presenter.activity
                // Copies each input's current text into the query right before searching, so the
                // query matches the screen; an empty input becomes an empty string rather than
                // null.
                query.name = viewP.binding.nameInput.text.toString()
                query.position = viewP.binding.positionInput.text.toString()
                query.departmentName = viewP.binding.departmentNameInput.text.toString()
                query.title = viewP.binding.titleInput.text.toString()
                query.phone = viewP.binding.phoneInput.text.toString()
                query.companyName = viewP.binding.companyNameInput.text.toString()
                query.address = viewP.binding.addressInput.text.toString()
                query.email = viewP.binding.emailInput.text.toString()
                // Only the tag ids go into the query, in the order of presenter.tags; no tags
                // gives an empty array.
                query.tagIds = presenter.tags.map { tag: Tag -> tag.id }.toTypedArray()
                query.memo = viewP.binding.memoInput.text.toString()
                query.companyKeyword = viewP.binding.companyKeywordInput.text.toString()
                val intent = Intent(viewP, AdvancedSearchResultActivity::class.java)
                // The result screen reads the query under this key, and request code 3 lets the
                // search screen recognise this result when it comes back.
                intent.putExtra("key.search.query", presenter.query)
                viewP.startActivityForResult(intent, 3)
            }
            1 -> {
                val activity: Activity = targetValue as FreshInstallUserCameraTutorialActivity
                // The result is set before finish, so the caller receives RESULT_OK when the
                // tutorial closes.
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            2 -> {
                val item = targetValue as SimpleCallHistoryItemModel
                val listener = item.clickListener
                val callHistory = item.data
                val phone = item.data
                // Both the number and the call type come from the same item's data.
                listener.onCallHistoryClick(callHistory.telephoneNumber, phone.callType)
            }
            3 -> {
                val activity = (targetValue as ElbeNiaActivity).presenter.activity
                activity.prepareForDialog()
                val messageDialogFragment = MessageDialogFragment.newInstance()
                messageDialogFragment.setMessage(R.string.telvavia_edit_delete_telvavia_text)
                // The tag names the dialog in the fragment manager, so it can be looked up by that
                // tag later.
                messageDialogFragment.show(activity.supportFragmentManager, "tag.dialog.delete.confirm")
            }
            4 -> {
                (targetValue as HomeVirtualCardUnregisteredWithoutCandidateViewListener).onRegisterClick()
            }
            5 -> {
                (targetValue as FacePhotoActivity).onCloseClick()
            }
            6 -> {
                val context = (targetValue as AboutWelrerioActivity).presenter.activity
                val localizedString = context.getString(R.string.url_company_profile)
                val uri = Uri.parse(localizedString)
                CustomTabLauncher.launch(CustomTabLauncher(context, uri))
            }
            else -> {
                (targetValue as SettingActivity).presenter.onBackClick()
            }
        }
    }
}
