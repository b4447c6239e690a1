package com.welrerio.feature.callhistory

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.callhistory.flux.CallHistoryLoadActionCreator
import app.callhistory.flux.CallHistoryStore
import base.BaseActivity

/**
 * The user's in-app call history. The balloon that introduces it points at [Binding.anchorView].
 */
class CallHistoryActivity : BaseActivity() {

    class Binding(val root: FrameLayout) {
        val anchorView: View = View(root.context).also { root.addView(it, 1, 1) }
    }

    lateinit var binding: Binding

    /** The history's pages and the loader of the next page (set by `CallHistoryInjector`). */
    lateinit var callHistoryStore: CallHistoryStore

    internal lateinit var callHistoryLoadActionCreator: CallHistoryLoadActionCreator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(FrameLayout(this))
        setContentView(binding.root)
    }
}
