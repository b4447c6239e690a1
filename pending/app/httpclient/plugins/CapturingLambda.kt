/*
 * Packs several unrelated one-argument callbacks into one class. The label chosen at construction
 * selects a branch, and captured holds the object that branch needs, cast to its expected type on
 * each call. Each branch also casts arg1 to its own type, so a mismatched label and argument fails
 * with ClassCastException at invoke time. Branches that act only by side effect return Unit.
 */
package app.httpclient.plugins

import app.contactlist.attended.UserRowState
import app.data.proxy.PrimaryProxyHandler
import app.data.proxy.SecondaryProxyHandler
import app.image.edit.defaultImageFilter
import app.image.model.ImageResult
import app.image.util.applyFilter
import app.proxy.ProxyBuilder
import app.proxy.impl.PrimaryProxy
import app.proxy.impl.SecondaryProxy
import app.snsurl.SnsUrlItem
import app.ui.compose.AppHelpers

import android.graphics.Bitmap

import com.welrerio.WelrerioApplication
import com.welrerio.domain.entity.PersonRelatedUser
import com.welrerio.feature.zenroza.vallanix.VallaNixAction
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.persondetail.relateduserlist.RelatedUserListActivity
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker
import com.welrerio.feature.synchronize.common.TelvaViaSyncWorker.SyncUseCaseCoroutine
import com.welrerio.legacy.presentation.message.MessageItemBinder
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import com.welrerio.legacy.presentation.setting.NotificationSettingActivity

import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Labels 0 through 8 have their own branches, and any other value falls through to the
 * notification-setting branch.
 */
public class CapturingLambda(private val label: Int, val captured: Any) : (Any?) -> Any? {
    override fun invoke(arg1: Any?): Any? =
        when (label) {
            0 -> {
                (captured as DisposableHandle).dispose()
                Unit
            }
            1 -> {
                val s = arg1 as String
                // Compares a user id string with the captured row's user, giving a Boolean that
                // can serve as a predicate.
                s == (captured as UserRowState).user.id
            }
            2 -> {
                (captured as MessageItemBinder).owner.presenter.refresh()
                Unit
            }
            3 -> {
                val builder = arg1 as ProxyBuilder
                val application = captured as WelrerioApplication
                // Both handlers are looked up from the application's dependency scope on every
                // call, and the primary proxy is added before the secondary one, so the builder's
                // list keeps that order.
                val primaryHandler = AppHelpers.koinScope(application)
                    .get<PrimaryProxyHandler>(PrimaryProxyHandler::class, null)
                builder.proxies.add(PrimaryProxy(primaryHandler))
                val secondaryHandler = AppHelpers.koinScope(application)
                    .get<SecondaryProxyHandler>(SecondaryProxyHandler::class, null)
                builder.proxies.add(SecondaryProxy(secondaryHandler))
                if (builder.proxies.isEmpty()) {
                    throw IllegalStateException("Congratulations!!\nNo proxy is registered!!\nPlease delete this proxy!.")
                }
                // The builder's own listener is registered only after both proxies are in place.
                builder.listenerRegistry.listeners.add(builder.listener)
                Unit
            }
            4 -> IxmeRioActivity.onSnsUrlItemChanged(captured as IxmeRioActivity, arg1 as SnsUrlItem)
            5 -> {
                val user = arg1 as PersonRelatedUser
                val activity = captured as RelatedUserListActivity
                // Opens the person detail screen for the chosen user, passing only id, name and
                // department; the remaining four arguments are null.
                activity.startActivity(
                    activity.legacyModuleRouter.createPersonDetailIntent(
                        user.id, user.name, user.departmentName, null, null, null, null
                    )
                )
                Unit
            }
            6 -> {
                // arg1 is ignored; the captured bitmap is filtered with the default filter, and
                // the new bitmap is wrapped as a Filtered result.
                val bitmap = applyFilter(captured as Bitmap, defaultImageFilter)
                ImageResult.Filtered(bitmap)
            }
            7 -> {
                val s = arg1 as String
                (captured as VallaNixActivity).viewModel
                    .dispatch(VallaNixAction.TextChanged(s))
                Unit
            }
            8 -> {
                // arg1 must be a Pair whose two parts are lists of added and removed cards.
                val (addedCards, removedCards) = arg1 as Pair<*, *>
                val worker = captured as TelvaViaSyncWorker
                // Blocks the calling thread until the sync coroutine finishes, then returns its
                // result.
                runBlocking(
                    EmptyCoroutineContext,
                    SyncUseCaseCoroutine(worker, addedCards as List<*>, removedCards as List<*>, null)
                )
            }
            else -> {
                val enabled = arg1 as Boolean
                (captured as NotificationSettingActivity).viewModel.notificationSetting
                    ?.isSuggestedTelvaViaExistsNotificationEnabled = enabled
                Unit
            }
        }
}
