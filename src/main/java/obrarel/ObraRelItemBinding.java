package obrarel;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import databinding.ObraRelViewHolder;

/**
 * The binding of hidden_company_news_setting_item_hidden_company_list_hidden_company: no variables;
 * the row's model sets the company name on its text view.
 */
public final class ObraRelItemBinding extends ObraRelViewHolder {

    /** The row's views are found by their binding tags, none by id. */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public long dirtyFlags;

    public ObraRelItemBinding(DataBindingComponent component, View root, TextView nameText) {
        super(component, root, nameText);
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
