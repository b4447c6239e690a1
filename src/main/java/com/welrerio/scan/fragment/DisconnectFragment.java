/*
 * Drives the scanner disconnect page through the Status steps in response to Wi-Fi and scanner
 * broadcasts. A disconnect seen while still INITIAL either counts as done at once, when the
 * current Wi-Fi network matches the one ScannerManager recorded, or moves to CHECKING, which
 * starts a DisconnectTask under a progress dialog. All step changes run through the private
 * onConnectionStatusChange, which acts only while the page is resumed and visible, so an earlier
 * change waits for onResume or setUserVisibleHint.
 */
package com.welrerio.scan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;

import androidx.fragment.app.FragmentManager;

import com.welrerio.scan.R;
import com.welrerio.scan.scanner.ScannerBroadcastReceiver;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.task.DisconnectTask;
import com.welrerio.scan.util.AlertDialogHelper;
import com.welrerio.scan.util.TextProgressDialogHelper;
import com.welrerio.scan.util.WifiBroadcastReceiver;
import com.welrerio.scan.util.WifiUtils;

import java.io.Serializable;

public class DisconnectFragment extends PageFragment {

    /**
     * CHECKING, SUCCESS and FAILURE are hand-offs that the switch turns into DISCONNECTING or
     * DISCONNECTED, the states the page settles in.
     */
    public enum Status {
        INITIAL,
        SUCCESS,
        FAILURE,
        CHECKING,
        DISCONNECTING,
        DISCONNECTED,
    }

    /**
     * Shared by every instance, filled once by the static block at the end and passed by each
     * ScannerReceiver to its superclass.
     */
    private static final IntentFilter INTENT_FILTER = new IntentFilter();

    private AlertDialogHelper mDialogHelper;
    private TextProgressDialogHelper mProgressHelper;
    private Button mBackButton;
    private Button mNextButton;
    private Status mStatus;
    private WifiBroadcastReceiver mWifiReceiver;
    private ScannerBroadcastReceiver mScannerReceiver;
    private DisconnectTask mDisconnectTask;

    public static IntentFilter getIntentFilter() {
        return INTENT_FILTER;
    }

    public static ScannerBroadcastReceiver getScannerReceiver(
            final DisconnectFragment fragment) {
        return fragment.mScannerReceiver;
    }

    public static Status getStatus(final DisconnectFragment fragment) {
        return fragment.mStatus;
    }

    public static void setStatus(final DisconnectFragment fragment,
                                 final Status status) {
        fragment.mStatus = status;
    }

    public static void refreshConnectionStatus(
            final DisconnectFragment fragment) {
        fragment.onConnectionStatusChange();
    }

    /**
     * Both outcomes then take the same path to DISCONNECTED with the same notice, so the value
     * does not change what the user sees.
     */
    public void onConnectionStatusChange(final boolean connected) {
        mStatus = connected ? Status.SUCCESS : Status.FAILURE;
        onConnectionStatusChange();
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        final Activity activity = getActivity();
        final FragmentManager fm = getFragmentManager();
        mDialogHelper = new AlertDialogHelper(fm);
        mProgressHelper = new TextProgressDialogHelper(getContext(),
                R.string.scanner_indicator_disconnecting_progress_text);
        // The footer buttons belong to the hosting activity's layout, not this fragment's view.
        mBackButton = activity.findViewById(R.id.footer_button_back);
        mNextButton = activity.findViewById(R.id.footer_button_next);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // INITIAL is the only status in which ScannerReceiver reacts to a disconnect; a saved
        // status can replace it in onViewStateRestored.
        mStatus = Status.INITIAL;
        mWifiReceiver = new WifiReceiver(context);
        mScannerReceiver = new ScannerReceiver(context);
    }

    @Override
    public void onDetach() {
        mScannerReceiver.destroy();
        mWifiReceiver.destroy();
        // Dropping the task means a later attach starts without one.
        if (mDisconnectTask != null) {
            mDisconnectTask.destroyReceiver();
            mDisconnectTask = null;
        }
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Only the dialogs close; the status is kept, and onResume reapplies it.
        mDialogHelper.hide();
        mProgressHelper.dismiss();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Picks up any status change that arrived while paused, since the private handler ignores
        // events until resumed.
        onConnectionStatusChange();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("PostStatus", mStatus);
    }

    @Override
    public void onViewStateRestored(final Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState == null) {
            return;
        }
        final Serializable value =
                savedInstanceState.getSerializable(
                        "PostStatus");
        mStatus = (value instanceof Status) ? (Status) value : Status.INITIAL;
        // The task did not survive recreation, so an unfinished disconnect is checked again.
        if (mStatus == Status.DISCONNECTING) {
            mStatus = Status.CHECKING;
        }
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            onConnectionStatusChange();
        }
    }

    private void onConnectionStatusChange() {
        // Events arriving now only leave mStatus set; the switch runs later from onResume or
        // setUserVisibleHint(true).
        if ((!isResumed()) || (!getUserVisibleHint())) {
            return;
        }
        switch (mStatus) {
            case CHECKING:
                // Set before the task starts, so a repeat call such as onResume only refreshes the
                // image instead of starting a second DisconnectTask.
                mStatus = Status.DISCONNECTING;
                mProgressHelper.show();
                stopAnimation();
                setLastImage();
                mDisconnectTask = new DisconnectTask(this);
                mDisconnectTask.execute();
                break;
            case DISCONNECTING:
                stopAnimation();
                setLastImage();
                break;
            case SUCCESS:
            case FAILURE:
                // Set first so this case and its dialog run once; later calls reach the
                // DISCONNECTED case and only reapply the footer buttons.
                mStatus = Status.DISCONNECTED;
                mProgressHelper.dismiss();
                stopAnimation();
                setLastImage();
                mDialogHelper.show(R.string.scanner_alert_disconnect_success_text,
                        "com.welrerio.scan.Disconnected");
                mBackButton.setEnabled(false);
                mNextButton.setEnabled(true);
                break;
            case DISCONNECTED:
                mBackButton.setEnabled(false);
                mNextButton.setEnabled(true);
                break;
            // INITIAL lands here: nothing happens until a disconnect broadcast moves the status
            // on.
            default:
                break;
        }
    }

    public class WifiReceiver extends WifiBroadcastReceiver {

        private WifiReceiver(final Context context) {
            super(context);
        }

        @Override
        public void onDisconnect() {
            DisconnectFragment.getScannerReceiver(DisconnectFragment.this).onDisconnect();
        }
    }

    public class ScannerReceiver extends ScannerBroadcastReceiver {

        private ScannerReceiver(final Context context) {
            super(context, DisconnectFragment.getIntentFilter());
        }

        @Override
        public void onDisconnect() {
            final Context context = DisconnectFragment.this.getContext();
            // getContext is null once the fragment is detached, so a late broadcast is ignored, as
            // is any disconnect after the first step change.
            if ((DisconnectFragment.getStatus(DisconnectFragment.this) == Status.INITIAL)
                    && (context != null)) {
                final int networkId =
                        WifiUtils.getNetworkId(
                            context);
                final int initConnectionId =
                        ScannerManager.getInstance()
                                .getInitialNetworkId();
                // With network ids 7 and 7 the disconnect counts as done and goes straight to
                // SUCCESS; with 7 and 12 the status becomes CHECKING and the refresh starts
                // DisconnectTask if the page is resumed and visible.
                if (networkId == initConnectionId) {
                    DisconnectFragment.this.onConnectionStatusChange(true);
                } else {
                    DisconnectFragment.setStatus(DisconnectFragment.this, Status.CHECKING);
                    DisconnectFragment.refreshConnectionStatus(DisconnectFragment.this);
                }
            }
        }

        @Override
        public void onPowerOff() {
            // A power-off is handled exactly as a disconnect.
            onDisconnect();
        }
    }

    static {
        INTENT_FILTER.addAction(
                "com.fujitsu.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg");
        INTENT_FILTER.addAction(
                "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPowerOff.msg");
    }
}
