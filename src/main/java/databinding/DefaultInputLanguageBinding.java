package databinding;

import android.view.View;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.EpoxyRecyclerView;

/**
 * Binding of input_language_activity_default_input_language: a toolbar over the language list.
 */
public abstract class DefaultInputLanguageBinding extends ViewDataBinding {
    public final EpoxyRecyclerView recyclerView;
    public final Toolbar toolbar;

    protected DefaultInputLanguageBinding(Object bindingComponent, View root, int localFieldCount,
            EpoxyRecyclerView recyclerView, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
