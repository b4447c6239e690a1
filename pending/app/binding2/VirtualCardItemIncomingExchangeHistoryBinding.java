/*
 * Binds one incoming exchange-history row from a Tracker.ListContent item. setItemData() stores
 * the item, sets bit 1 and schedules a rebind. executeBindings() then copies the item's two texts
 * and two visibility flags onto the base class's views. No field is observed, so only the setter
 * and invalidateAll() can mark the row dirty.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import app.toolbar.ViewExtensions;
import com.welrerio.R;
import virtualcard.exchangehistory.Tracker;

/**
 * Binds a Tracker.ListContent row. Bit 1 means the item was set, and bit 2 means a full rebind
 * from invalidateAll().
 */
public final class VirtualCardItemIncomingExchangeHistoryBinding extends ListItemBinding {

   /**
    * Maps the ids of views without binding expressions to slots 3 to 8.
    */
   public static final SparseIntArray VIEW_ID_MAP;
   public long mDirtyFlags;


   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      viewIdMap.put(R.id.historyExchangedView, 3);
      VIEW_ID_MAP.put(R.id.sendBackView, 4);
      VIEW_ID_MAP.put(R.id.icon, 5);
      VIEW_ID_MAP.put(R.id.title, 6);
      VIEW_ID_MAP.put(R.id.space, 7);
      VIEW_ID_MAP.put(R.id.viewProfile, 8);
   }

   public VirtualCardItemIncomingExchangeHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, TextView titleView2, TextView sendBackView, View space, View icon, TextView textView) {
      super(bindingComponent, root, titleView2, sendBackView, space, icon, textView);
   }

   /**
    * Bit 2 is assigned rather than ORed in. The pass's mask of 3 covers both bits, so every view
    * is rewritten either way.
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
    * Only id 68 is handled; any other id returns false and leaves the item unchanged.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (68 == variableId) {
         this.setItemData((Tracker.ListContent)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   public final void setItemData(Tracker.ListContent itemData) {
      this.itemData = itemData;
      synchronized(this) {
         this.mDirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(68);
      this.requestRebind();
   }

   /**
    * The flags are taken and cleared under the lock before the item is read, so a setter running
    * during the pass marks the next pass.
    */
   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Tracker.ListContent itemData = this.itemData;
      long changed = dirtyFlags & 3L;
      String sendBackText;
      String title;
      boolean spaceVisible;
      boolean iconVisible;
      // A null item leaves both texts null and both flags false, which clears the texts and hides
      // both views once the mask is set.
      if (changed != 0L && itemData != null) {
         sendBackText = itemData.sendBackText;
         title = itemData.title;
         spaceVisible = itemData.spaceVisible;
         iconVisible = itemData.iconVisible;
      } else {
         spaceVisible = false;
         sendBackText = null;
         title = null;
         iconVisible = false;
      }

      if (changed != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, title);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleText, sendBackText);
         ViewExtensions.setVisible(this.dividerTop, spaceVisible);
         ViewExtensions.setVisible(this.dividerBottom, iconVisible);
      }

   }

   /**
    * Stays true while any bit set by the setter or invalidateAll() is still waiting for a pass.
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
