/*
 * A data binding base that holds the PIN keypad's views as final fields, each set once by the
 * constructor from the matching argument. It holds ten digit keys, four dot views inside a dots
 * container, a backspace image, and a title and message text. Callers read the fields directly and
 * never reassign them.
 */
package app.privacy.passcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Base of the PIN keypad's data binding (layout view_passcode_input): title, message, dots, keys. */
public abstract class PinCodeKeypadBinding extends ViewDataBinding {

    /**
     * The backspace key is an ImageView. Every digit key is a TextView.
     */
    public final ImageView backspaceButton;
    public final TextView titleText;
    public final TextView messageText;
    public final TextView pinCodeButton1;
    public final TextView pinCodeButton2;
    public final TextView pinCodeButton3;
    public final TextView pinCodeButton4;
    public final TextView pinCodeButton5;
    public final TextView pinCodeButton6;
    public final TextView pinCodeButton7;
    public final TextView pinCodeButton8;
    public final TextView pinCodeButton9;
    /**
     * The four dots are plain Views. They sit in pinCodeDotsContainer, which is declared after
     * them.
     */
    public final View pinCodeDot1;
    public final View pinCodeDot2;
    public final View pinCodeDot3;
    public final View pinCodeDot4;
    public final LinearLayout pinCodeDotsContainer;
    /**
     * The zero key is declared last, after the dots container, not beside the other digits, and
     * its constructor parameter is also last.
     */
    public final TextView pinCodeButton0;

    /**
     * The arguments are positional and many share the type TextView. Passing two of them in
     * swapped order still compiles, but it binds the wrong view, for example key 1 in place of the
     * title.
     */
    public PinCodeKeypadBinding(DataBindingComponent _bindingComponent, View _root, ImageView backspaceButton, TextView titleText, TextView messageText, TextView pinCodeButton1, TextView pinCodeButton2, TextView pinCodeButton3, TextView pinCodeButton4, TextView pinCodeButton5, TextView pinCodeButton6, TextView pinCodeButton7, TextView pinCodeButton8, TextView pinCodeButton9, View pinCodeDot1, View pinCodeDot2, View pinCodeDot3, View pinCodeDot4, LinearLayout pinCodeDotsContainer, TextView pinCodeButton0) {
        // The 0 is ViewDataBinding's count of observed local fields. This binding registers no
        // observable variables.
        super(_bindingComponent, _root, 0);
        this.backspaceButton = backspaceButton;
        this.titleText = titleText;
        this.messageText = messageText;
        this.pinCodeButton1 = pinCodeButton1;
        this.pinCodeButton2 = pinCodeButton2;
        this.pinCodeButton3 = pinCodeButton3;
        this.pinCodeButton4 = pinCodeButton4;
        this.pinCodeButton5 = pinCodeButton5;
        this.pinCodeButton6 = pinCodeButton6;
        this.pinCodeButton7 = pinCodeButton7;
        this.pinCodeButton8 = pinCodeButton8;
        this.pinCodeButton9 = pinCodeButton9;
        this.pinCodeDot1 = pinCodeDot1;
        this.pinCodeDot2 = pinCodeDot2;
        this.pinCodeDot3 = pinCodeDot3;
        this.pinCodeDot4 = pinCodeDot4;
        this.pinCodeDotsContainer = pinCodeDotsContainer;
        this.pinCodeButton0 = pinCodeButton0;
    }
}
