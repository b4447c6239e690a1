/*
 * Fills the QR code screen's five text views from a QrCodeViewProperty. setViewModel() stores the
 * model, ORs in bit 1 and schedules a rebind. executeBindings() then reads the company name,
 * department title and user name texts, formats the expiry and receipt-count strings through
 * string resources, and applies all five in one block. The images, buttons and the error and
 * progress views are passed to the base class; nothing is bound to them here.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.resources.ids.BindableString;
import com.welrerio.R;
import com.welrerio.viewcomponent.messageview.MessageView;
import qrcode.flux.QrCodeViewProperty;

/**
 * Binds a QrCodeViewProperty to the QR code screen's text views. Dirty bit 1 means a new view
 * model was set, and bit 2 means a full rebind was requested by invalidateAll().
 */
public final class VirtualCardFragmentQrCodeBinding extends ActionCardBinding {

   /**
    * Views without binding expressions, found by id into slots 6 to 17.
    */
   public static final SparseIntArray VIEW_ID_MAP;
   public long mDirtyFlags;


   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      viewIdMap.put(R.id.topBar, 6);
      VIEW_ID_MAP.put(R.id.cancelButton, 7);
      VIEW_ID_MAP.put(R.id.qrCodeTitle, 8);
      VIEW_ID_MAP.put(R.id.shareButton, 9);
      VIEW_ID_MAP.put(R.id.errorView, 10);
      VIEW_ID_MAP.put(R.id.progressBar, 11);
      VIEW_ID_MAP.put(R.id.main, 12);
      VIEW_ID_MAP.put(R.id.userInfo, 13);
      VIEW_ID_MAP.put(R.id.iconImageView, 14);
      VIEW_ID_MAP.put(R.id.qrCodeImageView, 15);
      VIEW_ID_MAP.put(R.id.divider, 16);
      VIEW_ID_MAP.put(R.id.qrCodeDescriptionText, 17);
   }

   public VirtualCardFragmentQrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // 18 slots: the five bound text views (1 to 5) and the views of VIEW_ID_MAP (6 to 17).
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 18, null, VIEW_ID_MAP));
   }

   /**
    * The arguments follow the base constructor's order, so the slots are out of sequence. For
    * example, slot 7 becomes the button and slot 9 the second image view.
    */
   private VirtualCardFragmentQrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
      this(bindingComponent, root, (ImageButton) views[7], (TextView) views[1], (TextView) views[2], (MessageView) views[10],
            (ImageView) views[14], (ConstraintLayout) views[12], (TextView) views[3], (ProgressBar) views[11],
            (ImageView) views[15], (ImageView) views[9], (TextView) views[4], (TextView) views[5]);
      ((android.widget.FrameLayout) views[0]).setTag(null);
      // Slots 1 to 5 carry the layout's binding tags, which are no longer needed once the views
      // are mapped.
      for (int i = 1; i <= 5; i++) {
         ((TextView) views[i]).setTag(null);
      }
      this.setRootTag(root);
      // Sets bit 2 so the first pass writes every text view, even before a model is set.
      this.invalidateAll();
   }

   public VirtualCardFragmentQrCodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageButton button, TextView titleText, TextView subtitleText, MessageView messageView, ImageView iconView, ConstraintLayout layout, TextView actionText, ProgressBar progressBar, ImageView firstImageView, ImageView secondImageView, TextView expiredDateTimeView, TextView receiptTimesView) {
      super(bindingComponent, root, button, titleText, subtitleText, messageView, iconView, layout, actionText, progressBar, firstImageView, secondImageView, expiredDateTimeView, receiptTimesView);
   }

   /**
    * Assigns 2 instead of OR-ing it in, which drops any pending bits. That is harmless, because
    * the mask of 3 in executeBindings() rewrites every field either way.
    */
   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Only id 123 is handled; any other id returns false and leaves the model unchanged.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (123 == variableId) {
         this.setViewModel((QrCodeViewProperty)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setViewModel(QrCodeViewProperty viewModel) {
      this.viewModel = viewModel;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(123);
      this.requestRebind();
   }

   /**
    * Takes and clears the bits under the lock, then works on a local copy of the model, so a
    * setter running meanwhile affects only the next pass.
    */
   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      QrCodeViewProperty viewModel = this.viewModel;
      long changed = dirtyFlags & 3L;
      String companyText = null;
      String departmentText = null;
      String userNameText = null;
      String expiredText = null;
      String receiptText = null;
      if (changed != 0L) {
         String expiredDateTime;
         String receivingCount;
         BindableString companyName;
         BindableString departmentTitle;
         BindableString userName;
         // With no model, all five sources become null. The two resource strings are still
         // formatted, with null arguments, rather than skipped.
         if (viewModel != null) {
            expiredDateTime = viewModel.expiredDateTimeText;
            receivingCount = viewModel.receivingCountText;
            companyName = viewModel.companyName;
            departmentTitle = viewModel.departmentTitle;
            userName = viewModel.userName;
         } else {
            expiredDateTime = null;
            receivingCount = null;
            userName = null;
            companyName = null;
            departmentTitle = null;
         }

         // Each label is formatted through its own view's resources. The expiry value fills the
         // expired-datetime string and the count fills the receipt-times string.
         expiredText = this.leftLabel.getResources().getString(R.string.virtual_card_common_url_share_expired_datetime, expiredDateTime);
         receiptText = this.rightLabel.getResources().getString(R.string.virtual_card_common_url_share_receipt_times, receivingCount);
         // A null BindableString yields null text. The user name uses an if instead of the
         // ternary, with the same result.
         companyText = companyName != null ? companyName.text : null;
         departmentText = departmentTitle != null ? departmentTitle.text : null;
         if (userName != null) {
            userNameText = userName.text;
         }
      }

      // All five texts are set together under the same mask, so bit 1 or bit 2 rewrites each of
      // them.
      if (changed != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, companyText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, departmentText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionText, userNameText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.leftLabel, expiredText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.rightLabel, receiptText);
      }

   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
