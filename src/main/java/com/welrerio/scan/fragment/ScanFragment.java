/*
 * Runs the scanning screen. A click on the start button or a hardware scan-button broadcast opens
 * a ScannerManager session, and each scanned-page broadcast raises a counter and shows that page's
 * front image. Errors, power-off, disconnects and the 100-page limit become numbered messages,
 * which ScanMessageHandler turns into dialogs after ending the session. The handler and receiver
 * are built in onAttach and destroyed in onDetach, but views and dialog helpers are only looked up
 * in onActivityCreated. The count, the single-scan flag, the disconnect flag and the image path
 * are kept across recreation in the saved-state bundle.
 */
package com.welrerio.scan.fragment;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.welrerio.scan.R;
import com.welrerio.scan.scanner.PageInfo;
import com.welrerio.scan.scanner.ScanError;
import com.welrerio.scan.scanner.ScannerBroadcastReceiver;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.AlertDialogHelper;
import com.welrerio.scan.util.MessageHandler;
import com.welrerio.scan.util.TextProgressDialogHelper;

import java.text.DecimalFormat;
import java.text.Format;

public class ScanFragment extends Fragment {
    /**
     * Pads the page count to three digits, so 7 shows as "007" and 123 as "123".
     */
    private static final Format TRIPLE_DIGITS_FORMAT = new DecimalFormat("000");
    /**
     * Filled in the static block and handed to every ScannerReceiver, so the receiver only gets
     * the seven listed device notifications.
     */
    private static final IntentFilter INTENT_FILTER;
    private boolean mIsSingle;
    private MessageHandler mHandler;
    private ScannerBroadcastReceiver mScannerReceiver;
    /**
     * Set by onDisconnect and carried across recreation in the bundle.
     */
    private boolean mDisconnected;
    /**
     * True from beginScan until endScan; it decides whether a click starts or interrupts a scan,
     * and it makes hardware scan-button presses be ignored.
     */
    private boolean mScanning;
    private AlertDialogHelper mDialogHelper;
    private TextProgressDialogHelper mProgressHelper;
    private ScannerManager mScannerManager;
    private ImageView mScanImage;
    private TextView mCountText;
    private TextView mUnitText;
    private Button mScanButton;
    /**
     * Pages received so far; it drives the counter text, the plural label, the dialog variant
     * chosen in processMessage and the 100-page cap.
     */
    private int mScanCount;
    private boolean mClickable;
    private int mImagePadding;
    /**
     * Path of the latest front image; a non-null value restored from the bundle makes the image
     * and counter be drawn again.
     */
    private String mFrontPath;

    /**
     * Shared exit for finish, cancel failure, start failure and every handler message; it also
     * dismisses the progress dialog that cancelScan may have shown.
     */
    private void endScan() {
        this.mScannerManager.endScanSession();
        this.mScanning = false;
        this.mScanButton.setText(R.string.scanner_scan_continue_button_text);
        this.mProgressHelper.dismiss();
    }

    static {
        (INTENT_FILTER = new IntentFilter()).addAction("com.fujitsu.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg");
        ScanFragment.INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPressScanButton.msg");
        ScanFragment.INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPowerOff.msg");
        ScanFragment.INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidScanPage.msg");
        ScanFragment.INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidFinishScan.msg");
        ScanFragment.INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPauseForMultifeed.msg");
        ScanFragment.INTENT_FILTER.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.msg");
    }

    /**
     * The flag and button text are switched before the session starts; if the session cannot
     * begin, message 2 is posted, and its processing calls endScan, which restores the button.
     */
    private void beginScan() {
        this.mScanning = true;
        this.mScanButton.setText(R.string.scanner_scan_interrupt_button_text);
        this.mClickable = true;
        if (this.mScannerManager.beginScanSession()) {
            if (!this.mScannerManager.scanDocuments(this.getContext())) {
                this.endScan();
            }
            return;
        }
        this.mHandler.sendMessage(2, ScanError.BAD_NETWORK_CONNECTION);
    }

    /**
     * When the cancel is accepted, the progress dialog stays up until a finish or error callback
     * ends the session; otherwise the session is ended at once.
     */
    private void cancelScan() {
        if (this.mScannerManager.cancelScan()) {
            this.mProgressHelper.show();
            return;
        }
        this.endScan();
    }

    /**
     * Width becomes measured height times the ratio, so a 500 px height with ratio 0.6 gives 300
     * px; with b false it is applied now, as for each new page once the view is laid out.
     */
    private void setPreferredImageWidth(final float aspectRatio, final boolean b) {
        if (!b) {
            this.mScanImage.getLayoutParams().width = Math.round(this.mScanImage.getMeasuredHeight() * aspectRatio);
            return;
        }
        // Wait until the image view has been measured before sizing it
        this.mScanImage.getViewTreeObserver().addOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)new ViewTreeObserver.OnPreDrawListener() {
            public boolean onPreDraw() {
                // Removing the listener first makes the resize run once instead of before every
                // frame.
                ScanFragment.this.mScanImage.getViewTreeObserver().removeOnPreDrawListener((ViewTreeObserver.OnPreDrawListener)this);
                ScanFragment.this.mScanImage.getLayoutParams().width = Math.round(ScanFragment.this.mScanImage.getMeasuredHeight() * aspectRatio);
                return true;
            }
        });
    }

    private void onClickScan() {
        if (!this.mClickable) {
            return;
        }
        this.mClickable = false;
        if (!this.mScanning) {
            this.beginScan();
        }
        else {
            this.cancelScan();
            // A click while scanning only requests a cancel, so clicks are enabled again at once.
            this.mClickable = true;
        }
    }

    public void onViewStateRestored(final Bundle bundle) {
        super.onViewStateRestored(bundle);
        if (bundle == null) {
            return;
        }
        this.mDisconnected = bundle.getBoolean("Disconnected", false);
        this.mIsSingle = bundle.getBoolean("IsSingle", false);
        this.mScanCount = bundle.getInt("ScanCount", 0);
        // setScanImage(true) defers the width because the view has not been measured yet at this
        // point.
        if (null != (this.mFrontPath = bundle.getString("FrontPath"))) {
            ((ScannerReceiver)this.mScannerReceiver).setScanImage(true);
        }
    }

    public void onSaveInstanceState(final Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("Disconnected", this.mDisconnected);
        bundle.putBoolean("IsSingle", this.mIsSingle);
        bundle.putInt("ScanCount", this.mScanCount);
        bundle.putString("FrontPath", this.mFrontPath);
    }

    public void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        final FragmentActivity activity = this.getActivity();
        final FragmentManager fragmentManager = this.getFragmentManager();
        this.mDialogHelper = new AlertDialogHelper(fragmentManager);
        this.mProgressHelper = new TextProgressDialogHelper(this.getContext(), R.string.scanner_indicator_interrupting_progress_text);
        // Warn when less than 20 MB of storage is free
        if (activity.getFilesDir().getFreeSpace() < 20971520L) {
            this.mDialogHelper.show(R.string.scanner_alert_no_space_start_again_error_text, "com.welrerio.scan.StartAgain");
        }
        this.mScannerManager = ScannerManager.getInstance();
        this.mScanImage = (ImageView)activity.findViewById(R.id.activity_scan_scan_image);
        this.mImagePadding = this.getResources().getDimensionPixelSize(R.dimen.scanner_scan_image_padding);
        // Starting ratio used until a scanned page supplies its own.
        this.setPreferredImageWidth(0.6045949f, true);
        this.mCountText = (TextView)activity.findViewById(R.id.activity_scan_count_text);
        this.mUnitText = (TextView)activity.findViewById(R.id.fragment_scan_cards_text);
        this.mScanButton = (Button)activity.findViewById(R.id.activity_scan_start_button);
        this.mScanButton.setOnClickListener((View.OnClickListener)new View.OnClickListener() {
            public void onClick(final View view) {
                // The manager is told about the click before it is handled.
                ScanFragment.this.mScannerManager.setScanButtonClicked();
                ScanFragment.this.onClickScan();
            }
        });
    }

    public void onPause() {
        this.mHandler.pause();
        this.mDialogHelper.hide();
        this.mProgressHelper.dismiss();
        super.onPause();
    }

    public void onResume() {
        super.onResume();
        this.mHandler.resume();
    }

    public void onDetach() {
        this.mScannerReceiver.destroy();
        this.mHandler.destroy();
        super.onDetach();
    }

    /**
     * The handler starts paused (see its constructor) and is resumed by onResume or by becoming
     * visible.
     */
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.mHandler = new ScanMessageHandler(this);
        this.mScannerReceiver = new ScannerReceiver(context);
        this.mClickable = true;
    }

    public View onCreateView(final LayoutInflater layoutInflater, final ViewGroup viewGroup, final Bundle bundle) {
        return layoutInflater.inflate(R.layout.fragment_scan, viewGroup, false);
    }

    public void setUserVisibleHint(final boolean userVisibleHint) {
        super.setUserVisibleHint(userVisibleHint);
        // The hint can arrive before onAttach has created the handler.
        if (null == this.mHandler) {
            return;
        }
        if (userVisibleHint) {
            this.mHandler.resume();
        }
        else {
            this.mHandler.pause();
        }
    }

    /**
     * Every message first ends the scan session and then picks a dialog from message.what and,
     * when present, the ScanError in message.obj.
     */
    public static class ScanMessageHandler extends MessageHandler<ScanFragment>
    {
        private ScanMessageHandler(final ScanFragment scanFragment) {
            super(scanFragment);
            this.pause();
        }

        public void processMessage(final ScanFragment scanFragment, final Message message) {
            scanFragment.endScan();
            // True once any page exists; it picks the dialog variant, so a power-off after 3 pages
            // asks to send, while one after 0 pages asks to start again.
            final boolean b = scanFragment.mScanCount > 0;
            switch (message.what) {
                case 1: {
                    scanFragment.mDialogHelper.show(b ? R.string.scanner_alert_power_off_please_send_error_text : R.string.scanner_alert_power_off_start_again_error_text, b ? "com.welrerio.scan.SendCard" : "com.welrerio.scan.StartAgain");
                    break;
                }
                case 3: {
                    // The limit 100 is passed as a format argument of the alert text.
                    final String string = scanFragment.getString(R.string.scanner_alert_over_100_error_text, new Object[] { 100 });
                    scanFragment.mDialogHelper.show(string, "com.welrerio.scan.SendCard");
                    break;
                }
            }
            ScanError scanError;
            if (message.obj instanceof ScanError) {
                scanError = (ScanError)message.obj;
            }
            else {
                scanError = null;
            }
            if (null == scanError) {
                return;
            }
            // Codes 1006 add the scanner error code to the text; 1005, 1007 and 2 depend on
            // whether pages exist; 1001 to 1004 and 4 use one fixed resource.
            switch (message.what) {
                default: {
                    return;
                }
                case 1006: {
                    final String string2 = scanFragment.getString(scanError.getResourceId(b), new Object[] { scanError.getErrorCode() });
                    scanFragment.mDialogHelper.show(string2, scanError.getDialogKey(b));
                    return;
                }
                case 1005:
                case 1007: {
                    scanFragment.mDialogHelper.show(scanError.getResourceId(b), scanError.getDialogKey(b));
                    return;
                }
                case 1001:
                case 1002:
                case 1003:
                case 1004:
                case 4: {
                    scanFragment.mDialogHelper.show(scanError.getResourceId(), scanError.getDialogKey());
                    return;
                }
                case 2: {
                    scanFragment.mDialogHelper.show(scanError.getResourceId(b), scanError.getDialogKey(b));
                }
            }
        }
    }

    /**
     * Turns the filtered device broadcasts into state changes on the fragment and messages on its
     * handler.
     */
    public class ScannerReceiver extends ScannerBroadcastReceiver
    {
        /**
         * Set on a visible power-off so that the disconnect which follows does not also show a
         * network error; cleared after each disconnect.
         */
        private boolean mPoweredOff;

        public ScannerReceiver(final Context context) {
            super(context, ScanFragment.INTENT_FILTER);
        }

        /**
         * Redraws the counter, label and front image; deferWidth is true only when called before
         * the view is measured.
         */
        private void setScanImage(final boolean deferWidth) {
            ScanFragment.this.mCountText.setText(TRIPLE_DIGITS_FORMAT.format(ScanFragment.this.mScanCount));
            ScanFragment.this.mUnitText.setText(ScanFragment.this.getResources().getQuantityString(R.plurals.scanner_scan_count_label_text, ScanFragment.this.mScanCount));
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = 1;
            options.inJustDecodeBounds = false;
            options.inPurgeable = true;
            options.inPreferredConfig = Bitmap.Config.RGB_565;
            final Bitmap originalBitmap = BitmapFactory.decodeFile(ScanFragment.this.mFrontPath, options);
            final Matrix matrix = new Matrix();
            // Show landscape scans in portrait orientation
            if (originalBitmap.getWidth() > originalBitmap.getHeight()) {
                matrix.postRotate(90.0f);
            }
            // When the matrix is the identity, createBitmap can return the source bitmap itself,
            // so the source is recycled only after a rotation.
            final Bitmap b = Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), matrix, true);
            if (!matrix.isIdentity()) {
                originalBitmap.recycle();
            }
            ScanFragment.this.mScanImage.setPadding(ScanFragment.this.mImagePadding, ScanFragment.this.mImagePadding, ScanFragment.this.mImagePadding, ScanFragment.this.mImagePadding);
            ScanFragment.this.mScanImage.setImageBitmap(b);
            // A 600 by 1000 bitmap gives 0.6, which then sets the view width from its height.
            final float aspectRatio = b.getWidth() * 1.0f / b.getHeight();
            ScanFragment.this.setPreferredImageWidth(aspectRatio, deferWidth);
        }

        @Override
        public synchronized void onScan(final PageInfo pageInfo) {
            ScanFragment.this.mIsSingle = pageInfo.isSingleScan();
            ScanFragment.this.mFrontPath = pageInfo.getFilePathFront();
            final ScanFragment fragment = ScanFragment.this;
            // The count is raised before redrawing, so the fourth page shows "004".
            ++fragment.mScanCount;
            this.setScanImage(false);
        }

        @Override
        public void onErrorScan(final ScanError scanError) {
            // These two errors raise no dialog, but the capacity check below still runs.
            switch (scanError) {
                case A3_CARRIER_SHEET_DETECTED:
                case ALL_BLANK_PAPER:
                    break;
                default: {
                    ScanFragment.this.mHandler.sendMessage(scanError.getMessageKey(), scanError);
                    break;
                }
            }
            checkOverCapacity();
        }

        @Override
        public void onFinishScan() {
            ScanFragment.this.endScan();
            checkOverCapacity();
        }

        @Override
        public void onPauseForMultifeed() {
            // A multifeed pause is reported as a paper jam under code 4, which uses its fixed
            // resource and dialog key.
            ScanFragment.this.mHandler.sendMessage(4, ScanError.PAPER_JAM);
        }

        @Override
        public void onDisconnect() {
            ScanFragment.this.mDisconnected = true;
            // The network-error dialog appears only when the fragment is resumed and visible and
            // the disconnect did not follow a reported power-off.
            if (!this.mPoweredOff && ScanFragment.this.isResumed() && ScanFragment.this.getUserVisibleHint()) {
                ScanFragment.this.mHandler.sendMessage(2, ScanError.BAD_NETWORK_CONNECTION);
            }
            this.mPoweredOff = false;
        }

        @Override
        public void onPowerOff() {
            // Power-offs while hidden or paused are dropped, so mPoweredOff stays false and the
            // later disconnect still reports.
            if (!ScanFragment.this.isResumed() || !ScanFragment.this.getUserVisibleHint()) {
                return;
            }
            this.mPoweredOff = true;
            ScanFragment.this.mHandler.sendMessage(1);
        }

        @Override
        public void onPressScan() {
            // The hardware button only starts a scan; it never interrupts a running one.
            if (ScanFragment.this.mScanning || !ScanFragment.this.getUserVisibleHint()) {
                return;
            }
            ScanFragment.this.beginScan();
        }

        private void checkOverCapacity() {
            // At 100 or more pages, message 3 shows the send-card alert.
            if (ScanFragment.this.mScanCount >= 100) {
                ScanFragment.this.mHandler.sendMessage(3);
            }
        }
    }
}
