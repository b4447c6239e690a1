/*
 * Abstract binding base for a row with an icon, a title and a value inside a ConstraintLayout. Its
 * static inflate builds the row from the bottom-sheet item layout through DataBindingUtil.
 */
package ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welrerio.R;

public abstract class IconTitleValueBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public final ImageView iconView;
    public final TextView titleView;
    public final TextView valueView;

    /**
     * Handed to ViewDataBinding as the observed local field count. Zero means no observables are
     * tracked.
     */
    public static final int DEFAULT_INDEX = 0;

    public IconTitleValueBinding(DataBindingComponent component, View view, ConstraintLayout root,
                                 ImageView icon, TextView title, TextView value) {
        super(component, view, DEFAULT_INDEX);

        rootLayout = root;

        iconView = icon;
        titleView = title;
        valueView = value;
    }

    /** Inflates item_bottom_sheet and binds it, as generated bindings do. */
    public static IconTitleValueBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The result is cast to IconTitleValueBinding on return, so a layout bound to another
        // binding class would throw ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.item_bottom_sheet, parent, attachToParent);
    }
}
