package app.handlers

import app.camera.CyleTixFragment
import app.contactlist.followingkmp.KmpFollowingContactListFragment
import app.navigation2.TelvaViaRecord
import app.ui.callbacks.DorveFenFragment
import app.ui.callbacks2.GaldaRiaItem
import app.ui.common.ProgressDialogController
import androidx.appcompat.app.AlertDialog
import com.welrerio.R
import com.welrerio.domain.constant.DateType
import com.welrerio.domain.entity.ApiDate
import com.welrerio.domain.entity.UserForList
import search.Exchange
import search.ExchangeDateState
import app.telvavia.model.SearchScope
import app.navigation2.LabeledText
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.obvatec.SelectObvaTecWithSuggestionActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.NewsDispatcherActivity
import com.welrerio.feature.virtualcard.main.zenvetro.icon.IconSettingCropActivity
import com.welrerio.feature.virtualcard.registration.TelvaViaSelectFragment
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import com.welrerio.feature.virtualcard.registration.digitization.confirm.ValraTecFragment
import com.welrerio.legacy.presentation.solberex.legacy.SolbeRexFragment
import com.welrerio.legacy.presentation.setting.OutgoingCallSettingActivity
import com.welrerio.legacy.presentation.signin.TwoFactorAuthenticationActivity
import dialog.OkClickListener
import app.userdetail.telvavia.ApiErrorHandler
import progress.ProgressController

/**
 * Runs one deferred step chosen by kind. target must be the type the matching branch casts to, or
 * invoke throws ClassCastException. Any kind not listed, including negative ones or anything above
 * 16, takes the final branch.
 */
class UiAction(
    private val kind: Int, private val target: Any
) : () -> Any? {
    override operator fun invoke(): Any? = when (kind) {
        0 -> (target as ContactDetailActivity).finish()

        1 -> (target as UserForList).lastImageUpdateTime

        2 -> { val t = target as DorveFenFragment
            org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(t.legacyAttendeeViewModel)) }

        3 ->
            (target as MessageThreadActivity).run { org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(threadState)) }

        4 -> (target as CyleTixFragment).enableNavigation()

        5 -> (target as TelvaViaRecord).let { dto ->
            // The exchange is labelled with the card's owner and the owner's department.
            val key = LabeledText(dto.ownerName, dto.ownerDepartmentName)
            val date = dto.exchangeDate
            // A null exchangeDate gives an Undated exchange. Otherwise the exchange is Dated with
            // that date.
            Exchange(key, if (date != null) ExchangeDateState.Exists(date) else ExchangeDateState.Undated)
        }

        // A null dateString gives Undated. A non-null string that ApiDate.parse cannot read as
        // DateJp throws NullPointerException through !!.
        6 -> (target as GaldaRiaItem).dateString?.let { ExchangeDateState.Exists(ApiDate.parse(it, DateType.DateJp)!!) } ?: ExchangeDateState.Undated

        7 -> (target as TwoFactorAuthenticationActivity).let { ProgressController(it, it) }

        8 -> (target as NewsDispatcherActivity).finish()

        9 -> (target as TelvaViaSelectFragment).run {
            ProgressDialogController(requireContext(), viewLifecycleOwner)
        }

        10 -> (target as KmpFollowingContactListFragment).run {
            org.koin.core.parameter.ParametersHolder(arrayListOf<Any?>(kmpViewModel))
        }

        11 -> (target as VirtualCardSimpleCameraFragment).setCaptureButtonListener()

        12 -> (target as ApiErrorHandler).run { handleError(0) { loadBizCards(0) } }

        // Returns true once the dialog is shown. Returns false without showing anything when the
        // fragment has no context.
        13 -> (target as ValraTecFragment).run {
            context?.let {
                AlertDialog.Builder(it)
                    .setMessage(R.string.telvavia_snap_alert_confirm_description_text)
                    .setPositiveButton(R.string.common_ok_text, OkClickListener(this))
                    .setNegativeButton(R.string.common_cancel_text) { _, _ -> }
                    .create().show()
                true
            } ?: false
        }

        14 -> (target as SelectObvaTecWithSuggestionActivity).run {
            obvaTecSearchActionCreator.execute(null)
        }

        15 -> (target as IconSettingCropActivity).let { ProgressDialogController(it, it) }

        16 -> (target as OutgoingCallSettingActivity).run { presenter.load() }

        else -> (target as SolbeRexFragment).requireArguments().getSerializable("key.scope") as SearchScope
    }
}
