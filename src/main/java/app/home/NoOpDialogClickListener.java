/*
 * Handles a dialog button click by doing nothing, so only the dialog's own behavior applies.
 */
package app.home;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener
{
	@Override
	public final void onClick(final DialogInterface dialogInterface, final int i)
	{
	}
}
