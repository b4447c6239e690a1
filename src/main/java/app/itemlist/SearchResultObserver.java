package app.itemlist;

import androidx.lifecycle.l0_2;

import com.welrerio.feature.solberex.result.epoxy.SolbeRexResultListEpoxyController;

import solberex.BulkResignedNotificationModel;

public final class SearchResultObserver implements l0_2 {
    /**
     * Every received value is cast to BulkResignedNotificationModel; any other type throws
     * ClassCastException.
     */
    @Override
    public final void d(Object action) {
        SolbeRexResultListEpoxyController.runPendingAction((BulkResignedNotificationModel) action);
    }
}
