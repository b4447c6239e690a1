/*
 * Abstract base of the title binding that keeps a reference to its title view. Its static inflate
 * method builds the row layout and returns the concrete TitleBinding.
 */
package app.binding3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class TitleBindingBase extends ViewDataBinding {
    public static final int LOCAL_FIELD_COUNT = 0;
    public final TextView titleText;

    public TitleBindingBase(DataBindingComponent bindingComponent, View root, TextView titleText) {
        // The 0 matches LOCAL_FIELD_COUNT, meaning the binding observes no local fields.
        super(bindingComponent, root, 0);
        this.titleText = titleText;
    }

    /** Inflates the sub-header row (one title view) and binds it. */
    public static TitleBindingBase inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The view is inflated without attaching, so it gets the parent's layout params, and it is
        // added only when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sub_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // No binding component is supplied.
        return new TitleBinding(null, root, root.findViewById(R.id.titleText));
    }
}
