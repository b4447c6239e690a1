package com.welrerio.legacy.presentation.userdetail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.PrimaryActionThunk
import app.image.ImageLoader
import app.telvavia.model.IntentFactory
import app.ui.callbacks2.ContactExchangeItem
import app.ui.callbacks2.GaldaRiaItem
import com.welrerio.R
import app.userdetail.telvavia.ApiErrorHandler
import com.welrerio.feature.telvavia.common.SearchSortTextView
import data.local.MeRepository
import overview.OverviewCallbacks
import toast.util.EndlessScrollListener2

/**
 * The user detail's second page: the cards of the user named by the "key.user.id" argument. Its
 * host hears how many cards there are and which number on them was chosen, with that number's tag.
 */
class UserDetailTelvaViaFragment : Fragment(), ContactExchangeItem.OnTelvaViaClickListener, OverviewCallbacks.Host {

    interface Listener {
        fun setTelvaViaCount(telvaViaCount: Int)
        fun onTelItemSelected(itemValue: String, tag: String)
    }

    /** The card images' loader and the signed-in user, which the card list's adapter reads; set by the injector. */
    lateinit var imageLoader: ImageLoader

    lateinit var meLocalDataSource: MeRepository

    /** Opens the tapped card's person detail; set by the injector. */
    lateinit var legacyModuleRouter: IntentFactory

    /** Null while detached or when the host does not listen. */
    var listener: Listener? = null

    val userId: String?
        get() = arguments?.getString("key.user.id")

    /** Loads the cards page by page into [listAdapter]; set by the injector. */
    lateinit var telvaViaPresenter: ApiErrorHandler

    /** The host, which shows how many cards there are. */
    val header: Listener?
        get() = listener

    /** The card list's rows: the cards, under a header for each exchange month or name group. */
    val listAdapter: ContactExchangeItem by lazy { PrimaryActionThunk(9, this).invoke() as ContactExchangeItem }

    /** Asks for the next page when the list is scrolled near its end; stopped once the last page came. */
    val pagingState: EndlessScrollListener2 = object : EndlessScrollListener2(5) {
        override fun onLoadMore(page: Int) = telvaViaPresenter.loadBizCards(page)
    }

    /** The sort control above the cards and the frame around them; null while the page shows neither. */
    var sortTextView: SearchSortTextView? = null

    var resultContainer: FrameLayout? = null

    fun presenter(): ApiErrorHandler = telvaViaPresenter

    /** A finished load drops the loading row. */
    override fun listAdapter(): OverviewCallbacks.ListAdapter = object : OverviewCallbacks.ListAdapter {
        override fun refresh() = listAdapter.hideLoading()
    }

    /** The results are shown (an empty first page, or cards read offline). */
    fun showResultState() {
        listAdapter.hideLoading()
        resultContainer?.visibility = View.VISIBLE
    }

    fun hideProgress() = listAdapter.hideLoading()

    fun errorView(): ErrorView = ErrorView()

    /** The list's error state: the error row with its retry button in place of the cards. */
    inner class ErrorView {
        fun showError(titleRes: Int, messageRes: Int, retry: () -> Unit) =
            listAdapter.showError(0, titleRes, messageRes, R.string.error_retry_text, retry)

        fun showNetworkError(retry: () -> Unit) =
            showError(R.string.error_network_title_text, R.string.common_network_error_message, retry)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
        }

    /** A tapped card opens its person detail (nothing is opened while detached). */
    override fun onEntryAction(itemModel: GaldaRiaItem) {
        if (activity != null) {
            startActivity(legacyModuleRouter.createPersonDetailIntent(itemModel.telvaViaId, null, null))
        }
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }
}
