/*
 * Drives a three-page scan flow for a connected scanner and returns the scanned images to the
 * caller. Broadcast receivers created in onCreate feed state into the fields: scanned pages add to
 * mImages and set mHasScannedCard, scan errors append to mErrorCodes, and a lost Wi-Fi connection
 * sets mDisconnected. The page listener and the dialog callback use those flags to enable the
 * footer buttons and to jump to the last page. When Next is pressed on the last page, finish(int)
 * packs the images, error codes and scan-button flag into the result. UI state and collected data
 * are saved and restored through the instance-state bundle.
 */
package com.welrerio.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.welrerio.scan.R;
import com.welrerio.scan.adapter.ScanFragmentPagerAdapter;
import com.welrerio.scan.fragment.AlertDialogFragment;
import com.welrerio.scan.model.ScanImage;
import com.welrerio.scan.scanner.PageInfo;
import com.welrerio.scan.scanner.ScanError;
import com.welrerio.scan.scanner.ScannerBroadcastReceiver;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.AlertDialogHelper;
import com.welrerio.scan.util.ToolbarHelper;
import com.welrerio.scan.util.ViewUtils;
import com.welrerio.scan.util.WifiBroadcastReceiver;
import com.welrerio.scan.view.BreadcrumbView;
import com.welrerio.scan.view.CustomViewPager;

import java.io.Serializable;
import java.util.ArrayList;
import android.content.DialogInterface;

public class ScanActivity extends AppCompatActivity implements AlertDialogFragment.OnDialogClickListener {
    /**
     * Holds the two scanner broadcast actions added in the static block below; ScannerReceiver
     * registers with this shared filter.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter();

    private Button mBackButton;
    private BreadcrumbView mBreadcrumbView;
    private AlertDialogHelper mDialogHelper;
    private ScannerBroadcastReceiver mScannerReceiver;
    private ToolbarHelper mToolbarHelper;
    private CustomViewPager mViewPager;
    private WifiBroadcastReceiver mWifiReceiver;

    /**
     * Holds one entry per scanned page; onScan adds to it on the UI thread and onDestroy clears
     * it.
     */
    private ArrayList<ScanImage> mImages;
    /**
     * Stays null until the first scan error or a state restore, so the error extra is only sent
     * once it exists.
     */
    private ArrayList<Integer> mErrorCodes;
    private boolean mHasScannedCard;
    /**
     * Makes the result code 0 instead of -1 when the flow ends.
     */
    private boolean mCanceled;
    /**
     * Set by the Wi-Fi receiver; the dialog for it only appears at the next onResume.
     */
    private boolean mDisconnected;
    private Button mNextButton;

    static {
        IntentFilter intentFilter = ScanActivity.INTENT_FILTER;
        intentFilter.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidScanPage.msg");
        intentFilter.addAction("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.msg");
    }

    /**
     * Sends a copy of the images because onDestroy clears mImages after finish. With Android's
     * constants, -1 is RESULT_OK and 0 is RESULT_CANCELED.
     */
    private void finish(int resultCode) {
        Intent intent = new Intent();
        if (!mImages.isEmpty()) {
            intent.putExtra("com.welrerio.scan.ScanImages", (Serializable) mImages.clone());
        }
        if (mErrorCodes != null) {
            intent.putExtra("com.welrerio.scan.ErrorCodes", mErrorCodes);
        }
        intent.putExtra("com.welrerio.scan.ScanButtonClicked", ScannerManager.getInstance().isScanButtonClicked());
        setResult(resultCode, intent);
        finish();
    }

    private void showDisconnectedDialog() {
        // The dialog tag decides what the positive button does: SendCard goes to the last page,
        // while StartAgain returns to ConnectActivity.
        mDialogHelper.show(mHasScannedCard ?
                R.string.scanner_alert_lost_connection_please_send_error_text :
                R.string.scanner_alert_lost_connection_start_again_error_text,
                mHasScannedCard ?
                        "com.welrerio.scan.SendCard" :
                        "com.welrerio.scan.StartAgain");
        if (mViewPager.getCurrentItem() == 2) {
            // On the last page, Next starts disabled; when called from onResume, mDisconnected is
            // true, so this enables it.
            mNextButton.setEnabled(mDisconnected);
        }
    }

    private void showExitConfirmDialog() {
        // Page 2 is the final page, so exit confirmation is suppressed there.
        if (mViewPager.getCurrentItem() != 2) {
            mDialogHelper.showConfirm(R.string.scanner_alert_confirm_cancel_text, "com.welrerio.scan.Exit");
        }
    }

    @Override
    public void onBackPressed() {
        // Checks, in this order, the footer Back button, then the toolbar navigation, and only
        // then asks to exit.
        if (ViewUtils.canClick(mBackButton)) {
            mBackButton.callOnClick();
            return;
        }
        if (mToolbarHelper.isNavigationEnabled()) {
            mToolbarHelper.callNavigationOnClick();
        } else {
            showExitConfirmDialog();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        mDialogHelper = new AlertDialogHelper(getSupportFragmentManager());
        Toolbar toolbar = findViewById(R.id.toolbar);
        mToolbarHelper = new ToolbarHelper(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showExitConfirmDialog();
            }
        });
        mToolbarHelper.setTitle(R.string.scanner_scan_header_title_text);
        mBreadcrumbView = findViewById(R.id.activity_scan_breadcrumb);
        mBreadcrumbView.setCurrentStep(BreadcrumbView.Step.TWO);
        mViewPager = findViewById(R.id.activity_scan_viewpager);
        mViewPager.setAdapter(new ScanFragmentPagerAdapter(getSupportFragmentManager()));
        // Swiping is turned off, so pages change only through the footer buttons and the dialog
        // callback.
        mViewPager.setScrollable(false);
        mViewPager.addOnPageChangeListener(new ScanOnPageChangeListener());
        mBackButton = findViewById(R.id.footer_button_back);
        // Page 0 has no previous page, and the button keeps its space so the
        // footer does not shift.
        mBackButton.setVisibility(View.INVISIBLE);
        mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewPager.setPreviousItem();
            }
        });
        mNextButton = findViewById(R.id.footer_button_next);
        mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page there is no next item, so Next ends the activity and returns
                // the result.
                if (mViewPager.hasNextItem()) {
                    mViewPager.setNextItem();
                } else {
                    finish(mCanceled ? 0 : -1);
                }
            }
        });

        mImages = new ArrayList<>();
        mWifiReceiver = new WifiReceiver(this);
        mScannerReceiver = new ScannerReceiver(this);
    }

    @Override
    public void onDestroy() {
        mScannerReceiver.destroy();
        mWifiReceiver.destroy();
        mImages.clear();
        super.onDestroy();
    }

    /**
     * Maps the dialog tag to an action code; an unknown tag stays -1 and matches no case.
     */
    @Override  // com.welrerio.scan.fragment.AlertDialogFragment$OnDialogClickListener
    public void onDialogButtonClick(String tag, int which) {
        // Only the positive button acts; any other button does nothing.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            int intValue = -1;
            switch (tag) {
                case "com.welrerio.scan.StartAgain":
                    intValue = 0;
                    break;
                case "com.welrerio.scan.Exit":
                    intValue = 1;
                    break;
                case "com.welrerio.scan.SendCard":
                    intValue = 2;
                    break;
                default:
                    break;
            }
            switch (intValue) {
                case 0:
                    Intent intent = new Intent(this, ConnectActivity.class);
                    // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on, so
                    // ConnectActivity replies to the original caller.
                    intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                    startActivity(intent);
                    finish();
                    return;
                case 1:
                    mCanceled = true;
                    // falls through: cancelling also moves to the last page
                case 2:
                    mViewPager.setLastItem();
                    // Disabling Back after jumping to the last page keeps the user from returning
                    // to the scan pages.
                    mBackButton.setEnabled(false);
                    break;
            }
        }
    }

    @Override
    public void onPause() {
        // Hides any open dialog here; onResume shows the disconnected dialog again if that flag is
        // set.
        mDialogHelper.hide();
        super.onPause();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // This runs after onStart, so restored flags replace any set there by the SkipToDisconnect
        // extra. The defaults match the state set in onCreate.
        super.onRestoreInstanceState(savedInstanceState);
        mHasScannedCard = savedInstanceState.getBoolean("HasScannedCard", false);
        mCanceled = savedInstanceState.getBoolean("Canceled", false);
        mDisconnected = savedInstanceState.getBoolean("Disconnected", false);
        mBackButton.setEnabled(savedInstanceState.getBoolean("BackButton.Enabled", true));
        mNextButton.setEnabled(savedInstanceState.getBoolean("NextButton.Enabled", true));
        mToolbarHelper.enableNavigation(savedInstanceState.getBoolean("TitleText.Enabled", true));
        mBackButton.setVisibility(savedInstanceState.getInt("BackButton.Visibility", View.INVISIBLE));
        mToolbarHelper.setTitle(savedInstanceState.getCharSequence("TitleText.Text", getString(R.string.scanner_scan_header_title_text)).toString());
        Serializable serializable = savedInstanceState.getSerializable("BreadcrumbView.Step");
        BreadcrumbView breadcrumbView = mBreadcrumbView;
        BreadcrumbView.Step step;
        if (serializable instanceof BreadcrumbView.Step) {
            step = (BreadcrumbView.Step) serializable;
        } else {
            step = BreadcrumbView.Step.TWO;
        }
        breadcrumbView.setCurrentStep(step);
        Serializable serializable2 = savedInstanceState.getSerializable("Images");
        mImages = (ArrayList)(serializable2 instanceof ArrayList ? serializable2 : new ArrayList<>());
        Serializable serializable3 = savedInstanceState.getSerializable("ErrorCodes");
        // After a restore mErrorCodes is never null, so finish always adds the error-codes extra.
        mErrorCodes = (ArrayList)(serializable3 instanceof ArrayList ? serializable3 : new ArrayList<>());
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mDisconnected) {
            showDisconnectedDialog();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("HasScannedCard", mHasScannedCard);
        outState.putBoolean("Canceled", mCanceled);
        outState.putBoolean("Disconnected", mDisconnected);
        outState.putBoolean("BackButton.Enabled", mBackButton.isEnabled());
        outState.putBoolean("NextButton.Enabled", mNextButton.isEnabled());
        outState.putBoolean("TitleText.Enabled", mToolbarHelper.isNavigationEnabled());
        outState.putInt("BackButton.Visibility", mBackButton.getVisibility());
        outState.putCharSequence("TitleText.Text", mToolbarHelper.getTitle());
        outState.putSerializable("BreadcrumbView.Step", mBreadcrumbView.getCurrentStep());
        // Saves a copy of the list, as finish does, so the bundle is not tied to the live list.
        outState.putSerializable("Images", (Serializable) mImages.clone());
        outState.putSerializable("ErrorCodes", mErrorCodes);
    }

    @Override
    public void onStart() {
        super.onStart();
        Intent intent = getIntent();
        // Checked on every start, so each return to the foreground moves again to the last page as
        // a cancellation.
        boolean hasSkipToDisconnect = intent.getBooleanExtra("com.welrerio.scan.SkipToDisconnect", false);
        if (hasSkipToDisconnect) {
            mViewPager.setLastItem();
            mBackButton.setEnabled(false);
            mCanceled = true;
        }
    }

    public class ScanOnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
        private ScanOnPageChangeListener() {
        }

        @Override
        public void onPageSelected(int position) {
            // On page 1, Next unlocks only once a card has been scanned; on page 2 it stays locked
            // until a disconnect is reported.
            switch (position) {
                case 0:
                    mBackButton.setVisibility(View.INVISIBLE);
                    mNextButton.setEnabled(true);
                    break;
                case 1:
                    mBackButton.setVisibility(View.VISIBLE);
                    mNextButton.setEnabled(mHasScannedCard);
                    break;
                case 2:
                    mBackButton.setVisibility(View.VISIBLE);
                    mNextButton.setEnabled(false);
                    break;
            }
            // Pages 0 and 1 share step TWO and the scan title. Page 2 switches to step THREE with
            // the disconnect title and disables toolbar navigation, so Back then falls to the
            // footer button.
            if (position != 2) {
                mBreadcrumbView.setCurrentStep(BreadcrumbView.Step.TWO);
                mToolbarHelper.setTitle(R.string.scanner_scan_header_title_text);
                mToolbarHelper.enableNavigation(true);
                return;
            }
            mBreadcrumbView.setCurrentStep(BreadcrumbView.Step.THREE);
            mToolbarHelper.setTitle(R.string.scanner_disconnect_header_title_text);
            mToolbarHelper.enableNavigation(false);
        }
    }

    public class ScannerReceiver extends ScannerBroadcastReceiver {
        public ScannerReceiver(Context context) {
            super(context, ScanActivity.INTENT_FILTER);
        }

        @Override
        public void onErrorScan(ScanError scanError) {
            // Creates the list lazily; each error code is appended in arrival order, duplicates
            // included.
            if (mErrorCodes == null) {
                mErrorCodes = new ArrayList<Integer>();
            }
            mErrorCodes.add(scanError.getErrorCode());
        }

        @Override
        public void onScan(PageInfo pageInfo) {
            mHasScannedCard = true;
            // Unlocks Next right away if the user is waiting on page 1.
            if (mViewPager.getCurrentItem() == 1) {
                mNextButton.setEnabled(true);
            }
            // The paths are read before posting, so the Runnable captures plain strings rather
            // than the PageInfo object.
            final String frontPath = pageInfo.getFilePathFront();
            final String backPath = pageInfo.getFilePathBack();
            runOnUiThread(new Runnable() {
                @Override
                public synchronized void run() {
                    mImages.add(new ScanImage(frontPath, backPath));
                }
            });
        }
    }

    public class WifiReceiver extends WifiBroadcastReceiver {
        public WifiReceiver(Context context) {
            super(context);
        }

        @Override
        public void onDisconnect() {
            // Only records the loss; the dialog is shown by onResume.
            mDisconnected = true;
        }
    }
}
