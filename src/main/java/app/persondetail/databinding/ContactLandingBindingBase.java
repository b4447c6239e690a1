/*
 * Base binding for a layout that holds one action button and observes no properties.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContactLandingBindingBase extends ViewDataBinding {
  public final Button actionButton;

  public ContactLandingBindingBase(DataBindingComponent bindingComponent, View root, Button actionButton) {
    // Zero tells ViewDataBinding that no local fields are registered for change tracking.
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
  }
}
