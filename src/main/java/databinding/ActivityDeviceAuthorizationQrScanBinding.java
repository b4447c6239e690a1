/*
 * Gives the device authorization QR scan screen typed access to its barcode scanner and cancel
 * button. Both inflate variants inflate the layout and pass the root to bind. bind looks up the
 * two children in turn, builds the binding from them, and fails with the missing view's resource
 * name when one is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.welrerio.R;

/**
 * View binding of layout/activity_device_authorization_qr_scan.
 */
public final class ActivityDeviceAuthorizationQrScanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final DecoratedBarcodeView barcodeScanner;

    @NonNull
    public final Button scanCancelButton;

    private ActivityDeviceAuthorizationQrScanBinding(@NonNull FrameLayout rootView,
            @NonNull DecoratedBarcodeView barcodeScanner, @NonNull Button scanCancelButton) {
        this.rootView = rootView;
        this.barcodeScanner = barcodeScanner;
        this.scanCancelButton = scanCancelButton;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDeviceAuthorizationQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDeviceAuthorizationQrScanBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, which bind needs; a non-null
        // parent still supplies the layout params, and attaching is done by hand only when asked.
        View root = inflater.inflate(R.layout.activity_device_authorization_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDeviceAuthorizationQrScanBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when the checks fall through it holds the id of
        // the view not found; if the scanner is found but scan_cancel_button is not, the message
        // names scan_cancel_button.
        int id = R.id.barcode_scanner;
        DecoratedBarcodeView barcodeScanner = ViewBindings.findChildViewById(rootView, id);
        if (barcodeScanner != null) {
            id = R.id.scan_cancel_button;
            Button scanCancelButton = ViewBindings.findChildViewById(rootView, id);
            if (scanCancelButton != null) {
                return new ActivityDeviceAuthorizationQrScanBinding((FrameLayout) rootView, barcodeScanner, scanCancelButton);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
