/*
 * Maps the code inside an SDK connection error onto one of four constants, so receivers can branch
 * on an enum instead of raw integers.
 */
package com.welrerio.scan.scanner;

import com.fujitsu.pfu.mobile.device.SSDeviceConnectionError;

public enum ConnectionError {

	/** 他機器で使用中*/
	DEVICE_USED(1),
	/**パスワードが違う*/
	WRONG_PASSWORD(2),
	/**無線通信されない*/
	BAD_NETWORK_CONNECTION(4),
	/** その他のSDK独自のエラー*/
	UNEXPECTED_SDK_ERROR(5),

	;

	private final int mErrorCode;

	ConnectionError(int errorCode) {
		this.mErrorCode = errorCode;
	}

	/**
	 * Searches the constants in order; a code that matches none of them, such as 3, returns null,
	 * so callers must handle null.
	 */
	public static ConnectionError getEnum(SSDeviceConnectionError error) {
		final int checkErrorCode = error.getErrorCode();
		for (ConnectionError code : values()) {
			if (checkErrorCode == code.mErrorCode) {
				return code;
			}
		}
		return null;
	}

	@Override
	public String toString() {
		return "[" + mErrorCode + " " + name() + "]";
	}
}
