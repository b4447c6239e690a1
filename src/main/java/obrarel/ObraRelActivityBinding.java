package obrarel;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import androidx.databinding.ViewDataBinding;

/**
 * The binding of hidden_company_news_setting_activity_hidden_company_list: no variables;
 * the screen itself reads its views through databinding.ObraRelListActivityBinding.
 */
public final class ObraRelActivityBinding extends ViewDataBinding {

    /** The view is found by its binding tag, none by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public ObraRelActivityBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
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
