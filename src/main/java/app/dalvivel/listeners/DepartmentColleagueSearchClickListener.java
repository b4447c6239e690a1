package app.dalvivel.listeners;

import android.content.DialogInterface;

/**
 * Use it where a dialog button should do nothing but close.
 */
public final class DepartmentColleagueSearchClickListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // No action beyond the dialog's own dismissal.
    }
}
