/*
 * Concrete binding for the QR reading layout, which binds no data: invalidateAll sets the dirty
 * flag to 1 and requests a rebind, hasPendingBindings reports whether the flag is still set, and
 * executeBindings only clears it.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.welrerio.R;

public final class BarcodeScannerBindingImpl extends BarcodeScannerBinding {

  public static final SparseIntArray VIEW_IDS;

  static {
    VIEW_IDS = new SparseIntArray();
    VIEW_IDS.put(R.id.barcodeScanner, 1);
    VIEW_IDS.put(R.id.qrCaptureArea, 2);
    VIEW_IDS.put(R.id.showMyQRCode, 3);
  }

  public long dirtyFlags;

  public BarcodeScannerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
      DecoratedBarcodeView barcodeView, TextView hintText) {
    super(bindingComponent, root, barcodeView, hintText);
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
    // With no observable fields, a field change never triggers a rebind.
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Every variable id is accepted without storing anything, so this always returns true.
    return true;
  }

}
