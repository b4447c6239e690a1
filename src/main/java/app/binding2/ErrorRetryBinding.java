package app.binding2;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import virtualcard.candidate.VirtualCardFields;

/**
 * Base of the bindings of the registration confirmation's included department-title layout (one
 * implementation per resource folder, chosen by the data binder mapper). It holds the card's
 * fields that the including binding hands over.
 */
public abstract class ErrorRetryBinding extends ViewDataBinding {

   public VirtualCardFields detail;

   protected ErrorRetryBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
      super(bindingComponent, root, localFieldCount);
   }

   /** Each implementation stores the fields, marks them dirty and requests a rebind. */
   public abstract void setData(VirtualCardFields detail);

   /** The including binding's name for [setData]. */
   public void setViewModel(VirtualCardFields detail) {
      setData(detail);
   }
}
