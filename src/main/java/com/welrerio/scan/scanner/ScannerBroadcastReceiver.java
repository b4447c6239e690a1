/*
 * Base class that turns scanner SDK broadcasts into typed callback methods. The constructor
 * registers the instance with the shared DetailState for the context and indexes it both by
 * receiver and by each action in the filter; destroy removes it from both indexes. onReceive
 * cannot be overridden: it dispatches on the intent action, unwraps the serialized SDK payload
 * into this package's wrappers or enums, and calls the matching hook. Every hook has an empty
 * default, so a subclass overrides only the events it needs.
 */
package com.welrerio.scan.scanner;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.fujitsu.pfu.mobile.device.SSDeviceConnectionError;
import com.fujitsu.pfu.mobile.device.SSDeviceInfo;
import com.fujitsu.pfu.mobile.device.SSDevicePageInfo;
import com.fujitsu.pfu.mobile.device.SSDeviceScanStatus;
import com.fujitsu.pfu.mobile.device.SSDeviceScanningError;

import java.util.ArrayList;
import java.util.Objects;

import broadcast.DetailState;

/**
 * スキャン関連の処理を通知するレシーバ。
 * 利用する場合{@link ScannerBroadcastReceiver#ScannerBroadcastReceiver(Context, IntentFilter)}でのみ利用できる
 */
@SuppressWarnings("unused")
public abstract class ScannerBroadcastReceiver extends BroadcastReceiver {

	/**
	 * Evaluated per instance, so it names the concrete subclass rather than this abstract class.
	 */
	private final String TAG = getClass().getName();

	/**
	 * Shared registry, obtained in the constructor and set to null by destroy.
	 */
	private DetailState mBroadcastManager;

	/**
	 * 指定したフィルタでこのレシーバを登録する。
	 */
	public ScannerBroadcastReceiver(Context context,
			IntentFilter filter) {
		// Both maps are changed while holding the lock on receiversByReceiver, the same monitor
		// destroy takes, so registering and unregistering here never interleave.
		mBroadcastManager = DetailState.getInstance(context);
		synchronized (mBroadcastManager.receiversByReceiver) {
			//フィルタをかけて登録する。
			DetailState.LoadedDetailState loadedDetailState = new DetailState.LoadedDetailState(filter, this);

			// The list keyed by this receiver is created on first use with capacity 1;
			// construction adds exactly one record, for the filter passed in.
			ArrayList<DetailState.LoadedDetailState> filters = mBroadcastManager.receiversByReceiver.get(this);
			if (filters == null) {
				filters = new ArrayList<>(1);
				mBroadcastManager.receiversByReceiver.put(this, filters);
			}
			filters.add(loadedDetailState);

			// The same LoadedDetailState object goes into every action list of the filter, so the
			// action index and the receiver index share one record per filter.
			for (int i=0; i < filter.countActions(); i++) {
				String action = filter.getAction(i);
				ArrayList<DetailState.LoadedDetailState> entries = mBroadcastManager.receiversByAction.get(action);
				if (entries == null) {
					entries = new ArrayList<>(1);
					mBroadcastManager.receiversByAction.put(action, entries);
				}
				entries.add(loadedDetailState);
			}
		}
	}

	/**
	 * 必要がなくなる時呼び出す
	 */
	public void destroy() {
		// Call this once, when the receiver is no longer needed; afterwards mBroadcastManager is
		// null and this instance is in neither map.
		synchronized (mBroadcastManager.receiversByReceiver) {
			final ArrayList<DetailState.LoadedDetailState> filters = mBroadcastManager.receiversByReceiver.remove(this);
			if (filters != null) {
				for (int i=filters.size()-1; i >= 0; i--) {
					final DetailState.LoadedDetailState loadedDetailState = filters.get(i);
					// Sets the aborted flag on the record itself, in addition to removing it from
					// the maps below.
					loadedDetailState.aborted = true;
					for (int j=0; j < loadedDetailState.filter.countActions(); j++) {
						final String action = loadedDetailState.filter.getAction(j);
						final ArrayList<DetailState.LoadedDetailState> entries = mBroadcastManager.receiversByAction.get(action);
						if (entries != null) {
							// Walking backwards lets entries.remove(k) run without moving entries
							// that have not been visited yet; with matches at 0 and 1, index 1 is
							// removed first and then index 0.
							for (int k=entries.size()-1; k >= 0; k--) {
								final DetailState.LoadedDetailState state = entries.get(k);
								// Matches by identity, so records that belong to other receivers
								// on the same action stay in place.
								if (state.receiver == this) {
									state.aborted = true;
									entries.remove(k);
								}
							}

							// An action whose list becomes empty is dropped, so receiversByAction
							// never keeps empty lists.
							if (entries.size() <= 0) {
								mBroadcastManager.receiversByAction.remove(action);
							}
						}
					}
				}
			}
		}
		mBroadcastManager = null;
	}

	/**
	 * 接続が完了した時に呼び出される。
	 * 接続中のとき、スキャンを行うことができる
	 */
	public void onConnect() {
	}

	/**
	 * 接続対象が変わった時に呼び出される。
	 */
	public void onConnectedDeviceChange() {
	}

	/**
	 * 端末リストが変更された時に呼び出される。
	 * 検索リストの更新に利用できる
	 */
	public void onDeviceListChange() {
	}

	/**
	 * 切断完了時に実行される。
	 * スキャンが不可能になる。
	 */
	public void onDisconnect() {
	}

	/**
	 * スキャン中にエラーが発生したとき呼び出される。
	 */
	public void onErrorScan(ScanError error) {
	}

	/**
	 * 接続失敗時に実行される。
	 * 無線LANがパスワードが違う時やコネクションがない時に呼び出される
	 */
	public void onFailToConnect(ConnectionError error) {
	}

	/**
	 * すべてのスキャンが完了した時に呼び出される
	 */
	public void onFinishScan() {
	}

	/**
	 * 機器情報を受け取ったときに呼び出される。
	 * @param info 接続対象機器の情報
	 */
	public void onInfoReceive(DeviceInfo info) {
	}

	/**
	 * ログが出力された時に呼び出される。
	 * @param log スキャンアプリSDKに出力されたログ
	 */
	public void onLogOutput(String log) {
	}

	/**
	 * PDF作成が完了したときに呼び出される。
	 */
	public void onMakePdf(String folderName) {
	}

	/**
	 * 重送の検知によりスキャンが一時停止した時に呼び出される。
	 */
	public void onPauseForMultifeed() {
	}

	/**
	 * 電源が落とされた時に実行される。
	 * スキャンが不可能になる。
	 */
	public void onPowerOff() {
	}

	/**
	 * 本体のスキャンボタンが押された時に呼び出される。
	 * 本体のスキャンボタンをスキャン開始のきっかけとして使うならこれを利用する
	 */
	public void onPressScan() {
	}

	/**
	 * Final, so subclasses react only through the hooks. Actions not listed here fall to default
	 * and are ignored.
	 */
	@Override
	public final void onReceive(Context context, Intent intent) {
		switch (intent.getAction()) {
			//端末のリストの変更
			case "com.fujitsu.pfu.mobile.device.notify.PfuListOfDeviceDidChange.msg":
				onDeviceListChange();
				break;
			//接続完了時
			case "com.fujitsu.pfu.mobile.device.notify.PfuDeviceDidConnect.msg":
				onConnect();
				break;
			//切断処理完了時
			case "com.fujitsu.pfu.mobile.device.notify.PfuDeviceDidDisconnect.msg":
				onDisconnect();
				break;
			//接続対象が変化したとき呼び出される
			case "com.fujitsu.pfu.mobile.device.notify.PfuConnectedDeviceDidChange.msg":
				onConnectedDeviceChange();
				break;
			//情報の受信完了時
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceInfoDidReceive.msg": {
				// The extra is cast to the SDK type and wrapped before it reaches onInfoReceive.
				final SSDeviceInfo info = (SSDeviceInfo) intent.getSerializableExtra("com.fujitsu.pfu.mobile.device.notify.SSDeviceInfo.data");
				onInfoReceive(new DeviceInfo(info));
				break;
			}

			//ステータス変更完了時
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.msg": {
				final SSDeviceScanStatus scanStatus = (SSDeviceScanStatus) intent.getSerializableExtra("com.fujitsu.pfu.mobile.device.notify.SSDeviceScanStatusDidChange.data");
				// A status code with no matching constant becomes null and is still passed to
				// onStatusChange.
				DeviceStatus status = DeviceStatus.getEnum(scanStatus);

				Objects.toString(status);

				onStatusChange(status);

				break;
			}

			//PDF作成完了時
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidFinishMakePDF.msg": {
				String folderName = intent.getStringExtra("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidFinishMakPdf.data");
				onMakePdf(folderName);
				break;
			}

			// スキャン成功後
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidScanPage.msg": {
				final SSDevicePageInfo pageInfo = (SSDevicePageInfo) intent.getSerializableExtra("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidScanPage.data");
				// PageInfo decides at once, from this record, whether the page is single- or
				// double-sided.
				PageInfo info = new PageInfo(pageInfo);

				onScan(info);

				break;
			}
			//重送による一時停止
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPauseForMultifeed.msg":
				onPauseForMultifeed();
				break;
			//全ての取り込み完了
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidFinishScan.msg":
				onFinishScan();
				break;
			//ログ出力時
			case "com.fujitsu.pfu.mobile.device.notify.PfuLogOutput.msg":
				onLogOutput(intent.getStringExtra("com.fujitsu.pfu.mobile.device.notify.PfuLogOutput.data"));
				break;
			//スキャン中のエラー通知
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.msg": {
				final SSDeviceScanningError scanningError = (SSDeviceScanningError) intent.getSerializableExtra("com.fujitsu.pfu.mobile.device.notify.SSDeviceDidErrorDuringScan.data");
				// Unmatched scanning-error codes reach onErrorScan as null, so overriders must
				// check before calling getters.
				ScanError scanError = ScanError.getEnum(scanningError);

				Objects.toString(scanError);

				onErrorScan(scanError);
				break;
			}
			// 接続失敗
			case "com.fujitsu.pfu.mobile.device.notify.PfuDeviceFailToConnect.msg":
				final SSDeviceConnectionError ssDeviceConnectionError = (SSDeviceConnectionError) intent.getSerializableExtra("com.fujitsu.pfu.mobile.device.notify.PfuDeviceFailToConnect.data");
				// Connection errors outside the four known codes reach onFailToConnect as null.
				ConnectionError connectionError = ConnectionError.getEnum(ssDeviceConnectionError);

				Objects.toString(connectionError);

				onFailToConnect(connectionError);

				break;
			//電源OFF通知
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPowerOff.msg":
				onPowerOff();
				break;
			//本体側のスキャンボタン押下を通知
			case "com.fujitsu.pfu.mobile.device.notify.SSDeviceDidPressScanButton.msg":
				onPressScan();
				break;
			default:
				break;
		}
	}

	/**
	 * スキャンに成功したとき呼び出される。
	 * @param pageInfo スキャンしたページの情報
	 */
	public void onScan(PageInfo pageInfo) {
	}

	/**
	 * ステータスが変化した時呼び出される
	 * このステータス変化によって，スキャン開始可能あるいは不可能になるなど影響がある
	 * @param status スキャンアプリSDKから帰ってきた端末の状態
	 */
	public void onStatusChange(DeviceStatus status) {
	}
}
