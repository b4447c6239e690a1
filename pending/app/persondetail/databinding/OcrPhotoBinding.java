/*
 * Loads the captured photo into a PhotoView as an Android data binding, choosing between two image
 * URLs and applying a rotation. The OCR view model is observed in slot 0 and the photo state in
 * slot 1. Setters and onFieldChange only OR bits into dirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads both inputs and makes one
 * PhotoLoader call.
 */
package app.persondetail.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;
import com.welrerio.domain.entity.OcrResult;

import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;
import app.ocr.CapturedTelvaViaViewModel.CropSettingsHolder;
import app.ocr.PhotoLoader;

public final class OcrPhotoBinding extends OcrPhotoBindingBase {

  public static final SparseIntArray viewIds;
  /**
   * Bits 0x1 and 0x2 mark the OCR view model or the photo state as replaced or wholly changed, 0x4
   * and 0x8 mark their properties 80 and 50, and 0x10 marks a full invalidation.
   */
  public long dirtyFlags;

  static {
    viewIds = new SparseIntArray();
    viewIds.put(R.id.toolbar, 2);
  }

  public OcrPhotoBinding(final DataBindingComponent dataBindingComponent, final View view, final PhotoView photoView, final Toolbar toolbar) {
    super(dataBindingComponent, view, photoView, toolbar);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // Assigning instead of OR-ing is enough, because 0x10 alone falls inside the 0x1F mask and
      // forces a full rebind.
      this.dirtyFlags = 16L;
    }
    this.requestRebind();
  }

  @Override
  public final boolean onFieldChange(final int n, final Object o, final int n2) {
    // n is the slot given to updateRegistration and n2 the property id, with 0 meaning the whole
    // object; returning false means the change is ignored.
    switch (n) {
      default: {
        return false;
      }
      case 1: {
        if (n2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x2L;
          }
        }
        else if (n2 == 50) {
          synchronized (this) {
            this.dirtyFlags |= 0x8L;
          }
        }
        else {
          return false;
        }
        return true;
      }
      case 0: {
        if (n2 == 0) {
          synchronized (this) {
            this.dirtyFlags |= 0x1L;
          }
        }
        else if (n2 == 80) {
          synchronized (this) {
            this.dirtyFlags |= 0x4L;
          }
        }
        else {
          return false;
        }
        return true;
      }
    }
  }

  @Override
  public final boolean setVariable(final int n, final Object o) {
    // Id 51 sets the OCR view model and id 10 the photo state; any other id returns false, and a
    // value of the wrong type makes the cast throw.
    if (51 == n) {
      this.setOcrViewModel((CapturedImageViewModel)o);
    }
    else {
      if (10 != n) {
        return false;
      }
      this.setPhotoState((CapturedTelvaViaViewModel)o);
    }
    return true;
  }

  @Override
  public final void setPhotoState(final CapturedTelvaViaViewModel photoState) {
    this.updateRegistration(1, photoState);
    this.photoState = photoState;
    synchronized (this) {
      this.dirtyFlags |= 0x2L;
    }
    this.notifyPropertyChanged(10);
    this.requestRebind();
  }

  @Override
  public final void setOcrViewModel(final CapturedImageViewModel ocrViewModel) {
    this.updateRegistration(0, ocrViewModel);
    this.ocrViewModel = ocrViewModel;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    }
    this.notifyPropertyChanged(51);
    this.requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Copying and zeroing under the lock keeps changes that arrive during this pass for the next
      // one.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    final CapturedImageViewModel ocrViewModel = this.ocrViewModel;
    final CapturedTelvaViaViewModel photoState = this.photoState;
    // 0x1F covers all five input bits, so any change recomputes the rotation and the image choice.
    final long changedFlags = dirtyFlags & 0x1FL;
    boolean applyRotation;
    int rotationAngle;
    boolean useOriginalImage;
    if (changedFlags != 0L) {
      OcrResult ocrResult;
      if (ocrViewModel != null) {
        ocrResult = ocrViewModel.ocrResult;
        applyRotation = ocrViewModel.applyRotation;
      }
      else {
        ocrResult = null;
        applyRotation = false;
      }
      CropSettingsHolder cropSettings;
      if (photoState != null) {
        cropSettings = photoState.cropSettings;
      }
      else {
        cropSettings = null;
      }
      rotationAngle = ocrResult != null ? ocrResult.getRotationAngle() : 0;
      if (cropSettings != null) {
        useOriginalImage = cropSettings.settings.useOriginalImage();
      }
      else {
        useOriginalImage = false;
      }
      if (changedFlags != 0L) {
        if (useOriginalImage) {
          // These bits exist only on the local copy and choose the URL: 0x40 the original, 0x20
          // the regular one. Example: a photo-state change gives 0x8; if useOriginalImage() is
          // true the copy becomes 0x48 and url becomes originalImageUrl.
          dirtyFlags |= 0x40L;
        }
        else {
          dirtyFlags |= 0x20L;
        }
      }
    }
    else {
      useOriginalImage = false;
      applyRotation = false;
      rotationAngle = 0;
    }
    final String originalImageUrl = (0x40L & dirtyFlags) != 0L && ocrViewModel != null ? ocrViewModel.originalImageUrl : null;
    // With no OCR view model both URLs are null, rotation is off and the angle is 0; a missing
    // photo state or crop settings selects the regular URL.
    String url = (dirtyFlags & 0x20L) != 0L && ocrViewModel != null ? ocrViewModel.imageUrl : null;
    final long bindFlags = dirtyFlags & 0x1FL;
    if (bindFlags != 0L) {
      if (useOriginalImage) {
        url = originalImageUrl;
      }
    }
    else {
      url = null;
    }
    if (bindFlags != 0L) {
      PhotoLoader.loadPhoto(this.photoView, url, applyRotation, rotationAngle);
    }
  }

  @Override
  public final boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
}
