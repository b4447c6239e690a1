package app.binding2;

import android.view.View;

/**
 * Takes bindingComponent as a plain Object rather than w5.e_2, and passes localFieldCount through
 * unchanged. The tag field is never set here.
 */
public abstract class BindingSupportBase extends w5.m_2 {

   public Object tag;


   public BindingSupportBase(Object bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }
}
