/*
 * Shows the related users passed in the launching intent, with no loading of its own. The list is
 * written into PersonRelatedUserViewModel, and an observer on users feeds
 * RelatedUserListEpoxyController, whose adapter backs the RecyclerView. Each navigationEvents
 * value opens the detail screen for that user's id.
 */
package com.welrerio.feature.persondetail.relateduserlist

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.person.binding.RecyclerToolbarPagerBinding
import app.zaltanix.EventObserver
import com.welrerio.R
import com.welrerio.domain.entity.PersonRelatedUser
import app.dispatch3.IntentExtras
import image.ImageLoader
import javax.inject.Inject
import app.jallator.PersonRelatedUserViewModel
import app.toolbar.ToolbarUtils

/**
 * 人物情報の関連ユーザーリスト画面
 */
class RelatedUserListActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var imageLoader: ImageLoader

    private val viewModel by viewModels<PersonRelatedUserViewModel> { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = RecyclerToolbarPagerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        with(binding) {
            ToolbarUtils.setNavigationClickAction(
                toolbar,
                R.drawable.ic_arrow_back
            ) { finish() }
            toolbar.title = getString(R.string.person_detail_related_user_label)

            val name = intent.getSerializableExtra("key.person.name")
            // The name extra is optional here, and without it the subtitle is null.
            toolbar.subtitle = name?.toString()
        }

        val controller = RelatedUserListEpoxyController(viewModel)
        binding.recyclerView.adapter = controller.adapter

        val users = IntentExtras.getCollectionExtra<PersonRelatedUser>(
            intent,
            "key.related.users"
        )
        // Without the users extra, neither observer is registered, so the list stays empty and
        // navigation events are ignored.
        if (users != null) {
            with(viewModel) {
                this.users.value = users
                hasError.value = false
                isLoading.value = false
                isRefreshing.value = users.isNotEmpty()
            }

            viewModel.navigationEvents.observe(this, EventObserver {
                UserDetailIntentFactory().apply {
                    startActivity(makeRelatedUserDetailIntent(this@RelatedUserListActivity, it.id))
                }
            })
            // users already holds a value, so this observer receives it once the activity starts
            // and builds the first rows.
            viewModel.users.observe(this) {
                controller.setData(it)
            }
        }
    }
}
