/*
 * Binds a captured card to the confirmation screen. setCapturedCard stores the card and sets bit
 * 0x1, invalidateAll sets bit 0x2, and executeBindings takes and clears the flags under the lock,
 * then reads the back image, the front image and the capture mode. Each image's path, whether its
 * status is ALL, and its OCR rotation go to TelvaViaImageBindings.bindImage, and the capture mode
 * decides whether capturedImageArea or frontTelvaViaPreview is visible. No observable fields are
 * tracked, so onFieldChange always returns false.
 */
package app.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import telvavia.TelvaViaImageBindings;
import com.welrerio.R;
import com.welrerio.domain.entity.CaptureMode;
import com.welrerio.domain.entity.ImageStatus;
import com.welrerio.domain.entity.OcrResult;
import com.welrerio.feature.virtualcard.registration.CapturedVirtualTelvaVia;
import com.welrerio.viewcomponent.bizcardimageview.TelvaViaImageView;
import androidx.databinding.DataBindingComponent;
import virtualcard.CapturedTelvaViaImage;
import visibility.VisibilityBindings;

public final class VirtualCardFragmentCapturedTelvaViaConfirmBinding extends CapturedTelvaViaBaseBinding {
  /**
   * Maps the ids of views that have no binding expressions to slots 5 to 15 of the mapped-bindings
   * array.
   */
  public static final SparseIntArray viewIdMap = new SparseIntArray();

  /**
   * Bit 0x1 marks a new capturedCard and bit 0x2 a full invalidation; it is read and written only
   * inside synchronized (this).
   */
  public long dirtyFlags;

  static {
    viewIdMap.put(R.id.titleLabelText, 5);
    viewIdMap.put(R.id.capturedImageArea, 6);
    viewIdMap.put(R.id.frontTelvaViaImageLabelText, 7);
    viewIdMap.put(R.id.backTelvaViaImageLabelText, 8);
    viewIdMap.put(R.id.checkTelvaviaButtonText, 9);
    viewIdMap.put(R.id.explanationLabelText, 10);
    viewIdMap.put(R.id.executeDigitizationButton, 11);
    viewIdMap.put(R.id.guideLineStart, 12);
    viewIdMap.put(R.id.guideLineEnd, 13);
    viewIdMap.put(R.id.guideLineTextLabelStart, 14);
    viewIdMap.put(R.id.guideLineTextLabelEnd, 15);
  }

  @Override
  public final void invalidateAll() {
    synchronized (this) {
      // This replaces the flags instead of ORing into them, but 0x2 lies inside the 0x3 mask that
      // executeBindings checks, so every view is rebound anyway.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public final boolean setVariable(int variableId, Object variable) {
    boolean variableSet;
    // 23 is the variable id for capturedCard; any other id is reported as not handled.
    if (23 == variableId) {
      setCapturedCard((CapturedVirtualTelvaVia) variable);
      variableSet = true;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public final void setCapturedCard(CapturedVirtualTelvaVia capturedCard) {
    // The field is written before the flag is set, so a rebind that sees bit 0x1 reads the new
    // card.
    this.capturedCard = capturedCard;
    synchronized (this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(23);
    requestRebind();
  }

  @Override
  public final void executeBindings() {
    long dirtyFlags;
    synchronized (this) {
      // Reading and clearing the flags in one locked step means a setter that runs during binding
      // sets fresh bits for the next pass instead of losing them.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    CapturedVirtualTelvaVia localCapturedCard = this.capturedCard;
    // Both bits lead to the same work. For example, after only setCapturedCard, dirtyFlags is 0x1,
    // 0x1 & 0x3 is nonzero, and every view below is rebound.
    long changedFlags = dirtyFlags & 0x3L;
    String backImagePath = null;
    String frontImagePath = null;
    boolean isBackImageAll = false;
    boolean isFrontImageAll = false;
    int backRotation = 0;
    int frontRotation = 0;
    boolean isBothSides = false;
    boolean isFrontSideOnly = false;

    if (changedFlags != 0) {
      CapturedTelvaViaImage backImage = null;
      CapturedTelvaViaImage frontImage = null;
      CaptureMode captureMode = null;
      // A null card leaves the images, statuses and mode null, so the paths stay null, both ALL
      // flags are false and both rotations are 0.
      if (localCapturedCard != null) {
        backImage = localCapturedCard.backImage;
        frontImage = localCapturedCard.frontImage;
        captureMode = localCapturedCard.captureMode;
      }
      OcrResult backOcrResult = null;
      ImageStatus backImageStatus = null;
      if (backImage != null) {
        backOcrResult = backImage.ocrResult;
        backImagePath = backImage.imagePath;
        backImageStatus = backImage.imageStatus;
      }
      OcrResult frontOcrResult = null;
      ImageStatus frontImageStatus = null;
      if (frontImage != null) {
        frontImageStatus = frontImage.imageStatus;
        frontImagePath = frontImage.imagePath;
        frontOcrResult = frontImage.ocrResult;
      }
      // A null captureMode makes both flags false, which hides both capturedImageArea and
      // frontTelvaViaPreview.
      isBothSides = captureMode == CaptureMode.BOTH_SIDES;
      isFrontSideOnly = captureMode == CaptureMode.FRONT_SIDE_ONLY;
      // Rotation falls back to 0 when there is no OCR result; the front side gets the same default
      // through the if below.
      backRotation = backOcrResult != null ? backOcrResult.getRotationAngle() : 0;
      isBackImageAll = backImageStatus == ImageStatus.ALL;
      isFrontImageAll = frontImageStatus == ImageStatus.ALL;
      if (frontOcrResult != null) {
        frontRotation = frontOcrResult.getRotationAngle();
      }
    }
    if (changedFlags != 0) {
      TelvaViaImageBindings.bindImage(backTelvaViaImage, backImagePath, isBackImageAll, backRotation, true);
      // captureMode holds one value, so capturedImageArea and frontTelvaViaPreview are never both
      // shown.
      VisibilityBindings.setVisible(capturedImageArea, isBothSides);
      TelvaViaImageBindings.bindImage(frontTelvaViaImage, frontImagePath, isFrontImageAll, frontRotation, true);
      VisibilityBindings.setVisible(frontTelvaViaPreview, isFrontSideOnly);
      // The preview receives the same path, ALL flag and rotation as frontTelvaViaImage; only its
      // visibility rule differs.
      TelvaViaImageBindings.bindImage(frontTelvaViaPreview, frontImagePath, isFrontImageAll, frontRotation, true);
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

  public VirtualCardFragmentCapturedTelvaViaConfirmBinding(DataBindingComponent bindingComponent, View root,
      TelvaViaImageView backTelvaViaImage, ConstraintLayout capturedImageArea, TextView titleLabel,
      Button executeButton, TelvaViaImageView frontTelvaViaImage, TelvaViaImageView frontTelvaViaPreview) {
    super(bindingComponent, root, backTelvaViaImage, capturedImageArea, titleLabel, executeButton,
        frontTelvaViaImage, frontTelvaViaPreview);
  }
}
