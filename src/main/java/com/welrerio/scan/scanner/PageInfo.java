/*
 * Wraps the SDK record for one scanned page and decides once, at construction, that the scan was
 * single-sided when the record has no back-image path.
 */
package com.welrerio.scan.scanner;

import com.fujitsu.pfu.mobile.device.SSDevicePageInfo;

public class PageInfo {

	private final boolean mIsSingle;		//片面スキャンか両面スキャンか

	private final SSDevicePageInfo mInfo;

	public PageInfo(SSDevicePageInfo info) {
		this.mInfo = info;

		//取得した画像情報から片面／両面を判断
		this.mIsSingle = info.getFilePathBack() == null;
	}

	/**
	 * 片面の場合nullを返す
	 * @return 裏面の画像のパス
	 */
	public String getFilePathBack() {
		if (mIsSingle) {
			return null;
		}
		return mInfo.getFilePathBack();
	}

	/**
	 * 表面の画像のパスを返す。
	 * @return 表面(片面)の画像のパス
	 */
	public String getFilePathFront() {
		return mInfo.getFilePathFront();
	}

	public boolean isSingleScan() {
		return mIsSingle;
	}
}
