package app.dalvivel.listeners;

import android.content.DialogInterface;

/**
 * Use it where a dialog button only needs to close the dialog.
 */
public final class TallaDexListClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No action beyond the dialog's own dismissal.
    }
}
