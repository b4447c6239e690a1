/*
 * Runs the scanner setup as a paged flow inside a CustomViewPager, with footer Back and Next
 * buttons and a breadcrumb at step one. Page selection decides whether Back is visible and Next is
 * enabled. Next on the last page opens ScanActivity and closes this activity. Confirmation dialogs
 * are shown by string tag, and onDialogButtonClick acts on the positive answer by that same tag.
 * mConnected records whether a connection was confirmed, and it is saved with the button states
 * across recreation. onCreate must set the dialog helper and WifiManager before checkWifiDisabled
 * runs.
 */
package com.welrerio.scan.activity;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.welrerio.scan.R;
import com.welrerio.scan.adapter.ConnectFragmentPagerAdapter;
import com.welrerio.scan.fragment.AlertDialogFragment;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.util.AlertDialogHelper;
import com.welrerio.scan.util.ToolbarHelper;
import com.welrerio.scan.util.ViewUtils;
import com.welrerio.scan.view.BreadcrumbView;
import com.welrerio.scan.view.CustomViewPager;
import com.welrerio.scan.view.OnWindowFocusChangeListener;
import android.content.DialogInterface;

public class ConnectActivity extends AppCompatActivity implements AlertDialogFragment.OnDialogClickListener {

    private Button mBackButton;
    private AlertDialogHelper mDialogHelper;
    private Button mNextButton;
    private boolean mConnected;
    private ScannerManager mScannerManager;
    private ToolbarHelper mToolbarHelper;
    private CustomViewPager mViewPager;
    private WifiManager mWifiManager;

    /**
     * These static accessors let the anonymous listeners inside onCreate reach the private buttons
     * and pager.
     */
    public static Button getBackButton(ConnectActivity activity) {
        return activity.mBackButton;
    }

    public static Button getNextButton(ConnectActivity activity) {
        return activity.mNextButton;
    }

    public static CustomViewPager getViewPager(ConnectActivity activity) {
        return activity.mViewPager;
    }

    /**
     * Prompts only when Wi-Fi is off. Answering with the positive button turns Wi-Fi on in
     * onDialogButtonClick.
     */
    private void checkWifiDisabled() {
        // Runs from onCreate and again each time page 0 is selected, so the prompt can come back
        // after returning to the first page.
        if (!this.mWifiManager.isWifiEnabled()) {
            // The tag string must match the WifiDisabled case in onDialogButtonClick, where a
            // positive answer turns Wi-Fi on.
            this.mDialogHelper.showConfirm(R.string.scanner_alert_wifi_off_error_text, "com.welrerio.scan.WifiDisabled");
        }
    }

    public static void checkWifi(ConnectActivity activity) {
        activity.checkWifiDisabled();
    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: first the footer Back button when ViewUtils.canClick accepts
        // it, then the toolbar navigation when it is enabled, and otherwise an exit confirmation.
        if (ViewUtils.canClick(this.mBackButton)) {
            this.mBackButton.callOnClick();
        } else if (this.mToolbarHelper.isNavigationEnabled()) {
            this.mToolbarHelper.callNavigationOnClick();
        } else {
            // A positive answer to Exit finishes the activity. If mConnected is set, it first
            // starts ScanActivity with SkipToDisconnect.
            this.mDialogHelper.showConfirm(R.string.scanner_alert_confirm_cancel_text, "com.welrerio.scan.Exit");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView((int) R.layout.activity_connect);
        // Created before anything can show a dialog, because checkWifiDisabled at the end of
        // onCreate depends on it.
        this.mDialogHelper = new AlertDialogHelper(getSupportFragmentManager());
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The toolbar navigation click closes the activity without asking.
        this.mToolbarHelper = new ToolbarHelper(toolbar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectActivity.this.finish();
            }
        });
        this.mToolbarHelper.setTitle((int) R.string.scanner_setup_header_title_text);
        ((BreadcrumbView) findViewById(R.id.activity_connect_breadcrumb)).setCurrentStep(BreadcrumbView.Step.ONE);
        this.mViewPager = (CustomViewPager) findViewById(R.id.activity_connect_viewpager);
        this.mViewPager.setAdapter(new ConnectFragmentPagerAdapter(getSupportFragmentManager()));
        this.mViewPager.initIndicators((LinearLayout) findViewById(R.id.activity_connect_indicators));
        // The listener reads the buttons through the accessors, so it relies on both being
        // assigned further down before any page change fires.
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Position 0 checks Wi-Fi, hides Back and enables Next. Position 1 shows Back and
                // enables Next. Position 2 shows Back but disables Next. Any other position
                // changes nothing.
                if (position != 0) {
                    if (position != 1) {
                        if (position == 2) {
                            ConnectActivity.getBackButton(ConnectActivity.this).setVisibility(View.VISIBLE);
                            ConnectActivity.getNextButton(ConnectActivity.this).setEnabled(false);
                            return;
                        }
                        return;
                    }
                    ConnectActivity.getBackButton(ConnectActivity.this).setVisibility(View.VISIBLE);
                    ConnectActivity.getNextButton(ConnectActivity.this).setEnabled(true);
                    return;
                }
                ConnectActivity.checkWifi(ConnectActivity.this);
                ConnectActivity.getBackButton(ConnectActivity.this).setVisibility(View.INVISIBLE);
                ConnectActivity.getNextButton(ConnectActivity.this).setEnabled(true);
            }
        });
        this.mBackButton = (Button) findViewById(R.id.footer_button_back);
        // Back starts hidden to match the state that page 0 sets when it is selected.
        this.mBackButton.setVisibility(View.INVISIBLE);
        this.mBackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConnectActivity.getViewPager(ConnectActivity.this).setPreviousItem();
            }
        });
        this.mNextButton = (Button) findViewById(R.id.footer_button_next);
        this.mNextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Next advances while a later page exists. On the last page it leaves the pager
                // for ScanActivity.
                if (ConnectActivity.getViewPager(ConnectActivity.this).hasNextItem()) {
                    ConnectActivity.getViewPager(ConnectActivity.this).setNextItem();
                    return;
                }
                Intent intent = new Intent(ConnectActivity.this, ScanActivity.class);
                // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to
                // ScanActivity, so a caller that started this activity for a result gets that
                // result from ScanActivity.
                intent.setFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT);
                ConnectActivity.this.startActivity(intent);
                ConnectActivity.this.finish();
            }
        });
        // Must be assigned before checkWifiDisabled on the next line, which calls isWifiEnabled on
        // it.
        this.mWifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
        checkWifiDisabled();
        this.mScannerManager = ScannerManager.getInstance();
        // Defaults to true when the starting intent carries no ShowConnectLink extra.
        this.mScannerManager.setShowConnectLink(getIntent().getBooleanExtra("com.welrerio.scan.ShowConnectLink", true));
        // Records the network that was active when setup began. WifiInfo.getNetworkId returns -1
        // when no network is connected.
        this.mScannerManager.setInitialNetworkId(this.mWifiManager.getConnectionInfo().getNetworkId());
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the connection flag and the state of both buttons so that onRestoreInstanceState
        // can put them back after recreation.
        outState.putBoolean("Connected", this.mConnected);
        outState.putBoolean("BackButton.Enabled", this.mBackButton.isEnabled());
        outState.putBoolean("NextButton.Enabled", this.mNextButton.isEnabled());
        outState.putInt("BackButton.Visibility", this.mBackButton.getVisibility());
        outState.putInt("NextButton.Visibility", this.mNextButton.getVisibility());
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // The defaults apply only to missing keys: not connected, Back enabled, Next disabled,
        // Back invisible and Next visible.
        this.mConnected = savedInstanceState.getBoolean("Connected", false);
        this.mBackButton.setEnabled(savedInstanceState.getBoolean("BackButton.Enabled", true));
        this.mNextButton.setEnabled(savedInstanceState.getBoolean("NextButton.Enabled", false));
        this.mBackButton.setVisibility(savedInstanceState.getInt("BackButton.Visibility", View.INVISIBLE));
        this.mNextButton.setVisibility(savedInstanceState.getInt("NextButton.Visibility", View.VISIBLE));
    }

    @Override
    public void onDialogButtonClick(String tag, int which) {
        // c stays -1 for any tag that is not listed, and -1 falls to the default case, which does
        // nothing.
        int c = -1;
        // Only the positive button is handled. Any other value leaves the state unchanged.
        if (DialogInterface.BUTTON_POSITIVE == which) {
            // A switch on a String throws NullPointerException for a null tag, so the tag must not
            // be null when the positive button is pressed.
            switch (tag) {
                case "com.welrerio.scan.Connected":
                    c = 0;
                    break;
                case "com.welrerio.scan.Exit":
                    c = 1;
                    break;
                case "com.welrerio.scan.Disconnected":
                    c = 2;
                    break;
                case "com.welrerio.scan.WifiDisabled":
                    c = 3;
                    break;
                default:
                    break;
            }
            switch (c) {
                case 0:
                    this.mConnected = true;
                    return;
                case 1:
                    if (this.mConnected) {
                        Intent intent = new Intent(this, ScanActivity.class);
                        intent.putExtra("com.welrerio.scan.SkipToDisconnect", true);
                        startActivity(intent);
                    }
                    finish();
                    return;
                case 2:
                    this.mConnected = false;
                    // After a confirmed disconnect the flow goes back to the first page and the
                    // scanner manager is set to initialise again.
                    this.mViewPager.setFirstItem();
                    this.mScannerManager.setInitStatus(true);
                    return;
                case 3:
                    // Turns Wi-Fi on after the user agrees to the prompt from checkWifiDisabled.
                    this.mWifiManager.setWifiEnabled(true);
                    return;
                default:
                    return;
            }
        }
    }

    // Forwards focus changes to the fragments that listen for them
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Only fragments that implement OnWindowFocusChangeListener are told of the change, and
        // any other fragments are skipped.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OnWindowFocusChangeListener) {
                ((OnWindowFocusChangeListener) fragment).onWindowFocusChanged(hasFocus);
            }
        }
    }
}
