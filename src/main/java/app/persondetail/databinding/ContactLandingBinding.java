/*
 * Backs a layout holding a single button and binds nothing: there are no variables or observed
 * fields. The binding only keeps one dirty flag, which invalidateAll sets and executeBindings
 * clears.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;

import com.welrerio.R;

public final class ContactLandingBinding extends ContactLandingBindingBase {

  public static final SparseIntArray viewIds;
  public long dirtyFlags;

  static {
    viewIds = new SparseIntArray();
    // Maps the button's id to slot 1 of the view array.
    viewIds.put(R.id.contactLandingPageButton, 1);
  }

  public ContactLandingBinding(final DataBindingComponent dataBindingComponent, final View view, final Button button) {
    super(dataBindingComponent, view, button);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Bit 1 is the only flag, and it keeps hasPendingBindings true until the next
      // executeBindings.
      this.dirtyFlags = 1L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int n, final Object o, final int n2) {
    return false;
  }

  @Override
  public final boolean setVariable(final int n, final Object o) {
    // Every variable id is reported as accepted, but the value is ignored.
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
}
