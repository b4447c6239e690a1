/*
 * Holds the three views of a labeled switch, which are passed in already found. This binding does
 * no lookup of its own and does not implement ViewBinding.
 */
package viewbinding;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding of view_labeled_switch: the views LabeledSwitch looks up.
 */
public final class LabeledSwitchBinding {

    public final TextView descriptionText;
    public final SwitchCompat switchCompat;
    public final TextView titleText;

    /**
     * The views are stored as given; none of them is checked for null here.
     */
    public LabeledSwitchBinding(TextView descriptionText, SwitchCompat switchCompat, TextView titleText) {
        this.descriptionText = descriptionText;
        this.switchCompat = switchCompat;
        this.titleText = titleText;
    }
}
