package app.persondetail.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ocr.CapturedImageViewModel;
import app.ocr.CapturedTelvaViaViewModel;

public abstract class OcrImageBinding
extends ViewDataBinding {
    public static final int PLACEHOLDER_ID = 0;
    public final ImageView imageView;
    public CapturedImageViewModel ocrImage;
    public CapturedTelvaViaViewModel previewItem;

    public abstract void setOcrImage(CapturedImageViewModel ocrImage);

    public abstract void setPreviewItem(CapturedTelvaViaViewModel previewItem);

    public OcrImageBinding(DataBindingComponent dataBindingComponent, View view, ImageView imageView) {
        // The 2 is the observable field count: slot 0 is ocrImage and slot 1 is previewItem,
        // matching the registrations in the implementation.
        super(dataBindingComponent, view, 2);
        this.imageView = imageView;
    }
}
