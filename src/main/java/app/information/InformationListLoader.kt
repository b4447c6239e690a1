package app.information

import android.content.Intent
import android.view.View
import app.analytics.event.ActionDispatcher
import app.callbacks.IntPriorityQueue
import app.callbacks.subscribeWithHandlers
import app.errorhandling.ApiErrorMessageHandler
import app.errorhandling.ForceLogoutHandler
import app.network.transport.InformationUseCase
import com.welrerio.domain.constant.InformationScope
import com.welrerio.domain.constant.LocalizableLanguage
import com.welrerio.domain.entity.Information
import com.welrerio.feature.information.InformationDetailActivity
import com.welrerio.feature.information.InformationListActivity

class InformationListLoader(
    val activity: InformationListActivity,
    val informationUseCase: InformationUseCase,
    private val router: ApiErrorMessageHandler,
    private val eventHandler: ForceLogoutHandler,
    private val tracker: ActionDispatcher,
) {
    val disposables = IntPriorityQueue()

    /**
     * Requests a single page of at most 100 messages from offset 0, in every scope and in the
     * language of the locale setting.
     */
    fun loadInformationList() {
        val language = LocalizableLanguage.fromSetting(informationUseCase.localeSetting)
        activity.adapter.showLoading()
        informationUseCase.informationApi.getInformationList(
            language,
            InformationScope.ALL,
            100,
            0
        ).map { response ->
            // The response list may hold null entries, and they are dropped before the rows are built.
            response.items.filterNotNull()
        }.doFinally {
            activity.adapter.items.remove(listadapter.ListItems.LoadingItem)
            activity.adapter.notifyDataSetChanged()
        }.subscribeWithHandlers(
            router, eventHandler,
            onNext = ::showInformationList
        ).let(disposables::register)
    }

    /**
     * An empty list only toggles visibility. Otherwise the adapter holds exactly this list, and
     * when any of it is unread, everything is marked read at once.
     */
    fun showInformationList(list: List<Information>) {
        val binding = activity.binding
        binding.errorView.visibility = View.GONE
        if (list.isEmpty()) {
            binding.emptyView.visibility = View.VISIBLE
            binding.recyclerView.visibility = View.GONE
            return
        }
        binding.emptyView.visibility = View.GONE
        binding.recyclerView.visibility = View.VISIBLE
        val adapter = activity.adapter
        adapter.items.clear()
        adapter.items.addAll(list.map { InformationListAdapter.InformationItem(it) })
        adapter.notifyDataSetChanged()
        if (list.any { !it.isRead }) {
            informationUseCase.informationApi.updateInformationReadStatus(true)
                .onErrorComplete()
                .subscribe()
                .let(disposables::register)
        }
    }

    /** Opens the tapped message in the detail screen, which reads it from "key.information". */
    fun showInformationDetail(information: Information) {
        activity.startActivity(
            Intent(activity, InformationDetailActivity::class.java)
                .putExtra("key.information", information)
        )
    }

    /** A load that failed shows the list's error view in place of the rows; retry loads again. */
    fun handle(event: app.collection.LoaderEvent) {
        val binding = activity.binding
        binding.recyclerView.visibility = View.GONE
        binding.errorView.visibility = View.VISIBLE
        activity.errorViewHandler().setOnRetryClickListener(::onRetryButtonClick)
    }

    fun onRetryButtonClick() {
        loadInformationList()
    }
}
