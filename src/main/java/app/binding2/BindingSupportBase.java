package app.binding2;

import android.view.View;

/**
 * Takes bindingComponent as a plain Object rather than androidx.databinding.DataBindingComponent, and passes localFieldCount through
 * unchanged. The tag field is never set here.
 */
public abstract class BindingSupportBase extends androidx.databinding.ViewDataBinding {

   public Object tag;


   public BindingSupportBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
