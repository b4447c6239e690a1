/*
 * Abstract base for PersonDetailActionsBindingImpl. It keeps the nine views that binding drives or
 * listens to and the four variables its setters write. The base itself holds no flag, rebind or
 * click logic.
 */
package app.persondetail.databinding;

import androidx.annotation.Nullable;

import com.welrerio.legacy.presentation.persondetail.VirtualCardReturnableStatus;

public abstract class PersonDetailActionsBinding extends androidx.databinding.ViewDataBinding {

  /**
   * Passed as the observed-field count, so the base reserves no observed-field slots.
   */
  public static final int NO_ID = 0;

  // views
  public final android.widget.TextView captionText;
  public final android.widget.Button thirdButton;
  public final android.widget.TextView titleText;
  public final android.widget.Button actionButton;
  public final android.widget.Button firstButton;
  public final android.widget.LinearLayout actionLayout;
  public final android.widget.LinearLayout secondLayout;
  public final android.widget.Button secondButton;
  public final android.widget.LinearLayout firstLayout;

  // variables
  public VirtualCardReturnableStatus personViewModel;
  /**
   * The three Function0 fields are plain public fields. In the shown code they are read only when
   * a click arrives, and a null one makes that click do nothing.
   */
  public kotlin.jvm.functions.Function0 secondCallback;
  public kotlin.jvm.functions.Function0 thirdCallback;
  public kotlin.jvm.functions.Function0 firstCallback;

  /**
   * Parameters run in a different order from the fields; PersonDetailActionsBindingImpl fills them
   * from fixed slots of its mapped bindings array, taking captionText from the slot mapped to
   * R.id.titleText.
   */
  public PersonDetailActionsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, android.widget.TextView titleText, android.widget.Button actionButton, android.widget.LinearLayout firstLayout, android.widget.Button firstButton, android.widget.LinearLayout secondLayout, android.widget.Button secondButton, android.widget.TextView captionText, android.widget.LinearLayout actionLayout, android.widget.Button thirdButton) {
    super(bindingComponent, root_, NO_ID);
    this.captionText = captionText;
    this.thirdButton = thirdButton;
    this.titleText = titleText;
    this.actionButton = actionButton;
    this.firstButton = firstButton;
    this.actionLayout = actionLayout;
    this.secondLayout = secondLayout;
    this.secondButton = secondButton;
    this.firstLayout = firstLayout;
  }

  public abstract void setPersonViewModel(@Nullable VirtualCardReturnableStatus personViewModel);
  public abstract void setFirstCallback(@Nullable kotlin.jvm.functions.Function0 firstCallback);
  public abstract void setSecondCallback(@Nullable kotlin.jvm.functions.Function0 secondCallback);
  public abstract void setThirdCallback(@Nullable kotlin.jvm.functions.Function0 thirdCallback);

}
