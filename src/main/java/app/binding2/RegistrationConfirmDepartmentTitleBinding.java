/*
 * Binds the department-title block. setData, which the including binding also reaches through
 * setViewModel, stores the fields, sets bit 0x1 and requests a rebind. executeBindings then writes
 * the department and the title into the two items.
 */
package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.welrerio.viewcomponent.textwithtitleitemview.TextWithTitleItemView;

import virtualcard.candidate.VirtualCardFields;

/**
 * The registration confirmation's included department-title layout
 * (virtual_card_view_registration_confirm_department_title) bound on the card's fields: the department in the first
 * item, the title in the second. Dirty bits: 0x1 the fields were set, 0x2 a full invalidate.
 */
public final class RegistrationConfirmDepartmentTitleBinding extends ErrorRetryBinding {

   private final TextWithTitleItemView firstItem;
   private final TextWithTitleItemView secondItem;
   private long dirtyFlags;

   public RegistrationConfirmDepartmentTitleBinding(DataBindingComponent bindingComponent, View root) {
      // There are three slots: the root in 0 and the two items in 1 and 2, with no includes and no
      // views looked up by id.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
   }

   private RegistrationConfirmDepartmentTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // There are no local fields, because the card fields are a plain object that is not observed
      // for changes.
      super(bindingComponent, root, 0);
      this.firstItem = (TextWithTitleItemView) bindings[1];
      this.secondItem = (TextWithTitleItemView) bindings[2];
      // Tags are cleared only after both items were read from the array, and the root tag is set
      // again right after the loop.
      for (int i = 0; i <= 2; i++) {
         ((View) bindings[i]).setTag(null);
      }
      setRootTag(root);
      invalidateAll();
   }

   @Override
   public void setData(VirtualCardFields detail) {
      this.detail = detail;
      synchronized (this) {
         dirtyFlags |= 0x1L;
      }
      requestRebind();
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         dirtyFlags = 0x2L;
      }
      requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return dirtyFlags != 0L;
      }
   }

   @Override
   public boolean setVariable(int variableId, Object variable) {
      return false;
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   protected void executeBindings() {
      long flags;
      synchronized (this) {
         flags = dirtyFlags;
         dirtyFlags = 0L;
      }
      // The pass is skipped when nothing was marked, for example when the including binding
      // executes this block without handing over new fields.
      if (flags == 0L) {
         return;
      }
      // A null detail binds null into both items.
      VirtualCardFields fields = detail;
      TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(firstItem, fields != null ? fields.getDepartment() : null);
      TextWithTitleItemView.BindingAdapters.bindTextWithTitleItem(secondItem, fields != null ? fields.getTitle() : null);
   }
}
