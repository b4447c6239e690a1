/*
 * Abstract base that stores six views of a code-entry layout: two texts, a button, a Material text
 * field with its input layout, and a toolbar. It declares no bound variables, and the 0 passed to
 * the parent constructor means no observed fields.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

@SuppressWarnings("ALL")
public abstract class TwoFactorAuthBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final TextView aboutText;

  @NonNull
  public final Button authenticateButton;

  @NonNull
  public final TextInputEditText authenticationCodeEdit;

  @NonNull
  public final TextInputLayout authenticationCodeInput;

  @NonNull
  public final TextView forWhoDontSetText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The views arrive already found, and TwoFactorAuthBinding passes them straight through in this
   * parameter order.
   */
  public TwoFactorAuthBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, TextView aboutText,
      Button authenticateButton, TextInputEditText authenticationCodeEdit,
      TextInputLayout authenticationCodeInput, TextView forWhoDontSetText, Toolbar toolbar) {
    super(_bindingComponent, _root, 0);
    this.aboutText = aboutText;
    this.authenticateButton = authenticateButton;
    this.authenticationCodeEdit = authenticationCodeEdit;
    this.authenticationCodeInput = authenticationCodeInput;
    this.forWhoDontSetText = forWhoDontSetText;
    this.toolbar = toolbar;
  }
}
