package app.persondetail.databinding;

import android.view.View;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Subclass setters write clickListener, hideSpacer and loading, and its bind pass reads them.
 */
public abstract class ErrorWithRetryButtonBindingBase extends w5.m_2 {
  public final AppCompatButton retryButton;
  
  public final ConstraintLayout retryContainer;
  
  public final Space leftSpacer;
  
  public final Space rightSpacer;
  
  public View.OnClickListener clickListener;
  
  public boolean hideSpacer;
  
  public boolean loading;
  
  /**
   * Views come from slots of the subclass's bindings array.
   */
  public ErrorWithRetryButtonBindingBase(w5.e_2 bindingComponent, View root, AppCompatButton retryButton, ConstraintLayout retryContainer, Space leftSpacer, Space rightSpacer) {
    super(bindingComponent, root, 0);
    this.retryButton = retryButton;
    this.retryContainer = retryContainer;
    this.leftSpacer = leftSpacer;
    this.rightSpacer = rightSpacer;
  }
  
  public abstract void setClickListener(View.OnClickListener clickListener);
  
  public abstract void setHidden(boolean hidden);
  
  public abstract void setLoading(boolean loading);
}
