package app.inappupdate;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;

import appupdate.UpdateInfo;
import appupdate.UpdateOptions;

import functions.OneArgFunction;

import stdlib.Unit;

/**
 * Callback that receives an UpdateInfo, may start the update flow through the launcher's update
 * manager, and always returns Unit.
 */
public final class PendingIntentRetry implements OneArgFunction {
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
        UpdateInfo info = (UpdateInfo) arg;
        // The flow starts only when the availability value is 2 and a pending intent exists; in
        // every other case nothing is launched.
        if (info.updateAvailability == 2) {
            UpdateOptions.defaultOptions();
            PendingIntent pendingIntent = info.pendingIntent;
            if (pendingIntent != null) {
                try {
                    // The activity and requestCode captured at construction are passed through
                    // unchanged.
                    launcher.updateManager.startUpdateFlow(info, activity, requestCode);
                } catch (IntentSender.SendIntentException e) {
                    // the update flow could not be started; ignored
                }
            }
        }
        return Unit.INSTANCE;
    }
}
