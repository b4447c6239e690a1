/*
 * Abstract ViewDataBinding type for an included sub-layout that takes the binding component as an
 * Object and declares no views.
 */
package newsfeed.binding;

import android.view.View;

public abstract class HomeFeedErrorIncludeBinding extends androidx.databinding.ViewDataBinding {

    public HomeFeedErrorIncludeBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
