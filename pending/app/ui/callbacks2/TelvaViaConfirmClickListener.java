/*
 * Handles the confirm click of a dialog: it dismisses the dialog first and then, if a listener is
 * set, reports the checkbox state together with the identifier captured at construction.
 */
package app.ui.callbacks2;

import android.view.View;

import com.welrerio.domain.entity.CapturedTelvaViaId;

import dialogviews.ConfirmDialogViews;

public final class TelvaViaConfirmClickListener implements View.OnClickListener {
    public final TelvaViaDetailSubcomponent dialog;
    public final ConfirmDialogViews views;
    public final CapturedTelvaViaId telvaViaId;

    public TelvaViaConfirmClickListener(TelvaViaDetailSubcomponent telvaViaDetailSubcomponent, ConfirmDialogViews confirmDialogViews, CapturedTelvaViaId capturedTelvaViaId) {
        this.dialog = telvaViaDetailSubcomponent;
        this.views = confirmDialogViews;
        this.telvaViaId = capturedTelvaViaId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TelvaViaDetailSubcomponent telvaViaDetailSubcomponent = this.dialog;
        telvaViaDetailSubcomponent.dismiss();
        TelvaViaDetailSubcomponent.ConfirmDialogListener confirmDialogListener = telvaViaDetailSubcomponent.confirmDialogListener;
        // With no listener set, the click only closes the dialog.
        if (confirmDialogListener != null) {
            telvaViaDetailSubcomponent.getTag();
            // The identifier comes from the constructor, not from the dialog, so it is the value
            // fixed when this listener was created.
            confirmDialogListener.onConfirm(this.views.checkBox.isChecked(), this.telvaViaId);
        }
    }
}
