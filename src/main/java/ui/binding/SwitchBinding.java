/*
 * Abstract binding base holding a title text, a SwitchCompat and a description text. It registers
 * no observed local fields with ViewDataBinding.
 */
package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class SwitchBinding extends ViewDataBinding {

    public final TextView titleView;
    public final SwitchCompat switchView;
    public final TextView descriptionView;

    public SwitchBinding(DataBindingComponent component, View view,
                         TextView title, SwitchCompat switchOn,
                         TextView description) {
        super(component, view, 0);

        titleView = title;
        // Stored as passed. Nothing here reads or sets its checked state.
        switchView = switchOn;
        descriptionView = description;
    }
}
