/*
 * Binds an event row's title, start text, divider and click listener by hand. setVariable stores a
 * value, marks the binding dirty and calls requestRebind to schedule executeBindings, which writes
 * every stored value to the views in one pass and clears the flag. The constructor clears the
 * views' tags and calls invalidateAll, so the first pass pushes the starting values: null texts, a
 * hidden divider and no listener.
 */
package binding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.personhistory.DisabledUrlItemClickListener;

/**
 * Binding of layout/contact_detail_item_schedule_event, a day's event on the event picker: the title, the start
 * text, the divider below it and the row's click listener (variables 120, 111, 105 and 84).
 */
public final class CapturedBizCardInsertAdapter extends ViewDataBinding {
    public final View divider;
    public final ConstraintLayout container;
    public final TextView startDateTextView;
    public final TextView titleTextView;
    private String title;
    private String startDateText;
    private boolean showDividerOnBottom;
    private DisabledUrlItemClickListener onClickListener;
    /**
     * Set by the constructor and by every accepted variable, cleared only by executeBindings;
     * hasPendingBindings reports it.
     */
    private boolean dirty;

    public CapturedBizCardInsertAdapter(DataBindingComponent component, View root, View divider,
            ConstraintLayout container, TextView startDateTextView, TextView titleTextView) {
        super(component, root, 0);
        this.divider = divider;
        this.container = container;
        this.startDateTextView = startDateTextView;
        this.titleTextView = titleTextView;
        root.setTag(null);
        divider.setTag(null);
        container.setTag(null);
        startDateTextView.setTag(null);
        titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound here, so a field change never causes a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // An id that matches none of the four returns false without marking the binding dirty.
        // This tells the caller the variable is not in this layout.
        if (variableId == 120) {
            title = (String) value;
        } else if (variableId == 111) {
            startDateText = (String) value;
        } else if (variableId == 105) {
            // Unboxing a null Boolean here throws a NullPointerException. A value of the wrong
            // type fails its cast in any branch.
            showDividerOnBottom = (Boolean) value;
        } else if (variableId == 84) {
            onClickListener = (DisabledUrlItemClickListener) value;
        } else {
            return false;
        }
        dirty = true;
        requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        // The flag is cleared before the views are written, so a variable set during the writes
        // marks the binding dirty again.
        dirty = false;
        titleTextView.setText(title);
        startDateTextView.setText(startDateText);
        // GONE rather than INVISIBLE takes the divider out of the layout, so the row's height
        // shrinks when it is hidden.
        divider.setVisibility(showDividerOnBottom ? View.VISIBLE : View.GONE);
        // Until a listener is set, this passes null, and the row has no click handler.
        container.setOnClickListener(onClickListener);
    }
}
