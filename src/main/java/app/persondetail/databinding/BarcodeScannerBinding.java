/*
 * Base binding for the QR reading screen that exposes the scanner view and a hint label as final
 * fields; it declares no variables and passes a local field count of zero, so no observable fields
 * are tracked.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.TextView;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;

/**
 * このクラスはQRコード読み取り画面のバインディングクラスです。
 */
public abstract class BarcodeScannerBinding extends androidx.databinding.ViewDataBinding {

  public static final int LOCAL_FIELD_COUNT = 0;
  public final DecoratedBarcodeView barcodeView;
  public final TextView hintText;

  public BarcodeScannerBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View root,
      DecoratedBarcodeView barcodeView,
      TextView hintText) {
    super(dataBindingComponent, root, LOCAL_FIELD_COUNT);
    this.barcodeView = barcodeView;
    this.hintText = hintText;
  }
}
