package app.tag.listeners

import app.analytics.event.ActionDispatcher
import app.telvavia.action.PersonActionHandler
import app.callbacks.IntPriorityQueue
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
    private val disposables = IntPriorityQueue()

    private val selectedTags: ArrayList<Tag> = selectedTags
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
}
