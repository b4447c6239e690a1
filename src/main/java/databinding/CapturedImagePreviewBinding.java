/*
 * Binds the full-screen picture of a captured card. Setting the crop model or the OCR result
 * stores it in a field of the base class, raises a flag and requests a rebind. executeBindings
 * then takes the flags and, after an OCR change or a full invalidation, decodes the result's file
 * into the photo view.
 */
package databinding;

import android.graphics.BitmapFactory;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;
import app.persondetail.databinding.OcrPhotoBindingBase;
import com.github.chrisbanes.photoview.PhotoView;
import com.welrerio.R;

/**
 * The binder of layout/activity_captured_image_preview (a captured card's picture full screen): the photo view shows
 * the file of the side set as the OCR result.
 */
public final class CapturedImagePreviewBinding extends OcrPhotoBindingBase {
    // 0x1 crop model, 0x2 OCR result (the side shown), 0x4 invalidate all
    private long dirtyFlags = 0x4L;

    public CapturedImagePreviewBinding(DataBindingComponent component, View root) {
        // The photo view is found by its binding tag; that tag and the root's plain tag are
        // cleared once used.
        super(component, root, (PhotoView) root.findViewWithTag("binding_1"), (Toolbar) root.findViewById(R.id.toolbar));
        root.setTag(null);
        photoView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setCropModel(CapturedTelvaViaViewModel cropSettingsModel) {
        this.cropSettingsModel = cropSettingsModel;
        synchronized (this) {
            // This only records the change: a crop-model change alone sets 0x1, which
            // executeBindings does not act on, so it redraws nothing.
            dirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setOcrResult(CapturedImageViewModel ocrStatusModel) {
        this.ocrStatusModel = ocrStatusModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigned rather than ORed, since 0x4 already makes executeBindings redo every
            // binding.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long flags;
        synchronized (this) {
            // The flags are read and cleared under the lock, so a setter that runs during binding
            // sets a fresh flag and requests another pass rather than being lost.
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        if ((flags & (0x2L | 0x4L)) != 0L) {
            String path = ocrStatusModel == null ? null : ocrStatusModel.getFilePath();
            // With no result, an empty path or a file BitmapFactory cannot decode, the bitmap is
            // null and the photo view is cleared. For example, setOcrResult alone leaves the flags
            // at 0x2 and decodes the new file.
            photoView.setImageBitmap(path == null || path.isEmpty() ? null : BitmapFactory.decodeFile(path));
        }
    }
}
