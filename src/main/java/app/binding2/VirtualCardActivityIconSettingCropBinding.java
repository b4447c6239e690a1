/*
 * Exposes the crop screen's toolbar, crop image view and OK button without binding any data.
 * invalidateAll() and executeBindings() only set and clear the dirty bit, so a pass never touches
 * a view.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.canhub.cropper.CropImageView;
import com.welrerio.R;

/**
 * Layout binding with no variables. Its only dirty bit is 1, set by invalidateAll().
 */
public final class VirtualCardActivityIconSettingCropBinding extends CropImageBinding {

   /**
    * Slots 1 to 3 receive the views found by id; slot 0 is the root.
    */
   public static final SparseIntArray VIEW_ID_MAP;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      viewIdMap.put(R.id.toolbar, 1);
      VIEW_ID_MAP.put(R.id.cropImage, 2);
      VIEW_ID_MAP.put(R.id.okButton, 3);
   }

   public VirtualCardActivityIconSettingCropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CropImageView cropImageView, Button okButton, Toolbar toolbar) {
      super(bindingComponent, root, cropImageView, okButton, toolbar);
   }

   public VirtualCardActivityIconSettingCropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP));
   }

   private VirtualCardActivityIconSettingCropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // The casts pass slot 2 as the crop view, slot 3 as the button and slot 1 as the toolbar, in
      // the base constructor's order.
      this(bindingComponent, root, (CropImageView) bindings[2], (Button) bindings[3], (Toolbar) bindings[1]);
      setRootTag(root);
      // Leaves one pending pass after construction; that pass only clears the bit.
      invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      return true;
   }

   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   /**
    * True only between invalidateAll() and the next pass.
    */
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
