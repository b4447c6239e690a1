/*
 * A data binding with no variables: its dirty flag is its only state. invalidateAll sets the flag,
 * and executeBindings clears it without touching any view, so a pending rebind does nothing but
 * reset the flag.
 */
package obrarel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of hidden_company_news_setting_item_hidden_company_list_description: no variables,
 * only the description text.
 */
public final class ObraRelDescriptionBinding extends ViewDataBinding {

    /** The view is found by its binding tag, none by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    /**
     * localFieldCount goes to ViewDataBinding as the number of observed fields; onFieldChange
     * reacts to none of them.
     */
    public ObraRelDescriptionBinding(DataBindingComponent component, View root, int localFieldCount) {
        super(component, root, localFieldCount);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id without storing it, so setting any variable reports success.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
