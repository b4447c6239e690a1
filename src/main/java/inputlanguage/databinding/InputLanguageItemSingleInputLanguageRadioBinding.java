package inputlanguage.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of input_language_item_single_input_language_radio: one language row, a radio button in
 * a tappable container.
 */
public abstract class InputLanguageItemSingleInputLanguageRadioBinding extends ViewDataBinding {
    public final FrameLayout contentContainer;
    public final RadioButton radioButton;

    protected InputLanguageItemSingleInputLanguageRadioBinding(Object bindingComponent, View root, int localFieldCount,
            FrameLayout contentContainer, RadioButton radioButton) {
        super(bindingComponent, root, localFieldCount);
        this.contentContainer = contentContainer;
        this.radioButton = radioButton;
    }
}
