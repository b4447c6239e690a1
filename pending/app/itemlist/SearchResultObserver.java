/*
 * Forwards each observed value to the static runPendingAction after casting it to
 * BulkResignedNotificationModel; a value of another type throws ClassCastException.
 */
package app.itemlist;

import androidx.lifecycle.Observer;

import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController;

import solberex.BulkResignedNotificationModel;

public final class SearchResultObserver implements Observer<Object> {
    @Override
    public final void onChanged(Object action) {
        SolbeRexResultListEpoxyController.runPendingAction((BulkResignedNotificationModel) action);
    }
}
