package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

/**
 * Base binding that holds only a toolbar, with 0 local fields.
 */
public abstract class ToolbarBaseBinding extends w5.m_2 {

   public final Toolbar toolbar;


   public ToolbarBaseBinding(w5.e_2 bindingComponent, View root, Toolbar toolbar) {
      super(bindingComponent, root, 0);
      this.toolbar = toolbar;
   }
}
