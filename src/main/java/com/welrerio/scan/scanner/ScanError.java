/*
 * Maps the code inside an SDK scanning error to a constant that holds what is needed to show an
 * alert: a message key, a string resource and a dialog tag, plus a second resource and tag that
 * getResourceId(true) and getDialogKey(true) return. Constants tagged Continuable fill only the
 * first pair, and every constant tagged StartAgain also has a SendCard pair.
 * A3_CARRIER_SHEET_DETECTED and ALL_BLANK_PAPER hold no display data at all.
 */
package com.welrerio.scan.scanner;

import com.fujitsu.pfu.mobile.device.SSDeviceScanningError;
import com.welrerio.scan.R;

/**
 * スキャン中のアラートを判断するための列挙型
 */
public enum ScanError {

	/** 紙詰まり*/
	PAPER_JAM(1, 1001,
			R.string.scanner_alert_jam_error_text, "com.welrerio.scan.Continuable"),

	/** カバーオープン*/
	TOP_COVER_OPEN(2, 1002,
			R.string.scanner_alert_cover_is_open_error_text, "com.welrerio.scan.Continuable"),

	/** 未セット*/
	DOCUMENT_FEEDER_EMPTY(3, 1003,
			R.string.scanner_alert_no_card_error_text, "com.welrerio.scan.Continuable"),

	/** 存在しないフォルダ指定*/
	INVALID_SAVE_FOLDER(4, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** メモリ不足*/
	NOT_ENOUGH_MEMORY(5, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** ディスク空き容量不足*/
	NO_DISK_SPACE(6, 1005,
			R.string.scanner_alert_no_space_start_again_error_text, R.string.scanner_alert_no_space_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** ファイルサイズ上限超過*/
	FILE_SIZE_LIMIT(7, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** 通信途絶*/
	BAD_NETWORK_CONNECTION(8, 1007,
			R.string.scanner_alert_lost_connection_start_again_error_text, R.string.scanner_alert_lost_connection_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** A3キャリアシート検出*/
	A3_CARRIER_SHEET_DETECTED(9),

	/** 画像保存失敗*/
	SAVE_IMAGE_FAILED(10, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** 全て白紙*/
	ALL_BLANK_PAPER(12),

	/** 緊急停止*/
	EMERGENCY_STOP(13, 1004,
			R.string.scanner_alert_emergency_stop_error_text, "com.welrerio.scan.Continuable"),

	/** 電池の温度が高い*/
	BATTERY_TEMPERATURE_HIGH(14, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** SDKの想定外エラー*/
	UNEXPECTED_SDK_ERROR(256, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	/** 想定外のエラー*/
	UNEXPECTED_ERROR(257, 1006,
			R.string.scanner_alert_unknown_start_again_error_text, R.string.scanner_alert_unknown_please_send_error_text,
			"com.welrerio.scan.StartAgain", "com.welrerio.scan.SendCard"),

	;

	/**
	 * SDK code that getEnum searches for; every constant has a distinct value, from 1 to 257.
	 */
	private final int mErrorCode;

	/**
	 * Not unique: INVALID_SAVE_FOLDER, NOT_ENOUGH_MEMORY, FILE_SIZE_LIMIT and several others all
	 * use 1006, so a message key cannot be mapped back to one constant.
	 */
	private final int mMessageKey;

	private final int mResourceId;

	private final int mResourceIdWithCard;

	private final String mDialogKey;

	private final String mDialogKeyWithCard;

	/**
	 * Used for entries without an alert: the message key and both resource ids become -1 and both
	 * dialog keys become null, so callers must test for -1 or null before showing anything.
	 */
	ScanError(int errorCode) {
		this(errorCode, -1, -1, -1, null, null);
	}

	/**
	 * Used for single-variant alerts: the second resource id is -1 and the second dialog key is
	 * null, so the card variant of PAPER_JAM, for example, yields -1 and null.
	 */
	ScanError(int errorCode, int messageKey, int resourceId, String dialogKey) {
		this(errorCode, messageKey, resourceId, -1, dialogKey, null);
	}

	ScanError(int errorCode, int messageKey, int resourceId, int resourceIdWithFront, String dialogKey, String dialogKeyWithCard) {
		mErrorCode = errorCode;
		mMessageKey = messageKey;
		mResourceId = resourceId;
		mResourceIdWithCard = resourceIdWithFront;
		mDialogKey = dialogKey;
		mDialogKeyWithCard = dialogKeyWithCard;
	}

	/**
	 * Searches the constants in order; an unmatched code such as 11 returns null, which the
	 * receiver forwards to onErrorScan.
	 */
	public static ScanError getEnum(SSDeviceScanningError error) {
		final int checkErrorCode = error.getErrorCode();
		for (ScanError code : values()) {
			if (checkErrorCode == code.mErrorCode) {
				return code;
			}
		}
		return null;
	}

	public String getDialogKey() {
		return mDialogKey;
	}

	public int getErrorCode() {
		return mErrorCode;
	}

	public int getMessageKey() {
		return mMessageKey;
	}

	public int getResourceId() {
		return mResourceId;
	}

	@Override
	public String toString() {
		return "[" + mErrorCode + " " + name() + "]";
	}

	/**
	 * True selects the second dialog key, which is null for every constant built without one.
	 */
	public String getDialogKey(boolean withCard) {
		return withCard ? mDialogKeyWithCard : mDialogKey;
	}

	/**
	 * Same selection for resource ids: BAD_NETWORK_CONNECTION returns the lost-connection
	 * please-send string when given true and the start-again string when given false.
	 */
	public int getResourceId(boolean withCard) {
		return withCard ? mResourceIdWithCard : mResourceId;
	}
}
