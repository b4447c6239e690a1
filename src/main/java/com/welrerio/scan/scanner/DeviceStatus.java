/*
 * Converts the status integer of an SDK scan-status object into constants for connection phases
 * and scan states, which the receiver passes to onStatusChange.
 */
package com.welrerio.scan.scanner;

import com.fujitsu.pfu.mobile.device.PFUDeviceConnectStatus;

public enum DeviceStatus {

	/** 未接続*/
	DISCONNECTED(0x1001),
	/** 切断中*/
	DISCONNECTING(0x1002),
	/** 接続完了*/
	CONNECTED(0x1003),
	/** 接続中*/
	CONNECTING(0x1004),
	/** スキャン中*/
	SCANNING(0xa001),
	/** 重送による一時停止*/
	PAUSED_FOR_MULTIFEED(0xa002),
	/** エラーによる一時停止*/
	PAUSED_FOR_ERROR(0xa003),
	/** スキャン待機*/
	WAITING_SCAN(0xa004),

	;

	private final int mStatusCode;

	DeviceStatus(int statusCode) {
		this.mStatusCode = statusCode;
	}

	/**
	 * A status code that matches no constant returns null, and the receiver still passes that null
	 * to onStatusChange.
	 */
	public static DeviceStatus getEnum(PFUDeviceConnectStatus status) {
		final int checkErrorCode = status.getStatus();
		for (DeviceStatus code : values()) {
			if (checkErrorCode == code.mStatusCode) {
				return code;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		// Decimal output: CONNECTED (0x1003) prints as [4099 CONNECTED].
		return "[" + mStatusCode + " " + name() + "]";
	}
}
