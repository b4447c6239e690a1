/*
 * Defines the shape the registration-confirm binding fills. It holds every view that layout
 * exposes, plus the four variables that the setters write and executeBindings() reads. A concrete
 * binding passes the mapped views into the constructor, and each abstract setter then stores its
 * value in a public field. inflate() lets callers obtain the concrete binding without naming it.
 */
package app.binding2;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;
import registrationstate.RegistrationState;
import virtualcard.candidate.state.SummaryData;
import virtualcard.candidate.VirtualCardFields;

/**
 * Abstract base for the registration-confirm layout. It holds the views and four bound variables,
 * and subclasses turn variable changes into dirty bits. The 1 passed to super matches the single
 * observed field, localFieldId 0 in the subclass's onFieldChange(), which is the included departmentTitle
 * binding.
 */
public abstract class RegistrationConfirmBaseBinding extends androidx.databinding.ViewDataBinding {

   public static final int DEFAULT_INDEX = 0;
   public final TextWithTitleItemView basicInfoNameView;
   public final LinearLayout basicInfoContainer;
   public final Button registerButton;
   public final TextWithTitleItemView companyView;
   public final MessageView errorMessageView;
   public final TextWithTitleItemView noteView;
   public final FrameLayout buttonBar;
   public final MessageView messageView;
   public final ProgressBar progressBar;
   public final TextWithTitleItemView contactInfoEmailView;
   public final TelvaViaImageLoadingLayout telvaViaImage;
   /**
    * A binding of the included department-title layout, not a view. The concrete binding hands
    * registrationInfo to it and flushes it during its own pass.
    */
   public final ErrorRetryBinding departmentTitle;
   public final TextWithTitleItemView positionView;
   public final TextWithTitleItemView contactInfoPhoneView;
   public final TextWithTitleItemView contactInfoNameView;
   public final ConstraintLayout constraintLayout;
   public final TextWithTitleItemView otherInfoView;
   public final LinearLayout contactInfoContainer;
   public final Button selectOtherButton;
   public final TextWithTitleItemView contactInfoView;
   /**
    * Written by setEnabledFlag(). Null is allowed and is read as false when bound.
    */
   public Boolean enabledFlag;
   /**
    * Chooses the register button's label.
    */
   public RegistrationState state;
   /**
    * Decides which of the contact, error, progress and message views are visible.
    */
   public SummaryData cardType;
   /**
    * Source of the title-item texts. When it is null, null is passed to every item view.
    */
   public VirtualCardFields registrationInfo;


   /**
    * Parameters arrive in mapping order, which differs from the field declaration order.
    * Subclasses must pass arguments in exactly this sequence, because many parameters share a type
    * and a swap would still compile.
    */
   public RegistrationConfirmBaseBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextWithTitleItemView basicInfoNameView, ConstraintLayout constraintLayout, TelvaViaImageLoadingLayout telvaViaImage, TextWithTitleItemView contactInfoView, ErrorRetryBinding departmentTitle, LinearLayout basicInfoContainer, TextWithTitleItemView contactInfoNameView, TextWithTitleItemView contactInfoEmailView, LinearLayout contactInfoContainer, TextWithTitleItemView contactInfoPhoneView, TextWithTitleItemView otherInfoView, MessageView errorMessageView, ProgressBar progressBar, Button registerButton, Button selectOtherButton, FrameLayout buttonBar, TextWithTitleItemView companyView, TextWithTitleItemView positionView, MessageView messageView, TextWithTitleItemView noteView) {
      super(bindingComponent, root, 1);
      this.basicInfoNameView = basicInfoNameView;
      this.constraintLayout = constraintLayout;
      this.telvaViaImage = telvaViaImage;
      this.contactInfoView = contactInfoView;
      this.departmentTitle = departmentTitle;
      this.basicInfoContainer = basicInfoContainer;
      this.contactInfoNameView = contactInfoNameView;
      this.contactInfoEmailView = contactInfoEmailView;
      this.contactInfoContainer = contactInfoContainer;
      this.contactInfoPhoneView = contactInfoPhoneView;
      this.otherInfoView = otherInfoView;
      this.errorMessageView = errorMessageView;
      this.progressBar = progressBar;
      this.registerButton = registerButton;
      this.selectOtherButton = selectOtherButton;
      this.buttonBar = buttonBar;
      this.companyView = companyView;
      this.positionView = positionView;
      this.messageView = messageView;
      this.noteView = noteView;
   }

   /**
    * Each implementation stores the value, sets its own dirty bit and then calls m() and requestRebind().
    */
   public abstract void setCardType(SummaryData cardType);

   /**
    * The implementation stores the flag and marks only the button's enabled state dirty.
    */
   public abstract void setEnabledFlag(Boolean enabledFlag);

   /**
    * The implementation stores the record and marks the item views and the included binding dirty.
    */
   public abstract void setRegistrationInfo(VirtualCardFields registrationInfo);

   /**
    * The implementation stores the state and marks only the button label dirty.
    */
   public abstract void setState(RegistrationState state);

   /** Inflates virtual_card_fragment_registration_confirm through the app's data binder mapper. */
   public static RegistrationConfirmBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
      // Passing null uses the default binding component, and attachToRoot decides whether the
      // inflated tree is added to root.
      return androidx.databinding.ViewDataBinding.<RegistrationConfirmBaseBinding>inflateInternal(inflater,
            com.welrerio.R.layout.virtual_card_fragment_registration_confirm, root, attachToRoot, null);
   }
}
