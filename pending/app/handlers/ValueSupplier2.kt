/*
 * Builds or fetches one value for a screen, or runs one side effect, picked by kind, through a
 * zero-argument invoke. Each branch casts target to the single type it needs, so a kind paired
 * with the wrong target fails with ClassCastException on the first call. Some branches read an
 * extra from an intent or fragment arguments, some wrap Koin parameters, and others call finish,
 * load or dispatch and return Unit. Any kind outside 0 to 18 falls to the else branch, which
 * finishes a LegacySolbeRexActivity.
 */
package app.handlers

import android.os.Parcelable
import app.analytics.event.TapActionEvent2
import app.config.ConfigProvider
import app.contact.ContactMessageListFragment
import app.dialog.TrackedDialogFragment
import app.loader.MessageLoaderHolder
import app.screens.SolbeRexTabFragment
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.model.telvavia.SolbeRexScope
import app.companysearch.CompanySearchOption
import contact.ContactEditMode
import com.welrerio.feature.solberex.companysearch.CompanySearchResultActivity
import com.welrerio.feature.companydetail.CompanyFamiliarUsersActivity
import com.welrerio.feature.companydetailsoc.CompanyDetailSocActivity
import com.welrerio.feature.companydetailsoc.SocActivityArgs
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.contactdetail.selectschedule.SelectScheduleActivity
import com.welrerio.feature.dalvivel.DepartmentColleagueSearchActivity
import com.welrerio.feature.imagepreview.telvavia.TelvaViaImagePreviewActivity
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.privacysetting.PinCodeLockActivity
import com.welrerio.legacy.presentation.solberex.legacy.LegacySolbeRexActivity
import com.welrerio.legacy.presentation.persondetail.PersonDetailActivity
import app.calendar.ContactDetailStore
import java.util.zip.Deflater
import org.koin.android.ext.android.get
import org.koin.core.parameter.parametersOf

/**
 * Both properties are fixed at construction; kind picks the branch, and target must already be of
 * the type that branch casts to.
 */
class ValueSupplier2(
    val kind: Int,
    val target: Any?
) : () -> Any? {

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                val activity = target as ContactDetailActivity
                // The store is resolved from Koin through the activity and passed straight into
                // the factory, so a store must be registered before this runs.
                activity.saveEditedContactMessageActionCreatorFactory.create(activity.get<ContactDetailStore>())
            }
            1 -> parametersOf((target as ContactMessageListFragment).args().contactId)
            2 -> {
                val activity = target as MessageThreadActivity
                // Koin parameters are read by position, so contactId stays first and the thread id
                // second.
                parametersOf(activity.args().contactId, activity.messageThreadId())
            }
            // Deflater.finished() turns true once the end of the compressed output has been read,
            // so this returns true while output is still pending.
            3 -> !(target as Deflater).finished()
            // The cast is to a non-null type, so a missing extra throws instead of returning null.
            4 -> (target as ContactEditActivity).intent.getSerializableExtra("key.edit.mode") as ContactEditMode
            5 -> {
                (target as DepartmentColleagueSearchActivity).closeSearch()
                Unit
            }
            6 -> {
                (target as SelectScheduleActivity).finish()
                Unit
            }
            7 -> {
                @Suppress("UNCHECKED_CAST")
                (target as () -> Any?).invoke()
                Unit
            }
            8 -> {
                (target as DefaultInputLanguageActivity).finish()
                Unit
            }
            // With no arguments, or no PARAM_SCOPE entry, null reaches the non-null cast and it
            // throws.
            9 -> (target as SolbeRexTabFragment).arguments?.getSerializable("PARAM_SCOPE") as SolbeRexScope
            10 -> {
                val dialog = target as TrackedDialogFragment
                // The tap event is dispatched before the listener runs; if listener is null, only
                // the event goes out.
                dialog.actionDispatcher().dispatch(TapActionEvent2(5))
                dialog.listener?.onConfirmed()
                Unit
            }
            // This returns the factory itself, not an object made from it.
            11 -> (target as PersonDetailActivity).personDetailStateAndEventStoreFactory
            12 -> (target as CompanySearchResultActivity).intent.getSerializableExtra("KEY_QUERY") as CompanySearchOption
            13 -> {
                val initializeArg: Parcelable? =
                    (target as CompanyDetailSocActivity).intent.getParcelableExtra("KEY_INITIALIZE_ARG")
                // requireNotNull throws IllegalArgumentException on a missing extra before the
                // cast is tried.
                requireNotNull(initializeArg) as SocActivityArgs
            }
            14 -> (target as TelvaViaImagePreviewActivity).intent.getSerializableExtra("key.biz.card.id") as TelvaViaId
            // The value is read anew on each invoke, so it reflects the config at call time.
            15 -> (target as ConfigProvider).config().value()
            16 -> {
                (target as MessageLoaderHolder).loader().load()
                Unit
            }
            // A missing extra throws at the non-null cast, as in the other intent branches.
            17 -> (target as CompanyFamiliarUsersActivity).intent.getSerializableExtra("key.company.id") as CompanyId
            18 -> {
                (target as PinCodeLockActivity).finish()
                Unit
            }
            else -> {
                (target as LegacySolbeRexActivity).finish()
                Unit
            }
        }
    }
}
