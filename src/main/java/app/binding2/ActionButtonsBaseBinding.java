/*
 * Holds two buttons inside a constraint layout and the actions object they act on, which a
 * subclass receives through setItem. It passes 0 as the observed local field count, so subclasses
 * get no local ids for watching LiveData or other observables.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import virtualcard4.VirtualCardActions;

public abstract class ActionButtonsBaseBinding extends androidx.databinding.ViewDataBinding {

  public final Button firstButton;
  public final ConstraintLayout buttonLayout;
  public final Button secondButton;
  public VirtualCardActions mItem;

  public ActionButtonsBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
      Button firstButton, ConstraintLayout buttonLayout, Button secondButton) {
    super(bindingComponent, root, 0);
    this.firstButton = firstButton;
    this.buttonLayout = buttonLayout;
    this.secondButton = secondButton;
  }

  public abstract void setItem(VirtualCardActions item);

}
