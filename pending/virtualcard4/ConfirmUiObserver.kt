package virtualcard4

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.analytics.event.ContactTapEvent3
import app.binding.CompanyDetailInfoBinding
import companydetail.ui.CompanyDetailClickListener
import companydetail.ui.CompanyDetailLongClickListener
import companydetail.ui.LongClickHandler
import app.companyinfo2.CompanyInfoViewState
import app.dispatch3.IntentExtras
import app.ui.common.ProgressDialogController
import app.toolbar.setShimmerVisible
import extensions.setVisible
import app.virtualcard.share.SharingClickListener
import app.virtualcard.share.SocialLinkClickListener
import com.welrerio.R
import com.welrerio.feature.companydetail.list.InformationEpoxyModel
import com.welrerio.feature.virtualcard.main.zenvetro.ZenveTroFragment
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import navutil.SafeNavigation
import app.ui2.ActionInitAsMain
import virtualcard.state.RegisterState

/**
 * With config 0, stateObserver must be a ProgressDialogController and eventsObserver the
 * RegistrationConfirmFragment. Any other config renders company info from an InformationEpoxyModel
 * into a CompanyDetailInfoBinding. Mismatched types throw ClassCastException.
 */
class ConfirmUiObserver(
    val stateObserver: Any?,
    val config: Int,
    val eventsObserver: Any?
) : Observer<Any> {
    override fun onChanged(data: Any) {
        when (config) {
            0 -> {
                val result = data as RegisterState
                val isLoading = result is RegisterState.Loading
                val progressDialogController = stateObserver as ProgressDialogController
                if (isLoading) {
                    progressDialogController.showIfStarted()
                } else {
                    progressDialogController.dismissIfStarted()
                }
                // Loading only toggles the dialog; results are handled once it ends.
                if (!isLoading) {
                    val fragmentDradeNor = eventsObserver as RegistrationConfirmFragment
                    when (result) {
                        is RegisterState.Notify -> {
                            val navController = IntentExtras.findNavController(fragmentDradeNor)
                            // notifyLock (the card overwrote one) false marks a first registration,
                            // and this flag is passed to the send screen.
                            val isFirstRegistration = !result.notifyLock
                            val transitionMode = ZenveTroFragment.TransitionMode.Flagged(
                                isFirstRegistration
                            )
                            SafeNavigation.navigate(
                                navController,
                                R.id.destination_registration_confirm,
                                ActionInitAsMain(transitionMode, false, null)
                            )
                            // Tracked only for Notify, after navigation has been requested.
                            fragmentDradeNor.tracker.track(ContactTapEvent3(7))
                        }

                        is RegisterState.NetworkFailure -> {
                            Toast.makeText(
                                fragmentDradeNor.requireContext(),
                                R.string.error_api_network_error_text,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is RegisterState.Forbidden -> {
                            Toast.makeText(
                                fragmentDradeNor.requireContext(),
                                R.string.state_transition_standard_toast_message_error_unauthorized,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is RegisterState.UnexpectedError -> {
                            Toast.makeText(
                                fragmentDradeNor.requireContext(),
                                R.string.error_api_unknown_error_text,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                        is RegisterState.Idle -> {
                            // NOP
                        }
                        is RegisterState.Loading -> {
                            // NOP
                        }
                    }
                }
            }

            else -> {
                val d = data as CompanyInfoViewState
                val companyDetailInfoRowBinding = eventsObserver as CompanyDetailInfoBinding
                val shimmerParam = d.financeLoadState
                val informationListener = stateObserver as InformationEpoxyModel

                // Shimmer and content visibility come from financeLoadState for every state, so
                // they update even before the data is Loaded.
                companyDetailInfoRowBinding.loadingState.root.setShimmerVisible(shimmerParam.isShimmerVisible)
                companyDetailInfoRowBinding.companyInfo.setVisible(shimmerParam.isContentVisible)
                // The remaining fields and listeners are bound only in LoadedState. Other states
                // leave the rows as they were.
                if (d is CompanyInfoViewState.LoadedState) {
                    val p0 = d.infoSectionProperty
                    val financeVisibility = p0.financeViewProperty
                    val ints = companyDetailInfoRowBinding.financeReportLink
                    if (financeVisibility is CompanyInfoViewState.LoadedState.FinanceInfo.Exist) {
                        ints.visibility = View.VISIBLE
                        ints.setOnClickListener(
                            CompanyDetailClickListener(
                                informationListener,
                                0,
                                p0
                            )
                        )
                    } else {
                        // The finance property must be ExistingFinance or NoFinance; anything else
                        // throws.
                        if (financeVisibility !is CompanyInfoViewState.LoadedState.FinanceInfo.NoFinance) {
                            throw NoWhenBranchMatchedException()
                        }
                        ints.visibility = View.GONE
                    }
                    val serviceItem = companyDetailInfoRowBinding.urlText
                    val allianceCompanyUrl = p0.companyUrl
                    // The text is set even when absent. isPresent only decides whether the text
                    // and its row are enabled.
                    serviceItem.text = allianceCompanyUrl.value

                    val hasUrl = allianceCompanyUrl.isPresent
                    serviceItem.isEnabled = hasUrl

                    val linearLayoutMore = companyDetailInfoRowBinding.url
                    val listener = informationListener.listener
                    val function = listener::onUrlClick
                    linearLayoutMore.isEnabled = hasUrl
                    // A click listener is attached only when the URL is Present.
                    if (allianceCompanyUrl is CompanyInfoViewState.LoadedState.OptionalText.PresentText) {
                        linearLayoutMore.setOnClickListener(
                            SocialLinkClickListener(
                                function,
                                allianceCompanyUrl
                            )
                        )
                    }
                    // The long-press listener is attached whether or not a URL is present.
                    linearLayoutMore.setOnLongClickListener(
                        LongClickHandler(
                            informationListener,
                            0,
                            p0
                        )
                    )

                    val collaborationItem = companyDetailInfoRowBinding.locationText
                    val serviceUrl = p0.companyAddress

                    val hasText = serviceUrl.isPresent
                    collaborationItem.text = serviceUrl.value
                    collaborationItem.isEnabled = hasText

                    val linearLayoutLocation = companyDetailInfoRowBinding.location
                    val companyClickListenerTelvaVia = listener::onLocationClick
                    linearLayoutLocation.isEnabled = hasText
                    // As with the URL, a click listener is attached only for a Present address.
                    if (serviceUrl is CompanyInfoViewState.LoadedState.OptionalText.PresentText) {
                        linearLayoutLocation.setOnClickListener(
                            SocialLinkClickListener(
                                companyClickListenerTelvaVia,
                                serviceUrl
                            )
                        )
                    }
                    linearLayoutLocation.setOnLongClickListener(
                        CompanyDetailLongClickListener(
                            informationListener,
                            p0
                        )
                    )

                    // The more button always gets a sharing listener once data is Loaded.
                    companyDetailInfoRowBinding.more.setOnClickListener(
                        SharingClickListener(
                            informationListener,
                            1,
                            p0
                        )
                    )
                }
            }
        }
    }
}
