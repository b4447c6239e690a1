/*
 * Holds the views of the privacy settings screen: the biometric and passcode switches, a
 * description text, a container layout and the toolbar.
 */
package app.privacy.passcode;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.view.util.LabeledSwitch;

public final class PrivacySettingBinding {

    public final LabeledSwitch biometricSwitch;

    public final LinearLayout container;

    public final TextView descriptionText;

    public final LabeledSwitch passcodeSwitch;

    public final Toolbar toolbar;

    /**
     * Only the second LinearLayout argument is kept, as container; the first is accepted but not
     * stored.
     */
    public PrivacySettingBinding(LinearLayout linearLayout, LabeledSwitch labeledSwitch, LinearLayout linearLayout2, TextView textView, LabeledSwitch labeledSwitch2, Toolbar toolbar) {
        this.biometricSwitch = labeledSwitch;
        this.container = linearLayout2;
        this.descriptionText = textView;
        this.passcodeSwitch = labeledSwitch2;
        this.toolbar = toolbar;
    }
}
