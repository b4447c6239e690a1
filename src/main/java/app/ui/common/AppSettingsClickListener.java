/*
 * On click, opens the system app-details settings screen for this app's package. Unless the
 * fragment's arguments set the start-for-result flag, the screen starts as a new task from the
 * activity. Otherwise it starts for a result with the request code taken from the arguments. It
 * launches from the target fragment when one is set and from the activity when not.
 */
package app.ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public final class AppSettingsClickListener implements DialogInterface.OnClickListener {
    public final PermissionDialogFragment fragment;

    public AppSettingsClickListener(PermissionDialogFragment permissionDialogFragment) {
        this.fragment = permissionDialogFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
        intent.setData(Uri.fromParts("package", this.fragment.requireActivity().getPackageName(), null));
        Bundle arguments = this.fragment.getArguments();
        // Stays 0 if the arguments are missing or lack a request code.
        int requestCode = 0;
        if (!(arguments != null ? arguments.getBoolean("request.start.activity.for.result") : false)) {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.fragment.requireActivity().startActivity(intent);
        } else {
            Bundle requestArguments = this.fragment.getArguments();
            if (requestArguments != null) {
                requestCode = requestArguments.getInt("request.code", 0);
            }
            if (this.fragment.getTargetFragment() == null) {
                this.fragment.requireActivity().startActivityForResult(intent, requestCode);
            } else {
                Fragment targetFragment = this.fragment.getTargetFragment();
                if (targetFragment != null) {
                    targetFragment.startActivityForResult(intent, requestCode);
                }
            }
        }
    }
}
