package app.binding.company;

import androidx.lifecycle.LiveData;

import java.util.function.Consumer;

import app.fragment2.SearchResultListState;
import app.search.telvavia.StateLiveDataHolder;

/**
 * What the card search's two tab list bindings (ViewModelBindingImpl, SolbeRexResultBindingImpl) share: the dirty
 * flags of their state holder, and the binding pass that hands the holder's live list state to the tab list's
 * message binding, which shows the list, the empty view or the error view.
 */
final class TabListStateBinder {
    static final long HOLDER_DATA = 0x1L;
    static final long HOLDER = 0x2L;
    static final long ALL = 0x4L;

    private long dirtyFlags;

    synchronized void mark(long flag) {
        dirtyFlags = flag == ALL ? ALL : dirtyFlags | flag;
    }

    synchronized boolean pending() {
        return dirtyFlags != 0;
    }

    /** The holder's live data (local field 0) changed. */
    boolean fieldChanged(int localFieldId) {
        if (localFieldId != 0) {
            return false;
        }
        mark(HOLDER_DATA);
        return true;
    }

    /** Registers the holder's live data through [register] and hands its state to [list]. */
    void execute(StateLiveDataHolder holder, MessageListBinding2 list, Consumer<LiveData<?>> register) {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0;
        }
        if (flags != 0) {
            register.accept(holder == null ? null : holder.getLiveData());
            SearchResultListState state = holder == null ? null : holder.getLiveData().getValue();
            list.setState(state);
        }
    }
}
