/*
 * Wraps the SDK device manager and the connected scanner behind calls that return a boolean, with
 * one shared instance at a time. searchForDevices must run first, because it creates the device
 * manager that getDeviceList, connect and every session call use. The usual order is search,
 * connect by name, beginScanSession, scanDocuments, then endScanSession or cancelScan. Each call
 * maps the SDK result through DeviceError and treats some error codes as success. The instance
 * also holds application state (initial network id, scanner SSID, UI flags) that callers set and
 * read.
 */
package com.welrerio.scan.scanner;

import android.content.Context;

import com.fujitsu.pfu.mobile.device.PFUDevice;
import com.fujitsu.pfu.mobile.device.PFUDeviceManager;
import com.fujitsu.pfu.mobile.device.PFUSSDevice;
import com.fujitsu.pfu.mobile.device.PFUSSDeviceManager;
import com.fujitsu.pfu.mobile.device.SSDeviceScanSettings;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * FUJITSUのスキャナSDKを利用するためのFacade。
 * Singleton（アプリ内に1つ）で利用するように。
 *
 */
public class ScannerManager {

	/**
	 * Weak reference: once no caller holds the manager it may be collected, and getInstance then
	 * builds a fresh instance with no device manager, no settings and cleared flags, so
	 * searchForDevices has to run again.
	 */
	private static WeakReference<ScannerManager> REFERENCE;
	
	/**
	 * 機器管理をするためのSDK上のインスタンス
	 */
	private PFUDeviceManager mDeviceManager;

	/**
	 * 初期状態のネットワークID。
	 */
	private int mNetworkId;

	/**
	 * スキャナのSSID。
	 */
	private String mScannerSsid;

	/**
	 * スキャン時の設定。画像の設定などを保持している
	 */
	private SSDeviceScanSettings mScanSettings;

	/**
	 * 初期状態で接続済みであるか否か。接続済みの場合はtrue。
	 */
	private boolean mInitStatus;

	/**
	 * 接続用のLinkを表示するか否かを管理するためのフラグ。
	 * trueがLinkを表示する。
	 */
	private boolean mShowConnectLink;

	/**
	 * スキャンボタンが一度でも押されたかの判別
	 */
	private boolean mScanButtonClicked;

	private ScannerManager() {
	}

	/**
	 * Called lazily by searchForDevices; the integer argument is passed to the SDK unchanged.
	 */
	private static PFUDeviceManager createDeviceManager(Context context) {
		return PFUDeviceManager.getDeviceManagerWithType(
			PFUSSDeviceManager.class,
			4150,
			context
		);
	}

	/**
	 * スキャンの設定初期値を作成する。
	 */
	private static SSDeviceScanSettings createScanSettings(Context context) {
		// Created by scanDocuments on its first call and reused for every later scan; images are
		// saved in the application's internal files directory.
		SSDeviceScanSettings settings = new SSDeviceScanSettings();
		settings.setSaveFolderPath(context.getApplicationContext().getFilesDir().getPath());

		//用紙サイズ
		settings.setPaperSize(0);

		//カラーモード
		settings.setColorMode(1);

		//明るさ
		settings.setBrightness(0);

		//読み込みの品質
		settings.setImageQuality(3);

		//画像の圧縮度
		settings.setCompression(1);
		
		//読み取り面
		settings.setScanningSide(1);

		//白紙除去
		settings.setBlankRemove(0);

		//裏写り軽減
		settings.setBleedThrough(0);

		//重送検出
		settings.setMultiFeed(1);
		
		//保存ファイルのフォーマット
		settings.setFileFormat(0);

		return settings;
	}
	
	/**
	 * 接続されている機器を1つ取り出す。
	 * 接続されている場合それを、違う場合Nullが返る
	 * @return 機器
	 */
	private PFUSSDevice getConnectedDevice() {
		// Requires searchForDevices to have created mDeviceManager; a connected device that is not
		// a PFUSSDevice gives null.
		PFUDevice device = mDeviceManager.getConnectedDevice();
		if (device instanceof PFUSSDevice) {
			return (PFUSSDevice) device;
		}
		return null;
	}

	/**
	 * Returns the device whose name equals ssid and otherwise the first device found: with devices
	 * A and B, "A" gives A and "C" also gives A, while a null or empty list gives null.
	 */
	private PFUSSDevice getDevice(String ssid) {
		List<PFUSSDevice> devices = getDeviceList();
		if (devices == null) {
			return null;
		}

		for (PFUSSDevice device : devices) {
			if (device.getDeviceName().equals(ssid)) {
				return device;
			}
		}
		
		return devices.size() > 0 ? devices.get(0) : null;
	}

	/**
	 * このアプリに必ずひとつ必要な、APIを利用するためのインスタンス。
	 * 何度も呼び出して構わない
	 */
	public static synchronized ScannerManager getInstance() {
		// Synchronized so that two threads cannot each create a manager while the reference is
		// empty or cleared.
		ScannerManager manager = REFERENCE != null ?
				REFERENCE.get() : null;
		if (manager == null) {
			//GCで回収されるまでは同じインスタンスを使う
			manager = new ScannerManager();
			REFERENCE = new WeakReference<>(manager);
		}
		return manager;
	}
	
	/**
	 * スキャンセッションを開始
	 * @return 正常に呼び出せた場合はtrue、その他の場合false
	 */
	public boolean beginScanSession() {
		PFUSSDevice deivce = getConnectedDevice();
		if (deivce == null) {
			return false;
		}

		// SEQUENCE_ERROR counts as success here, like NO_ERROR; every other code returns false.
		DeviceError error = DeviceError.getEnum(deivce.beginScanSession());
		switch (error) {
			case NO_ERROR:
			case SEQUENCE_ERROR:
				error.toString();
				return true;
			default:
				error.toString();
				return false;
		}
	}

	
	/**
	 * スキャンをキャンセルする
	 * @return 正常に呼び出せた場合はtrue、その他の場合false
	 */
	public boolean cancelScan() {
		PFUSSDevice deivce = getConnectedDevice();
		if (deivce == null) {
			return false;
		}

		// For any result other than NO_ERROR or SEQUENCE_ERROR, the session is also ended before
		// returning false.
		DeviceError error = DeviceError.getEnum(deivce.cancelScan());
		switch (error) {
			case NO_ERROR:
			case SEQUENCE_ERROR:
				error.toString();
				return true;
			default:
				error.toString();
				deivce.endScanSession();
				return false;
		}
	}

	/**
	 * 指定したSSIDの接続を行う
	 * @param ssid 接続対象を特定するマシン名
	 * @return 正常に呼び出せた場合はtrue、その他の場合false
	 */
	public boolean connect(String ssid) {
		// Because of the fallback in getDevice, true does not guarantee that the device named by
		// ssid was the one connected.
		PFUSSDevice deivce = getDevice(ssid);
		if (deivce == null) {
			return false;
		}

		DeviceError error = DeviceError.getEnum(deivce.connect());
		switch (error) {
			//他機器接続中のケースも正常終了としている
			case NO_ERROR:
			case OTHER_DEVICE_CONNECTED:
				error.toString();
				return true;
			default:
				error.toString();
				return false;
		}
	}

	/**
	 * スキャンセッションを終了させる
	 * @return 正常に呼び出せた場合はtrue、その他の場合false
	 */
	public boolean endScanSession() {
		PFUSSDevice deivce = getConnectedDevice();
		if (deivce == null) {
			return false;
		}

		// Same rule as beginScanSession: only NO_ERROR and SEQUENCE_ERROR return true.
		DeviceError error = DeviceError.getEnum(deivce.endScanSession());
		switch (error) {
			case NO_ERROR:
			case SEQUENCE_ERROR:
				error.toString();
				return true;
			default:
				error.toString();
				return false;
		}
	}

	/**
	 * Keeps only PFUSSDevice entries; returns null only when the SDK returns null, and otherwise a
	 * new list that may be empty.
	 */
	public ArrayList<PFUSSDevice> getDeviceList() {
		List<PFUDevice> list = mDeviceManager.getDeviceList();
		if (list == null) {
			return null;
		}
		ArrayList<PFUSSDevice> devices = new ArrayList<>();
		for (PFUDevice device : list) {
			if (device instanceof PFUSSDevice) {
				devices.add((PFUSSDevice) device);
			}
		}
		return devices;
	}

	public int getInitialNetworkId() {
		return mNetworkId;
	}

	/**
	 * @return 接続対象のSSID
	 */
	public String getScannerSsid() {
		return mScannerSsid;
	}

	public boolean isInitStatus() {
		return mInitStatus;
	}

	public boolean isScanButtonClicked() {
		return mScanButtonClicked;
	}

	public boolean isShowConnectLink() {
		return mShowConnectLink;
	}

	/**
	 * Settings are built only on the first call, so a different context passed later has no
	 * effect. Here SCANNING_ERROR counts as success, whereas the session calls accept
	 * SEQUENCE_ERROR.
	 */
	public boolean scanDocuments(Context context) {
		PFUSSDevice deivce = getConnectedDevice();
		if (deivce == null) {
			return false;
		}

		if (mScanSettings == null) {
			mScanSettings = createScanSettings(context);
		}

		DeviceError error = DeviceError.getEnum(deivce.scanDocuments(mScanSettings));

		switch (error) {
			case NO_ERROR:
			case SCANNING_ERROR:
				error.toString();
				return true;
			default:
				error.toString();
				return false;
		}
	}

	/**
	 * 全ての指定ネットワーク上の機器を検索する
	 */
	public boolean searchForDevices(Context context) {
		// The device manager is created lazily and kept for the life of this instance; if creation
		// returns null, the call returns false.
		if (mDeviceManager == null) {
			mDeviceManager = createDeviceManager(context);
		}

		DeviceError error = null;
		if (mDeviceManager != null) {
			// An SDK result that matches no DeviceError constant becomes null and is reported as
			// false.
			error = DeviceError.getEnum(mDeviceManager.searchForDevices(4096));
		}
		
		if (error == null) {
			return false;
		}
		
		switch (error) {
			case NO_ERROR:
			case SEQUENCE_ERROR:
				error.toString();
				return true;
			default:
				error.toString();
				return false;
		}
	}
	
	public void setInitialNetworkId(int networkId) {
		this.mNetworkId = networkId;
	}

	public void setInitStatus(boolean initStatus) {
		this.mInitStatus = initStatus;
	}

	/**
	 * One-way flag: it is cleared only when a fresh instance replaces a collected one.
	 */
	public void setScanButtonClicked() {
		this.mScanButtonClicked = true;
	}

	public void setScannerSsid(String scannerSsid) {
		this.mScannerSsid = scannerSsid;
	}

	public void setShowConnectLink(boolean flag) {
		mShowConnectLink = flag;
	}
}
