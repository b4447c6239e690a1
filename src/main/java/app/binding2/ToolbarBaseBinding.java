/*
 * Abstract binding that keeps the toolbar view for subclasses; it declares no variables and
 * observes no fields.
 */
package app.binding2;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

public abstract class ToolbarBaseBinding extends androidx.databinding.ViewDataBinding {

   public final Toolbar toolbar;


   public ToolbarBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
      super(bindingComponent, root, 0);
      this.toolbar = toolbar;
   }
}
