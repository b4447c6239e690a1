/*
 * Shows an alert dialog built entirely from its argument Bundle. Title and message may arrive as
 * resource ids or as strings. An OK button is always added, and a Cancel button only on request.
 * Each button click is passed, with this fragment's tag and the button code, to the host activity
 * if it implements the listener. The listener is held only between attach and detach.
 */
package com.welrerio.scan.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.welrerio.scan.R;

public class AlertDialogFragment extends DialogFragment
{
	
	/**
	 * This is set only when the host activity implements the interface. Otherwise it stays null,
	 * and button clicks just close the dialog.
	 */
	private OnDialogClickListener mListener;
	
	public interface OnDialogClickListener
	{
		
		public void onDialogButtonClick(String tag, int which);
		
	}
	
	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		
		if (activity instanceof OnDialogClickListener)
			mListener = (OnDialogClickListener) activity;
	}
	
	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// Arguments must be set before the dialog is created, because the checks below call
		// methods on this Bundle directly.
		Bundle args = getArguments();
		
		if (args.containsKey("com.welrerio.scan.Title.Int"))
			builder.setTitle(args.getInt("com.welrerio.scan.Title.Int"));
		if (args.containsKey("com.welrerio.scan.Message.Int"))
			builder.setMessage(args.getInt("com.welrerio.scan.Message.Int"));
		// The string keys are applied after the int keys, so when both forms are present the
		// string title or message wins.
		if (args.containsKey("com.welrerio.scan.Title.String"))
			builder.setTitle(args.getString("com.welrerio.scan.Title.String"));
		if (args.containsKey("com.welrerio.scan.Message.String"))
			builder.setMessage(args.getString("com.welrerio.scan.Message.String"));
		
		builder.setPositiveButton(R.string.scanner_alert_ok_text, new AlertDialog.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				if (mListener != null)
					mListener.onDialogButtonClick(getTag(), which);
			}
		});
		// When the flag is absent it defaults to false, giving an OK-only dialog.
		if (args.getBoolean("com.welrerio.scan.HasNegative", false))
		{
			builder.setNegativeButton(R.string.scanner_alert_cancel_text, new AlertDialog.OnClickListener()
			{
				@Override
				public void onClick(DialogInterface dialog, int which)
				{
					if (mListener != null)
						mListener.onDialogButtonClick(getTag(), which);
				}
			});
		}
		
		return builder.create();
	}
	
	@Override
	public void onDetach()
	{
		// The listener is cleared before detaching, so a click that arrives later cannot reach an
		// activity that is gone.
		mListener = null;
		
		super.onDetach();
	}
	
}
