package app.ixmerio

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.welrerio.R
import com.welrerio.domain.entity.PersonAdditionalItem
import com.welrerio.domain.entity.PersonId
import com.welrerio.legacy.presentation.persondetail.additionalitem.IxmeRioActivity
import kotlinx.coroutines.Deferred
import app.util.ValueRunner
import app.analytics.event.SettingsActionEvent
import additionalitem.DetailState
import storage.UrlSaveSource

/**
 * One class serves three roles, and target and personId are cast differently in each. Each entry
 * point needs the matching runtime types, or a ClassCastException is thrown.
 */
class SaveUrlMenuHandler(
    val target: Any,
    val personId: Any
) : CallbackToFutureAdapter.Resolver<Any?>, Toolbar.OnMenuItemClickListener, ValueRunner.ValueSupplier {

    /**
     * Hooks the future's completer onto the Deferred's completion. The returned personId only
     * labels the future for debugging.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        val target = target as Deferred<*>
        target.invokeOnCompletion(
            DeferredCompletionCallback(
                completer = completer,
                deferred = target
            )
        )
        return personId
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.saveUrl -> with(target as IxmeRioActivity) {
                val state = additionalItemFetchStateStore.stateObservable.value
                // Until the state is Loaded, the click is reported as unhandled and nothing is
                // saved or tracked.
                if (state is DetailState.Loaded) {
                    val inputUrls = collectInputUrls()
                    val previous = state.item
                    // Only URLs that differ from the stored ones are sent
                    val additionalItem = PersonAdditionalItem(
                        eightUrl = inputUrls.eightUrl.takeIf { it != previous.eightUrl },
                        chatworkUrl = inputUrls.chatworkUrl.takeIf { it != previous.chatworkUrl },
                        facebookUrl = inputUrls.facebookUrl.takeIf { it != previous.facebookUrl },
                        twitterUrl = inputUrls.twitterUrl.takeIf { it != previous.twitterUrl },
                        linkedinUrl = inputUrls.linkedinUrl.takeIf { it != previous.linkedinUrl }
                    )
                    updateAdditionalItemActionCreator.execute(
                        this@SaveUrlMenuHandler.personId as PersonId,
                        additionalItem
                    )
                    // Tracked only after the update has been handed to the action creator.
                    tracker.track(SettingsActionEvent(5))
                    true
                } else {
                    false
                }
            }
            else -> false
        }
    }

    /**
     * Here personId must be an Iterable, and the supplied value is always null.
     */
    override fun supply(): Any? {
        (target as UrlSaveSource)
            .store.saveAll(personId as Iterable<Nothing>)
        return null
    }
}
