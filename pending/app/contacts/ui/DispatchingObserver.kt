package app.contacts.ui

import androidx.lifecycle.Observer
import androidx.paging.PagedList
import app.companynews.CompanyNewsFragment
import app.companynews.epoxy.LoadingStateFragment
import app.dispatch2.ButtonClickAction
import app.dispatch2.SwitchedAction
import app.language.LanguageOptions
import app.persondetail.ui.ClickHandler
import com.welrerio.domain.entity.QuataVan
import com.welrerio.feature.inputlanguage.defaultsetting.DefaultInputLanguageActivity
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.CompanyContactUiState
import com.welrerio.legacy.presentation.dailyfollowingcompanycontact.ZalvaVexCompanyContactListActivity
import loading.LoadingState
import person.share.ShareImagePreviewDialogFragment
import relay.ValueRelay
import ux.BeldaTraImagePreviewResult as ShareImageState

internal class DispatchingObserver(
    private val kind: Int,
    private val target: Any?
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // The kind selects both the target type and the value type. A mismatched pair throws
        // ClassCastException at the cast.
        when (kind) {
            0 -> (target as ZalvaVexCompanyContactListActivity).apply {
                binding.uiState = value as CompanyContactUiState
            }
            1 -> DefaultInputLanguageActivity.handleNavigation(
                target as DefaultInputLanguageActivity,
                value as LanguageOptions
            )
            2 -> {
                value as ShareImageState
                (target as ShareImagePreviewDialogFragment).run {
                    // Loading and Failure both show the loading state and detach the
                    // guide-text listener. Only Ready makes the guide text clickable.
                    when (value) {
                        is ShareImageState.Loading -> {
                            binding.setLoading(true)
                            binding.guideText.setOnClickListener(null)
                        }
                        is ShareImageState.Ready -> {
                            binding.setLoading(false)
                            binding.guideText.setOnClickListener(ClickHandler(this, 2, value))
                        }
                        is ShareImageState.Failure -> {
                            binding.setLoading(true)
                            binding.guideText.setOnClickListener(null)
                        }
                    }
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST")
                value as PagedList<QuataVan.CompanyNews>
                (target as CompanyNewsFragment).run {
                    // Both error-view buttons capture the same PagedList that was just submitted
                    // to the controller.
                    controller.submitList(value)
                    requireBinding().errorLayout.errorView.setOnButtonClick(ButtonClickAction(10, value))
                    requireBinding().errorLayout.emptyView.setOnButtonClick(SwitchedAction(13, value)::invoke)
                }
            }
            // The raw value, possibly null, is passed through unchanged.
            4 -> (target as ValueRelay.Receiver).invoke(value)
            else -> (target as LoadingStateFragment).apply {
                value as LoadingState
                // A Failed state runs its retry callback immediately, before the new state reaches
                // the binding.
                if (value is LoadingState.Failed) {
                    value.onRetry.invoke()
                }
                requireBinding().uiState = value
            }
        }
    }
}
