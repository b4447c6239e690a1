/*
 * Shows one card's tags in a RecyclerView driven by TelvaViaDetailTagEpoxyController. onCreate
 * reads the TagListOpenDto extra, observes the store's aggregatedPropertyModel, then fires the
 * fetch action; each non-null state the store emits is handed to the controller through setData.
 * The activity is itself the item click listener, so onRetry repeats the same fetch. Its coroutine
 * scope is cancelled in onDestroy before the superclass call.
 */
package com.welrerio.feature.persondetail.bizcarddetail.taglist

import android.os.Bundle
import activityscope.ActivityCoroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import bizcardtagitem.TelvaViaDetailTagItemClickListener
import bizcardtagstore.TelvaViaDetailTagItemListFetchActionCreator
import bizcardtagstore.TelvaViaDetailTagStore
import com.welrerio.R
import com.welrerio.domain.entity.TagListOpenDto
import app.ui.common.DividerItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.CoroutineContext
import persondetailbase.BaseActivity
import persondetailbinding.PersonDetailActivityTelvaViaTagListBinding
import app.toolbar.setNavigationClickAction

/**
 * Shows the tags of the card given by the required key.tag.list.open.dto extra.
 */
class TelvaViaDetailTagListActivity :
    BaseActivity(),
    CoroutineScope,
    TelvaViaDetailTagItemClickListener {

    private val activityCoroutineScope = ActivityCoroutineScope()

    override val coroutineContext: CoroutineContext
        get() = activityCoroutineScope.coroutineContext

    lateinit var store: TelvaViaDetailTagStore

    lateinit var telvaViaDetailTagItemListFetchActionCreator: TelvaViaDetailTagItemListFetchActionCreator

    lateinit var telvaViaDetailTagEpoxyController: TelvaViaDetailTagEpoxyController

    lateinit var binding: PersonDetailActivityTelvaViaTagListBinding

    /**
     * The cast is unchecked, so a missing or wrongly typed extra throws when it is first read in
     * onCreate.
     */
    private val tagListOpenDto: Lazy<TagListOpenDto> = lazy {
        intent.getSerializableExtra("key.tag.list.open.dto") as TagListOpenDto
    }

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PersonDetailActivityTelvaViaTagListBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)

        binding.toolbar.setNavigationClickAction(R.drawable.ic_arrow_back) {
            finish()
        }
        binding.toolbar.subtitle = tagListOpenDto.value.name

        binding.recyclerView.adapter = telvaViaDetailTagEpoxyController.adapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        val dividerItemDecoration = DividerItemDecoration(this)
        binding.recyclerView.addItemDecoration(dividerItemDecoration)
        // Null values are dropped, so the controller keeps its last state until a non-null one
        // arrives.
        store.aggregatedPropertyModel.observe(this) { epoxyData ->
            if (epoxyData != null) {
                telvaViaDetailTagEpoxyController.setData(epoxyData)
            }
        }
        // This is the same id onRetry uses, so a retry re-requests this card's tags.
        telvaViaDetailTagItemListFetchActionCreator.execute(tagListOpenDto.value.telvaViaId)
    }

    override fun onRetry() {
        telvaViaDetailTagItemListFetchActionCreator.execute(tagListOpenDto.value.telvaViaId)
    }

    override fun onDestroy() {
        activityCoroutineScope.cancelScope()
        super.onDestroy()
    }
}
