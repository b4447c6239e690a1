/*
 * Exposes the activity's toolbar with no data to bind. Construction maps the root and the toolbar,
 * clears the root's tag and schedules one empty pass. After that pass, hasPendingBindings() stays
 * false unless invalidateAll() runs again.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import com.welrerio.R;

/**
 * Activity binding holding only the toolbar. It has no variables and only dirty bit 1, set by invalidateAll().
 */
public final class VirtualCardActivityMainBinding extends ToolbarBaseBinding {

   public static final SparseIntArray VIEW_ID_MAP;
   public long mDirtyFlags;


   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      viewIdMap.put(R.id.toolbar, 1);
   }

   public VirtualCardActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Toolbar toolbar) {
      super(bindingComponent, root, toolbar);
   }

   public VirtualCardActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      // Two slots: 0 is the root and 1 is the toolbar found through VIEW_ID_MAP.
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, VIEW_ID_MAP));
   }

   private VirtualCardActivityMainBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      this(bindingComponent, root, (Toolbar) bindings[1]);
      ((View) bindings[0]).setTag(null);
      setRootTag(root);
      // Sets bit 1, so hasPendingBindings() reports true until the first pass clears it.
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

   /**
    * Only clears the bit, since no view depends on data.
    */
   @Override
   protected final void executeBindings() {
      synchronized(this) {
         this.mDirtyFlags = 0L;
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
