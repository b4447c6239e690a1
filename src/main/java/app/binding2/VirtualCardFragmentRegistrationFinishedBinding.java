/*
 * Binding for the registration-finished layout with no variables or expressions, so it keeps only
 * a one-bit dirty flag. invalidateAll sets the bit and requests a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is still set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrerio.R;
import androidx.databinding.DataBindingComponent;

public final class VirtualCardFragmentRegistrationFinishedBinding extends RegistrationFinishedBaseBinding {
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.backToHomeButton, 1);
    viewIdMap.put(R.id.registerOtherTelvaVia, 2);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    // Returns true for any id while storing nothing.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * This constructor neither tags the root nor calls invalidateAll, so dirtyFlags starts at 0 and
   * hasPendingBindings is false until invalidateAll runs.
   */
  public VirtualCardFragmentRegistrationFinishedBinding(View root, Button backToHomeButton,
      TextView registerOtherTelvaVia, DataBindingComponent bindingComponent) {
    super(root, backToHomeButton, registerOtherTelvaVia, bindingComponent);
  }
}
