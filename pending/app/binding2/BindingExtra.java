package app.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;
import virtualcard.candidate.VirtualCardFields;

/**
 * Row views of a contact details block, all filled from one VirtualCardFields value.
 */
public abstract class BindingExtra extends androidx.databinding.ViewDataBinding {

  public final TextWithTitleItemView addressItem;

  public final TextWithTitleItemView chatworkItem;

  public final TextWithTitleItemView contactInfoItem;

  public final TextWithTitleItemView faxItem;

  public final TextWithTitleItemView mobileItem;

  public final TextWithTitleItemView otherItem;

  public final TextWithTitleItemView phoneItem;

  public final ConstraintLayout rootLayout;

  public final TextView titleLabel;

  public VirtualCardFields contactInfo;

  public BindingExtra(androidx.databinding.DataBindingComponent _bindingComponent, View _root,
      TextWithTitleItemView contactInfoItem, ConstraintLayout rootLayout, TextView titleLabel,
      TextWithTitleItemView chatworkItem, TextWithTitleItemView phoneItem
      , TextWithTitleItemView mobileItem, TextWithTitleItemView faxItem
      , TextWithTitleItemView otherItem, TextWithTitleItemView addressItem) {
    // No observed fields; the rows only change when setContactInfo is called again.
    super(_bindingComponent, _root, 0);
    this.contactInfoItem = contactInfoItem;
    this.rootLayout = rootLayout;
    this.titleLabel = titleLabel;
    this.chatworkItem = chatworkItem;
    this.phoneItem = phoneItem;
    this.mobileItem = mobileItem;
    this.faxItem = faxItem;
    this.otherItem = otherItem;
    this.addressItem = addressItem;
  }

  /**
   * Null is allowed; the subclass then binds every row to null and hides rootLayout.
   */
  public abstract void setContactInfo(@Nullable VirtualCardFields contactInfo);
}
