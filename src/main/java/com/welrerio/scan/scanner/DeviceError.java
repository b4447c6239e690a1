/*
 * Turns the integer result of SDK device calls into constants; ScannerManager switches on these to
 * decide whether a call counts as success.
 */
package com.welrerio.scan.scanner;

import com.fujitsu.pfu.mobile.device.PFUDeviceError;

/**
 * ScanSnapから返ってくるエラーを解析するための列挙型。
 * {@link ScannerManager} で使用される。
 *
 */
public enum DeviceError {

	/** エラーなし、成功*/
	NO_ERROR(0),
	/** 未知のエラー*/
	UNKNOWN_ERROR(0xffff),
	/** 他機器接続中*/
	OTHER_DEVICE_CONNECTED(0xa001),
	/** パラメータ異常*/
	INVALID_PARAMETER_ERROR(0xa002),
	/** 機器未接続*/
	DEVICE_NOT_CONNECTED(0xa003),
	/** シーケンス異常*/
	SEQUENCE_ERROR(0xa004),
	/** スキャンエラー*/
	SCANNING_ERROR(0xa005),
	/** 保存先フォルダ異常*/
	INVALID_SAVE_FOLDER(0xa006),
	/** PDFファイル作成失敗*/
	SAVE_PDF_FILE_ERROR(0xa007),
	/** パスワードエラー*/
	INVALID_PASSWORD(0xa008),
	/** 機器の検索失敗*/
	SEARCH_DEVICE_FAIL(0xa009),

	;
	
	private final int mErrorCode;

	DeviceError(int errorCode) {
		this.mErrorCode = errorCode;
	}
	
	/**
	 * Compares the SDK code with each constant in declaration order and returns the first match,
	 * or null when nothing matches.
	 */
	public static DeviceError getEnum(PFUDeviceError error) {
		final int checkErrorCode = error.getErrorCode();
		for (DeviceError code : DeviceError.values()) {
			if (checkErrorCode == code.mErrorCode) {
				return code;
			}
		}
		return null;
	}

	/**
	 * The code prints in decimal, so OTHER_DEVICE_CONNECTED (0xa001) appears as [40961
	 * OTHER_DEVICE_CONNECTED].
	 */
	@Override
	public String toString() {
		return "[" + mErrorCode + " " + name() + "]";
	}
}
