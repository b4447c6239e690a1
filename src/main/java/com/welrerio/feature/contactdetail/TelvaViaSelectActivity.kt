/*
 * A business card picker. onTelvaViaSelected and getSelectedBizCards implement
 * IxraRixFragment.SelectionListener: the first toggles a card in or out of selectedBizCards, and
 * the second hands the selection back as rows. Every add or remove also updates the chip container
 * and is pushed to the pager through notifySelectionChanged. Search text is debounced and sent to
 * pagerAdapter.search, and tab changes are tracked. The selection comes from saved state or the
 * intent and is saved in onSaveInstanceState.
 */
package com.welrerio.feature.contactdetail

import analytics.AnalyticsObjectType
import analytics.AnalyticsScreenType
import app.analytics.event.SolbeRexEvent
import analytics.CompanyBizCardSearchEvent
import app.analytics.event.ScreenContext
import analytics.Tracker
import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import base.BaseActivity
import bindings.BizCardSelectBinding
import bizcarditem.GaldaRiaItemViewProperty
import galdaria.TelvaViaPagerAdapter
import galdaria.SelectionChange
import com.google.android.material.tabs.TabLayout
import com.welrerio.R
import com.welrerio.domain.constant.TelvaViaImageSize
import com.welrerio.domain.entity.Name
import datasource.MeLocalDataSource
import disposal.DisposalHelper
import extensions.addActionMenu
import extensions.hideKeyboard
import extensions.setBackNavigation
import image.ImageRequest
import imageloader.ImageLoader
import observable.FilteredObservable
import observable.MappedObservable
import io.reactivex.rxjava3.disposables.Disposable
import parcel.getList
import parcel.getListExtra
import parcel.putList
import parcel.putListExtra
import queries.QueryObservable
import schedulers.MainSchedulers
import searchqueries.queryChanges
import app.navigation2.ValueHolder
import app.location.LocaleSetting
import com.welrerio.domain.entity.DepartmentTitle
import com.welrerio.feature.telvavia.common.SelectableTelvaViaAdapter
import telvavia.TelvaVia
import telvavia.selection.IxraRixFragment
import js.SelectedTelvaVia as SelectedBizCard
import subscribe.subscribeOnNext
import viewbindings.ChildViews
import java.util.concurrent.TimeUnit

/**
 * Lets the user pick business cards and returns them through finish(). The selection is held in
 * selectedBizCards and shown as one view per card in selectedTelvaViaContainer.
 */
class TelvaViaSelectActivity : BaseActivity(), IxraRixFragment.SelectionListener {
    /**
     * Built on the first tracked tab selection and reused for every event after that.
     */
    val screenContext = lazy {
        ScreenContext(AnalyticsScreenType.CreateReport, AnalyticsObjectType.MeishiSelect)
    }
    /**
     * Its order must match the child order of selectedTelvaViaContainer, because
     * removeSelectedTelvaVia drops the view and the entry at the same index.
     */
    @JvmField val selectedBizCards: ArrayList<SelectedBizCard> = ArrayList()
    /**
     * imageLoader, meLocalDataSource, stringResolver and tracker are read but never assigned in
     * this class, so they must be set before onCreate uses them.
     */
    lateinit var binding: BizCardSelectBinding
    lateinit var disposable: Disposable
    lateinit var imageLoader: ImageLoader
    var hasPendingResult: Boolean = false
    lateinit var meLocalDataSource: MeLocalDataSource
    lateinit var pagerAdapter: TelvaViaPagerAdapter
    lateinit var stringResolver: SelectedBizCard.StringResolver
    lateinit var tracker: Tracker

    /**
     * Builds a new list of the selected cards, as selected rows, in selection order each time it
     * is called.
     */
    override fun getSelectedBizCards(): ArrayList<SelectableTelvaViaAdapter.GaldaRiaItem> =
        selectedBizCards.mapTo(ArrayList(selectedBizCards.size)) {
            // Fields that SelectedBizCard does not carry are filled with fixed nulls and false.
            val property = GaldaRiaItemViewProperty(
                it.telvaViaId, Name(it.firstName, it.lastName), it.companyName,
                DepartmentTitle(it.departmentName, it.title, LocaleSetting), it.entryStatus,
                null, it.personId, null, null, null, false, false,
            )
            // The true flag matches the loaded value that onTelvaViaSelected treats as already
            // selected, so a row built here that is tapped again goes down the removal branch.
            SelectableTelvaViaAdapter.GaldaRiaItem(ValueHolder(property, true))
        }

    override fun onTelvaViaSelected(telvaVia: ValueHolder<TelvaVia>) {
        // A holder with no source is ignored.
        val property = telvaVia.source ?: return
        if (!telvaVia.loaded) {
            // Null person, company, department and title fields are stored as empty strings.
            val selectedTelvaVia = SelectedBizCard(
                property.personId ?: "",
                property.telvaViaId,
                property.companyName ?: "",
                property.departmentTitle.departmentName ?: "",
                property.departmentTitle.title ?: "",
                property.name.lastName,
                property.name.firstName,
                property.entryStatus,
            )
            selectedBizCards.add(selectedTelvaVia)
            binding.selectedTelvaViaContainer.visibility = View.VISIBLE
    
            // The remove callback looks the card up by id, so it finds the card's current index
            // when tapped rather than a position captured now.
            addSelectedTelvaViaView(
                binding.selectedTelvaViaContainer,
                imageLoader,
                selectedTelvaVia
            ) { removeSelectedTelvaVia(it.telvaViaId) }
    
            // Tells the pager this card is now selected.
            pagerAdapter.notifySelectionChanged(SelectionChange(property.telvaViaId, true))
        } else {
            removeSelectedTelvaVia(property.telvaViaId)
        }
    }

    fun addSelectedTelvaViaView(
        container: ViewGroup,
        imageLoader: ImageLoader,
        telvaVia: SelectedBizCard,
        onClickRemove: (SelectedBizCard) -> Unit
    ) {
        // Inflating with the container as parent but not attached gives the view the container's
        // layout params. addView then appends it last, in step with selectedBizCards.add.
        val view = layoutInflater.inflate(R.layout.contact_detail_view_selected_biz_card, container, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val imageView = ChildViews.find(view, R.id.telvaViaImage) as ImageView? ?: missingView(R.id.telvaViaImage)
        val nameView = ChildViews.find(view, R.id.telvaViaName) as TextView? ?: missingView(R.id.telvaViaName)
        val removeView = ChildViews.find(view, R.id.removeButton) as ImageView? ?: missingView(R.id.removeButton)
        val root = view as RelativeLayout

        imageLoader.loadRequest(ImageRequest(telvaVia.telvaViaId, TelvaViaImageSize.S)).into(imageView)

        val resources = stringResolver.resources
        // Entry status ordinals: 1 is unreadable, 2 and 3 are still being transcribed
        nameView.text = when (telvaVia.entryStatus.ordinal) {
            1 -> {
                resources.getString(R.string.contact_detail_unreadable_text)
            }
            3, 2 -> {
                resources.getString(R.string.contact_detail_transcribing_text)
            }
            else -> Name(telvaVia.firstName, telvaVia.lastName).toString()
        }

        removeView.setOnClickListener { onClickRemove(telvaVia) }

        container.addView(root)
    }

    /**
     * Finds the first entry with the id and drops the view and the entry at that index. For
     * example, in [A, B, C], removing B drops index 1 from both, leaving [A, C]. The container is
     * hidden once the list is empty. The pager is told the id is deselected even when it was not
     * found.
     */
    fun removeSelectedTelvaVia(telvaViaId: String) {
        val telvaViaIndex = selectedBizCards.indexOfFirst { it.telvaViaId == telvaViaId }

        if (telvaViaIndex != -1) {
            binding.selectedTelvaViaContainer.removeViewAt(telvaViaIndex)
            selectedBizCards.removeAt(telvaViaIndex)
            if (selectedBizCards.isEmpty()) binding.selectedTelvaViaContainer.visibility = View.GONE
        }

        pagerAdapter.notifySelectionChanged(SelectionChange(telvaViaId, false))
    }

    /**
     * Tab 0 sends SolbeRexEvent and tab 1 sends CompanyBizCardSearchEvent; other positions send
     * nothing.
     */
    fun trackTabSelected(position: Int) {
        if (position == 0) {
            tracker.track(SolbeRexEvent(screenContext.value))
        }

        if (position == 1) {
            tracker.track(CompanyBizCardSearchEvent(screenContext.value))
        }
    }

    override fun finish() {
        // The launching intent itself is reused as the result, and the current selection is
        // written under the same key it was read from at launch. Both toolbar actions reach this,
        // returning RESULT_OK.
        val returnIntent = intent
        returnIntent.putListExtra(
            "KEY_SELECTED_BIZ_CARD_LIST",
            selectedBizCards
        )
        setResult(Activity.RESULT_OK, returnIntent)

        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The layout is inflated without a parent, and its root must be a LinearLayout or the cast
        // below throws ClassCastException.
        val view = layoutInflater.inflate(R.layout.contact_detail_activity_biz_card_select, null, false)

        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        val searchView = ChildViews.find(view, R.id.searchView) as SearchView? ?: missingView(R.id.searchView)
        val selectedTelvaViaContainer = ChildViews.find(view, R.id.selectedTelvaViaContainer) as LinearLayout?
            ?: missingView(R.id.selectedTelvaViaContainer)
        val tabLayout = ChildViews.find(view, R.id.tabLayout) as TabLayout? ?: missingView(R.id.tabLayout)
        val toolbar = ChildViews.find(view, R.id.toolbar) as Toolbar? ?: missingView(R.id.toolbar)
        val viewPager = ChildViews.find(view, R.id.viewPager) as ViewPager? ?: missingView(R.id.viewPager)
        val root = view as LinearLayout

        binding = BizCardSelectBinding(
            root,
            searchView,
            selectedTelvaViaContainer,
            tabLayout,
            toolbar,
            viewPager,
        )

        setContentView(root)

        toolbar.setBackNavigation(R.drawable.ic_arrow_back) { finish() }
            
        toolbar.addActionMenu(
            R.drawable.ic_done,
            getString(R.string.contact_detail_selection_done_button_text)
        ) { finish() }

        // The pager adapter is built with the current user, and setupWithViewPager creates the
        // tabs from it.
        pagerAdapter = TelvaViaPagerAdapter(this, supportFragmentManager, meLocalDataSource.getMeNonNull())
        viewPager.adapter = pagerAdapter
        tabLayout.setupWithViewPager(viewPager)

        // SkipFirst drops the first emission, and the debounce passes a query only after the text
        // stays unchanged for 1000 ms. The filter keeps a cleared query or any text with a
        // non-blank character: "ab" passes but "  " is dropped. observeOn then delivers the search
        // to pagerAdapter on the main thread.
        disposable = FilteredObservable(
            MappedObservable(QueryObservable.SkipFirst(searchView.queryChanges())) { query -> query.toString() }
                .debounce(1000, TimeUnit.MILLISECONDS)
        ) { query -> query.isEmpty() || query.isNotBlank() }
            .observeOn(MainSchedulers.mainThread())
            .subscribeOnNext { query -> pagerAdapter.search(query) }

        // Only selections are tracked; unselect and reselect do nothing.
        tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    trackTabSelected(tab.position)
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {}

                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )

        // The saved state is read first, then the intent extra, then an empty list, so launching
        // without the extra is allowed here.
        val restoreList: List<SelectedBizCard> =
            savedInstanceState?.let { getList("KEY_SELECTED_BIZ_CARD_LIST_FOR_RESTORE", it) }
                ?: intent.getListExtra("KEY_SELECTED_BIZ_CARD_LIST")
                ?: emptyList()
        
        selectedBizCards.addAll(restoreList)

        // Clears the container before rebuilding, so its children match selectedBizCards one to
        // one, in the same order.
        selectedTelvaViaContainer.removeAllViews()

        if (selectedBizCards.isNotEmpty()) {
            selectedBizCards.forEach { telvaVia ->
                addSelectedTelvaViaView(selectedTelvaViaContainer, imageLoader, telvaVia) { removeSelectedTelvaVia(it.telvaViaId) }
            }

            selectedTelvaViaContainer.visibility = View.VISIBLE
        } else {
            selectedTelvaViaContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Disposes the search subscription made in onCreate.
        DisposalHelper.dispose(disposable)

        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved under the key that onCreate reads first on recreation.
        outState.putList("KEY_SELECTED_BIZ_CARD_LIST_FOR_RESTORE", selectedBizCards)
    }

    override fun onStart() {
        super.onStart()
        // Hides the keyboard each time the screen starts.
        binding.searchView.hideKeyboard()
    }

    companion object {
        const val requestCode = 0
    }
}
