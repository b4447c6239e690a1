package com.welrerio.feature.persondetail.memolist

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.person.binding.MemoListFabRecyclerBinding
import app.zaltanix.ZaltaNixIntentFactory
import app.zaltanix.EventObserver
import com.welrerio.R
import com.welrerio.domain.entity.Name
import app.ui.common.DividerItemDecoration
import javax.inject.Inject
import app.toolbar.ToolbarUtils

/**
 * 人物詳細-メモ一覧画面のActivity
 */
class MemoListActivity : BaseActivity() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var progressHandler: ZaltaNixIntentFactory

    private val viewModel by viewModels<MemoListViewModel> { viewModelFactory }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request codes 1 and 2 lead to a reload. Code 2 is the one used when this screen
        // opens a memo for preview or edit.
        val isSuccess = resultCode == Activity.RESULT_OK
        val isIntendedForThisActivity =
            requestCode == 1 ||
                    requestCode == 2
        if (isSuccess && isIntendedForThisActivity && data != null) {
            // 編集後にメモをリロードする。
            val returnedPersonId = data.getStringExtra("KEY_PERSON_ID")
            // A reload needs the person id returned in the result. The same data is then passed
            // back to this screen's caller with RESULT_OK.
            if (returnedPersonId != null) {
                viewModel.loadMemos(returnedPersonId)
                // インテントを返す
                setResult(Activity.RESULT_OK, data)
            }
        }
    }

    @SuppressLint("CheckResult")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = DataBindingUtil.setContentView<MemoListFabRecyclerBinding>(
            this,
            R.layout.person_detail_activity_memo_list
        )
        with(binding) {
            memoListViewModel = viewModel

            // The caller must put a Name under this key. The non-null cast throws if the extra is
            // missing.
            val personName = intent.getSerializableExtra("key.person.name") as Name
            ToolbarUtils.setNavigationClickAction(
                toolbar,
                R.drawable.ic_arrow_back
            ) { finish() }
            toolbar.subtitle = personName.toString()

            val divider = DividerItemDecoration(this@MemoListActivity)
            recyclerView.addItemDecoration(divider)
        }

        // This must be set before loadMemos, because the success handler reads hasTelvavia to
        // decide isEditable.
        viewModel.hasTelvavia = intent.getBooleanExtra("key.has.telvavia", false)
        // Without a person id nothing loads, and none of the observers below are registered.
        intent.getStringExtra("key.person.id")?.let { personId ->
            viewModel.loadMemos(personId)
            viewModel.memoListResult.observe(this) { memoListResult ->
                binding.memoListResult = memoListResult
                var hasError = false
                when (memoListResult.status) {
                    MemoListEpoxyController.Status.SUCCESSFUL -> {
                        if (memoListResult.personMemos.isEmpty()) {
                            // The empty view is shown here by setting alpha only. Nothing in this
                            // screen sets it back.
                            binding.emptyView.alpha = 1f
                        }
                    }
                    MemoListEpoxyController.Status.NOT_FOUND_ERROR -> {
                        // メモが見つからない場合、MemoErrorCorrectionDialogFragmentを呼び出す。
                        hasError = true
                    }
                    MemoListEpoxyController.Status.LOADING -> Unit
                    MemoListEpoxyController.Status.NETWORK_ERROR -> Unit
                    MemoListEpoxyController.Status.UNKNOWN_ERROR -> Unit
                }
                // Only NOT_FOUND_ERROR opens the dialog. The other statuses only update the
                // binding.
                if (hasError) {
                    MemoErrorCorrectionDialogFragment.showIfNecessary(this, personId)
                }
            }
            viewModel.isEditable.observe(this) { isEditable ->
                with(binding) {
                    fab.isVisible = isEditable
                    // Bottom padding is added only when the FAB is shown. It is not removed if
                    // isEditable later turns false.
                    if (isEditable) {
                        recyclerView.setPadding(
                            0,
                            0,
                            0,
                            root.resources.getDimensionPixelSize(R.dimen.fab_bottom_margin)
                        )
                    }
                }
            }
            viewModel.memoEvent.observe(this, EventObserver {
                // Without a business card, a memo always opens in preview mode. Request code 2
                // matches the check in onActivityResult.
                val editorMode =
                    if (viewModel.hasTelvavia) MemoMode.EDIT_MODE else MemoMode.PREVIEW_MODE
                startActivityForResult(
                    progressHandler.makeMemoPreviewOrEditIntent(this, personId, it, editorMode),
                    2
                )
            })
            viewModel.errorEvent.observe(this, EventObserver {
                MemoErrorCorrectionDialogFragment.show(this, personId)
            })
        }
    }

    override fun onDestroy() {
        // This clears the observers that every loadMemos call added.
        viewModel.disposables.clear()
        super.onDestroy()
    }
}
