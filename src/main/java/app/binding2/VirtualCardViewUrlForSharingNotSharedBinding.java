/*
 * Binding for the not-shared URL section that binds no data. It passes a ready-made button and
 * status text to its base and keeps a single dirty flag. invalidateAll sets the flag to 1 and
 * requests a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.welrerio.R;

import androidx.databinding.DataBindingComponent;

public final class VirtualCardViewUrlForSharingNotSharedBinding extends VirtualCardUrlSharingSectionBinding {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.issueUrlButton, 1);
    sViewsWithIds.put(R.id.scanQrCodeButton, 2);
    sViewsWithIds.put(R.id.showQrCodeButton, 3);
  }

  public long dirtyFlags;

  @Override
  public final void invalidateAll() {
    synchronized(this) {
          // 1 is the only bit this binding uses, and any nonzero value means a pass is still
          // pending.
          dirtyFlags = 1;
      }
    requestRebind();
  }

  @Override
  protected final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable)  {
    return true;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized(this) {
          if (dirtyFlags == 0) {
              return false;
          }
      }
    return true;
  }

  public VirtualCardViewUrlForSharingNotSharedBinding(View root, Button button, TextView statusText,
      DataBindingComponent bindingComponent) {
    super(root, button, statusText, bindingComponent);
  }
}
