package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Base of the item-pair bindings of the department-title layout: its implementations take field
 * changes as (local field id, field id, object).
 */
public abstract class ItemPairBaseBinding extends ErrorRetryBinding {

   protected ItemPairBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   public abstract boolean onFieldChange(int localFieldId, int fieldId, Object object);

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return onFieldChange(localFieldId, fieldId, object);
   }
}
