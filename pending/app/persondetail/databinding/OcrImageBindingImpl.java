/*
 * Shows one OCR-captured image in a single ImageView, choosing between the capture's full file and
 * its cropped file. Two observable view models feed it, ocrImage in registration slot 0 and
 * previewItem in slot 1; setters and property callbacks only set bits in dirtyFlags and request a
 * rebind. executeBindings snapshots and clears those bits, reads the rotation angle, the isAll
 * flag and the crop settings, and hands the chosen path to PhotoLoader.loadImage. Without an
 * ocrImage the loader still runs, with a null path, angle 0 and isAll false.
 */
package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;

import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;
import app.ocr.PhotoLoader;

import com.welrerio.domain.entity.OcrResult;

public final class OcrImageBindingImpl
extends OcrImageBinding {
    /**
     * Bit 1 is ocrImage as a whole, 2 is previewItem as a whole, 4 is ocrImage property 80, 8 is
     * previewItem property 50, and 16 is a full invalidation; 32 and 64 are set only on the local
     * copy inside executeBindings.
     */
    public long dirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 16 alone lies inside the 31 mask that
            // executeBindings tests, so every output is recomputed.
            this.dirtyFlags = 16L;
        }
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags == 0L) return false;
            return true;
        }
    }

    @Override
    public void executeBindings() {
        long l;
        // Reading and clearing under the lock means a change that arrives mid-pass sets fresh bits
        // for the next pass instead of being lost.
        synchronized (this) {
            l = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        CapturedImageViewModel ocrImage = this.ocrImage;
        CapturedTelvaViaViewModel previewItem = this.previewItem;
        // 31 covers bits 1 through 16, so any recorded change recomputes everything; values are
        // read fresh, not per bit.
        long l2 = l & 31L;
        boolean isAll;
        int rotationAngle;
        boolean useOriginalImage;
        if (l2 != 0L) {
            OcrResult ocrResult;
            if (ocrImage != null) {
                ocrResult = ocrImage.ocrResult;
                isAll = ocrImage.isAll;
            } else {
                isAll = false;
                ocrResult = null;
            }
            CapturedTelvaViaViewModel.CropSettingsHolder imageSettings = previewItem != null ? previewItem.imageSettings : null;
            rotationAngle = ocrResult != null ? ocrResult.getRotationAngle() : 0;
            if (imageSettings != null) {
                useOriginalImage = imageSettings.cropSettings.useOriginalImage();
            } else {
                useOriginalImage = false;
            }
            if (l2 != 0L) {
                // Exactly one of 64 (full file) or 32 (cropped file) is set, so only one of the
                // two path reads below is non-null.
                l = useOriginalImage ? (l | 64L) : (l | 32L);
            }
        } else {
            useOriginalImage = false;
            isAll = false;
            rotationAngle = 0;
        }
        // 64L marks the original image path, 32L the cropped one
        String originalPath = (l & 64L) != 0L && ocrImage != null ? ocrImage.filePath : null;
        String imagePath = (l & 32L) != 0L && ocrImage != null ? ocrImage.croppedFilePath : null;
        long l3 = l & 31L;
        // Example: useOriginalImage true sets 64, so originalPath holds filePath while imagePath
        // starts null and is replaced by it; false sets 32 and croppedFilePath is kept.
        if (l3 != 0L) {
            if (useOriginalImage) {
                imagePath = originalPath;
            }
        } else {
            imagePath = null;
        }
        if (l3 != 0L) {
            PhotoLoader.loadImage(this.imageView, imagePath, isAll, rotationAngle, false);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids are the slots used by updateRegistration in the setters: 0 is ocrImage
        // and 1 is previewItem; any other id is ignored.
        if (localFieldId == 0) {
            return this.onChangeOcrImage((CapturedImageViewModel)object, fieldId);
        }
        if (localFieldId == 1) {
            return this.onChangePreviewItem((CapturedTelvaViaViewModel)object, fieldId);
        }
        return false;
    }

    private boolean onChangeOcrImage(CapturedImageViewModel ocrImage, int fieldId) {
        // fieldId 0 means the whole object reported a change; for ocrImage only ids 0 and 80 mark
        // the binding dirty, and others return false.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
                return true;
            }
        }
        if (fieldId == 80) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
                return true;
            }
        }
        return false;
    }

    private boolean onChangePreviewItem(CapturedTelvaViaViewModel previewItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
                return true;
            }
        }
        if (fieldId == 50) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Ids 51 and 10 are the ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false.
        if (51 == variableId) {
            this.setOcrImage((CapturedImageViewModel)value);
            return true;
        }
        if (10 != variableId) return false;
        this.setPreviewItem((CapturedTelvaViaViewModel)value);
        return true;
    }

    @Override
    public void setPreviewItem(CapturedTelvaViaViewModel capturedTelvaViaViewModel) {
        // Registering before assigning moves the listener from the old object to the new one, so
        // later changes reach onChangePreviewItem through slot 1.
        this.updateRegistration(1, capturedTelvaViaViewModel);
        this.previewItem = capturedTelvaViaViewModel;
        synchronized (this) {
            this.dirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(10);
        this.requestRebind();
    }

    @Override
    public void setOcrImage(CapturedImageViewModel capturedTelvaViaLanguageViewModel) {
        this.updateRegistration(0, capturedTelvaViaLanguageViewModel);
        this.ocrImage = capturedTelvaViaLanguageViewModel;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(51);
        this.requestRebind();
    }

    public OcrImageBindingImpl(DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        super(dataBindingComponent, view, imageView);
    }
}
