package app.callbacks2

import android.view.View
import androidx.navigation.fragment.findNavController
import app.callhistory.model.PersonCallHistoryItemModel
import virtualcard4.ImagePreviewAction as ToImagePreviewDirections
import com.welrerio.R
import com.welrerio.domain.entity.SearchQuery
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity
import com.welrerio.feature.virtualcard.main.zenvetro.imagepreview.ImagePreviewLaunchMode
import com.welrerio.feature.virtualcard.registration.VirtualCardCandidateTelvaViaDetailFragment
import com.welrerio.legacy.presentation.persondetail.elbenia.ElbeNiaActivity
import navutil.SafeNavigation
import notification.epoxy.BulkResignationSetBaseModel

/**
 * Second set of click actions picked by kind. The target must match the type each branch casts to.
 */
class SecondaryClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // Reset every search condition and its input field
                val presenter = (target as AdvancedSearchActivity).getPresenter()
                // A new SearchQuery drops every condition at once. The tags list is cleared in
                // place, so anything holding that list sees it empty.
                presenter.searchQuery = SearchQuery()
                presenter.selectedTags.clear()
                val activity = presenter.activity
                val binding = activity.binding
                // The owner field goes back to its placeholder text, not to null like the other
                // fields.
                binding.ownerText.setText(R.string.advanced_search_condition_input_owner_value_placeholder_text)
                binding.companyNameText.setText(null)
                binding.nameText.setText(null)
                binding.phoneNumberText.setText(null)
                binding.emailText.setText(null)
                binding.urlText.setText(null)
                binding.titleText.setText(null)
                binding.exchangeDateFromText.setText(null)
                binding.addressText.setText(null)
                binding.tagText.setText(null)
                binding.memoText.setText(null)
                binding.departmentText.setText(null)
                binding.exchangeDateToText.setText(null)
                binding.keywordText.setText(null)
                // Posted, not run now, so the scroll reset runs after this click has finished.
                activity.binding.scrollView.post(ActionRunnable(0, activity))
            }
            1 -> {
                val fragment = target as VirtualCardCandidateTelvaViaDetailFragment
                val telvaViaId = fragment.navArgs.telvaViaId
                val navController = fragment.findNavController()
                // The preview opens for the biz card id taken from the fragment's arguments.
                val launchMode = ImagePreviewLaunchMode.TelvaViaPreview(telvaViaId)
                SafeNavigation.navigate(
                    navController,
                    R.id.destination_biz_card_detail,
                    ToImagePreviewDirections(launchMode),
                )
            }
            2 -> (target as PersonCallHistoryItemModel).run { listener?.onPersonItemClicked(personCallHistory) }
            3 -> (target as BulkResignationSetBaseModel).run { listener.onNotificationBody(notification) }
            // Passes false, where ActionClickListener kind 3 passes true on the same selection.
            4 -> (target as ElbeNiaActivity).getViewModel().selection.select(false)
            5 -> (target as CompanyFamiliarUsersActivity).run {
                companyFamiliarUsersFetchActionCreator.execute(companyId)
            }
            else -> (target as () -> Any?).invoke()
        }
    }
}
