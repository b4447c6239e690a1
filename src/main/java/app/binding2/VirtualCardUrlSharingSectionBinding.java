/*
 * Base binding for the URL sharing section. It holds a button and a status text passed in by a
 * subclass, and the zero given to the superclass means no fields are observed.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class VirtualCardUrlSharingSectionBinding extends ViewDataBinding {
  public final Button button;

  public final TextView statusText;

  public VirtualCardUrlSharingSectionBinding(View _root, Button button, TextView statusText,
      DataBindingComponent _bindingComponent) {
    super(_bindingComponent, _root, 0);
    this.button = button;
    this.statusText = statusText;
  }
}
