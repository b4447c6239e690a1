/*
 * Base binding for a card layout that exposes an avatar image, name, company, department,
 * position, owner, exchange, status and label texts and an owner RelativeLayout as final fields;
 * it declares no variables and tracks no observable fields.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * このクラスは名刺のレイアウトのバインディングクラスです。
 */
public abstract class TelvaViaBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;
  public final TextView departmentText;
  public final TextView companyText;
  public final TextView positionText;
  public final TextView nameText;
  public final TextView labelText;
  public final RelativeLayout ownerLayout;
  public final TextView ownerText;
  public final TextView exchangeText;
  public final ImageView avatarImage;
  public final TextView statusText;

  /**
   * The avatar comes first and the texts follow in this exact order, which differs from the field
   * order, so positional callers must match it.
   */
  public TelvaViaBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root, ImageView avatarImage,
      TextView nameText, TextView companyText, TextView departmentText,
      TextView positionText, RelativeLayout ownerLayout, TextView ownerText,
      TextView exchangeText, TextView statusText, TextView labelText) {
    super(dataBindingComponent, root, LOCAL_FIELD_COUNT);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.companyText = companyText;
    this.departmentText = departmentText;
    this.positionText = positionText;
    this.ownerLayout = ownerLayout;
    this.ownerText = ownerText;
    this.exchangeText = exchangeText;
    this.statusText = statusText;
    this.labelText = labelText;
  }
}
