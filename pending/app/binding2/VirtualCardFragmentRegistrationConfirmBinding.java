/*
 * Binds the virtual card registration-confirm screen from four variables: a RegistrationState, a
 * SummaryData card state, an enabled flag and a VirtualCardFields record. Together they drive the
 * register button's label and enabled state, which of the contact, error, progress and message
 * views are visible, and the text of the title-item views. Each setter stores its value in the
 * base class, ORs a dirty bit under the lock and schedules a rebind. executeBindings() then takes
 * and clears those bits and updates only the views whose masks intersect them. The included
 * department-title binding is registered as a child, invalidated with this one and flushed at the
 * end of every pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.BindableString;
import app.toolbar.ViewExtensions;
import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;
import registrationstate.RegistrationState;
import virtualcard.candidate.state.SummaryData;
import virtualcard.candidate.VirtualCardFields;

/**
 * Dirty bits: 1 = included department-title binding changed, 2 = state, 4 = cardType, 8 =
 * enabledFlag, 16 = registrationInfo, 32 = full rebind. Bits 64 to 512 are set only on a local
 * copy inside executeBindings().
 */
public final class VirtualCardFragmentRegistrationConfirmBinding extends RegistrationConfirmBaseBinding {

   public static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
   public static final SparseIntArray VIEW_ID_MAP;
   public long mDirtyFlags;


   static {
      // The binding array has 28 slots. Slots 0 to 15 are tagged views, slot 16 is the included
      // binding, and slots 17 to 27 are the untagged views found by id below.
      androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(28);
      INCLUDES = includes;
      String[] layoutNames = new String[1];
      layoutNames[0] = "virtual_card_view_registration_confirm_department_title";
      int[] indexes = new int[1];
      indexes[0] = 16;
      int[] layoutIds = new int[1];
      layoutIds[0] = R.layout.virtual_card_view_registration_confirm_department_title;
      // The one included layout sits inside the view at slot 5, and its binding occupies slot 16.
      includes.setIncludes(5, layoutNames, indexes, layoutIds);
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      // Views without binding expressions are found by id. For example, slot 17 (summaryContainer)
      // becomes contactInfoContainer and slot 19 becomes telvaViaImage in the casts below.
      viewIdMap.put(R.id.summaryContainer, 17);
      VIEW_ID_MAP.put(R.id.confirmHeaderTextView, 18);
      VIEW_ID_MAP.put(R.id.telvaViaImage, 19);
      VIEW_ID_MAP.put(R.id.basicInfoLabel, 20);
      VIEW_ID_MAP.put(R.id.editBtn, 21);
      VIEW_ID_MAP.put(R.id.contactInfoLabel, 22);
      VIEW_ID_MAP.put(R.id.otherLabel, 23);
      VIEW_ID_MAP.put(R.id.guidelineStart16, 24);
      VIEW_ID_MAP.put(R.id.guidelineEnd16, 25);
      VIEW_ID_MAP.put(R.id.guidelineBottom, 26);
      VIEW_ID_MAP.put(R.id.selectOtherBtn, 27);
   }

   /** The data binder mapper's form: maps the inflated layout's views by their binding tags and ids. */
   public VirtualCardFragmentRegistrationConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // mapBindings walks the inflated tree once and fills a 28-entry array from the tags,
      // INCLUDES and VIEW_ID_MAP. The private constructor then casts each entry to its type.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEW_ID_MAP));
   }

   private VirtualCardFragmentRegistrationConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The arguments follow the base constructor's parameter order, not slot order. For example,
      // slot 1 is the basic-info name view, slot 16 the included binding and slot 27 the
      // select-other button.
      this(bindingComponent, root, (TextWithTitleItemView) bindings[1], (ConstraintLayout) bindings[0], (TelvaViaImageLoadingLayout) bindings[19], (TextWithTitleItemView) bindings[6], (ErrorRetryBinding) bindings[16], (LinearLayout) bindings[5], (TextWithTitleItemView) bindings[4], (TextWithTitleItemView) bindings[7], (LinearLayout) bindings[17], (TextWithTitleItemView) bindings[8], (TextWithTitleItemView) bindings[9], (MessageView) bindings[14], (ProgressBar) bindings[13], (Button) bindings[12], (Button) bindings[27], (FrameLayout) bindings[11], (TextWithTitleItemView) bindings[2], (TextWithTitleItemView) bindings[3], (MessageView) bindings[15], (TextWithTitleItemView) bindings[10]);
      // The tags only served the mapping; the views hold this binding instead.
      for (int i = 0; i <= 15; i++) {
         ((View) bindings[i]).setTag(null);
      }
      // Registers the included binding as contained by this one, so its rebind requests are routed
      // through this binding instead of being scheduled separately.
      setContainedBinding(this.departmentTitle);
      setRootTag(root);
      // Runs last, after every field and tag is in place, so the first pass binds all views with
      // the full-rebind bit 32.
      invalidateAll();
   }

   public VirtualCardFragmentRegistrationConfirmBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextWithTitleItemView basicInfoNameView, ConstraintLayout constraintLayout, TelvaViaImageLoadingLayout telvaViaImage, TextWithTitleItemView contactInfoView, ErrorRetryBinding departmentTitle, LinearLayout basicInfoContainer, TextWithTitleItemView contactInfoNameView, TextWithTitleItemView contactInfoEmailView, LinearLayout contactInfoContainer, TextWithTitleItemView contactInfoPhoneView, TextWithTitleItemView otherInfoView, MessageView errorMessageView, ProgressBar progressBar, Button registerButton, Button selectOtherButton, FrameLayout buttonBar, TextWithTitleItemView companyView, TextWithTitleItemView positionView, MessageView messageView, TextWithTitleItemView noteView) {
      super(bindingComponent, root, basicInfoNameView, constraintLayout, telvaViaImage, contactInfoView, departmentTitle, basicInfoContainer, contactInfoNameView, contactInfoEmailView, contactInfoContainer, contactInfoPhoneView, otherInfoView, errorMessageView, progressBar, registerButton, selectOtherButton, buttonBar, companyView, positionView, messageView, noteView);
   }

   /**
    * Sets the full-rebind bit here and also calls invalidateAll() on the included binding, so both are
    * rebuilt.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 32L;
      }

      this.departmentTitle.invalidateAll();
      this.requestRebind();
   }

   /**
    * Only local field 0, the included binding, is observed. A change with field id 0 sets bit 1
    * and returns true; any other local field or field id reports no change.
    */
   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      if (localFieldId != 0) {
         return false;
      } else {
         ErrorRetryBinding binding = (ErrorRetryBinding)object;
         boolean changed = false;
         if (fieldId == 0) {
            synchronized(this) {
               this.mDirtyFlags |= 1L;
               changed = true;
            }
         }

         return changed;
      }
   }

   /**
    * Routes a generic variable id to its typed setter: 110 goes to state, 124 to cardType, 65 to
    * enabledFlag and 123 to registrationInfo. Any other id returns false so the caller knows it
    * was not handled. A value of the wrong type fails with ClassCastException at the cast.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (110 == variableId) {
         this.setState((RegistrationState)variable);
         handled = true;
      } else if (124 == variableId) {
         this.setCardType((SummaryData)variable);
         handled = true;
      } else if (65 == variableId) {
         this.setEnabledFlag((Boolean)variable);
         handled = true;
      } else if (123 == variableId) {
         this.setRegistrationInfo((VirtualCardFields)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   /**
    * Bit 8 only reaches the register button's enabled state. A null flag is accepted and is
    * unboxed to false during the pass.
    */
   @Override
   public final void setEnabledFlag(Boolean enabledFlag) {
      this.enabledFlag = enabledFlag;
      synchronized(this) {
         this.mDirtyFlags |= 8L;
      }

      this.notifyPropertyChanged(65);
      this.requestRebind();
   }

   /**
    * Bit 2 only reruns the register-button label choice; no visibility depends on state.
    */
   @Override
   public final void setState(RegistrationState state) {
      this.state = state;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(110);
      this.requestRebind();
   }

   /**
    * The flags are copied and zeroed inside the lock, so a setter that runs during this pass sets
    * fresh bits for the next pass instead of being lost. The variables themselves are read after
    * the lock is released.
    */
   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      RegistrationState state = this.state;
      SummaryData cardType = this.cardType;
      Boolean enabledFlag = this.enabledFlag;
      VirtualCardFields registrationInfo = this.registrationInfo;
      // Mask 34 is bit 2 (state) or bit 32 (full rebind). After setState() alone, dirtyFlags is 2
      // and 2 & 34 = 2, so only the label is recomputed.
      long stateChanged = dirtyFlags & 34L;
      String registerButtonText;
      if (stateChanged != 0L) {
         boolean dradeNorDone = state instanceof RegistrationState.DradeNorStateDone;
         if (stateChanged != 0L) {
            if (dradeNorDone) {
               dirtyFlags |= 128L;
            } else {
               dirtyFlags |= 64L;
            }
         }

         Button registerButton = this.registerButton;
         int textId;
         // Only DradeNorStateDone picks the register-and-entry label. Every other state,
         // including null, gets the plain register label.
         if (dradeNorDone) {
            textId = R.string.virtual_card_registration_confirm_button_register_and_entry;
         } else {
            textId = R.string.virtual_card_registration_confirm_button_register;
         }

         registerButtonText = registerButton.getResources().getString(textId);
      } else {
         // Left null when bits 2 and 32 are both clear. The setText call below is guarded by the
         // same mask, so this null is never applied.
         registerButtonText = null;
      }

      boolean isNotice = false;
      boolean isContent = false;
      boolean isError = false;
      boolean isLoading = false;
      // Mask 36 is bit 4 (cardType) or bit 32. When it is clear, the four flags stay false but are
      // never applied, because the visibility block uses the same mask.
      long cardTypeChanged = dirtyFlags & 36L;
      if (cardTypeChanged != 0L) {
         // For a null cardType, all four instanceof checks are false. The contact container, error
         // view, progress bar and message view are then all hidden.
         // Unavailable and Forbidden show the message view, Error the error view.
         isNotice = cardType instanceof SummaryData.Unavailable;
         isContent = cardType instanceof SummaryData.Loaded;
         isError = cardType instanceof SummaryData.Error;
         isLoading = cardType instanceof SummaryData.Loading;
         if (cardTypeChanged != 0L) {
            if (isNotice) {
               // Bit 512 or 256 records, on the local copy only, whether the Unavailable check
               // matched. Bit 256 gates the Forbidden check further down.
               dirtyFlags |= 512L;
            } else {
               dirtyFlags |= 256L;
            }
         }
      }

      long enabledChanged = dirtyFlags & 40L;
      boolean registerEnabled = false;
      if (enabledChanged != 0L) {
         // safeUnbox turns a null Boolean into false, so the button stays disabled until a flag is
         // set.
         registerEnabled = androidx.databinding.ViewDataBinding.safeUnbox(enabledFlag);
      }

      // Mask 48 is bit 16 (registrationInfo) or bit 32. With a null record every field stays null,
      // and those nulls are still passed to the item views below.
      long infoChanged = dirtyFlags & 48L;
      BindableString company = null;
      BindableString contactInfo = null;
      BindableString contactInfoEmail = null;
      BindableString contactInfoPhone = null;
      BindableString position = null;
      BindableString contactInfoName = null;
      BindableString basicInfoName = null;
      BindableString note = null;
      BindableString otherInfo = null;
      if (infoChanged != 0L && registrationInfo != null) {
         company = registrationInfo.company;
         contactInfo = registrationInfo.contactInfo;
         contactInfoEmail = registrationInfo.contactInfoEmail;
         contactInfoPhone = registrationInfo.contactInfoPhone;
         position = registrationInfo.position;
         contactInfoName = registrationInfo.contactInfoName;
         basicInfoName = registrationInfo.basicInfoName;
         note = registrationInfo.note;
         otherInfo = registrationInfo.otherInfo;
      }

      // the Alert check only counts once the Notice check above has failed
      boolean isAlert = (dirtyFlags & 256L) != 0L ? cardType instanceof SummaryData.Forbidden : false;
      long visibilityChanged = dirtyFlags & 36L;
      // Example: a Forbidden cardType fails the Unavailable check and sets bit 256. That makes
      // isAlert true, so the message view is shown while the contact container, error view and
      // progress bar are hidden.
      boolean messageVisible = visibilityChanged != 0L ? (isNotice ? true : isAlert) : false;
      if (infoChanged != 0L) {
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.basicInfoNameView, basicInfoName);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.contactInfoView, contactInfo);
         // The included binding receives the whole record, null included, and binds its own views
         // from it during its own pass.
         this.departmentTitle.setViewModel(registrationInfo);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.contactInfoNameView, contactInfoName);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.contactInfoEmailView, contactInfoEmail);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.contactInfoPhoneView, contactInfoPhone);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.otherInfoView, otherInfo);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.companyView, company);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.positionView, position);
         TextWithTitleItemView.TitleItemBindingAdapters.setItem(this.noteView, note);
      }

      if (visibilityChanged != 0L) {
         ViewExtensions.setVisible(this.contactInfoContainer, isContent);
         ViewExtensions.setVisible(this.errorMessageView, isError);
         ViewExtensions.setVisible(this.progressBar, isLoading);
         ViewExtensions.setVisible(this.messageView, messageVisible);
      }

      if (enabledChanged != 0L) {
         this.registerButton.setEnabled(registerEnabled);
      }

      if ((dirtyFlags & 34L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.registerButton, registerButtonText);
      }

      // Flushes the included binding's pending changes within this pass, so a record handed over
      // above shows up in the same frame.
      this.departmentTitle.executePendingBindings();
   }

   /**
    * Sets bit 16, which also causes registrationInfo to be pushed into departmentTitle in executeBindings().
    */
   @Override
   public final void setRegistrationInfo(VirtualCardFields registrationInfo) {
      this.registrationInfo = registrationInfo;
      synchronized(this) {
         this.mDirtyFlags |= 16L;
      }

      this.notifyPropertyChanged(123);
      this.requestRebind();
   }

   /**
    * Sets bit 4, which reruns every visibility rule in executeBindings().
    */
   @Override
   public final void setCardType(SummaryData cardType) {
      this.cardType = cardType;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }

      this.notifyPropertyChanged(124);
      this.requestRebind();
   }

   /**
    * Also reports pending work when only the included binding has changes, since its pass runs as
    * part of this one.
    */
   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags != 0L) {
            return true;
         }
      }

      if (this.departmentTitle.hasPendingBindings()) {
         return true;
      }

      return false;
   }
}
