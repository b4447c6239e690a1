/*
 * Lets the user pick a person's tags from a searchable, grouped list and returns the choice to the
 * caller. The activity is the TagEditView of an injected TagEditPresenter. It starts the model
 * load in onCreate and forwards search text and tag checks to the model, and its view methods pass
 * lists, empty states and loading to TagSelectionAdapter. The overridden finish asks for
 * confirmation when the selection differs from the start. finishWithTags and finishWithCancel call
 * super.finish and close without asking.
 */
package com.welrerio.feature.tag

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import actions.ActionThunk
import actions.ExtendedActionFunction
import actions.SwitchingSupplier
import actions.TertiaryActionFunction
import app.binding4.SearchListBinding
import app.dispatch3.IntentExtras
import app.navigation2.TagNode
import app.toolbar.addOnIdleScrollListener
import app.toolbar.ToolbarUtils
import app.toolbar.hideKeyboard
import extensions.showKeyboard
import app.ui.ViewActivityActionLambda
import app.ui.common.ProgressDialogController
import app.ui.common.DividerItemDecoration
import app.ui.common.MessageDialogFragment
import lazyinit.LazyFactory
import viewfinder.ViewFinder
import com.welrerio.R
import com.welrerio.domain.entity.Tag
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import base.BaseActivity
import subscribe.subscribeOnNext
import app.tag.listeners.PersonTagCheckListener
import app.tag.listeners.TagEditPresenter
import tagedit.TagEditView

class PersonDetailTagEditActivity :
    BaseActivity()
    ,
    MessageDialogFragment.ResultListener
    ,
    TagSelectionAdapter.Listener
    ,
    TagEditView {

    private lateinit var binding: SearchListBinding
    @JvmField
    val tagSelectionHandler = LazyFactory.create(TertiaryActionFunction(11, this))
    @JvmField
    val emptyStateHandler = LazyFactory.create(ExtendedActionFunction(19, this))
    @JvmField
    val scrollHandler = LazyFactory.create(SwitchingSupplier(12, this))
    private val textWatcherHandler = LazyFactory.create(ActionThunk(14, this))
    val loadingDialog = lazy { ProgressDialogController(this, this) }
    // Holds the search subscription made in onCreate. With the 200 ms debounce, characters typed
    // within 200 ms of each other cause one search, which reads the current query through
    // getSearchQuery. It is disposed in onDestroy.
    private lateinit var queryDisposable: Disposable
    // Position and pixel offset saved while the full tag list is shown. Both start at 0, so a
    // restore before any save goes to the top.
    private var scrollIndex = 0
    private var scrollOffset = 0

    @Inject
    lateinit var presenter: TagEditPresenter

    @Inject
    lateinit var adapter: TagSelectionAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated without a parent. The root must be a LinearLayout, or the cast at
        // setContentView throws.
        val root = layoutInflater.inflate(R.layout.activity_person_detail_tag_edit, null, false)
        // The binding is built from the tag_selection child, not from the root. A layout without
        // that child fails here, with the resource name in the message.
        val tagSelection = ViewFinder.findChildViewById(root, R.id.tag_selection)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tag_selection)
            )
        val selectionBinding = SearchListBinding.bind(tagSelection)
        setContentView(root as LinearLayout)
        binding = selectionBinding
        presenter.model.load()
        // Snapshot taken right after the load starts and before any user edit, as the baseline for
        // collecting changes on finish.
        presenter.initialSelectedTags = presenter.selectedTags.toList()

        ToolbarUtils.addMenuItemFromResource(binding.toolbar, R.string.tag_search_save_button_text) { presenter.save() }
        ToolbarUtils.setNavigationClickAction(binding.toolbar, R.drawable.ic_arrow_back, ViewActivityActionLambda(14, this))
        // Skip the initial query value and only react to typing
        queryDisposable = binding.searchView.queryTextChanges().skipInitialValue()
            .debounce(SEARCH_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnNext { presenter.model.onSearchTextChanged(getSearchQuery()) }
        binding.recyclerView.addItemDecoration(DividerItemDecoration(this))
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addOnIdleScrollListener(this::hideKeyboard)

        // The switch takes its start state from EXTRA_SHOW_SELECTION, false when the extra is
        // absent. The listener is attached only afterwards, so setting this state does not call
        // PersonTagCheckListener.
        val showSelection = intent.getBooleanExtra(EXTRA_SHOW_SELECTION, false)
        binding.selectedSwitch.isChecked = showSelection
        binding.selectedSwitch.setOnCheckedChangeListener(PersonTagCheckListener(this))
    }

    // Runs on every start, including a return from the background, so the keyboard comes up again
    // each time.
    override fun onStart() {
        super.onStart()
        binding.searchView.showKeyboard()
    }

    // The subscriptions are cleared and disposed before super, so no pending debounced search
    // touches the binding after destruction.
    override fun onDestroy() {
        presenter.model.subscriptions.clear()
        presenter.disposables.clear()
        queryDisposable.dispose()
        super.onDestroy()
    }

    override fun getSearchQuery(): String = binding.searchView.query.toString()

    override fun setSelectAllEnabled(enabled: Boolean) {
        binding.selectedSwitch.isEnabled = enabled
    }

    override fun isSelectAllChecked(): Boolean = binding.selectedSwitch.isChecked

    override fun uncheckSelectAll() {
        binding.selectedSwitch.isChecked = false
    }

    override fun setSelectAllVisible(visible: Boolean) {
        binding.selectedSwitch.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun showLoadError() {
        adapter.showRetry(presenter::onRetryButtonClick)
    }

    fun setRetryAction() {
        adapter.setRetry(presenter::onRetryButtonClick)
    }

    fun clearItems() {
        adapter.clearItems()
    }

    // submit is false, so nothing is submitted. The text change still passes through
    // queryTextChanges and leads to a debounced search with the empty query.
    fun clearSearch() {
        binding.searchView.setQuery("", false)
    }

    override fun appendTags(tags: List<TagNode>) {
        adapter.setChildTags(tags)
    }

    override fun showTagList(tagModels: List<TagNode>) {
        adapter.setGroupedTags(tagModels)
    }

    override fun showSearchResults(tagModels: List<TagNode>) {
        adapter.setGroupedTags(tagModels)
    }

    override fun showSearchNotFound() {
        adapter.showEmptyState(
            R.drawable.empty_search,
            R.string.tag_search_not_found_title_empty_text,
            R.string.tag_search_not_found_message_empty_text
        )
    }

    override fun showTagNotExisted() {
        adapter.showEmptyState(
            R.drawable.empty_tag,
            R.string.tag_search_not_existed_title_empty_text,
            R.string.tag_search_not_existed_message_empty_text
        )
    }

    override fun showLoading() {
        adapter.showLoading()
    }

    override fun hideLoading() {
        adapter.hideLoading()
    }

    override fun setTagSelected(tag: Tag, selected: Boolean): Boolean {
        return presenter.model.setSelected(tag, selected)
    }

    // maxCount is both the plural selector and the format argument. With 10, the quantity form for
    // 10 is chosen and 10 is filled in.
    override fun showMaxCountError(maxCount: Int) {
        Toast.makeText(
            this,
            resources.getQuantityString(R.plurals.tag_search_alert_max_count_error_text, maxCount, maxCount),
            Toast.LENGTH_SHORT
        ).show()
    }

    // The flag is true when the count equals the size of tagModels. With 30 tags and a count of
    // 30, the saved position and offset are restored; with a count of 5, the list jumps to
    // position 0, offset 0.
    override fun restoreScrollPosition(isSelectAllChecked: Boolean) {
        val position = if (isSelectAllChecked) scrollIndex else 0
        val offset = if (isSelectAllChecked) scrollOffset else 0
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, offset)
    }

    // Saves only while the full list is shown and keeps the earlier values otherwise. The offset
    // is the top of the first child, negative when that child is partly scrolled off, and 0 when
    // there is no child.
    override fun saveScrollPosition(isSelectAllChecked: Boolean) {
        if (isSelectAllChecked) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            scrollIndex = layoutManager.findFirstVisibleItemPosition()
            scrollOffset = binding.recyclerView.getChildAt(0)?.top ?: 0
        }
    }

    // A null list sets RESULT_OK with no data; otherwise the tags go under EXTRA_SELECTED_TAGS.
    // super.finish skips the change check in the overridden finish.
    fun finishWithTags(selectedTags: List<Tag>?) {
        if (selectedTags == null) {
            setResult(RESULT_OK)
        } else {
            val intent = IntentExtras.putList(Intent(), EXTRA_SELECTED_TAGS, selectedTags)
            setResult(RESULT_OK, intent)
        }
        super.finish()
    }

    // Every finish call on this activity comes here. diffTags fills added and removed. With no
    // change the screen closes as cancelled; otherwise an OK/Cancel dialog asks first, and
    // onResult handles the answer.
    override fun finish() {
        hideKeyboard()
        val added = ArrayList<Any?>()
        val removed = ArrayList<Any?>()
        presenter.diffTags(added, removed)
        val activity = presenter.activity
        if (added.isEmpty() && removed.isEmpty()) {
            activity.finishWithCancel()
        } else {
            activity.hideKeyboard()
            val dialog = MessageDialogFragment.Factory.createOkCancel()
            dialog.setMessageId(R.string.common_event_dialog_message_confirm_cancel_text)
            dialog.show(activity.supportFragmentManager, DIALOG_TAG_CANCEL_CONFIRM)
        }
    }

    // Only a confirmed answer from the cancel dialog closes the screen. Cancel leaves the edits
    // open.
    override fun onResult(tag: String?, confirmed: Boolean, arguments: Bundle?) {
        if (tag == DIALOG_TAG_CANCEL_CONFIRM && confirmed) {
            finishWithCancel()
        }
    }

    override fun onCountChanged(count: Int) {
        val model = presenter.model
        restoreScrollPosition(count == model.tagModels!!.size)
    }

    // This saves the scroll position and onCountChanged restores it, so leaving the full list and
    // coming back keeps its place. tagModels!! throws if the model has no tag list yet.
    override fun onBeforeCountChange(count: Int) {
        val model = presenter.model
        saveScrollPosition(count == model.tagModels!!.size)
    }

    // super.finish closes without the change check, which would otherwise show the confirm dialog
    // again.
    fun finishWithCancel() {
        setResult(RESULT_CANCELED)
        super.finish()
    }

    companion object {
        const val PERSON_TAG_EDIT_DEFAULT = 0

        private const val DIALOG_TAG_CANCEL_CONFIRM = "tag.dialog.cancel.confirm"
        private const val SEARCH_DEBOUNCE_MS = 200L
        private const val EXTRA_SELECTED_TAGS = "key.selected.tags"
        private const val EXTRA_SHOW_SELECTION = "key.show.selection"

    }
}
