package app.persondetail.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;
import com.github.chrisbanes.photoview.PhotoView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the photo view and toolbar plus two model variables. Each model is null until its abstract
 * setter is called.
 */
public abstract class OcrPhotoBindingBase extends ViewDataBinding {
  public final PhotoView photoView;

  public final Toolbar toolbar;

  public CapturedTelvaViaViewModel cropSettingsModel;

  public CapturedImageViewModel ocrStatusModel;

  public OcrPhotoBindingBase(DataBindingComponent bindingComponent, View root, PhotoView photoView, Toolbar toolbar) {
    super(bindingComponent, root, 2);
    this.photoView = photoView;
    this.toolbar = toolbar;
  }

  public abstract void setCropModel(CapturedTelvaViaViewModel cropSettingsModel);

  public abstract void setOcrResult(CapturedImageViewModel ocrStatusModel);
}
