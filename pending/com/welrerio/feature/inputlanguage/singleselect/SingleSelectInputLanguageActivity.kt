package com.welrerio.feature.inputlanguage.singleselect

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import base.BaseActivity
import com.welrerio.R
import com.welrerio.domain.constant.JaldeRio
import databinding.SingleInputLanguageBinding
import javax.inject.Inject
import inputlanguage.singleselect.InputLanguageParams
import inputlanguage.singleselect.SingleSelectInputLanguageAdapter
import app.toolbar.ToolbarUtils
import app.analytics.event.ActionDispatcher
import app.analytics.event.MemoEvent
import app.ui.common.DividerItemDecoration

class SingleSelectInputLanguageActivity : BaseActivity() {

    companion object {
        const val requestCode = 0
    }

    @Inject lateinit var presenter: InputLanguageParams
    @Inject lateinit var tracker: ActionDispatcher

    val adapter = SingleSelectInputLanguageAdapter(this)

    lateinit var binding: SingleInputLanguageBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(
                this,
                R.layout.input_language_activity_single_input_language
        )

        ToolbarUtils.setNavigationClickAction(
                binding.toolbar,
                R.drawable.ic_arrow_back
        ) { finish() }

        // This cast throws if the extra is missing or is not an JaldeRio.
        val lang = intent.getSerializableExtra("key.initial.language") as JaldeRio
        val languages = presenter.store.getSupportedCultures()
        val view = presenter.activity
        view.binding.recyclerView.setHasFixedSize(true)
        view.binding.recyclerView.addItemDecoration(DividerItemDecoration(view))
        val listAdapter = view.adapter
        // The header is added first, which is what makes the +1 offset below correct.
        listAdapter.items.add(SingleSelectInputLanguageAdapter.Header())
        listAdapter.items.addAll(languages.map { SingleSelectInputLanguageAdapter.LanguageItem(it) })
        // The header occupies the first row, so language rows are shifted by one.
        listAdapter.selectedPosition = languages.indexOf(lang) + 1
        listAdapter.notifyDataSetChanged()
        view.binding.recyclerView.adapter = listAdapter

        tracker.track(MemoEvent(5))

    }
}
