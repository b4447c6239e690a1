package app.handlers

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.contactedit2.ContactEditField
import app.dispatch3.IntentExtras
import app.pribevo.SelectTagsAction
import galdaria.GaldaRiaFragment
import app.pribevo.model.CardListState
import app.pribevo.model.PribeVoItem
import app.pribevo.model.PribeVoState
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.components.Qualified
import com.google.firebase.perf.FirebasePerfRegistrar
import com.welrerio.feature.zenroza.priretro.PrireTroActivity
import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity
import com.welrerio.feature.main.MainActivity
import java.util.concurrent.Executor
import io.reactivex.functions.Function as Mapper
import io.reactivex.functions.Consumer as Receiver
import io.reactivex.functions.Action
import io.reactivex.CompletableSource
import android.app.Activity

/**
 * Callback shared by several screens; [kind] selects the screen handled on activity results.
 */
class ResultHandler(
    val kind: Int,
    val target: Any?
) : Mapper<Any, CompletableSource>, ActivityResultCallback<ActivityResult>, Receiver<Any?>, ComponentFactory<Any>, Action {

    /**
     * target must be a one-argument function that returns a CompletableSource, or the call fails with
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): CompletableSource {
        return (target as (Any?) -> Any?)(value) as CompletableSource
    }

    /**
     * Kind 1 handles a memo edit, kind 3 handles a tag selection, and every other kind treats
     * target as MainActivity.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            1 -> {
                // Cancelled results and other result codes are
                // ignored.
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val memo = data.getStringExtra("key.memo")
                        if (memo != null) {
                            (target as ContactEditActivity).viewModel().onEvent(ContactEditField.Memo(memo))
                        }
                    }
                }
            }
            3 -> {
                if (result.resultCode == Activity.RESULT_OK) {
                    val data = result.data
                    if (data != null) {
                        val tags = IntentExtras.getArrayList<Any?>(data, "KEY_TAG_SELECTION")
                        if (tags != null) {
                            val activity = target as PrireTroActivity
                            val state = activity.viewModel.uiState.value
                            // Tags apply only while the screen is Loaded and a card is selected;
                            // otherwise the result is dropped. The selected card is the one at the
                            // list's current position.
                            val listState = (state as? PribeVoState.Content)?.listState
                            if (listState is CardListState.Loaded) {
                                val id = (listState.items.getOrNull(listState.currentPosition) as? PribeVoItem.CardItem)?.id
                                if (id != null) {
                                    activity.viewModel.onAction(SelectTagsAction(id, tags))
                                }
                            }
                        }
                    }
                }
            }
            else -> {
                val activity = target as MainActivity
                // The tab switches for every result code, including codes that are not forwarded.
                activity.selectTab(MainActivity.Tab.TELVAVIA_LIST)
                val resultCode = result.resultCode
                // Forward these results to the business card list tab
                if (resultCode == 1 || resultCode == 2) {
                    // If no fragment has this tag, or it is not a GaldaRiaFragment, nothing is
                    // forwarded.
                    val fragment = activity.supportFragmentManager.findFragmentByTag("biz.card.list.tab")
                    if (fragment is GaldaRiaFragment) {
                        // The fragment always receives request code 1003, whatever request
                        // produced the result.
                        fragment.onActivityResult(1003, resultCode, result.data)
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any?) {
        (target as (Any?) -> Any?)(value)
    }

    /**
     * target must be a Qualified<Executor> for this factory.
     */
    @Suppress("UNCHECKED_CAST")
    override fun create(container: ComponentContainer): Any {
        return FirebasePerfRegistrar.b(target as Qualified<Executor>, container)
    }

    /**
     * target must be a ListController.
     */
    override fun run() {
        (target as ListController).fragment.adapter.refresh()
    }
}
