package app.handlers;

import android.content.DialogInterface;

import com.welrerio.feature.contactdetail.ContactDetailActivity;

/**
 * kind 0 leaves the dialog open, and any other kind dismisses it. The button index which is not
 * used on either path.
 */
public final class DismissDialogListener implements DialogInterface.OnClickListener {
    public final int kind;

    public DismissDialogListener(int kind) {
        this.kind = kind;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                // Only reads a static field of the activity; the click itself does nothing.
                int requestCode = ContactDetailActivity.requestCode;
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
