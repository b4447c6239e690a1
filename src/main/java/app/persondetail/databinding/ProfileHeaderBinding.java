/*
 * Abstract binding base for a profile header row. It keeps 15 views, made up of texts, images, two
 * ConstraintLayouts and two Space spacers. It declares three variables, item, position and header,
 * each with an abstract setter that the subclass implements. The base stores only what the
 * constructor passes and reserves no observed-field slots.
 */
package app.persondetail.databinding;

import androidx.annotation.Nullable;

import app.persondetail.PersonContactViewProperty;
import app.persondetail.ui.PersonContactViewModel;

public abstract class ProfileHeaderBinding extends androidx.databinding.ViewDataBinding {

  // views
  public final android.widget.ImageView avatarView;
  public final android.widget.TextView companyText;
  public final android.widget.ImageView leftIcon;
  public final androidx.constraintlayout.widget.ConstraintLayout actionLayout;
  public final android.widget.TextView footerText;
  public final android.widget.ImageView rightIcon;
  public final android.widget.TextView subtitleText;
  public final android.widget.TextView titleText;
  public final android.widget.TextView labelText;
  public final androidx.constraintlayout.widget.ConstraintLayout detailLayout;
  public final android.widget.TextView nameText;
  public final android.widget.TextView valueText;
  public final android.widget.TextView phoneText;
  public final android.widget.Space topSpacer;
  public final android.widget.Space bottomSpacer;

  // variables
  public PersonContactViewModel item;
  public Integer position;
  public PersonContactViewProperty header;

  /**
   * Views are passed in a different order from the field declarations, starting with nameText, so
   * callers must follow the parameter list.
   */
  public ProfileHeaderBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root_, android.widget.TextView nameText, android.widget.TextView subtitleText, android.widget.ImageView avatarView, androidx.constraintlayout.widget.ConstraintLayout detailLayout, android.widget.TextView companyText, android.widget.TextView titleText, android.widget.TextView phoneText, androidx.constraintlayout.widget.ConstraintLayout actionLayout, android.widget.Space topSpacer, android.widget.Space bottomSpacer, android.widget.TextView labelText, android.widget.TextView valueText, android.widget.ImageView leftIcon, android.widget.ImageView rightIcon, android.widget.TextView footerText) {
    // With zero observed-field slots, nothing here can be observed for changes, and new values
    // take effect only through the setters.
    super(bindingComponent, root_, 0);
    this.avatarView = avatarView;
    this.companyText = companyText;
    this.leftIcon = leftIcon;
    this.actionLayout = actionLayout;
    this.footerText = footerText;
    this.rightIcon = rightIcon;
    this.subtitleText = subtitleText;
    this.titleText = titleText;
    this.labelText = labelText;
    this.detailLayout = detailLayout;
    this.nameText = nameText;
    this.valueText = valueText;
    this.phoneText = phoneText;
    this.topSpacer = topSpacer;
    this.bottomSpacer = bottomSpacer;
  }

  /**
   * Each setter accepts null; what a null does to the views is left to the subclass.
   */
  public abstract void setItem(@Nullable PersonContactViewModel item);
  public abstract void setPosition(@Nullable Integer position);
  public abstract void setHeader(@Nullable PersonContactViewProperty header);

}
