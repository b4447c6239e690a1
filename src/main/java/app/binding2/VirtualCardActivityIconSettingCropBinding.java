package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;

import com.canhub.cropper.CropImageView;
import com.welrerio.R;

/**
 * Layout binding with no variables. Its only dirty bit is 1, set by E().
 */
public final class VirtualCardActivityIconSettingCropBinding extends CropImageBinding {

   public static final SparseIntArray VIEW_ID_MAP;
   public long mDirtyFlags;

   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      viewIdMap.put(R.ViewIds.toolbar, 1);
      VIEW_ID_MAP.put(R.ViewIds.cropImage, 2);
      VIEW_ID_MAP.put(R.ViewIds.okButton, 3);
   }

   public VirtualCardActivityIconSettingCropBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, CropImageView cropImageView, Button okButton, Toolbar toolbar) {
      super(bindingComponent, root, cropImageView, okButton, toolbar);
   }

   @Override
   public final void E() {
      synchronized(this) {
         this.mDirtyFlags = 1L;
      }

      this.Z();
   }

   @Override
   public final boolean V(int localFieldId, int fieldId, Object object) {
      return false;
   }

   /**
    * Reports every variable id as handled, even though no value is stored.
    */
   @Override
   public final boolean m0(int variableId, Object variable) {
      return true;
   }

   /**
    * Only clears the flag; this binding writes to no view.
    */
   @Override
   public final void t() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
      }

   }

   @Override
   public final boolean z() {
      synchronized(this) {
         if (this.mDirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }
}
