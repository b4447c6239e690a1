package newsfeed.binding;

import android.view.View;

public abstract class HomeFeedErrorIncludeBinding extends w5.m_2 {

    /**
     * Unlike the other bindings, the third superclass argument comes from the caller.
     */
    public HomeFeedErrorIncludeBinding(Object bindingComponent, View root,
            int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
