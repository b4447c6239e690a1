/*
 * Click listener for a call history shortcut promotion row; the action number given at
 * construction picks which CallHistoryListener method runs. The view model is read from the
 * binding at click time, so one set after construction is still used.
 */
package ui.home.listeners;

import android.view.View;

import app.calllog.binding.CallHistoryItemShortcutPromotionBinding;
import app.callhistory.model.CallHistoryListener;
import app.databinding.CompanyLogoBindingBase;

public final class ActionClickListener implements View.OnClickListener {
    public final CallHistoryItemShortcutPromotionBinding binding;
    public final int action;

    public ActionClickListener(CallHistoryItemShortcutPromotionBinding binding, int action) {
        this.binding = binding;
        this.action = action;
    }

    @Override
    public void onClick(View ignore) {
        CompanyLogoBindingBase base = binding;

        // Only 1 (header) and 2 (detail) do anything; any other number is ignored.
        switch (action) {
            case 1: {
                // A null viewModel passes the cast and the click is dropped; a value that is not a
                // CallHistoryListener throws ClassCastException.
                CallHistoryListener viewModel = (CallHistoryListener) base.viewModel;
                if (viewModel != null) {
                    viewModel.onHeaderClicked();
                }
                break;
            }

            case 2: {
                CallHistoryListener viewModel = (CallHistoryListener) base.viewModel;
                if (viewModel != null) {
                    viewModel.onDetailClicked();
                }
                break;
            }
        }
    }
}
