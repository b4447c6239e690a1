package app.dispatch

import io.ktor.http.Url
import org.koin.core.parameter.parametersOf
import android.content.Context
import androidx.appcompat.app.AlertDialog
import app.telvavia.detect.TelvaViaDetector
import app.capture.CaptureHost
import app.solberex.CompanyQuery
import app.flux.Dispatcher
import app.dalvivel.listeners.BulkUnfollowDialogListener as BulkUnfollowClickListener
import app.logging.Logger
import app.noai.capture.NoaiLoadLocal
import app.recentlyviewed2.RecentlyViewedActionCreator
import app.recentlyviewed.RecentlyViewedItemsFragment
import simplesearch.flux.EmptyQueryAction
import settings.prefix.CallSettingsRepository
import app.setting.UserNameSettingViewModel
import app.toolbar.setUpToolbar
import app.ui.callbacks.DorveFenFragment
import companynews.LoadingState
import app.telvavia.detect.DetectionSizeHolder
import com.welrerio.R
import com.welrerio.domain.constant.InputSource
import com.welrerio.domain.entity.WelrerioOrganizationCode
import com.welrerio.feature.solberex.SolbeRexActivity
import com.welrerio.feature.companydetailsoc.dalnolor.MiriVelListActivity
import com.welrerio.feature.contactdetail.TelvaViaSelectActivity
import com.welrerio.feature.dalvivel.BulkFollowActivity
import com.welrerio.feature.persondetail.fentelor.FenteLorActivity
import com.welrerio.feature.simplesearch.simplesearch.SimpleSearchActivity
import com.welrerio.legacy.presentation.capture.CapturedImagePreviewActivity
import com.welrerio.legacy.presentation.message.MessageReactionUserActivity
import com.welrerio.legacy.presentation.setting.UserNameSettingActivity
import com.welrerio.tracking.TrackingEvents

/**
 * Runs one of several unrelated zero-argument actions, chosen by [kind], against [target].
 */
class DispatchLambda(val kind: Int, val target: Any?) : () -> Any? {
    /**
     * Each branch casts target to the type its kind expects, so a mismatched target throws
     * ClassCastException. Any kind outside 0 to 13 falls to the last branch.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0 -> with(target as CapturedImagePreviewActivity) {
                // Yields -1 when the card id extra is absent, and that value goes to findCard
                // unchanged.
                val cardId = intent.getLongExtra("key.capture.biz.card.id", -1L)
                // Throws if the source extra is missing or not an InputSource.
                val source = intent.getSerializableExtra("key.input.source") as InputSource
                captureViewModel.findCard(source, cardId)
            }
            1 -> with(target as TelvaViaSelectActivity) {
                intent.getSerializableExtra("KEY_TELVAVIA_SELECTION_SOURCE_TYPE") as TrackingEvents.IxraRix.IxraRixSourceType
            }
            2 ->
                parametersOf((target as DorveFenFragment).legacyAttendeeViewModel.id)
            3 ->
                with(target as BulkFollowActivity) {
                    // The department id is read once, before the dialog shows, and handed to the
                    // listener.
                    val id = departmentId
                    AlertDialog.Builder(
                        this
                    ).apply {
                        setMessage(R.string.follow_management_bulk_unfollow_confirm_text)
                        // this@with is the activity; a plain this here would be the dialog
                        // builder.
                        setPositiveButton(R.string.common_ok_text, BulkUnfollowClickListener(this@with, id))
                        setNegativeButton(R.string.common_cancel_text, null)
                    }.show()
                    Unit
                }
            4 -> { (target as FenteLorActivity).finish() }
            5 ->
                with((target as SimpleSearchActivity).emptyQueryActionCreator) {
                    (dispatcher as Dispatcher)
                        .dispatch(EmptyQueryAction((callSettingsRepository as CallSettingsRepository).isCompanyInfoV1Available()))
                    Unit
                }
            6 ->
                with((target as SolbeRexActivity).recentlyViewedActionCreatorFactory) {
                    RecentlyViewedActionCreator(
                        apiErrorHandler,
                        dispatcher,
                        coroutineScope,
                        CompanyQuery.MyData,
                        companyResearchRepository,
                        telvaViaFetchUseCase,
                        screenStateHolder,
                        settingsUseCase
                    )
                }
            7 -> { (target as MessageReactionUserActivity).finish() }
            8 ->
                with(target as CaptureHost) {
                    NoaiLoadLocal(
                        context as Context,
                        TelvaViaDetector(context as Context, (ivResult as Lazy<*>).value as DetectionSizeHolder),
                        sizeValidator as Logger
                    )
                }
            // Compose pager's own state read, merged here by the shrinker.
            9 -> { (target as androidx.compose.foundation.pager.PagerState).currentPage }
            // Throws IllegalArgumentException when the KEY_SOC extra is missing.
            10 -> { requireNotNull((target as MiriVelListActivity).intent.getParcelableExtra<WelrerioOrganizationCode>("KEY_SOC")) }
            11 -> {
                setUpToolbar(target as RecentlyViewedItemsFragment)
                Unit
            }
            12 -> {
                val state = target as LoadingState<*>
                // True only while the first page loads; every other state gives false.
                state is LoadingState.LoadingPageState<*>
            }
            13 ->
                with(target as UserNameSettingActivity) {
                    // The name is only updated when the input is valid; otherwise nothing happens.
                    if ((viewModelLazy.value as UserNameSettingViewModel).isInputValid()) {
                        updateUserNameActionCreator.execute((viewModelLazy.value as UserNameSettingViewModel).inputUserName())
                    }
                }
            // Ktor's lazy password of a Url (merged here by the shrinker): a null password gives
            // null, an empty one "", otherwise the text between the colon after "scheme://user"
            // and the '@'.
            else -> (target as Url).encodedPassword
        }
    }
}
