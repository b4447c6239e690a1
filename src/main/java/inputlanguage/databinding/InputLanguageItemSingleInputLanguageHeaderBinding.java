package inputlanguage.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of input_language_item_single_input_language_header, the list's header row; it binds
 * nothing.
 */
public abstract class InputLanguageItemSingleInputLanguageHeaderBinding extends ViewDataBinding {
    protected InputLanguageItemSingleInputLanguageHeaderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
