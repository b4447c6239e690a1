package com.welrerio.feature.information

import activity.BaseActivity
import android.os.Bundle
import com.welrerio.domain.entity.Information
import com.welrerio.R
import databinding.InformationListBinding
import app.ui.common.DividerItemDecoration
import information.InformationListAdapter
import app.information.InformationListLoader
import javax.inject.Inject
import app.toolbar.setNavigationClickAction

class InformationListActivity : BaseActivity() {

    lateinit var binding: InformationListBinding

    @Inject
    lateinit var presenter: InformationListLoader

    /**
     * Built on first access, so presenter must already be set by then or lateinit throws. Item
     * clicks go to showInformationDetail.
     */
    val adapter: InformationListAdapter by lazy { InformationListAdapter(presenter::showInformationDetail) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = InformationListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.toolbar.apply {
            setTitle(R.string.information_list_header_title_text)
            binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) { finish() }
        }

        binding.recyclerView.apply {
            // The qualifier is needed because inside apply, plain adapter would mean the
            // RecyclerView's own property.
            adapter = this@InformationListActivity.adapter
            addItemDecoration(DividerItemDecoration(this@InformationListActivity))
        }

        presenter.loadInformationList()
    }

    /** The list's error view; its retry button runs what is bound to it. */
    fun errorViewHandler() = binding.errorView

    override fun onDestroy() {
        // Clears pending loads before the base teardown so that results do not reach a destroyed
        // activity.
        presenter.disposables.clear()
        super.onDestroy()
    }

    /** What a tap on a row of the list opens. */
    fun interface OnInformationClick {
        fun invoke(information: Information)
    }
}
