/*
 * Abstract base for a scan menu layout. It stores the action button and the two selectable areas,
 * and declares the enabled and scanType variables that ScanMenuBinding's setters fill and its
 * executeBindings() reads. No observed fields are declared.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import camerastate.ScanType;

@SuppressWarnings("ALL")
public abstract class ScanMenuBaseBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;

  @NonNull
  public final LinearLayout telvaViaArea;

  @NonNull
  public final LinearLayout qrCodeArea;

  /**
   * A null value reads as false when ScanMenuBinding unboxes it.
   */
  public Boolean mEnabled;

  public ScanType mScanType;

  public ScanMenuBaseBinding(androidx.databinding.DataBindingComponent _bindingComponent, View _root, ImageButton actionButton,
      LinearLayout telvaViaArea, LinearLayout qrCodeArea) {
    super(_bindingComponent, _root, 0);
    this.actionButton = actionButton;
    this.telvaViaArea = telvaViaArea;
    this.qrCodeArea = qrCodeArea;
  }

  public abstract void setEnabled(@Nullable Boolean enabled);

  public abstract void setScanType(@Nullable ScanType scanType);
}
