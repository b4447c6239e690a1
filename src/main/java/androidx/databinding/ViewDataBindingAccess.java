package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * The module mappers build their bindings themselves (the generated binding constructors were
 * folded into them) and so call ViewDataBinding's protected view mapping from outside its
 * subclasses; this same-package class hands those calls on.
 */
public final class ViewDataBindingAccess {

    private ViewDataBindingAccess() {
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            ViewDataBinding.IncludedLayouts includes, SparseIntArray viewsWithIds) {
        return ViewDataBinding.mapBindings(bindingComponent, root, numBindings, includes, viewsWithIds);
    }

    public static void setRootTag(ViewDataBinding binding, View view) {
        binding.setRootTag(view);
    }

    public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
        binding.setContainedBinding(included);
    }
}
