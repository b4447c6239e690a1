/*
 * Drives the connection to the scanner on one page of the setup pager and reports the result. An
 * attempt starts when the window gains focus while the status is still INITIAL, when the page
 * becomes visible, or when the user taps the link. If the phone is not yet on the scanner's
 * network, a device search runs first. Its result leads to a direct connect, a chooser activity,
 * or a failure. Background tasks report back through onGetDevice and
 * onConnectionStatusChange(boolean), which set the status. The result dialog appears only while
 * the page is resumed and visible; otherwise it waits for onResume. The locked state of the UI and
 * the status survive through saved instance state.
 */
package com.welrerio.scan.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import com.welrerio.scan.R;
import com.welrerio.scan.activity.SelectDeviceActivity;
import com.welrerio.scan.scanner.ScannerManager;
import com.welrerio.scan.task.ConnectDeviceTask;
import com.welrerio.scan.task.ConnectWifiTask;
import com.welrerio.scan.task.GetDeviceTask;
import com.welrerio.scan.util.AlertDialogHelper;
import com.welrerio.scan.util.TextProgressDialogHelper;
import com.welrerio.scan.util.ToolbarHelper;
import com.welrerio.scan.util.WifiBroadcastReceiver;
import com.welrerio.scan.util.WifiUtils;
import com.welrerio.scan.view.CustomViewPager;
import com.welrerio.scan.view.OnWindowFocusChangeListener;

import java.util.ArrayList;

public class ConnectFragment extends PageFragment implements OnWindowFocusChangeListener
{
	
	/**
	 * This is written on every focus change and read again inside the delayed runnable, so the
	 * value checked is the one current when the delay ends.
	 */
	private volatile boolean mHasFocus;
	/**
	 * The status moves INITIAL to SUCCESS or FAILURE from task results, then SUCCESS to CONNECTED
	 * once shown, then CONNECTED to EXPIRED when the network drops.
	 */
	private Status mStatus;
	private WifiBroadcastReceiver mWifiReceiver;
	private ConnectWifiTask mConnectTask;
	private TextProgressDialogHelper mProgressHelper;
	private AlertDialogHelper mDialogHelper;
	private ToolbarHelper mToolbarHelper;
	private CustomViewPager mViewPager;
	private TextView mLinkText;
	private Button mBackButton;
	private Button mNextButton;
	
	/**
	 * 現在のネットワーク接続状態
	 */
	public enum Status
	{
		INITIAL, SUCCESS, FAILURE, EXPIRED, CONNECTED
	}
	
	/**
	 * 接続状態を受信します。<br>
	 */
	public class WifiReceiver extends WifiBroadcastReceiver
	{
		
		public WifiReceiver(Context context)
		{
			super(context);
		}
		
		@Override
		public void onDisconnect()
		{
			// Only an established connection can expire. A disconnect during any other status is
			// ignored, and EXPIRED is reported at the next display pass.
			if (mStatus == Status.CONNECTED)
				mStatus = Status.EXPIRED;
		}
	}
	
	/**
	 * These static accessors are used from the anonymous runnable and the click listener, which
	 * refer to the fragment explicitly.
	 */
	public static boolean getHasFocus(ConnectFragment fragment)
	{
		return fragment.mHasFocus;
	}
	
	public static Status getStatus(ConnectFragment fragment)
	{
		return fragment.mStatus;
	}
	
	public static void setStatus(ConnectFragment fragment, Status value)
	{
		fragment.mStatus = value;
	}
	
	/**
	 * Scanner 接続を再度試みます。<br>
	 */
	public static void retryConnectTask(ConnectFragment fragment)
	{
		fragment.executeConnectTask(false);
	}
	
	/**
	 * Scanner 接続を再度試みます。<br>
	 * @param skipDeviceSearch PFU デバイスを検索しません。
	 */
	private void executeConnectTask(boolean skipDeviceSearch)
	{
		// When not on the scanner's network, a search runs only if one is allowed, and its result
		// arrives in onGetDevice. With skipDeviceSearch true, the method does nothing at all.
		if (WifiUtils.isConnectedToScanner(getContext()) == false)
		{
			if (skipDeviceSearch == false)
			{
				mProgressHelper.show();
				stopAnimation();
				setFirstImage();
				
				new GetDeviceTask(this).execute();
			}
			return;
		}
		
		mProgressHelper.show();
		stopAnimation();
		setFirstImage();
		
		// The task is kept so that onDetach can release its receiver.
		mConnectTask = new ConnectWifiTask(this);
		mConnectTask.execute();
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState)
	{
		super.onActivityCreated(savedInstanceState);
		
		final Activity activity = getActivity();
		final FragmentManager fragmentManager = getFragmentManager();
		
		mDialogHelper = new AlertDialogHelper(fragmentManager);
		mProgressHelper = new TextProgressDialogHelper(getContext(), R.string.scanner_indicator_connecting_progress_text);
		
		mViewPager = (CustomViewPager) activity.findViewById(R.id.activity_connect_viewpager);
		mBackButton = (Button) activity.findViewById(R.id.footer_button_back);
		mNextButton = (Button) activity.findViewById(R.id.footer_button_next);
		Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
		
		mToolbarHelper = new ToolbarHelper(toolbar, new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				activity.finish();
			}
		});
		
		final View view = getView();
		mLinkText = (TextView) view.findViewById(R.id.fragment_page_link_text);
		// Without this flag the link gets no listener, and tapping it does nothing.
		if (ScannerManager.getInstance().isShowConnectLink())
		{
			mLinkText.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ConnectFragment.retryConnectTask(ConnectFragment.this);
				}
			});
		}
		
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode)
		{
			// Request code 1 matches the chooser started in onGetDevice.
			case 1:
				if (resultCode == Activity.RESULT_OK)
				{
					String deviceName = data.getStringExtra("com.welrerio.scan.PFUDeviceName");
					if (deviceName != null)
					{
						mProgressHelper.show();
						new ConnectDeviceTask(this).execute(deviceName);
						return;
					}
				}
				// A cancelled chooser, a result other than OK, or a missing device name each count
				// as a failed connection.
				onConnectionStatusChange(false);
		}
	}
	
	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);
		
		mStatus = Status.INITIAL;
		// The receiver is created here so onDetach can always destroy it.
		mWifiReceiver = new WifiReceiver(context);
	}
	
	public void onConnectionStatusChange(boolean result)
	{
		mStatus = result ? Status.SUCCESS : Status.FAILURE;
		onConnectionStatusChange();
	}
	
	@Override
	public void onDetach()
	{
		mWifiReceiver.destroy();
		if (mConnectTask != null)
		{
			mConnectTask.destroyReceiver();
			mConnectTask = null;
		}
		
		super.onDetach();
	}
	
	public void onGetDevice(ArrayList<String> result)
	{
		if (result == null)
		{
			onConnectionStatusChange(false);
			return;
		}
		
		// For example, an empty list fails, a list of one device connects to it directly, and two
		// or more open the chooser with the whole list.
		switch (result.size())
		{
			case 0:
				onConnectionStatusChange(false);
				break;
			case 1:
				new ConnectDeviceTask(this).execute(result.get(0));
				break;
			default:
				Intent intent = new Intent(getContext(), SelectDeviceActivity.class);
				intent.putStringArrayListExtra("com.welrerio.scan.PFUDeviceNames", result);
				startActivityForResult(intent, 1);
		}
	}
	
	@Override
	public void onPause()
	{
		// Dialogs are removed on pause. onResume then runs the display pass again, so a pending
		// SUCCESS, a FAILURE or an EXPIRED message shows once more.
		mDialogHelper.hide();
		mProgressHelper.dismiss();
		
		super.onPause();
	}
	
	@Override
	public void onResume()
	{
		super.onResume();
		
		onConnectionStatusChange();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		
		outState.putBoolean("ViewPager.Scrollable", mViewPager.isScrollable());
		outState.putBoolean("TitleText.Enabled", mToolbarHelper.isNavigationEnabled());
		outState.putBoolean("LinkText.Enabled", mLinkText.isEnabled());
		
		// The status is stored as a Serializable. On restore, anything that is not a Status falls
		// back to INITIAL.
		outState.putSerializable("PostStatus", mStatus);
	}
	
	@Override
	public void onViewStateRestored(Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);
		
		if (savedInstanceState == null)
			return;
		
		// Each restored flag defaults to true when its key is absent.
		mViewPager.setScrollable(savedInstanceState.getBoolean("ViewPager.Scrollable", true));
		mToolbarHelper.enableNavigation(savedInstanceState.getBoolean("TitleText.Enabled", true));
		mLinkText.setEnabled(savedInstanceState.getBoolean("LinkText.Enabled", true));
		
		Object status = savedInstanceState.getSerializable("PostStatus");
		mStatus = (status instanceof Status) ? (Status) status : Status.INITIAL;
	}
	
	@Override
	public void onWindowFocusChanged(boolean hasFocus)
	{
		mHasFocus = hasFocus;
		
		if (hasFocus == false)
			return;
		
		// After 500 ms the conditions are checked again, so a focus change that is quickly undone,
		// a page that is hidden, or an attempt already under way does not start a search.
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (getHasFocus(ConnectFragment.this)
						&& isResumed()
						&& getUserVisibleHint()
						&& getStatus(ConnectFragment.this) == Status.INITIAL)
				{
					retryConnectTask(ConnectFragment.this);
				}
			}
		}, 500);
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser)
	{
		super.setUserVisibleHint(isVisibleToUser);
		
		// This hint can arrive before the fragment is attached. In that case the helpers below may
		// not exist yet, so the method returns early.
		if (getContext() == null)
			return;
		
		ScannerManager manager = ScannerManager.getInstance();
		
		// The manager's init flag resets this page to INITIAL once, and then the flag is cleared
		// so the reset does not repeat.
		if (manager.isInitStatus())
		{
			mStatus = Status.INITIAL;
			manager.setInitStatus(false);
		}
		
		if (isVisibleToUser)
		{
			if (mStatus == Status.SUCCESS
					|| mStatus == Status.CONNECTED
					|| mDialogHelper.isShowing())
				return;
			
			// true is passed so that simply showing the page never starts a device search. It
			// connects only when the phone is already on the scanner's network.
			executeConnectTask(true);
		}
	}
	
	/**
	 * 接続結果のメッセージを表示します。<br>
	 */
	private void onConnectionStatusChange()
	{
		// The status is left unchanged while hidden, so the message is shown later by onResume or
		// by another result.
		if (isResumed() == false || getUserVisibleHint() == false)
			return;
		
		switch (mStatus)
		{
			case SUCCESS:
				// Moving to CONNECTED makes the success dialog appear only once. Back, swiping,
				// toolbar navigation and the link are all locked, which leaves Next as the only
				// way forward.
				mStatus = Status.CONNECTED;
				
				mProgressHelper.dismiss();
				mDialogHelper.show(R.string.scanner_alert_connect_success_text, "com.welrerio.scan.Connected");
				mBackButton.setEnabled(false);
				mNextButton.setEnabled(true);
				mViewPager.setScrollable(false);
				mToolbarHelper.enableNavigation(false);
				mLinkText.setEnabled(false);
				break;
				
			// FAILURE is kept as it is, so each later resume shows the failure dialog again until
			// a new attempt changes the status.
			case FAILURE:
				mProgressHelper.dismiss();
				mDialogHelper.show(R.string.scanner_alert_connect_failed_text, "com.welrerio.scan.Disconnected");
				break;
				
			case EXPIRED:
				mProgressHelper.dismiss();
				mDialogHelper.show(R.string.scanner_alert_lost_connection_start_again_error_text, "com.welrerio.scan.Disconnected");
				break;
		}
	}
}
