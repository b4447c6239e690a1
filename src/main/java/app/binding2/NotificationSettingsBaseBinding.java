/*
 * Abstract binding for the URL-sharing security settings layout. It holds twelve views that a
 * subclass passes in, together with a SecuritySettingsState whose setter that subclass supplies.
 * It also offers a static inflate helper that builds the layout through data binding. The
 * constructor only stores the views and registers no observed local fields.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.view.util.NotificationSettingLabeledSwitch;
import com.welrerio.viewcomponent.messageview.MessageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import app.virtualcard.sharing.SecuritySettingsState;

public abstract class NotificationSettingsBaseBinding extends ViewDataBinding {
  public static final int DEFAULT_LAYOUT_INDEX = 0;

  /**
   * Unset until setSettingsState is called, so it is null before the first assignment.
   */
  public SecuritySettingsState settingsState;

  public final MessageView messageView;

  public final LinearLayout firstLinearLayout;

  public final TextView firstTextView;

  public final LinearLayout secondLinearLayout;

  public final TextView secondTextView;

  public final ConstraintLayout firstConstraintLayout;

  public final ConstraintLayout secondConstraintLayout;

  public final NotificationSettingLabeledSwitch firstSwitch;

  public final NotificationSettingLabeledSwitch secondSwitch;

  public final Button button;

  public final MessageView secondMessageView;

  public final NotificationSettingLabeledSwitch thirdSwitch;

  public NotificationSettingsBaseBinding(DataBindingComponent bindingComponent, View root,
                                         MessageView messageView, LinearLayout firstLinearLayout,
                                         TextView firstTextView, LinearLayout secondLinearLayout,
                                         TextView secondTextView, ConstraintLayout firstConstraintLayout,
                                         ConstraintLayout secondConstraintLayout,
                                         NotificationSettingLabeledSwitch firstSwitch,
                                         NotificationSettingLabeledSwitch secondSwitch, Button button,
                                         MessageView secondMessageView,
                                         NotificationSettingLabeledSwitch thirdSwitch) {
    // Zero local fields: this class watches no observable object or included child itself.
    super(bindingComponent, root, 0);
    this.messageView = messageView;
    this.firstLinearLayout = firstLinearLayout;
    this.firstTextView = firstTextView;
    this.secondLinearLayout = secondLinearLayout;
    this.secondTextView = secondTextView;
    this.firstConstraintLayout = firstConstraintLayout;
    this.secondConstraintLayout = secondConstraintLayout;
    this.firstSwitch = firstSwitch;
    this.secondSwitch = secondSwitch;
    this.button = button;
    this.secondMessageView = secondMessageView;
    this.thirdSwitch = thirdSwitch;
  }

  public abstract void setSettingsState(SecuritySettingsState settingsState);

  /** Inflates virtual_card_fragment_url_sharing_security_setting through the app's data binder mapper. */
  public static NotificationSettingsBaseBinding inflate(android.view.LayoutInflater inflater,
      android.view.ViewGroup root, boolean attachToRoot) {
    // No binding component is passed. The generic result is cast to this type here, so if the
    // layout's generated binding is not a NotificationSettingsBaseBinding, this throws a
    // ClassCastException.
    return ViewDataBinding.<NotificationSettingsBaseBinding>inflateInternal(inflater,
        com.welrerio.R.layout.virtual_card_fragment_url_sharing_security_setting, root, attachToRoot, null);
  }
}
