package com.welrerio.feature.callhistory

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.callbacks2.ClickListenerDispatcher
import app.callhistory.flux.CallHistoryInitializeActionCreator
import app.callhistory.flux.CallHistoryLoadActionCreator
import app.callhistory.flux.CallHistoryStore
import app.callhistory.model.CallHistoryListener
import app.calllog.binding.CallHistoryActivityBinding
import app.calllog.model.CallHistory
import app.calllog.model.CallHistoryState
import app.calllog.model.CallHistoryType
import app.calllog.model.ScreenState
import app.handlers.ActivityCallback
import app.password.validation.ActivityActionLambda
import app.ui.callbacks2.ActionClickListener
import base.BaseActivity
import com.airbnb.epoxy.TypedEpoxyController
import com.welrerio.R
import com.welrerio.feature.callhistory.list.CallHistoryEpoxyController
import errorview.ErrorEpoxyClickListener

/**
 * The phone's call history, each call shown with the colleague or card its number matches. The
 * balloon that introduces it points at [Binding.anchorView].
 */
class CallHistoryActivity : BaseActivity(), CallHistoryListener, ErrorEpoxyClickListener {

    /** The screen's layout binding, under the members the screen's callbacks use. */
    class Binding(val views: CallHistoryActivityBinding) {
        val anchorView: View get() = views.balloon

        /** What the screen shows: the list, or its empty, error or initial view. */
        val shownState: ScreenState? get() = views.viewData

        fun setState(state: ScreenState) {
            views.setViewData(state)
        }
    }

    lateinit var binding: Binding

    /** The history's pages and the loader of the next page (set by `CallHistoryActivityInjector`). */
    lateinit var callHistoryStore: CallHistoryStore

    internal lateinit var callHistoryLoadActionCreator: CallHistoryLoadActionCreator

    internal lateinit var callHistoryInitializeActionCreator: CallHistoryInitializeActionCreator

    /** Builds the history's rows from each loaded list. */
    lateinit var epoxyController: TypedEpoxyController<CallHistoryState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val views = DataBindingUtil.setContentView<CallHistoryActivityBinding>(this, R.layout.call_history_activity_call_history)
        binding = Binding(views)
        views.lifecycleOwner = this
        views.toolbar.setNavigationOnClickListener { ActivityActionLambda(8, this).invoke() }
        views.fab.setOnClickListener(ClickListenerDispatcher(6, this))
        epoxyController = CallHistoryEpoxyController(this, this)
        views.recyclerView.setController(epoxyController)
        // The next page is asked for when the list is scrolled to its end.
        val nextPage = ActionClickListener(2, this)
        views.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!recyclerView.canScrollVertically(1)) nextPage.onClick(recyclerView)
            }
        })
        val showState = ActivityCallback(4, this)
        callHistoryStore.liveData.observe(this) { showState(it) }
        callHistoryInitializeActionCreator.execute()
    }

    override fun createNavigationClickListener(): View.OnClickListener =
        View.OnClickListener { callHistoryInitializeActionCreator.execute() }

    // A tapped row opens the dialer, as the dial button does.
    override fun onColleagueItemClicked(userCallHistory: CallHistory.UserCallHistory) = openDialer()

    override fun onPersonItemClicked(personCallHistory: CallHistory.TelvaViaCallHistory) = openDialer()

    override fun onDetailClicked() = openDialer()

    override fun onHeaderClicked() = openDialer()

    override fun onWithheldItemClicked(item: String?, callType: CallHistoryType?) = openDialer()

    private fun openDialer() = ClickListenerDispatcher(6, this).onClick(binding.views.fab)
}
