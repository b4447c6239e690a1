package app.tag.listeners

import android.content.Context
import api.TagApi
import app.telvavia.action.PersonActionHandler
import app.callbacks.IntPriorityQueue
import app.callbacks.TaskCallbackAdapter
import app.callbacks.subscribeWithHandlers
import app.callbacks2.ActionInvoker
import app.callbacks2.ScreenEventHandler
import app.camera.UiEventHandler
import app.cardsection.LambdaDispatcher
import app.di5.ApiErrorMessageHandler
import app.di5.ForceLogoutHandler
import app.navigation2.ChildTagItem
import app.navigation2.TagNode
import app.network.transport.CallbackDispatcher
import app.network.transport.ElementMapper
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.constant.TagSelectionSetting
import com.welrerio.domain.constant.TagShareType
import com.welrerio.domain.entity.Tag
import ec0.ErrorObservable
import ec0.MappedObservable
import ec0.QueryResultFlow

class TagEditModel(
    val view: TagEditView,
    applicationContext: Context,
    private val scope: TagScope,
    val selectedTags: ArrayList<Tag>,
    private val setting: TagSelectionSetting,
    private val personRepository: PersonActionHandler,
    private val scheduler: ApiErrorMessageHandler,
    private val navigator: ForceLogoutHandler
) {
    val subscriptions = IntPriorityQueue()
    var tagModels: List<TagNode>? = null

    fun onSearchTextChanged(query: String) {
        val isEmpty = query.isEmpty()
        if (isEmpty && selectedTags.isEmpty()) {
            view.showEmptyTagsMessage()
        }
        view.setClearVisible(isEmpty)
        if (tagModels == null) return
        filterTags(query)
    }

    fun filterTags(query: String) {
        if (query.isEmpty()) {
            showTags(view.isSearchEmpty())
        } else {
            val tags = tagModels!!
            val filtered = tags.asSequence()
                .sortedBy { it.tag.name }
                .filter { it.tag.name.lowercase()
                    .contains(query.lowercase()) }
                .toList()

            val results = ArrayList<TagNode>()
            for (tag in filtered) {
                if (tag is ChildTagItem) {
                    val parent = tag.handler
                    if (!filtered.contains(parent)) {
                        results.add(parent)
                    }
                }
                tag.dismissed = true
                results.add(tag)
            }

            if (results.isEmpty()) {
                view.showNoResults()
            } else {
                view.showSearchResults(results)
            }
        }
    }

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
            view.updateTagList(tags)
        }
    }

    fun updateSaveButton() {
        val isSearchEmpty = view.isSearchEmpty()
        if (isSearchEmpty || !selectedTags.isEmpty()) {
            view.setSaveButtonVisible(true)
        } else {
            view.setSaveButtonVisible(false)
        }
    }

    fun load() {
        val repo = personRepository

        val tagsObservable = (repo.tagsApi as TagApi).getTags(scope, TagShareType.ALL)
        val mapper = CallbackDispatcher(7, ElementMapper(4))

        val queryResult = QueryResultFlow(tagsObservable, mapper)
        val errorObservable = MappedObservable(
            queryResult,
            com.google.firebase.crashlytics.b_2(1, LambdaDispatcher(9, this))
        )
        val withTask = ErrorObservable(errorObservable, TaskCallbackAdapter(7, view))
        val actionLambda = UiEventHandler(10, this)
        val callbackFn = ActionInvoker(14, this)
        val invocationLambda = ScreenEventHandler(13, this)

        val d = subscribeWithHandlers(
            withTask,
            scheduler,
            navigator,
            actionLambda,
            null,
            callbackFn,
            invocationLambda
        )
        subscriptions.register(d)
    }

    fun setSelected(tag: Tag, isChecked: Boolean): Boolean {
        if (isChecked) {
            if (selectedTags.size >= setting.maxSize) {
                view.showSelectionLimit(setting.maxSize)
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
