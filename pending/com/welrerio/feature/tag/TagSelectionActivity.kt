package com.welrerio.feature.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBindings
import base.BaseActivity
import com.jakewharton.rxbinding4.appcompat.queryTextChanges
import com.welrerio.R
import com.welrerio.domain.constant.TagScope
import com.welrerio.domain.entity.Tag
import app.binding4.SearchListBinding
import app.ui.common.DividerItemDecoration as ItemDividerDecoration
import parcel.putListExtra as putList
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import subscribe.subscribeOnNext
import app.navigation2.TagNode
import app.tag.listeners.TagSelectionCheckListener
import app.tag.listeners.TagSelectionPresenter
import tagselection.TagSelectionView
import extensions.hideKeyboard
import app.toolbar.setNavigationClickAction
import extensions.setOnScrollStartedListener as setOnScrollAction
import extensions.showKeyboard

class TagSelectionActivity :
    BaseActivity(),
    TagSelectionAdapter.Listener,
    TagSelectionView {
    companion object {
        const val TAG_SELECTION_DEFAULT = 0

        /**
         * These extra keys must match the ones read by the lazy properties and onCreate.
         */
        fun createIntent(
            context: Context?,
            tagScope: TagScope,
            selectedTags: List<Tag>,
            maxSize: Int,
            showSelection: Boolean
        ): Intent {
            return Intent(context, TagSelectionActivity::class.java)
                .putExtra("key.tag.scope", tagScope)
                .putList("key.selected.tags", selectedTags)
                .putExtra("key.max.size", maxSize)
                .putExtra("key.show.selection", showSelection)
        }
    }

    @Inject
    lateinit var adapter: TagSelectionAdapter

    @Inject
    lateinit var presenter: TagSelectionPresenter

    @JvmField
    val tagScopeLazy = lazy { intent.getSerializableExtra("key.tag.scope") as TagScope }
    val tagScope by tagScopeLazy

    @Suppress("UNCHECKED_CAST")
    @JvmField
    val tagListLazy = lazy { intent.getSerializableExtra("key.selected.tags") as List<Tag> }
    val selectedTags by tagListLazy

    @JvmField
    val settingValueLazy = lazy { intent.getIntExtra("key.max.size", 0) }
    val maxSize by settingValueLazy

    private lateinit var disposable: Disposable

    private lateinit var binding: SearchListBinding

    private var scrollPosition = 0

    private var scrollOffset = 0

    @Suppress("MagicNumber")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(R.layout.activity_tag_selection, null, false)
        // A missing tag_selection view fails fast with its resource name.
        val tagSelection = ViewBindings.findChildViewById<View>(root, R.id.tag_selection)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(R.id.tag_selection)
            )
        val view = SearchListBinding.bind(tagSelection)
        setContentView(root as LinearLayout)
        binding = view

        view.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }

        // OnSearchTextChanged
        val searchViewQueryObservable = view.searchView.queryTextChanges().skipInitialValue()

        // The 200 ms debounce turns a burst of keystrokes into one search after typing pauses. The
        // presenter reads the query back from the view, so results are delivered on the main
        // thread.
        disposable = searchViewQueryObservable
            .debounce(200, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOnNext { presenter.onSearchQueryChanged() }

        view.recyclerView.addItemDecoration(ItemDividerDecoration(this))
        view.recyclerView.adapter = adapter

        view.recyclerView.setOnScrollAction(this::hideKeyboard)

        val checked = intent.getBooleanExtra("key.show.selection", false)
        // The switch state is set before its listener is attached, so restoring the initial value
        // does not trigger the listener.
        view.selectedSwitch.isChecked = checked

        view.selectedSwitch.setOnCheckedChangeListener(TagSelectionCheckListener(this))

        // Loading starts only after the adapter is attached.
        presenter.model.load()
    }

    override fun hideLoading() {
        adapter.hideLoading()
    }

    override fun showLoading() {
        adapter.showLoading()
    }

    override fun showLoadError() {
        adapter.showRetry(presenter::onRetryButtonClick)
    }

    override fun showTagList(tagModels: List<TagNode>) {
        adapter.setGroupedTags(tagModels)
    }

    override fun clearTags() {
        adapter.clearItems()
    }

    override fun appendTags(tags: List<TagNode>) {
        adapter.setChildTags(tags)
    }

    override fun showSearchResults(tagModels: List<TagNode>) {
        adapter.setGroupedTags(tagModels)
    }

    override fun saveScrollPosition(saveScrollPosition: Boolean) {
        if (saveScrollPosition) {
            val layoutManager = binding.recyclerView.layoutManager as LinearLayoutManager
            scrollPosition = layoutManager.findFirstVisibleItemPosition()
            // Top edge of the first attached child, or 0 when no child is attached.
            scrollOffset = binding.recyclerView.getChildAt(0)?.top ?: 0
        }
    }

    override fun restoreScrollPosition(restoreScrollPosition: Boolean) {
        val pos = if (restoreScrollPosition) scrollPosition else 0
        val offset = if (restoreScrollPosition) scrollOffset else 0
        (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(pos, offset)
    }

    override fun uncheckSelectAll() {
        binding.selectedSwitch.isChecked = false
    }

    override fun setSelectAllEnabled(selectAllEnabled: Boolean) {
        binding.selectedSwitch.isEnabled = selectAllEnabled
    }

    override fun setSelectAllVisible(selectAllVisible: Boolean) {
        binding.selectedSwitch.visibility = if (selectAllVisible) View.VISIBLE else View.GONE
    }

    override fun getSearchQuery(): String {
        return binding.searchView.query.toString()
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

    override fun showRetry() {
        adapter.setRetry(presenter::onRetryButtonClick)
    }

    override fun isSelectAllChecked(): Boolean {
        return binding.selectedSwitch.isChecked
    }

    override fun onStart() {
        super.onStart()
        binding.searchView.showKeyboard()
    }

    // The scroll position is kept only while the list shows every loaded tag.
    override fun onCountChanged(countSelected: Int) {
        val model = presenter.model
        val allSelected = countSelected == model.tagModels!!.size
        // Passing false scrolls to position 0 with offset 0.
        restoreScrollPosition(allSelected)
    }

    override fun setTagSelected(tag: Tag, selected: Boolean): Boolean {
        return presenter.model.setSelected(tag, selected)
    }

    /**
     * A null list still reports RESULT_OK, but with no data intent, so the caller gets no
     * "KEY_TAG_SELECTION" extra.
     */
    override fun returnResult(tags: List<Tag>?) {
        if (tags == null) {
            setResult(RESULT_OK)
        } else {
            val intent = Intent().putList("KEY_TAG_SELECTION", tags)
            setResult(RESULT_OK, intent)
        }
        // The base finish is called directly, since this class's finish would route back into
        // returnResult.
        super.finish()
    }

    override fun onDestroy() {
        // Clears presenter work and the query stream so no callback reaches a destroyed view.
        // disposable is set in onCreate.
        presenter.model.subscriptions.clear()
        disposable.dispose()
        super.onDestroy()
    }

    /**
     * Runs before the adapter clears its rows, while the old layout is still on screen, so the
     * scroll place can be captured. tagModels must be non-null here.
     */
    override fun onBeforeCountChange(countSelected: Int) {
        val model = presenter.model
        val allSelected = countSelected == model.tagModels!!.size
        saveScrollPosition(allSelected)
    }

    /**
     * maxSize both picks the plural form and fills in the count.
     */
    override fun showMaxCountError(maxSize: Int) {
        Toast.makeText(
            this,
            resources.getQuantityString(
                R.plurals.tag_search_alert_max_count_error_text,
                maxSize,
                maxSize
            ),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Every close, including the toolbar back arrow, goes through here so the selection is handed
     * back; returnResult does the real finish.
     */
    override fun finish() {
        hideKeyboard()
        val model = presenter.model
        returnResult(model.selectedTags)
    }
}
