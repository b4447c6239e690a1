/*
 * Binding that shows or hides five views according to which ObraRelEvent subtype is held in state.
 * The constructor takes seven views from mapBindings, clears their tags and calls invalidateAll,
 * which sets the flags to 2 and requests a rebind. setVariable accepts only id 112 and passes the
 * value to setState, which stores the event, sets bit 1 and requests a rebind. executeBindings
 * takes a snapshot of the flags and clears them under the lock. Then, if bit 1 or bit 2 was set,
 * it applies one instanceof test per view and passes each result to ViewExtensions.setVisible.
 */
package app.messagelist.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import app.obrarel.ObraRelEvent;

import app.toolbar.ViewExtensions;

import com.airbnb.epoxy.EpoxyRecyclerView;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;

import androidx.databinding.ViewDataBinding;

public final class MessageListBindingImpl extends MessageListBinding {

    public long dirtyFlags;

    public final ProgressBar loadingBar;

    public final MessageView noResultView;

    public static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    public MessageListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        // The slot count 7 covers indexes 0 through 6, which are the indexes the private
        // constructor reads.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_ID_MAP));
    }

    private MessageListBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (Toolbar) bindings[6], (EpoxyRecyclerView) bindings[1], (MessageView) bindings[5], (MessageView) bindings[4], dataBindingComponent);
        // -1 marks every bit dirty, but the invalidateAll call at the end of this constructor
        // overwrites it with 2.
        this.dirtyFlags = -1L;
        ((LinearLayout) bindings[0]).setTag(null);
        ProgressBar progressBar = (ProgressBar) bindings[2];
        this.loadingBar = progressBar;
        progressBar.setTag(null);
        MessageView messageView = (MessageView) bindings[3];
        this.noResultView = messageView;
        messageView.setTag(null);
        this.recyclerView.setTag(null);
        this.emptyView.setTag(null);
        this.errorView.setTag(null);
        setRootTag(view);
        // This forces a first rebind before any state is set; with state null every instanceof
        // test is false, so setVisible receives false for all five views.
        invalidateAll();
    }

    @Override
    protected final void executeBindings() {
        long dirty;
        ObraRelEvent currentState;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        currentState = this.state;
        // Mask 3 keeps bit 1 (from setState) and bit 2 (from invalidateAll); for example dirty 2
        // gives 2 and the views update, while a value with neither bit gives 0 and they are left
        // alone.
        long stateDirty = dirty & 3;
        boolean showLoadingBar;
        boolean showNoResult;
        boolean showList;
        boolean showEmpty;
        boolean showError;
        // 状態の種類に応じて各ビューの表示を切り替える
        if (stateDirty != 0) {
            // Each flag is an independent instanceof test on the same snapshot of state, so a null
            // state sets all five to false.
            showEmpty = currentState instanceof ObraRelEvent.Clear;
            showList = currentState instanceof ObraRelEvent.Dismiss;
            showNoResult = currentState instanceof ObraRelEvent.ShowList;
            showError = currentState instanceof ObraRelEvent.Loading;
            showLoadingBar = currentState instanceof ObraRelEvent.Reload;
        } else {
            showEmpty = false;
            showList = false;
            showNoResult = false;
            showLoadingBar = false;
            showError = false;
        }
        // This repeats the first check; when neither bit is set no view is touched, so the false
        // defaults above are never applied.
        if (stateDirty != 0) {
            ViewExtensions.setVisible(this.loadingBar, showLoadingBar);
            ViewExtensions.setVisible(this.noResultView, showNoResult);
            ViewExtensions.setVisible(this.recyclerView, showList);
            ViewExtensions.setVisible(this.emptyView, showEmpty);
            ViewExtensions.setVisible(this.errorView, showError);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Sets only bit 2 and replaces any pending bit 1, which is harmless because bit 2
            // alone still passes the mask in executeBindings.
            this.dirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        handled = true;
        // Any other variable id returns false and leaves state untouched.
        if (112 != variableId) {
            handled = false;
        } else {
            setState((ObraRelEvent) variable);
        }
        return handled;
    }

    @Override
    public final void setState(ObraRelEvent obraRelEvent) {
        // The event is stored before the bit is set, so the rebind requested below reads the new
        // value.
        this.state = obraRelEvent;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        notifyPropertyChanged(112);
        requestRebind();
    }

    static {
        // The toolbar id is the only entry, at slot 6, which the private constructor casts to
        // Toolbar.
        VIEW_ID_MAP.put(R.id.toolbar, 6);
    }
}
