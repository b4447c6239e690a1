package app.persondetail.databinding;

import android.view.View;
import android.widget.Button;

import w5.e_2;
import w5.m_2;

/**
 * Base for a layout whose only referenced view is actionButton.
 */
public abstract class ContactLandingBindingBase extends m_2 {
  public final Button actionButton;

  public ContactLandingBindingBase(e_2 bindingComponent, View root, Button actionButton) {
    super(bindingComponent, root, 0);
    this.actionButton = actionButton;
  }
}
