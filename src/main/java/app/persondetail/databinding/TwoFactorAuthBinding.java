/*
 * Holds the views of a code-entry layout and runs a binding cycle that binds no values. The views
 * are passed in already built and stored by the base class. The single bit 0x1 only records that
 * invalidateAll() asked for a pass. executeBindings() clears that bit without touching a view,
 * hasPendingBindings() reports whether it is set, setVariable() accepts any id, and
 * onFieldChange() reports no change.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welrerio.R;

public final class TwoFactorAuthBinding extends TwoFactorAuthBaseBinding {
  /**
   * Maps six ids to slots 1 to 6. Slot 0 is the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.authentication_code_text_input, 2);
    sViewsWithIds.put(R.id.authentication_code_edit, 3);
    sViewsWithIds.put(R.id.authenticate_button, 4);
    sViewsWithIds.put(R.id.about_two_factor_authentication_text, 5);
    sViewsWithIds.put(R.id.for_who_dont_set_two_factor_authentication_text, 6);
  }

  /**
   * Starts at 0, so hasPendingBindings() is false until invalidateAll() sets 0x1.
   */
  public long mDirtyFlags;

  public TwoFactorAuthBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root,
      TextView aboutText, Button authenticateButton, TextInputEditText authenticationCodeEdit,
      TextInputLayout authenticationCodeInput, TextView forWhoDontSetText, Toolbar toolbar) {
    super(bindingComponent, root, aboutText, authenticateButton, authenticationCodeEdit,
        authenticationCodeInput, forWhoDontSetText, toolbar);
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // No view depends on the bit, so the pass only clears it.
      mDirtyFlags = 0;
    }
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
      // Any id is reported as set, since there is no variable to store.
      return true;
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags == 0) {
        return false;
      }
    }
    return true;
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 1;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
