package ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import w5.e_2;
import w5.m_2;

public abstract class SwitchBinding extends m_2 {

    public final TextView titleView;
    public final SwitchCompat switchView;
    public final TextView descriptionView;

    /**
     * The parameter order is title, switch, description. SwitchBindingImpl's index table lists
     * description before the switch.
     */
    public SwitchBinding(e_2 component, View view,
                         TextView title, SwitchCompat switchOn,
                         TextView description) {
        super(component, view, 0);

        titleView = title;
        switchView = switchOn;
        descriptionView = description;
    }
}
