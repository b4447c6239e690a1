/*
 * Abstract binding base that keeps an input edit text, a toolbar and a nested
 * CompanyFollowButtonBinding stored in the field named messageViewModel; MessageInputBindingImpl
 * supplies the rebind logic.
 */
package app.persondetail.databinding;

import android.view.View;

import com.welrerio.feature.message.common.MessageInputEditText;

public abstract class MessageInputBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final MessageInputEditText inputEditText;
  public final androidx.appcompat.widget.Toolbar toolbar;

  public final CompanyFollowButtonBinding messageViewModel;

  public MessageInputBinding(androidx.databinding.DataBindingComponent bindingComponent, View root_, MessageInputEditText inputEditText, CompanyFollowButtonBinding messageViewModel, androidx.appcompat.widget.Toolbar toolbar) {
    // Reserves one observed-field slot, which the subclass treats as local field 0.
    super(bindingComponent, root_, 1);
    this.inputEditText = inputEditText;
    this.messageViewModel = messageViewModel;
    this.toolbar = toolbar;
  }
}
