/*
 * Dialog button listener that passes the held activity to ContactDetailActivity.handleDialogClick
 * for any button; neither the dialog nor the button index is passed on, so every button has the
 * same effect.
 */
package app.handlers;

import android.content.DialogInterface;

import com.welrerio.feature.contactdetail.ContactDetailActivity;

public final class ContactDetailClickListener implements DialogInterface.OnClickListener {
    public final ContactDetailActivity activity;

    public ContactDetailClickListener(ContactDetailActivity activity) {
        this.activity = activity;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        ContactDetailActivity.handleDialogClick(this.activity);
    }
}
