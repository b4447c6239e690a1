/*
 * Routes a dialog button click to one of two actions picked by kind, ignoring the dialog and which
 * button was pressed. Kind 0 logs a tap event; any other kind confirms through the owner's
 * listener.
 */
package app.contactedit;

import android.content.DialogInterface;

import com.welrerio.feature.contactdetail.contactedit.ContactEditActivity;

import app.analytics.event.ActionDispatcher;
import app.analytics.event.TapEvent2;
import app.analytics.event.Tracker;

import app.ui.common.ConfirmationListener;
import app.ui.common.PermissionDialogFragment;

public final class DialogClickListener implements DialogInterface.OnClickListener
{

	public final int kind;
	public final Object owner;
	public DialogClickListener(int kind, Object owner)
	{
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		Object owner = this.owner;
		switch (this.kind) {
			// Kind 0 needs a ContactEditActivity owner, and its tracker must also be a Tracker, or
			// a cast throws ClassCastException.
			case 0:
				int i = ContactEditActivity.REQUEST_CODE;
				ActionDispatcher tracker = ((ContactEditActivity) owner).getTracker();
				TapEvent2 event = new TapEvent2(2);
				((Tracker) tracker).track(event);
				return;
			default:
				// Any other kind needs a PermissionDialogFragment owner; a null listener makes the
				// click do nothing.
				ConfirmationListener listener = ((PermissionDialogFragment) owner).listener;
				if (listener != null) {
					listener.onConfirmed();
				}
		}
	}
}
