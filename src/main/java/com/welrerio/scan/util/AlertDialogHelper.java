/*
 * Each show builds the alert's arguments (a message id or a message text, plus the cancel flag for
 * confirms), closes the earlier alert, and adds a new AlertDialogFragment under the given tag.
 * Only the latest tag is kept, so hide and isShowing act on that alert alone. They look it up in
 * the fragment manager each time rather than holding the fragment.
 */
package com.welrerio.scan.util;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrerio.scan.fragment.AlertDialogFragment;

/**
 * Shows the scanner screens' alerts (AlertDialogFragment) under a tag that the host's
 * onDialogButtonClick receives with the tapped button.
 */
public class AlertDialogHelper {

    private final FragmentManager mFragmentManager;
    /**
     * Tag of the last alert shown; null before the first show and after hide.
     */
    private String mShownTag;

    public AlertDialogHelper(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
    }

    public void show(int messageId, String tag) {
        Bundle args = new Bundle();
        args.putInt("com.welrerio.scan.Message.Int", messageId);
        show(args, tag);
    }

    public void show(String message, String tag) {
        Bundle args = new Bundle();
        args.putString("com.welrerio.scan.Message.String", message);
        show(args, tag);
    }

    /** An alert with OK and Cancel. */
    public void showConfirm(int messageId, String tag) {
        Bundle args = new Bundle();
        args.putInt("com.welrerio.scan.Message.Int", messageId);
        args.putBoolean("com.welrerio.scan.HasNegative", true);
        show(args, tag);
    }

    private void show(Bundle args, String tag) {
        // Closing the earlier alert first keeps at most one alert from this helper on screen.
        hide();
        AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setArguments(args);
        // Allowing state loss lets an alert be added even after the host saved its state; the
        // commit is only scheduled, so the fragment is not found by its tag at once.
        mFragmentManager.beginTransaction().add(fragment, tag).commitAllowingStateLoss();
        mShownTag = tag;
    }

    /** Closes the alert this helper shows, if any. */
    public void hide() {
        if (mShownTag == null) {
            return;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(mShownTag);
        if (fragment instanceof AlertDialogFragment) {
            ((AlertDialogFragment) fragment).dismissAllowingStateLoss();
        }
        mShownTag = null;
    }

    public boolean isShowing() {
        if (mShownTag == null) {
            return false;
        }
        Fragment fragment = mFragmentManager.findFragmentByTag(mShownTag);
        return fragment instanceof AlertDialogFragment && ((AlertDialogFragment) fragment).getDialog() != null
                && ((AlertDialogFragment) fragment).getDialog().isShowing();
    }
}
