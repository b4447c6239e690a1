/*
 * Holds a tag screen's state and drives a TagEditView: the fetched tag nodes, the caller's
 * selected tags, and a queue of subscriptions. load fetches the scope's tags, shows progress, and
 * passes each fetched item list to a ScreenEventHandler built with this model. Search text goes
 * through onSearchTextChanged to filterTags, which either shows the unfiltered list through
 * showTags or shows matching nodes. setSelected enforces the setting's maximum and then refreshes
 * the select-all switch. tagModels must be non-null before filterTags or showTags run, since both
 * dereference it with !!.
 */
package app.tag.listeners

import android.content.Context
import api.TagApi
import app.telvavia.action.PersonActionHandler
import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.callbacks2.ScreenEventHandler
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.navigation2.ChildTagItem
import app.navigation2.TagNode
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.constant.TagSelectionSetting
import com.welrerio.domain.constant.TagShareType
import com.welrerio.domain.entity.Tag

class TagEditModel(
    val view: TagEditView,
    applicationContext: Context,
    private val scope: TagScope,
    val selectedTags: ArrayList<Tag>,
    val setting: TagSelectionSetting,
    private val personRepository: PersonActionHandler,
    private val scheduler: ApiErrorMessageHandler,
    private val navigator: ForceLogoutHandler
) {
    val subscriptions = IntPriorityQueue()
    /**
     * Stays null until assigned; onSearchTextChanged returns early while it is null.
     */
    var tagModels: List<TagNode>? = null

    /**
     * An empty query with nothing selected shows the no-tag state, and the select-all switch is
     * visible only while the query is empty.
     */
    fun onSearchTextChanged(query: String) {
        val isEmpty = query.isEmpty()
        if (isEmpty && selectedTags.isEmpty()) {
            view.showTagNotExisted()
        }
        view.setSelectAllVisible(isEmpty)
        if (tagModels == null) return
        filterTags(query)
    }

    /**
     * An empty query restores the unfiltered list. Otherwise nodes are sorted by name and kept
     * when their lowercased name contains the lowercased query, so "pro" matches both "Project"
     * and "PROD".
     */
    fun filterTags(query: String) {
        if (query.isEmpty()) {
            showTags(view.isSelectAllChecked())
        } else {
            val tags = tagModels!!
            val filtered = tags.asSequence()
                .sortedBy { it.tag.name }
                .filter { it.tag.name.lowercase()
                    .contains(query.lowercase()) }
                .toList()

            val results = ArrayList<TagNode>()
            for (tag in filtered) {
                // When a child matches but its parent does not, the parent is added once, just
                // before the first such child, so the child is listed under it.
                if (tag is ChildTagItem) {
                    val parent = tag.handler
                    if (!filtered.contains(parent) && !results.contains(parent)) {
                        results.add(parent)
                    }
                }
                // Matched nodes are flagged dismissed; showTags clears the flag on every node.
                tag.dismissed = true
                results.add(tag)
            }

            if (results.isEmpty()) {
                view.showSearchNotFound()
            } else {
                view.showSearchResults(results)
            }
        }
    }

    /**
     * The flag passed in is the select-all state. When it is true, only selected nodes are listed;
     * when it is false, all nodes are appended. Both branches reset dismissed on every node.
     */
    fun showTags(isEmpty: Boolean) {
        val view = view
        val tags = tagModels!!
        if (isEmpty) {
            val selected = tags.filter(TagNode::selected)
            for (tag in tags) {
                tag.dismissed = false
            }
            view.showTagList(selected.toList())
        } else {
            var iterator = tags.iterator()
            while (iterator.hasNext()) {
                iterator.next().dismissed = false
            }
            view.appendTags(tags)
        }
    }

    /**
     * The switch stays enabled while it is checked or while at least one tag is selected.
     */
    fun updateSaveButton() {
        val isSearchEmpty = view.isSelectAllChecked()
        if (isSearchEmpty || !selectedTags.isEmpty()) {
            view.setSelectAllEnabled(true)
        } else {
            view.setSelectAllEnabled(false)
        }
    }

    fun load() {
        val repo = personRepository

        // The cast throws if tagsApi is not a TagApi.
        val tagsObservable = (repo.tagsApi as TagApi).getTags(scope, TagShareType.ALL)
        // The tag list is the fetched items; the progress shows from subscription until the
        // fetch ends either way.
        val withTask = tagsObservable
            .map { it.items }
            .doOnSubscribe { view.showLoading() }
            .doFinally { view.hideLoading() }
        val invocationLambda = ScreenEventHandler(13, this)

        // API errors and other failures both show the load error; the API-error handler returns
        // true after showing it.
        val d = withTask.subscribeWithHandlers(
            scheduler,
            navigator,
            onApiError = { view.showLoadError(); true },
            fallback = { view.showLoadError() },
            onNext = { invocationLambda(it) }
        )
        // Registered so that the subscription can be disposed with the rest of the queue.
        subscriptions.register(d)
    }

    /**
     * Checking a tag when the maximum is already reached (for example 5 of 5) shows the error and
     * returns false, leaving the list unchanged. Unchecking removes the first equal tag.
     */
    fun setSelected(tag: Tag, isChecked: Boolean): Boolean {
        if (isChecked) {
            if (selectedTags.size >= setting.maxSize) {
                view.showMaxCountError(setting.maxSize)
                return false
            }
            selectedTags.add(tag)
        } else {
            selectedTags.remove(tag)
        }
        updateSaveButton()
        return true
    }
}
