package app.callbacks2

import attendee.AttendeeFragment
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.Information
import com.welrerio.feature.advancedsearch.AdvancedSearchActivity
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity
import com.welrerio.feature.companynews.companynews.QuataVanCompanyNewsEpoxyController
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.lorbera.LorbeRaUserListEpoxyController
import com.welrerio.feature.information.InformationDetailActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.settings.ralvenor.RalveNorSettingActivity
import com.welrerio.feature.virtualcard.registration.RegistrationConfirmFragment
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import companydetail.CompanyDetailFragment
import contactpage.ContactPageFragment
import app.telvavia.detect.DetectorSelector
import edit.EditCancelAction
import app.capture.NoaiFactory
import screeninstance.Dispatcher
import app.userfollow.UserFollowAction
import kotlin.NoWhenBranchMatchedException
import landing.LandingPageAction
import app.auth.PageNumber
import app.telvavia.share.TelvaViaForShareImageKey
import shareimage.ShareImageFragment
import app.analytics.TapContactLandingPageButton

/**
 * Each kind is a no-argument action or value provider. The target must match the type cast in that
 * branch, or ClassCastException is thrown.
 */
class ProviderLambda(
    val kind: Int,
    val target: Any
) : kotlin.jvm.functions.Function0<Any?> {
    override fun invoke(): Any? {
        when(kind) {
            0 -> {
                (target as AdvancedSearchActivity).finish()
                return Unit
            }

            1 -> {
                val creator = (target as ContactDetailActivity).tapEditCancelActionCreator
                creator.dispatcher.dispatch(EditCancelAction)
                return Unit
            }

            2 -> {
                // Throws if key.information is absent, because null cannot be cast to Information.
                return (target as InformationDetailActivity).intent.getSerializableExtra("key.information") as Information
            }

            3 -> {
                target as AttendeeFragment
                // Parameters are passed in order, with the attendee first and the current state
                // value second.
                return org.koin.core.parameter.ParametersHolder(arrayOf<Any?>(target.getAttendeeViewModel().attendee, target.stateViewModel.value).toMutableList())
            }

            4 -> {
                // The thread is read when this runs, not when the lambda is built.
                val parameters = arrayOf<Any?>((target as MessageThreadActivity).getThreadViewModel().thread)
                return org.koin.core.parameter.ParametersHolder(parameters.toMutableList())
            }

            5 -> {
                (target as ZalvaVexCompanyContactListActivity).loadFirstPage()
                return Unit
            }

            6 -> {
                target as RegistrationConfirmFragment
                target.virtualCardCandidateTelvaViaFetchActionCreator.execute(target.navArgs.telvaViaId)
                return Unit
            }

            7 -> {
                return LorbeRaUserListEpoxyController.retry(target as LorbeRaUserListEpoxyController)
            }

            8 -> {
                val handler = (target as ContactPageFragment).landingPageHandler.value
                val url = handler.repository.config.landingPageUrl()
                // A blank configured URL does nothing: neither the open action nor the tap event
                // is dispatched.
                if (!url.isBlank()) {
                    handler.store.dispatch(LandingPageAction.Open(url))
                    // The tap is recorded only after the open action is dispatched.
                    handler.dispatcher.dispatch(TapContactLandingPageButton())
                }
                return Unit
            }

            9 -> {
                // Returns the next page, so page 3 yields page 4. The given PageNumber is left
                // unchanged.
                return PageNumber((target as PageNumber).number + 1)
            }

            10 -> {
                (target as RalveNorSettingActivity).initializeListActionCreator.execute()
                return Unit
            }

            11 -> {
                (target as CompanySearchResultActivity).finish()
                return Unit
            }

            12 -> {
                target as NoaiFactory
                // Both values are read each time this runs, so each call builds a new selector.
                return DetectorSelector(target.captureSettings.value, target.holder.value)
            }

            13 -> {
                val arguments = (target as ShareImageFragment).arguments
                    ?: throw IllegalArgumentException("Required value was null.")
                return arguments.getSerializable("IMAGE_KEY") as TelvaViaForShareImageKey
            }

            14 -> {
                return QuataVanCompanyNewsEpoxyController.retry(target as QuataVanCompanyNewsEpoxyController)
            }

            15 -> {
                // Missing arguments and a missing COMPANY_ID both throw IllegalArgumentException
                // with the same message.
                val companyId = (target as CompanyDetailFragment).arguments?.get("COMPANY_ID")
                    ?: throw IllegalArgumentException("Required value was null.")
                return companyId as CompanyId
            }

            16 -> {
                (target as kotlin.jvm.functions.Function0<*>).invoke()
                return Unit
            }

            else -> {
                // Success, Loading, Rejected and Unreachable map to true. Only Failure and
                // ConnectionFailure map to false, and any other subtype throws
                // NoWhenBranchMatchedException.
                return when(target as UserFollowAction) {
                    is UserFollowAction.Success,
                    UserFollowAction.Loading,
                    UserFollowAction.Rejected,
                    UserFollowAction.Unreachable -> true
                    UserFollowAction.Failure,
                    UserFollowAction.ConnectionFailure -> false
                    else -> throw NoWhenBranchMatchedException()
                }

            }

        }
    }
}
