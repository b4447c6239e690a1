/*
 * Binds one outgoing exchange-history row from a Tracker.ExchangeHistoryItem and a click listener.
 * setVariable() handles both ids itself, with bit 1 for the item and bit 2 for the listener, while
 * invalidateAll() uses bit 4. executeBindings() derives the title color, background color, enabled
 * state and visibility from the item's enabled and highlighted flags. It reapplies the listener
 * only when bit 2 or bit 4 is set.
 */
package app.binding2;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.toolbar.ViewExtensions;
import com.welrerio.R;
import virtualcard.exchangehistory.Tracker;

public final class VirtualCardItemOutgoingExchangeHistoryBinding extends ExchangeHistoryItemBaseBinding {

   public static final SparseIntArray VIEW_ID_MAP;
   /**
    * Starts with every bit set. The constructor's invalidateAll() call then replaces this with 4.
    */
   public long mDirtyFlags = -1L;
   /**
    * The row's root at slot 0. It is the view that takes the background, the enabled state and the
    * click listener.
    */
   public final ConstraintLayout rootLayout;


   static {
      SparseIntArray viewIdMap = new SparseIntArray();
      VIEW_ID_MAP = viewIdMap;
      viewIdMap.put(R.id.historyExchangedView, 4);
      VIEW_ID_MAP.put(R.id.icon, 5);
      VIEW_ID_MAP.put(R.id.title, 6);
   }

   /**
    * Seven slots: 0 to 3 are tagged views, and 4 to 6 come from VIEW_ID_MAP.
    */
   public VirtualCardItemOutgoingExchangeHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
      this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 7, null, VIEW_ID_MAP));
   }

   private VirtualCardItemOutgoingExchangeHistoryBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot 4, found by id, is passed as the separator view, while slots 1 to 3 are the tagged
      // text views.
      super(bindingComponent, root, (TextView)bindings[1], (TextView)bindings[2], (View)bindings[4], (TextView)bindings[3]);
      this.historyExchangedView.setTag(null);
      this.titleView.setTag(null);
      this.rootLayout = (ConstraintLayout)bindings[0];
      this.rootLayout.setTag(null);
      this.spaceView.setTag(null);
      // invalidateAll() comes last, so the first pass runs with the full-rebind bit set after every view field
      // has been assigned.
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   /**
    * Id 68 stores the item and sets bit 1; id 83 stores the listener and sets bit 2. Each branch
    * notifies its property and schedules a rebind. Any other id returns false.
    */
   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if (68 == variableId) {
         this.itemData = (Tracker.ExchangeHistoryItem)variable;
         synchronized(this) {
            this.mDirtyFlags |= 1L;
         }

         this.notifyPropertyChanged(68);
         this.requestRebind();
         handled = true;
      } else if (83 == variableId) {
         this.clickListener = (View.OnClickListener)variable;
         synchronized(this) {
            this.mDirtyFlags |= 2L;
         }

         this.notifyPropertyChanged(83);
         this.requestRebind();
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   @Override
   protected final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      Tracker.ExchangeHistoryItem itemData = this.itemData;
      View.OnClickListener clickListener = this.clickListener;
      // Mask 5 is bit 1 or bit 4. A listener-only change leaves dirtyFlags at 2, and 2 & 5 = 0, so
      // the texts, colors and background stay as they are.
      long itemChanged = dirtyFlags & 5L;
      String exchangedText;
      String title;
      boolean enabled;
      int titleColor;
      int backgroundColor;
      if (itemChanged != 0L) {
         boolean highlighted;
         // A null item reads as a disabled, unhighlighted row with no texts.
         if (itemData != null) {
            title = itemData.title;
            enabled = itemData.enabled;
            exchangedText = itemData.exchangedText;
            highlighted = itemData.highlighted;
         } else {
            title = null;
            enabled = false;
            exchangedText = null;
            highlighted = false;
         }

         if (itemChanged != 0L) {
            if (enabled) {
               // Bits 8 to 64 exist only in this local copy. They record the enabled and
               // highlighted choices and never reach mDirtyFlags.
               dirtyFlags |= 16L;
            } else {
               dirtyFlags |= 8L;
            }
         }

         if ((dirtyFlags & 5L) != 0L) {
            if (highlighted) {
               dirtyFlags |= 64L;
            } else {
               dirtyFlags |= 32L;
            }
         }

         // Enabled rows get a black title and disabled rows a gray one. The color is resolved
         // through the title view's context.
         titleColor = androidx.databinding.ViewDataBinding.getColorFromResource(this.titleView, enabled ? R.color.black : R.color.gray_bdbdbd);
         ConstraintLayout rootLayout = this.rootLayout;
         int backgroundId;
         if (highlighted) {
            backgroundId = R.color.blue_exchange_history_alpha08;
         } else {
            backgroundId = R.color.white;
         }

         backgroundColor = androidx.databinding.ViewDataBinding.getColorFromResource(rootLayout, backgroundId);
      } else {
         // These zeros are never applied, because every view update below runs under the same mask
         // of 5.
         exchangedText = null;
         title = null;
         enabled = false;
         titleColor = 0;
         backgroundColor = 0;
      }

      // Mask 6 is bit 2 or bit 4, so the listener is attached on the first pass and after every
      // setVariable(83, ...).
      long listenerChanged = 6L & dirtyFlags;
      if ((dirtyFlags & 5L) != 0L) {
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.historyExchangedView, exchangedText);
         androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
         this.titleView.setTextColor(titleColor);
         ViewExtensions.setVisible(this.separatorView, enabled);
         // A new ColorDrawable is built on every item pass. Disabling the root also stops it from
         // reacting to clicks, and the separator and space views are hidden with it.
         this.rootLayout.setBackground(new ColorDrawable(backgroundColor));
         this.rootLayout.setEnabled(enabled);
         ViewExtensions.setVisible(this.spaceView, enabled);
      }

      if (listenerChanged != 0L) {
         this.rootLayout.setOnClickListener(clickListener);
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
