/*
 * Starts a flexible in-app update when one is offered. It acts only when updateAvailability()
 * returns 2 and the flexible type is allowed; any other info falls straight through to the Unit
 * return.
 */
package app.inappupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that receives an AppUpdateInfo, may start the update flow through the launcher's update
 * manager, and always returns Unit.
 */
public final class PendingIntentRetry implements Function1<Object, Object> {
    public final InAppUpdateDataSource launcher;
    public final Activity activity;
    public final int requestCode;

    public PendingIntentRetry(InAppUpdateDataSource launcher, Activity activity, int requestCode) {
        this.launcher = launcher;
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public final Object invoke(Object arg) {
        InAppUpdateDataSource launcher = this.launcher;
        Activity activity = this.activity;
        int requestCode = this.requestCode;
        // The argument must be an AppUpdateInfo; anything else throws ClassCastException.
        AppUpdateInfo info = (AppUpdateInfo) arg;
        if (info.updateAvailability() == 2) {
            if (info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
                try {
                    // The flow's result comes back to the activity under requestCode; a
                    // SendIntentException is swallowed, so a failed start still returns Unit.
                    launcher.getSource().startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    // the update flow could not be started; ignored
                }
            }
        }
        return Unit.INSTANCE;
    }
}
