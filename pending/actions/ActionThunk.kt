package actions

import app.ui.callbacks2.ContactExchangeItem
import coil.decode.BitmapFactoryDecoder
import com.welrerio.R
import com.welrerio.domain.entity.TelvaVia
import search.SearchItem as SearchScope
import com.welrerio.feature.contactdetail.ContactDetailActivity
import com.welrerio.feature.message.messagethread.MessageThreadActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.persondetail.memolist.MemoListActivity
import com.welrerio.feature.signin.passwordreset.NewPasswordSetActivity
import com.welrerio.feature.tag.PersonDetailTagEditActivity
import com.welrerio.feature.virtualcard.registration.digitization.camera.VirtualCardSimpleCameraFragment
import app.error.ErrorRetryPresenter as MessageToSelectionPresenter
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import com.welrerio.legacy.presentation.setting.UnreadableBizCardsActivity
import contactdetailaction.TapCancelSwitchToAnotherMessageEditDialog
import handlertarget.HandlerTarget
import handling.Handlers
import kotlinx.coroutines.runBlocking
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.ext.getFullName
import detail.DetailFragment
import telvavia.selection.IxraRixFragment
import app.ui.common.ProgressDialogController
import com.welrerio.legacy.presentation.userdetail.UserDetailTelvaViaFragment
import app.listeners.ValueHolder

/**
 * Runs one of several fixed actions chosen by kind on target. Each kind casts target to the one
 * type it expects, so a mismatched pair fails with ClassCastException. Kinds above 17 fall through
 * to Handlers.
 */
class ActionThunk(
    val kind: Int,
    val target: Any?,
) : () -> Any? {

    /**
     * Side-effect kinds return Unit; the others return the value they build.
     */
    override fun invoke(): Any? {
        val target = target
        return when (kind) {
            0 -> {
                (target as NewPasswordSetActivity).finish()
                Unit
            }

            1 -> {
                (target as ContactDetailActivity).tapCancelSwitchToAnotherMessageEditDialogActionCreator
                    .dispatcher.dispatch(TapCancelSwitchToAnotherMessageEditDialog)
                Unit
            }

            2 -> (target as TelvaVia).exchangeDate
            3 -> {
                parametersOf((target as DetailFragment).args().targetId)
            }

            4 -> {
                parametersOf((target as MessageThreadActivity).threadArgs().parameter)
            }

            5 -> {
                (target as IxraRixFragment).requireArguments().getSerializable("key.scope") as SearchScope
            }

            6 -> {
                (target as ColleagueUpdatesActivity).finish()
                Unit
            }

            7 -> {
                parametersOf((target as DetailFragment).navArgs().targetId)
            }

            8 -> {
                (target as VirtualCardSimpleCameraFragment).binding.captureButton.setOnClickListener(null)
                Unit
            }

            9 -> {
                val activity = (target as MessageToSelectionPresenter).view
                activity.errorHandler.showRetry(activity.presenter::onRetryButtonClick)
                Unit
            }

            10 -> {
                val parameters = target as ParametersHolder
                val value = parameters.getOrNull<Any>(Any::class)
                    ?: throw DefinitionParameterException("No value found for type '${Any::class.getFullName()}'")
                parametersOf(value)
            }

            11 -> {
                (target as MemoListActivity).viewModelFactory
            }

            12 -> {
                // Coil's bitmap decode, run through the decoder's public entry point on this thread: it takes the
                // decoder's parallelism permit, reads the bounds and EXIF orientation, samples and rotates.
                runBlocking { (target as BitmapFactoryDecoder).decode() }
            }

            13 -> {
                (target as ValueHolder).value
            }

            14 -> {
                val activity = target as PersonDetailTagEditActivity
                ProgressDialogController(activity, activity)
            }

            15 -> {
                val fragment = target as UserDetailTelvaViaFragment
                val exchangeDateUnknownText =
                    fragment.getString(R.string.user_detail_telvavia_exchange_date_unknown_text)
                val readingUnknownText = fragment.getString(R.string.user_detail_telvavia_reading_unknown_text)
                val imageLoader = fragment.imageLoader
                fragment.meLocalDataSource.getMeNonNull().isLeanUser.let {
                    ContactExchangeItem(
                        fragment,
                        false,
                        exchangeDateUnknownText,
                        readingUnknownText,
                        imageLoader,
                        it,
                        true
                    )
                }
            }

            16 -> {
                (target as ManualInputActivity).finish()
                Unit
            }

            17 -> {
                (target as UnreadableBizCardsActivity).finish()
                Unit
            }

            else -> {
                Handlers.handle(target as HandlerTarget)
                Unit
            }
        }
    }
}
