/*
 * Reacts to LiveData emissions for one of three screens, picked by the kind given at construction.
 * Kind 0 hands a list to the contact list activity's Epoxy controller, and kind 1 applies a
 * LoadingState to the company news fragment. Any other kind applies a CandidateState to the
 * registration fragment. The target is cast to its screen type on every emission, so kind and
 * target must be paired correctly at construction or onChanged throws a ClassCastException.
 */
package app.contacts.ui

import android.view.View
import androidx.lifecycle.Observer
import app.callbacks2.ActionClickListener
import app.callbacks2.FragmentClickListener
import app.companynews.CompanyNewsFragment
import app.compose.loadInto
import candidate.CandidateState
import com.welrerio.domain.constant.TelvaViaImageAspect
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.feature.virtualcard.dradenor.DradeNorNewRegistrationWithCandidateFragment
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import imagerequest.ImageRequest
import loading.LoadingState

internal class ContactListObserver(
    private val kind: Int,
    private val target: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                value as List<Nothing>
                (target as ZalvaVexCompanyContactListActivity).epoxyController.setData(value)
            }
            1 -> {
                value as LoadingState
                if (value is LoadingState.Failed) {
                    // On Failed the retry callback runs at once, before the state is bound, so the
                    // binding still receives the Failed state.
                    value.onRetry.invoke()
                }
                (target as CompanyNewsFragment).requireBinding().uiState = value
            }
            else -> {
                value as CandidateState
                // States other than Found leave the views untouched.
                if (value is CandidateState.Found) {
                    (target as DradeNorNewRegistrationWithCandidateFragment).run {
                        val card = value.candidate
                        // A found candidate's id drives a medium, default-aspect image request
                        // with radius 20 into the loading layout.
                        if (card != null) {
                            imageLoader.load(
                                ImageRequest(
                                    telvaViaId = TelvaViaId(card.id),
                                    telvaViaImageSize = TelvaViaImageSize.M,
                                    imageAspect = TelvaViaImageAspect.DEFAULT,
                                    imageRadius = 20
                                )
                            ).loadInto(binding.telvaViaImageLoadingLayout)
                        } else {
                            // 名刺候補がいないので名刺選択UIは隠す
                            binding.cardPreviewGroup.visibility = View.GONE
                            binding.noCandidateText.visibility = View.GONE

                            // With no candidate, the empty-state group takes the preview's place,
                            // and its register and skip buttons are bound to this fragment.
                            binding.emptyStateLayout.emptyStateGroup.visibility = View.VISIBLE
                            binding.emptyStateLayout.registerButton.setOnClickListener(FragmentClickListener(9, this))
                            binding.emptyStateLayout.skipButton.setOnClickListener(ActionClickListener(5, this))
                        }
                    }
                }
            }
        }
    }
}
