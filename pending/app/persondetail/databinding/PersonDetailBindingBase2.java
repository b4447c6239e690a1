package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welrerio.legacy.presentation.persondetail.PersonDetailViewModel;

/**
 * Holds the views of a person detail layout as final fields, each assigned once in the
 * constructor. personDetailState is the only mutable field and is set through setPersonDetail.
 */
public abstract class PersonDetailBindingBase2 extends androidx.databinding.ViewDataBinding {
  public PersonDetailViewModel personDetailState;
  
  public final ConstraintLayout actionContainer;
  
  public final TextView actionText;
  
  public final TextView addressText;
  
  public final ConstraintLayout addressContainer;
  
  public final TextView buttonText;
  
  public final ConstraintLayout avatarContainer;
  
  public final ConstraintLayout buttonContainer;
  
  public final TextView companyText;
  
  public final ConstraintLayout createContainer;
  
  public final TextView createText;
  
  public final TextView departmentText;
  
  public final ErrorWithRetryButtonBindingBase errorRetryBinding;
  
  public final TextView emailText;
  
  public final TextView emptyText;
  
  public final ConstraintLayout departmentContainer;
  
  public final TextView extraText;
  
  public final TextView footerText;
  
  public final ConstraintLayout emailContainer;
  
  public final TextView headerText;
  
  public final TextView historyText;
  
  public final TextView iconLabel;
  
  public final ImageView memoUserIcon;
  
  public final TextView labelText;
  
  public final ConstraintLayout extraContainer;
  
  public final TextView nameText;
  
  public final ConstraintLayout footerContainer;
  
  public final TextView noteText;
  
  public final RecyclerView recyclerList;
  
  public final View dividerView;
  
  public final TextView phoneText;
  
  public final RecyclerView secondRecyclerList;
  
  public final ConstraintLayout headerContainer;
  
  public final TextView positionText;
  
  public final ConstraintLayout historyContainer;
  
  public final TextView statusText;
  
  public final ConstraintLayout nameContainer;
  
  public final TextView subtitleText;
  
  public final ConstraintLayout noteContainer;
  
  public final TextView titleText;
  
  /**
   * Parameter order must match the order in which a subclass passes entries from its bindings
   * array. Swapping two views of the same type would compile but bind the wrong view.
   */
  public PersonDetailBindingBase2(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout actionContainer, TextView actionText, TextView addressText, ConstraintLayout addressContainer, TextView buttonText, ConstraintLayout avatarContainer, ConstraintLayout buttonContainer, TextView companyText, ConstraintLayout createContainer, TextView createText, TextView departmentText, ErrorWithRetryButtonBindingBase errorRetryBinding, TextView emailText, TextView emptyText, ConstraintLayout departmentContainer, TextView extraText, TextView footerText, ConstraintLayout emailContainer, TextView headerText, TextView historyText, TextView iconLabel, ImageView iconImage, TextView labelText, ConstraintLayout extraContainer, TextView nameText, ConstraintLayout footerContainer, TextView noteText, RecyclerView mainRecyclerView, View dividerView, TextView phoneText, RecyclerView subRecyclerView, ConstraintLayout headerContainer, TextView positionText, ConstraintLayout historyContainer, TextView statusText, ConstraintLayout nameContainer, TextView subtitleText, ConstraintLayout noteContainer, TextView titleText) {
    super(bindingComponent, root, 42);
    this.actionContainer = actionContainer;
    this.actionText = actionText;
    this.addressText = addressText;
    this.addressContainer = addressContainer;
    this.buttonText = buttonText;
    this.avatarContainer = avatarContainer;
    this.buttonContainer = buttonContainer;
    this.companyText = companyText;
    this.createContainer = createContainer;
    this.createText = createText;
    this.departmentText = departmentText;
    // The included error layout is kept as its own binding, so its visibility and listener are
    // driven through that binding.
    this.errorRetryBinding = errorRetryBinding;
    this.emailText = emailText;
    this.emptyText = emptyText;
    this.departmentContainer = departmentContainer;
    this.extraText = extraText;
    this.footerText = footerText;
    this.emailContainer = emailContainer;
    this.headerText = headerText;
    this.historyText = historyText;
    this.iconLabel = iconLabel;
    this.memoUserIcon = iconImage;
    this.labelText = labelText;
    this.extraContainer = extraContainer;
    this.nameText = nameText;
    this.footerContainer = footerContainer;
    this.noteText = noteText;
    this.recyclerList = mainRecyclerView;
    this.dividerView = dividerView;
    this.phoneText = phoneText;
    this.secondRecyclerList = subRecyclerView;
    this.headerContainer = headerContainer;
    this.positionText = positionText;
    this.historyContainer = historyContainer;
    this.statusText = statusText;
    this.nameContainer = nameContainer;
    this.subtitleText = subtitleText;
    this.noteContainer = noteContainer;
    this.titleText = titleText;
  }
  
  /**
   * Implementations store the value in personDetailState and mark it dirty for the next bind pass.
   */
  public abstract void setPersonDetail(PersonDetailViewModel personDetail);

  public PersonDetailViewModel getPersonDetail() {
    return personDetailState;
  }
}
