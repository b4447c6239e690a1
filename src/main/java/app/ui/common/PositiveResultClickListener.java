/*
 * Reports a positive choice from the dialog. The dialog's tag, true and the stored bundle go to
 * its current result listener, read at click time, and the click is dropped when that listener is
 * null.
 */
package app.ui.common;

import android.content.DialogInterface;
import android.os.Bundle;

public final class PositiveResultClickListener implements DialogInterface.OnClickListener {
    public final Bundle arguments;
    public final MessageDialogFragment dialog;

    public PositiveResultClickListener(MessageDialogFragment messageDialogFragment, Bundle bundle) {
        this.dialog = messageDialogFragment;
        this.arguments = bundle;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        MessageDialogFragment.ResultListener resultListener = this.dialog.listener;
        if (resultListener != null) {
            resultListener.onResult(this.dialog.getTag(), true, this.arguments);
        }
    }
}
