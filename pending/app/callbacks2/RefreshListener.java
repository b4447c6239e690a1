/*
 * Adapts one wrapped object to four single-method callback interfaces. Each method casts the
 * delegate to a different concrete type, so an instance can serve only the callback whose type the
 * delegate actually has. Calling any other callback throws ClassCastException.
 */
package app.callbacks2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.welrerio.legacy.presentation.message.MessageUserSelectionPresenter;

import app.util.ValueRunner;
import virtualcard.exchangehistory.VirtualCardExchangeHistoryFragment;
import oc.ProgressListener;
import ub0.Callback;
import za.ValueSource;

/** Forwards several single-method callbacks to the wrapped object. */
public final class RefreshListener
        implements ProgressListener, SwipeRefreshLayout.OnRefreshListener, Callback, ValueRunner.ValueSupplier {

    public final Object delegate;

    public RefreshListener(Object obj) {
        this.delegate = obj;
    }

    @Override
    public final void accept(Object obj) {
        ((ResultHandler) this.delegate).l(obj);
    }

    @Override
    public final void onRefresh() {
        // Starts a history fetch with false, then stops the swipe spinner as soon as that call
        // returns.
        VirtualCardExchangeHistoryFragment fragment = (VirtualCardExchangeHistoryFragment) this.delegate;

        fragment.fetchHistories(false);
        fragment.getBinding().swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public final void run() {
        ((MessageUserSelectionPresenter) this.delegate).activity.getController().onComplete();
    }

    @Override
    public final Object supply() {
        // Returns the delegate's current value on each call, without caching it.
        return ((ValueSource) this.delegate).getValue();
    }
}
