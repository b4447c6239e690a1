/*
 * Hosts memo editing. onCreate registers a back handler, sets the Compose content, then dispatches
 * the memo from the intent as the starting value. Both a back press and the screen's close
 * callback call sendResult and then finish, so the caller gets the current edited memo with
 * RESULT_OK.
 */
package com.welrerio.feature.zenroza.vallanix.editmemo

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import solvira.EditSolviRaViewModel
import solvira.MemoAction
import solvira.MemoPresenterFactory
import solvira.MemoStateFactory
import javax.inject.Inject
import telvavia.memo.BaseMemoActivity
import app.theme.ButtonDefaults.renderLabel as AppTheme

class VallaNixMemoActivity : BaseMemoActivity() {

    @Inject lateinit var initActionCreator: MemoPresenterFactory
    @Inject lateinit var actionHandler: MemoStateFactory

    val viewModel by viewModels<EditSolviRaViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without this callback, back would finish with the default cancelled result and the edit
        // would be lost.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(enabled = true) {
                override fun handleOnBackPressed() {
                    sendResult(this@VallaNixMemoActivity)
                    finish()
                }
            }
        )

        setContent {
            AppTheme {
                MemoContent(this)
            }
        }

        // getStringExtra yields null when the caller passed no memo, so SetMemo may receive null.
        initActionCreator.dispatcher.dispatch(
            MemoAction.SetMemo(
                intent.getStringExtra("VallaNixMemoArgKeys_MEMO")
            )
        )
    }

    // Returns the edited memo to the caller.
    internal fun sendResult(context: VallaNixMemoActivity) {
        // Both callers set the result before finish(), so it is delivered with the activity's
        // close.
        context.setResult(
            Activity.RESULT_OK,
            Intent().putExtra(
                "KEY_BIZ_CARD_INBOX_CANDIDATE_MEMO_RESULT",
                context.viewModel.uiState.value.editingMemo.value
            )
        )
    }
}
