/*
 * Concrete binding for the card layout, which binds no data: invalidateAll sets the dirty flag to
 * 1 and requests a rebind, hasPendingBindings reports whether it is set, and executeBindings only
 * clears it.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.welrerio.R;

public final class TelvaViaBindingImpl extends TelvaViaBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    // Eleven view ids, from topSpace to exchangeDateText, are assigned binding slots 1 to 11 in
    // the order listed.
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.topSpace, 1);
    VIEW_IDS.put(R.id.unprocessedStatusLabelText, 2);
    VIEW_IDS.put(R.id.unreadableStatusLabelText, 3);
    VIEW_IDS.put(R.id.telvaViaNameText, 4);
    VIEW_IDS.put(R.id.resignedLabel, 5);
    VIEW_IDS.put(R.id.companyNameText, 6);
    VIEW_IDS.put(R.id.departmentTitleText, 7);
    VIEW_IDS.put(R.id.telvaViaImage, 8);
    VIEW_IDS.put(R.id.ownerContainer, 9);
    VIEW_IDS.put(R.id.ownerNameText, 10);
    VIEW_IDS.put(R.id.exchangeDateText, 11);
  }

  /**
   * Zero means nothing is pending; invalidateAll is the only code here that sets it.
   */
  public long dirtyFlags;

  public TelvaViaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, ImageView avatarImage,
      TextView nameText, TextView companyText, TextView departmentText,
      TextView positionText, RelativeLayout ownerLayout, TextView ownerText,
      TextView exchangeText, TextView statusText, TextView labelText) {
    super(bindingComponent, root, avatarImage, nameText, companyText, departmentText,
        positionText, ownerLayout, ownerText, exchangeText, statusText, labelText);
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      dirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 1L;
    }
    requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With no observable fields, this never asks for a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any variable id is accepted and ignored, so the result is always true.
    return true;
  }

}
