package app.tag.listeners

import app.analytics.event.ActionDispatcher
import app.telvavia.action.PersonActionHandler
import api.BizCardsApi
import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeCompletableWithHandlers
import app.callbacks2.ActionDispatcher as DialogDismissAction
import io.reactivex.Completable
import io.reactivex.internal.disposables.SequentialDisposable
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import com.welrerio.domain.entity.Tag
import com.welrerio.feature.tag.PersonDetailTagEditActivity

class TagEditPresenter(
    val activity: PersonDetailTagEditActivity,
    val model: TagEditModel,
    selectedTags: ArrayList<Tag>,
    private val initialQuery: String,
    private val personRepository: PersonActionHandler,
    private val scheduler: ApiErrorMessageHandler,
    private val navigator: ForceLogoutHandler,
    private val resourceProvider: ActionDispatcher
) {
    val disposables = IntPriorityQueue()

    /** Holds the presenter's current request; update(null) disposes it and holds none. */
    val delegate = SequentialDisposable()

    val selectedTags: ArrayList<Tag> = selectedTags
    lateinit var initialSelectedTags: List<Tag>

    fun diffTags(outAdded: ArrayList<Any?>, outRemoved: ArrayList<Any?>) {
        val originalTags = initialSelectedTags.toMutableList()
        for (tag in selectedTags) {
            if (!originalTags.contains(tag)) {
                outAdded.add(tag.id)
            } else {
                originalTags.remove(tag)
            }
        }

        for (tag in originalTags) {
            outRemoved.add(tag.component1())
        }
    }

    /** Loads the tags again after a failed load. */
    fun onRetryButtonClick() = model.load()

    /**
     * Saves the tag changes on the card [initialQuery] names (its id): the added tag ids and the
     * removed ones, one request each, then hands the selection back. With no change nothing is
     * sent.
     */
    fun save() {
        val added = ArrayList<Any?>()
        val removed = ArrayList<Any?>()
        diffTags(added, removed)
        if (added.isEmpty() && removed.isEmpty()) {
            activity.finishWithTags(selectedTags)
            return
        }
        val api = personRepository.bizCardsApi as BizCardsApi
        val cardIds = arrayOf(initialQuery)
        val add = if (added.isEmpty()) Completable.complete()
        else api.addTagsToBizCardsRx(cardIds, added.map { it as String }.toTypedArray())
        val remove = if (removed.isEmpty()) Completable.complete()
        else api.removeTagsFromBizCardsRx(cardIds, removed.map { it as String }.toTypedArray())
        val d = add.andThen(remove)
            .doOnSubscribe { activity.loadingDialog.value.showIfStarted() }
            .doFinally(DialogDismissAction(0, activity))
            .subscribeCompletableWithHandlers(scheduler, navigator) {
                activity.finishWithTags(selectedTags)
            }
        disposables.register(d)
    }
}
