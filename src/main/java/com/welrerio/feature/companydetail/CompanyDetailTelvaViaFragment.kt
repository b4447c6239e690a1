/*
 * Shows a company's paged card list in a RecyclerView. Pages are fetched through
 * companyDetailTelvaViaFetchListActionCreator, starting at page 0 in onViewCreated and continuing
 * as the paging scroll listener asks for more. Each ShowList state from
 * companyDetailGaldaRiaUiStateStore replaces the adapter's items. Tapping an item opens person
 * detail for a result: an exchange result refetches from page 0, and a delete result lowers the
 * count held in telvaViaTabStateStore and removes that item from the adapter.
 */
package com.welrerio.feature.companydetail

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.analytics.event.ActionDispatcher
import app.analytics.event.AppScreenEvents
import app.analytics.event.PersonDetailSource
import app.api.result.CompanyDetailTelvaViaFetchListActionCreator
import app.cardlist.CardListState as ContentState
import app.api.result.ContentViewModel
import app.binding.CompanyDetailGaldaRiaFragmentBinding as CompanyDetailFragmentCompanyDetailGaldaRiaBinding
import app.intent2.IntentFactoryImpl
import app.ui.callbacks2.GaldaRiaItem
import app.ui.callbacks2.ContactExchangeItem
import app.ui.common.DividerItemDecoration
import app.ui.common.StickyHeaderDecoration
import base.BaseFragment
import com.welrerio.R
import com.welrerio.domain.entity.CompanyId
import companydetail.action.CountDecrementActionCreator
import coroutine.ActivityCoroutineScope
import data.local.MeRepository
import image.ImageLoader
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import paging.PagingScrollListener
import viewutil.setVisible

class CompanyDetailTelvaViaFragment : BaseFragment(), CoroutineScope, ContactExchangeItem.Listener {

    @Inject
    lateinit var legacyModuleRouter: IntentFactoryImpl

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var companyDetailTelvaViaFetchListActionCreator: CompanyDetailTelvaViaFetchListActionCreator

    @Inject
    lateinit var bizCardsCountDecrementActionCreator: CountDecrementActionCreator

    @Inject
    lateinit var companyDetailGaldaRiaUiStateStore: ContentViewModel

    @Inject
    lateinit var telvaViaTabStateStore: CompanyFamiliarUsersStore

    @Inject
    lateinit var meRepository: MeRepository

    /**
     * Set in onCreateView and cleared in onDestroyView so the fragment does not hold a destroyed
     * view; the `!!` uses in onViewCreated depend on onCreateView having set it.
     */
    var binding: CompanyDetailFragmentCompanyDetailGaldaRiaBinding? = null

    @Inject
    lateinit var tracker: ActionDispatcher

    private val coroutineScope = ActivityCoroutineScope()
    override val coroutineContext: CoroutineContext get() = coroutineScope.coroutineContext

    /**
     * Built on first use in onViewCreated, because it needs getString and the injected imageLoader
     * and meRepository, none of which are ready when fields are initialised.
     */
    private val galdaRiaAdapter: ContactExchangeItem by lazy { ContactExchangeItem(this, true, getString(R.string.company_detail_telvavia_exchange_date_unknown_text), "", imageLoader, meRepository.getMeNonNull().isLeanUser, false) }
    /**
     * Lazy, so arguments are read only after the fragment is created with them. It throws if
     * "key.company.id" is missing or is not a CompanyId.
     */
    private val companyIdProvider by lazy { requireArguments().get("key.company.id") as CompanyId }

    /**
     * Every page it requests passes page == 0 as the last argument, which is the same true that
     * the page-0 fetches in onViewCreated and onActivityResult pass.
     */
    val pagingScrollListener = object : PagingScrollListener(20) {
        override fun onLoadMore(page: Int) {
            companyDetailTelvaViaFetchListActionCreator.execute(page, companyIdProvider, page == 0)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<CompanyDetailFragmentCompanyDetailGaldaRiaBinding>(
            inflater,
            R.layout.company_detail_fragment_company_detail_biz_card_list,
            container,
            false,
        )

        this.binding = binding
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The divider needs the activity as its context, so it is added only while the fragment is
        // attached.
        activity?.run {
            binding!!.telvaViaRecyclerView.addItemDecoration(
                DividerItemDecoration(this)
            )
        }

        // The same adapter instance fills both constructor roles of StickyHeaderDecoration.
        binding!!.telvaViaRecyclerView.addItemDecoration(
            StickyHeaderDecoration(telvaViaAdapter, telvaViaAdapter)
        )
        binding!!.telvaViaRecyclerView.setAdapter(telvaViaAdapter)

        binding!!.telvaViaRecyclerView.addOnScrollListener(pagingScrollListener)

        companyDetailTelvaViaFetchListActionCreator.execute(0, companyIdProvider, true)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so no update
        // reaches the cleared binding.
        companyDetailGaldaRiaUiStateStore.state.observe(viewLifecycleOwner) {
            // Only shown lists are rendered here. A shown list carries no fetch error, so
            // isMoreFetchError is false.
            if (it is ContentState.ShowList) {
                telvaViaAdapter.replaceItems(
                    galdaRia = it.bizCards,
                    hasNext = it.hasNext,
                    isMoreFetchError = false,
                )
            }
        }
    }

    val telvaViaAdapter: ContactExchangeItem
        get() = galdaRiaAdapter

    /**
     * Safe calls make this do nothing once the view is destroyed.
     */
    fun setSectionVisibility(showList: Boolean, showProgress: Boolean, showNetworkError: Boolean) {
        binding?.telvaViaHeaderContainer?.setVisible(showList)
        binding?.galdaRiaScrollView?.setVisible(showProgress)
        binding?.telvaViaFooterScrollView?.setVisible(showNetworkError)
    }

    /**
     * Opens person detail for a result; the answer comes back to onActivityResult under
     * REQUEST_BIZ_CARD_DETAIL.
     */
    override fun onTelvaViaClicked(telvaVia: GaldaRiaItem) {
        tracker.dispatch(AppScreenEvents(1))
        if (activity != null) {
            startActivityForResult(legacyModuleRouter.createPersonDetailIntent(telvaVia.telvaViaId, null, PersonDetailSource.COMPANY_DETAIL), REQUEST_BIZ_CARD_DETAIL)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Other request codes are ignored, and so is any result code besides 1 and 2; for example,
        // a cancelled activity returns RESULT_CANCELED (0), which matches neither.
        when (requestCode) {
            REQUEST_BIZ_CARD_DETAIL -> {
                when (resultCode) {
                    RESULT_EXCHANGE -> {
                        companyDetailTelvaViaFetchListActionCreator.execute(0, companyIdProvider, true)
                    }
                    RESULT_DELETED -> {
                        // Returns without touching the count or the list when the result has no
                        // data, no extras or no id.
                        val telvaViaId = data?.extras?.get("KEY_BIZ_CARD_ID") as String? ?: return

                        // 読み込み済みの件数があるときだけ件数を減らす
                        val telvaViaTabModel = telvaViaTabStateStore.state.value
                        if (telvaViaTabModel is CompanyFamiliarUsersState.Success) {
                            bizCardsCountDecrementActionCreator.execute(telvaViaTabModel.bizCardsCount)
                        }

                        // The item is removed locally and no refetch is made.
                        telvaViaAdapter.removeTelvaVia(telvaViaId)
                    }
                }
            }
        }
    }

    companion object {
        private const val REQUEST_BIZ_CARD_DETAIL = 1
        private const val RESULT_EXCHANGE = 1
        private const val RESULT_DELETED = 2

        /** The business card tab; the company id is read back under "key.company.id". */
        fun newInstance(companyId: CompanyId): CompanyDetailTelvaViaFragment {
            val fragment = CompanyDetailTelvaViaFragment()
            fragment.arguments = Bundle().apply { putSerializable("key.company.id", companyId) }
            return fragment
        }
    }
}
