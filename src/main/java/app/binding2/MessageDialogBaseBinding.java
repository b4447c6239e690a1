/*
 * Abstract binding for a dialog with a message TextView and an OK Button. It observes no fields,
 * and its constructor takes the root first and the binding component last.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MessageDialogBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_LAYOUT_INDEX = 0;

  public final TextView messageText;

  public final Button okButton;

  public MessageDialogBaseBinding(View root, Button okButton, TextView messageText,
                                  DataBindingComponent bindingComponent) {
    super(bindingComponent, root, 0);
    this.messageText = messageText;
    this.okButton = okButton;
  }
}
