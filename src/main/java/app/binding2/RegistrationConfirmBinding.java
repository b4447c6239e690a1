/*
 * Binds the registration confirmation screen from four setters, each storing a value, setting its
 * own dirty bit and requesting a rebind. executeBindings then updates only the view groups whose
 * bit is set, or all of them after invalidateAll. The included department-title block is a nested
 * binding. It is invalidated and checked for pending work together with this one, receives the
 * card fields in each pass and is executed at the end of that pass.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.welrerio.R;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageLoadingLayout;
import com.welrerio.viewcomponent.messageview.MessageView;
import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import registrationstate.RegistrationState;
import virtualcard.candidate.VirtualCardFields;
import virtualcard.candidate.state.SummaryData;

/**
 * The registration confirmation (virtual_card_fragment_registration_confirm) bound on the card's fields as the
 * build's candidate fetch gives them (VirtualCardFields.Draft): its name, company, department and title (the
 * included department-title binding), the formatted department and title, address, phones, email, fax and URL; the
 * fetch state shows the details, the progress, the error or the message; the smart entry's state names the register
 * button. Dirty bits: 0x1 state, 0x2 cardType, 0x4 enabledFlag, 0x8 registrationInfo, 0x10 a full invalidate.
 */
public final class RegistrationConfirmBinding extends RegistrationConfirmBaseBinding {

   /**
    * 28 is the number of binding slots that mapBindings fills: the mapped views plus the included
    * binding.
    */
   private static final IncludedLayouts INCLUDES = new IncludedLayouts(28);
   private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

   static {
      // The include sits inside the view in slot 5, and its binding lands in slot 16, which the
      // constructor casts to ErrorRetryBinding.
      INCLUDES.setIncludes(5, new String[] {"virtual_card_view_registration_confirm_department_title"}, new int[] {16},
            new int[] {R.layout.virtual_card_view_registration_confirm_department_title});
      // These three views are looked up by id and stored in slots 17, 19 and 27.
      VIEW_ID_MAP.put(R.id.summaryContainer, 17);
      VIEW_ID_MAP.put(R.id.telvaViaImage, 19);
      VIEW_ID_MAP.put(R.id.selectOtherBtn, 27);
   }

   private long dirtyFlags;

   public RegistrationConfirmBinding(DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 28, INCLUDES, VIEW_ID_MAP));
   }

   private RegistrationConfirmBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, (TextWithTitleItemView) bindings[1], (ConstraintLayout) bindings[0],
            (TelvaViaImageLoadingLayout) bindings[19], (TextWithTitleItemView) bindings[6], (ErrorRetryBinding) bindings[16],
            (LinearLayout) bindings[5], (TextWithTitleItemView) bindings[4], (TextWithTitleItemView) bindings[7],
            (LinearLayout) bindings[17], (TextWithTitleItemView) bindings[8], (TextWithTitleItemView) bindings[9],
            (MessageView) bindings[14], (ProgressBar) bindings[13], (Button) bindings[12], (Button) bindings[27],
            (FrameLayout) bindings[11], (TextWithTitleItemView) bindings[2], (TextWithTitleItemView) bindings[3],
            (MessageView) bindings[15], (TextWithTitleItemView) bindings[10]);
      // This clears the tags of slots 0 to 15 after mapping. Slot 16 is a binding, not a view, so
      // it cannot be cast, and the root tag is set again right after the loop.
      for (int i = 0; i <= 15; i++) {
         ((View) bindings[i]).setTag(null);
      }
      setContainedBinding(departmentTitle);
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         // This is assigned rather than ORed, because 0x10 alone makes every block in
         // executeBindings run.
         dirtyFlags = 0x10L;
      }
      departmentTitle.invalidateAll();
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         if (dirtyFlags != 0L) {
            return true;
         }
      }
      // Work left in the included block alone still counts as pending.
      return departmentTitle.hasPendingBindings();
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   private void changed(long bit) {
      synchronized (this) {
         dirtyFlags |= bit;
      }
      requestRebind();
   }

   @Override
   public void setState(RegistrationState state) {
      this.state = state;
      changed(0x1L);
   }

   @Override
   public void setCardType(SummaryData cardType) {
      this.cardType = cardType;
      changed(0x2L);
   }

   @Override
   public void setEnabledFlag(Boolean enabledFlag) {
      this.enabledFlag = enabledFlag;
      changed(0x4L);
   }

   @Override
   public void setRegistrationInfo(VirtualCardFields registrationInfo) {
      this.registrationInfo = registrationInfo;
      changed(0x8L);
   }

   private static void show(View view, boolean shown) {
      view.setVisibility(shown ? View.VISIBLE : View.GONE);
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      // After invalidateAll only this bit is set, so each block tests it alongside its own bit.
      boolean all = (flags & 0x10L) != 0L;
      if (all || (flags & 0x1L) != 0L) {
         // The entry variant of the label is used only while the state is
         // VirtualCardRegistrationStarted. Any other state, null included, gets the plain register
         // label.
         registerButton.setText(state instanceof RegistrationState.VirtualCardRegistrationStarted
               ? R.string.virtual_card_registration_confirm_button_register_and_entry
               : R.string.virtual_card_registration_confirm_button_register);
      }
      if (all || (flags & 0x2L) != 0L) {
         // For example, a SummaryData.Error shows errorMessageView and hides the other three
         // views, and a null cardType hides all four.
         show(contactInfoContainer, cardType instanceof SummaryData.Loaded);
         show(errorMessageView, cardType instanceof SummaryData.Error);
         show(progressBar, cardType instanceof SummaryData.Loading);
         show(messageView, cardType instanceof SummaryData.Unavailable || cardType instanceof SummaryData.Forbidden);
      }
      if (all || (flags & 0x4L) != 0L) {
         // safeUnbox turns a null flag into false, so the button stays disabled until a flag is
         // set.
         registerButton.setEnabled(safeUnbox(enabledFlag));
      }
      if (all || (flags & 0x8L) != 0L) {
         VirtualCardFields info = registrationInfo;
         // A null registrationInfo binds null into every item and hands null to the
         // department-title block.
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(basicInfoNameView, info != null ? info.getName() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(companyView, info != null ? info.getCompany() : null);
         // This only stores the fields in the included binding and marks it dirty. Its views
         // change when executeBindingsOn runs below.
         departmentTitle.setViewModel(info);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(positionView, info != null ? info.getDepartmentTitle() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(contactInfoNameView, info != null ? info.getAddress() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(contactInfoView, info != null ? info.getTel() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(contactInfoEmailView, info != null ? info.getEmail() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(contactInfoPhoneView, info != null ? info.getMobile() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(otherInfoView, info != null ? info.getFax() : null);
         TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(noteView, info != null ? info.getUrl() : null);
      }
      // The included binding runs last so that it applies the fields handed over in this same
      // pass.
      executeBindingsOn(departmentTitle);
   }
}
