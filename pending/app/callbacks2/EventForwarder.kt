/*
 * Adapts several callback interfaces onto one dispatcher object: RxJava Consumer, Action and
 * Function, activity results, future resolvers and an image callback. Only onActivityResult
 * branches on id. The other methods ignore id and cast dispatcher to the single type that method
 * needs, so an instance works only through the interface its dispatcher matches. accept hands
 * values on to a CallbackDispatcher2, and run opens a screen controller.
 */
package app.callbacks2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.lifecycle.lifecycleScope
import contactdetailui.ContactDetailScreen
import home.HomeScreen
import homevirtualcard.FetchHomeVirtualCardCoroutine
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import kotlinx.coroutines.launch
import navigation.ScreenController
import reaction.ContactReactionResult
import reaction.ReactionKind
import reactionaction.UpdateReactionAction
import message.ReactionType
import app.calendar.LorbeRaStore
import reactiontarget.ReactionTarget
import screens.ScreenActionHolder
import streams.StreamMapper

/**
 * Forwards stream, future, activity-result and image callbacks to [dispatcher]; [id] selects the case.
 */
class EventForwarder(
    val id: Int,
    val dispatcher: Any?,
) : Consumer<Any?>,
    ActivityResultCallback<ActivityResult>,
    CallbackToFutureAdapter.Resolver<Any?>,
    Action,
    Function<Any, Any>,
    f0.i0_2.a_2 {

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val executor = bb0.k_2.y()
        val future = dispatcher as je.b_2<*>
        i0.e_2.e(false, future, completer, executor)
        // CallbackToFutureAdapter uses the returned object as the resulting future's description,
        // so this string serves only for labelling.
        return "nonCancellationPropagating[" + future + "]"
    }

    /**
     * Each upstream item goes through StreamMapper, and a result that is not the expected type
     * fails on this cast.
     */
    override fun apply(p0: Any): Any = (dispatcher as StreamMapper).invoke(p0) as pb0.i_2<*>

    override fun onActivityResult(result: ActivityResult) {
        when (id) {
            1 -> {
                val screen = dispatcher as ContactDetailScreen
                val resultCode = result.resultCode
                // Result code -1 refreshes the screen and 1000 applies a reaction update; any
                // other code does nothing.
                if (resultCode != -1) {
                    // 1000: the reaction screen returned an updated reaction
                    if (resultCode == 1000) {
                        // A 1000 result with no data, or with no ContactReactionResult extra,
                        // throws instead of being ignored.
                        val data = result.data ?: throw IllegalArgumentException("data is not found.")
                        val extra = data.getSerializableExtra("key.contact.reaction")
                        if (extra !is ContactReactionResult) {
                            throw IllegalStateException("reaction data is not found.")
                        }
                        // The store sits behind a Lazy, so the first reaction result may be what
                        // creates it.
                        val store = (screen.reactionStore as Lazy<*>).value as LorbeRaStore
                        val reactionTarget = ReactionTarget(extra.targetId)
                        // Each ReactionKind maps one to one onto the ReactionType of the same
                        // name.
                        val type = when (extra.kind) {
                            ReactionKind.NONE -> ReactionType.NONE
                            ReactionKind.LIKE -> ReactionType.LIKE
                        }
                        val action = UpdateReactionAction(reactionTarget, type)
                        store.dispatcher.dispatch(action)
                    }
                } else {
                    screen.lifecycleScope.launch(block = ContactDetailScreen.RefreshCoroutine(screen, null))
                }
            }

            else -> {
                // Any id other than 1 refetches the home virtual card on the action creator's own
                // scope rather than the screen's.
                val creator = (dispatcher as HomeScreen).fetchHomeVirtualCardActionCreator
                val block = FetchHomeVirtualCardCoroutine(false, creator, null)
                (creator.scope as androidx.lifecycle.LifecycleCoroutineScope).launch(block = block)
            }
        }
    }

    override fun c(reader: f0.i0_2) {
        val control = dispatcher as v.h2_2
        try {
            val image = reader.a()
            // A null image is skipped, and an IllegalStateException while reading is caught, so
            // that frame is dropped instead of the exception propagating.
            if (image != null) {
                control.b.b(image)
            }
        } catch (e: IllegalStateException) {
            e.message
            c0.t0_2.a("ZslControlImpl")
        }
    }

    /**
     * Every item goes straight to a CallbackDispatcher2, whose own id picks the handler.
     */
    override fun accept(o: Any?) {
        (dispatcher as CallbackDispatcher2).invoke(o)
    }

    override fun run() {
        ((dispatcher as ScreenActionHolder).owner.screenControllerLazy.value as ScreenController).open()
    }
}
