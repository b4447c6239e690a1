package app.privacy.passcode;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;
import com.welrerio.feature.privacysetting.PasscodeInputView;

import cf0.a_2;

public final class ActivityPinCodeInputBinding {

    public final RelativeLayout rootLayout;

    public final PasscodeInputView inputView;

    public final Toolbar toolbar;

    public ActivityPinCodeInputBinding(RelativeLayout rootLayout, PasscodeInputView inputView, Toolbar toolbar) {
        this.rootLayout = rootLayout;
        this.inputView = inputView;
        this.toolbar = toolbar;
    }

    /**
     * Inflates with no parent, so the root view must be a RelativeLayout or the cast throws.
     */
    public static ActivityPinCodeInputBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_pin_code_input, null, false);
        // i always holds the id being looked up, so the exception names the first view that is
        // missing.
        int i = R.id.inputView;
        PasscodeInputView passcodeInputView = (PasscodeInputView) a_2.d(inflate, i);
        if (passcodeInputView != null) {
            i = R.id.toolbar;
            Toolbar toolbar = (Toolbar) a_2.d(inflate, i);
            if (toolbar != null) {
                return new ActivityPinCodeInputBinding((RelativeLayout) inflate, passcodeInputView, toolbar);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
