/*
 * Builds the card history screen from data passed in the launching intent, with no loading of its
 * own. onCreate sets up the toolbar and list, turns each career from the intent into a
 * CompanyCareerGroup, and fills the injected adapter with date sub-headers, each followed by its
 * history items. The owners of each career become sources whose type and date depend on the card's
 * news source type. Tapping an item opens an image preview for that card id through the router,
 * and onDestroy clears the presenter's compositeHandler.
 */
package com.welrerio.feature.persondetail.bizcardhistory

import android.os.Bundle
import base.BaseActivity
import app.navigation2.TelvaViaPersonInfo
import com.welrerio.domain.model.TelvaViaHistory as CompanyCareerGroup
import app.navigation2.PersonnelChange as CompanyContactItemBinding
import app.navigation2.OwnedCardRef as ResolveCardStateContinuation
import com.welrerio.R
import com.welrerio.domain.constant.PersonnelChangeSourceType
import com.welrerio.domain.entity.TelvaViaId
import com.welrerio.domain.entity.LegacyDepartmentTitle
import com.welrerio.domain.entity.Name
import com.welrerio.domain.entity.PersonCareer
import databinding.TelvaViaHistoryBinding
import app.ui.common.DividerItemDecoration
import app.dispatch3.IntentExtras
import app.util7.DateFormats
import app.personhistory.TelvaViaHistoryPresenter
import router.ImagePreviewModuleRouter
import app.toolbar.ToolbarUtils
import javax.inject.Inject

class TelvaViaHistoryActivity : BaseActivity(), TelvaViaHistoryAdapter.TelvaViaHistoryViewHolder.OnHistoryItemClickListener {

    @Inject
    lateinit var presenter: TelvaViaHistoryPresenter

    @Inject
    lateinit var adapter: TelvaViaHistoryAdapter

    @Inject
    lateinit var imagePreviewModuleRouter: ImagePreviewModuleRouter

    lateinit var binding: TelvaViaHistoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = TelvaViaHistoryBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.toolbar.setTitle(R.string.telvavia_history_header_title_text)
        ToolbarUtils.setNavigation(binding.toolbar, R.drawable.ic_arrow_back) { finish() }
        // The subtitle is set only when the name extra is present, and it shows the extra's
        // toString().
        val personName = intent.getSerializableExtra(KEY_PERSON_NAME)
        if (personName != null) {
            binding.toolbar.setSubtitle(personName.toString())
        }
        binding.recyclerView.setAdapter(adapter)
        val decoration = DividerItemDecoration(this)
        binding.recyclerView.addItemDecoration(decoration)
        // If the careers extra is missing, the list stays empty and only the toolbar is shown.
        val careers: List<PersonCareer>? = IntentExtras.getListExtra(intent, KEY_PERSON_CAREERS)
        if (careers != null) {
            val view = presenter.view as TelvaViaHistoryActivity
            view.adapter.clearItems()
            // Each career becomes one group, and a null company name becomes an empty string. Its
            // sources list has one entry per owner, in owner order.
            val groups = careers.map { career ->
                CompanyCareerGroup(
                    career.companyName ?: "",
                    LegacyDepartmentTitle(career.departmentName, career.title),
                    career.isResigned,
                    career.owners.map { user ->
                        when (user.telvaVia.newsSourceType) {
                            PersonnelChangeSourceType.NONE -> {
                                val telvaViaId = user.telvaVia.telvaViaId
                                val telvaVia = user.telvaVia
                                var exchangeDate = telvaVia.exchangeDate
                                val issuedDate = telvaVia.issuedDate
                                // Use the later of the exchange and issued dates
                                if (exchangeDate != null) {
                                    // Worked cases: exchange on the 1st and issued on the 5th
                                    // gives the 5th. Equal dates also give the issued date. A null
                                    // exchange date takes the issued date, which may itself be
                                    // null.
                                    if (issuedDate != null && !exchangeDate.after(issuedDate)) {
                                        exchangeDate = issuedDate
                                    }
                                } else {
                                    exchangeDate = issuedDate
                                }
                                ResolveCardStateContinuation(
                                    telvaViaId,
                                    exchangeDate,
                                    user.userName,
                                    user.departmentName,
                                    user.userId,
                                    user.lastImageUpdateTime
                                )
                            }
                            PersonnelChangeSourceType.EIGHT -> {
                                val telvaViaId = user.telvaVia.telvaViaId
                                // EIGHT sources require an issued date, because the non-null
                                // assertion throws if it is missing. The name shown comes from the
                                // career, not from the owner.
                                val issuedDate = user.telvaVia.issuedDate!!
                                TelvaViaPersonInfo(
                                    telvaViaId,
                                    Name(career.firstName, career.lastName).toString(),
                                    issuedDate
                                )
                            }
                            else -> {
                                val telvaViaId = user.telvaVia.telvaViaId
                                val issuedDate = user.telvaVia.issuedDate!!
                                // For any other source type, the type itself is kept in the item,
                                // together with the issued date (which must be non-null).
                                CompanyContactItemBinding(telvaViaId, issuedDate, user.telvaVia.newsSourceType)
                            }
                        }
                    }
                )
            }
            val adapter = view.adapter
            val items = adapter.items
            // Existing rows are removed before rebuilding, so the list holds only this career set.
            items.clear()
            // Group careers by the formatted date of their first biz card
            val grouped = groups.groupBy { group ->
                val date = when (val first = group.sources[0]) {
                    is TelvaViaPersonInfo -> first.date
                    is CompanyContactItemBinding -> first.changeDate
                    is ResolveCardStateContinuation -> first.date
                    else -> null
                }
                // The key is null when the first source has no date or is of none of the three
                // types. Every career needs at least one owner, because sources[0] is read.
                date?.let { DateFormats.formatDate(it) }
            }
            // groupBy keeps keys in the order they first appear, so headers follow the career
            // order rather than date order. Careers inside a header also keep their original
            // order.
            for ((key, value) in grouped) {
                val string = if (key != null) {
                    view.getString(R.string.person_detail_person_telvavia_label_text, key)
                } else {
                    // Careers with no usable date all fall under one shared "unsure" header.
                    view.getString(R.string.telvavia_history_list_header_unsure_title_text)
                }
                items.add(TelvaViaHistoryAdapter.SubHeaderItem(string))
                items.addAll(value.map { TelvaViaHistoryAdapter.HistoryItem(it) })
            }
            // The whole list is rebuilt, so a full refresh is used instead of per-item
            // notifications.
            adapter.notifyDataSetChanged()
        }
    }

    override fun onDestroy() {
        // Pending work held by the presenter is cleared before the activity is torn down.
        presenter.compositeHandler.clear()
        super.onDestroy()
    }

    /**
     * Called by the view holders' click listener with the clicked card's id.
     */
    override fun onItemClick(id: TelvaViaId) {
        val createPreviewIntent = imagePreviewModuleRouter.createPreviewIntent(id)
        startActivity(createPreviewIntent)
    }

    /** The DI module of this screen; it adds nothing. */
    class Placeholder

    companion object {
        /**
         * Whoever starts this screen must put the name and careers extras under exactly these
         * keys.
         */
        private const val KEY_PERSON_NAME = "key.person.name"
        private const val KEY_PERSON_CAREERS = "key.person.careers"
    }
}
