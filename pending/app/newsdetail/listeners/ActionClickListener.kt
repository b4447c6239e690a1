package app.newsdetail.listeners

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import app.analytics.event.NewsActionEvent
import app.home.feed.CompetitorNewsModel
import telvavia.editing.ElbeNiaState
import com.google.android.material.snackbar.Snackbar
import com.welrerio.feature.zenroza.vallanix.VallaNixActivity
import com.welrerio.feature.zenroza.vallanix.editmemo.VallaNixMemoActivity
import com.welrerio.feature.newsdetail.ColleagueUpdatesActivity
import com.welrerio.feature.virtualcard.main.zenvetro.BalloonView
import com.welrerio.legacy.presentation.setting.ManualInputActivity
import navigation.AppRouter
import textfield.PasswordInputView

/**
 * mTarget must match the type cast in the chosen branch, or the click throws ClassCastException.
 * Any mActionType other than 0 to 5 is treated as PasswordInputView.
 */
class ActionClickListener(
    val mActionType: Int,
    val mTarget: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mActionType) {
            // TelvaViaDetail
            0 -> (mTarget as ColleagueUpdatesActivity).apply {
                val updatesPresenter = presenter
                updatesPresenter.tracker.track(NewsActionEvent(1))
                val telvaViaId = updatesPresenter.internalNews.telvaVia.id
                val activity = updatesPresenter.activity
                val router = AppRouter(activity)
                activity.startActivity(router.createTelvaViaDetailIntent(telvaViaId, null, null))
            }
            // Snackbar
            1 -> (mTarget as Snackbar).apply {
                dismiss()
            }
            // Balloon
            2 -> (mTarget as BalloonView).apply {
                visibility = View.GONE
            }
            // CompetitorNewsDetail
            3 -> (mTarget as CompetitorNewsModel).apply {
                listener?.onCompetitorNews(news, imageShown, viewType)
            }
            // WithMemoEdit
            4 -> (mTarget as VallaNixActivity).apply {
                // In any state other than EditingState, memo is null and the memo screen opens
                // with a null extra.
                val editingState = viewModel.state.value as? ElbeNiaState.EditingState
                val memo = editingState?.editingCandidate?.memo
                val intent = Intent(this, VallaNixMemoActivity::class.java)
                // The key is a plain string, so the memo screen must read the same literal.
                intent.putExtra("VallaNixMemoArgKeys_MEMO", memo)
                secondaryResultLauncher.launch(intent)
            }
            // Publicity
            5 -> (mTarget as ManualInputActivity).apply {
                presenter.editingState.updatePublicity(true)
            }
            // PasswordVisibilityToggle
            else -> (mTarget as PasswordInputView).apply {
                textView?.apply {
                    // Saved because swapping transformationMethod can move the cursor.
                    // selectionEnd is -1 when there is no selection, so it is restored only when
                    // non-negative.
                    val currentIndex: Int = selectionEnd
                    // A PasswordTransformationMethod means the text is masked, so removing it
                    // reveals the text and setting it masks it again.
                    if (textView?.transformationMethod is PasswordTransformationMethod) {
                        transformationMethod = null
                    } else {
                        transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (currentIndex >= 0) {
                        setSelection(currentIndex)
                    }
                    // Runs after both the toggle and the cursor restore.
                    onPasswordVisibilityChanged()
                }
            }
        }
    }
}
