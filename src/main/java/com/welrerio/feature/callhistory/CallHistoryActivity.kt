package com.welrerio.feature.callhistory

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.callhistory.flux.CallHistoryLoadActionCreator
import app.callhistory.flux.CallHistoryStore
import app.calllog.model.CallHistoryState
import app.calllog.model.ScreenState
import base.BaseActivity
import com.airbnb.epoxy.TypedEpoxyController

/**
 * The user's in-app call history. The balloon that introduces it points at [Binding.anchorView].
 */
class CallHistoryActivity : BaseActivity() {

    class Binding(val root: FrameLayout) {
        val anchorView: View = View(root.context).also { root.addView(it, 1, 1) }

        /** What the screen shows: the list, or its empty, error or initial view. */
        var shownState: ScreenState? = null
            private set

        fun setState(state: ScreenState) {
            shownState = state
        }
    }

    lateinit var binding: Binding

    /** The history's pages and the loader of the next page (set by `CallHistoryInjector`). */
    lateinit var callHistoryStore: CallHistoryStore

    internal lateinit var callHistoryLoadActionCreator: CallHistoryLoadActionCreator

    /** Builds the history's rows from each loaded list (set by the screen's injector). */
    lateinit var epoxyController: TypedEpoxyController<CallHistoryState>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(FrameLayout(this))
        setContentView(binding.root)
    }
}
