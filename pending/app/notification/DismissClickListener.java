package app.notification;

import android.content.DialogInterface;

import com.welrerio.feature.notification.NotificationListActivity;

public final class DismissClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i) {
		final int flag = NotificationListActivity.defaultFlag;
		// Closes the dialog whichever button index i was pressed.
		dialogInterface.dismiss();
	}
}
