/*
 * Shows the company information tab. It binds a list controller to four fetch-state stores, starts
 * the contact, familiar-user and latest-news fetches once the view exists, and turns taps on list
 * rows into analytics events, clipboard copies or navigation. All collaborators are lateinit
 * fields that must be injected before onViewCreated runs, or Kotlin throws on first access.
 * Screens started for a result use request codes 1, 2 and 3, and onActivityResult maps each back
 * to a refetch of familiar users or of the first contact page. Tap coroutines run in a scope
 * cancelled when the view is destroyed, and the binding lives only between onCreateView and
 * onDestroyView.
 */
package com.welrerio.feature.companydetail

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.analytics.event.TelvaViaActionEvent
import app.analytics.event.CompanyDetailEvent
import app.analytics.event.OrganizationSelectedEvent
import app.analytics.event.ContactListTapEvent
import app.analytics.event.ContactTapEvent
import app.analytics.event.MessageTapEvent
import app.analytics.event.Tracker
import app.analytics.event.UrlTapEvent
import app.base.BaseFragment
import app.binding.CompanyInformationTabBinding
import app.clipboard.ClipboardHelper
import app.contact.ContactEditCallerScreenName
import app.coroutine.ActivityCoroutineScope
import app.customtab.CustomTabLauncher
import javax.inject.Provider
import app.companyinfo2.CompanyInfoViewState.LoadedState.FinanceInfo.Exist as ExistingFinance
import app.intent2.IntentFactoryImpl
import app.navigation.IntentFactory
import app.news.mapping.NewsCategory
import app.analytics.event.ContactActionEvent
import app.toast.ToastHelper
import app.toolbar.openMapAppFromFragment
import app.toolbar.sendEmailFromFragment
import companydetail.action.CompanyFamiliarUsersFetchActionCreator
import companydetail.action.CompanyLogsSendActionCreator
import companydetail.action.FirstPageCompanyContactListFetchActionCreator
import app.companydetail4.CompanyLatestNewsListFetchStateStore
import companydetail.store.CompanyFetchStateStore
import companydetail.ui.UserListAdapter
import companynews.action.CompanyLatestNewsListFetchActionCreator
import com.welrerio.R
import com.welrerio.domain.entity.Company
import com.welrerio.domain.entity.CompanyContact
import com.welrerio.domain.entity.CompanyFamiliarUser
import com.welrerio.domain.entity.CompanyId
import com.welrerio.domain.entity.PagedItems
import com.welrerio.feature.companydetail.list.CompanyContactEpoxyModel
import com.welrerio.feature.companydetail.list.CompanyDetailListItemModel
import com.welrerio.feature.companydetail.list.CompanyInformationTabEpoxyController
import com.welrerio.feature.companydetail.list.InformationEpoxyModel
import com.welrerio.feature.companydetail.list.LatestContactEpoxyModel
import com.welrerio.feature.companynews.QuataVanListActivity
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CompanyInformationTabFragment : BaseFragment(), InformationEpoxyModel.InformationListener,
    UserListAdapter.UserClickListener, LatestContactEpoxyModel.LatestContactListener,
    CompanyContactEpoxyModel.CompanyContactItemListener, CompanyDetailListItemModel.ItemClickListener, CoroutineScope {

    lateinit var legacyModuleRouter: IntentFactoryImpl

    lateinit var contactDetailModuleRouter: IntentFactory

    internal lateinit var controllerProvider: Provider<CompanyInformationTabEpoxyController>

    lateinit var tracker: Tracker

    /**
     * Id used for every fetch and for the contact-list screen; onReportClick and onItemClick use
     * ids handed to them instead.
     */
    lateinit var companyId: CompanyId

    lateinit var firstPageCompanyContactListFetchActionCreator: FirstPageCompanyContactListFetchActionCreator

    lateinit var latestNewsFetchActionCreator: CompanyLatestNewsListFetchActionCreator

    lateinit var companyFamiliarUsersFetchActionCreator: CompanyFamiliarUsersFetchActionCreator

    lateinit var latestCompanyNewsListFetchStateStore: CompanyLatestNewsListFetchStateStore

    lateinit var companyFetchStateStore: CompanyFetchStateStore

    lateinit var latestCompanyContactListFetchStateStore: LatestCompanyContactListFetchStateStore

    lateinit var companyFamiliarUsersFetchStateStore: CompanyFamiliarUsersFetchStateStore

    lateinit var router: CompanyDetailNavigator

    lateinit var companyLogsSendActionCreator: CompanyLogsSendActionCreator

    /**
     * Backs coroutineContext, so each launch in this fragment runs in this scope until
     * onDestroyView cancels it.
     */
    private val disposables = ActivityCoroutineScope()

    /**
     * Non-null only between onCreateView and onDestroyView; onViewCreated dereferences it with !!.
     */
    private var binding: CompanyInformationTabBinding? = null

    override val coroutineContext: CoroutineContext
        get() = disposables.coroutineContext

    /**
     * Cancels running coroutines, such as the map launch in onLocationClick, before the view is
     * torn down, then drops the binding so the fragment does not hold the destroyed view.
     */
    override fun onDestroyView() {
        disposables.cancel()
        super.onDestroyView()
        binding = null
    }

    /**
     * Request codes match the startActivityForResult calls below: 1 from onUserClick, 2 from
     * onMessageClick and onCallClick, 3 from onMoreClick with contacts; any other code is ignored.
     */
    override fun onActivityResult(
        requestCode: Int, resultCode: Int, intent: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, intent)
        when (requestCode) {
            1 -> {
                // Refetches familiar users only when the user detail screen returns RESULT_OK with
                // a result intent; a cancel or a null intent leaves the list as it is.
                if (resultCode == Activity.RESULT_OK && intent != null) {
                    companyFamiliarUsersFetchActionCreator.execute(companyId)
                }
            }

            2 -> {
                // RESULT_OK and result code 1000 both reload the first contact page; any other
                // result code leaves it unchanged.
                if (resultCode == Activity.RESULT_OK) {
                    firstPageCompanyContactListFetchActionCreator.execute(companyId)
                } else if (resultCode == 1000) {
                    firstPageCompanyContactListFetchActionCreator.execute(companyId)
                }
            }

            3 -> {
                // Unlike request 2, RESULT_OK from the contact list screen triggers no reload;
                // only result code 1000 does.
                if (resultCode == 1000) {
                    firstPageCompanyContactListFetchActionCreator.execute(companyId)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflates without attaching to container, because the fragment's host attaches the
        // returned view itself.
        val binder = CompanyInformationTabBinding.bind(
            inflater.inflate(
                R.layout.company_detail_fragment_company_information_tab, container, false
            )
        )
        binding = binder
        return binder.root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        val controller = controllerProvider.get()
        val binding = binding!!

        binding.recyclerView.adapter = controller.adapter
        // Hands the controller the four fetch-state stores as one list, in this order: company,
        // latest contacts, latest news, familiar users.
        controller.setData(
            listOf(
                companyFetchStateStore,
                latestCompanyContactListFetchStateStore,
                latestCompanyNewsListFetchStateStore,
                companyFamiliarUsersFetchStateStore
            )
        )

        // Fetches start after the adapter is attached and run on every view creation, including a
        // recreated view; the news fetch takes no company id.
        firstPageCompanyContactListFetchActionCreator.execute(companyId)
        companyFamiliarUsersFetchActionCreator.execute(companyId)
        latestNewsFetchActionCreator.execute()
    }

    override fun onCompanyClick(company: Company) {
        tracker.track(OrganizationSelectedEvent(2))
        // The log is sent for this fragment's companyId, while the opened screen gets the tapped
        // company under key.company.dto.
        companyLogsSendActionCreator.execute(companyId)
        // Nothing happens when the fragment is not attached to an activity.
        activity?.let { adminCreateKeystrokes ->
            val intent = Intent(adminCreateKeystrokes, CompanyInformationActivity::class.java)
            intent.putExtra("key.company.dto", company)
            startActivity(intent)
        }
    }

    override fun onUrlClick(url: String) {
        tracker.track(UrlTapEvent(2))
        CustomTabLauncher(this, Uri.parse(url)).open()
    }

    override fun onEmailClick(email: String) {
        sendEmailFromFragment(email, "")
    }

    /**
     * Opens the full contact list seeded with the already loaded page and its next cursor, using
     * request code 3 so onActivityResult can reload on return.
     */
    override fun onMoreClick(items: PagedItems<CompanyContact>) {
        tracker.track(ContactListTapEvent(2))
        context?.let {
            startActivityForResult(
                CompanyContactListActivity.IntentFactory.createIntent(
                    it, companyId, items.nextCursor, items.items
                ), 3
            )
        }
    }

    /**
     * Copies the news title to the clipboard under the common copy label; the toast appears only
     * while a context is attached.
     */
    override fun onNewsClick(title: String) {
        tracker.track(ContactActionEvent(app.analytics.event.ClipboardItemType.URL))
        val label = getString(R.string.common_copy_label_text)
        ClipboardHelper.copyText(this, label, title)
        context?.let {
            ToastHelper.showCopied(it)
        }
    }

    override fun onUserClick(user: CompanyFamiliarUser) {
        tracker.track(CompanyDetailEvent(1))
        context?.let {
            startActivityForResult(
                legacyModuleRouter.createUserDetailIntent(user),
                1
            )
        }
    }

    /**
     * Started without a result, so returning from this screen triggers no reload.
     */
    override fun onMailClick(contactId: String) {
        tracker.track(MessageTapEvent(0))
        startActivity(
            contactDetailModuleRouter.lorbeRaIntent(contactId)
        )
    }

    override fun onMessageClick(contactId: String) {
        tracker.track(ContactTapEvent(2))
        startActivityForResult(
            contactDetailModuleRouter.contactDetailIntent(contactId, ContactEditCallerScreenName.CompanyInfo),
            2
        )
    }

    /**
     * Opens the same contact detail screen as onMessageClick with the same request code 2, but
     * records no tracking event.
     */
    override fun onCallClick(contactId: String) {
        startActivityForResult(
            contactDetailModuleRouter.contactDetailIntent(contactId, ContactEditCallerScreenName.CompanyInfo),
            2
        )
    }

    /**
     * openMapAppFromFragment runs inside launch, so it belongs to the fragment's scope and is
     * cancelled with it in onDestroyView.
     */
    override fun onLocationClick(location: String) {
        tracker.track(TelvaViaActionEvent(1))
        launch {
            openMapAppFromFragment(location)
        }
    }

    /**
     * The local companyId shadows the fragment field, so the finance screen gets the id carried by
     * the finance state. Analysis is shown exactly when analysisHtmlReport is non-null; a null
     * report passes false.
     */
    override fun onReportClick(viewProperty: ExistingFinance) {
        activity?.let {
            val isShowAnalysis = viewProperty.analysisHtmlReport != null
            val companyName = viewProperty.companyName
            val financeCompanyInfo = viewProperty.financeInfo
            val companyId = viewProperty.companyId
            val intent: Intent = router.financeIntent(
                companyId, companyName, financeCompanyInfo, isShowAnalysis
            )

            startActivity(intent)
        }
    }

    /**
     * Uses the companyId argument, which shadows the field, to open the news list for the tapped
     * category.
     */
    override fun onItemClick(newsCategory: NewsCategory, companyId: CompanyId) {
        activity?.let { adminCreateKeystrokes ->
            startActivity(
                QuataVanListActivity.IntentFactory.newIntent(
                    adminCreateKeystrokes, newsCategory, companyId
                )
            )
        }
    }

    /**
     * This overload copies an address instead of paging contacts, tracked with the ADDRESS
     * clipboard type.
     */
    override fun onMoreClick(address: String) {
        tracker.track(ContactActionEvent(app.analytics.event.ClipboardItemType.ADDRESS))
        val label = getString(R.string.common_copy_label_text)
        ClipboardHelper.copyText(this, label, address)
        context?.let {
            ToastHelper.showCopied(it)
        }
    }

    class Factory

    companion object {

        /** The information tab; the injector reads the id back, the search action the name. */
        fun newInstance(companyId: CompanyId, companyName: String?): CompanyInformationTabFragment {
            val fragment = CompanyInformationTabFragment()
            fragment.arguments = Bundle().apply {
                // Stored with putSerializable, so CompanyId must be Serializable; the name may be
                // null.
                putSerializable("key.company.id", companyId)
                putString("key.company.name", companyName)
            }
            return fragment
        }
    }
}
