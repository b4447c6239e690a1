/*
 * Wraps the SDK device-information object that arrives with the info-received broadcast.
 */
package com.welrerio.scan.scanner;

import com.fujitsu.pfu.mobile.device.SSDeviceInfo;

/**
 * スキャンに使用される機器の情報。現時点では使われていない
 */
public class DeviceInfo {

	private SSDeviceInfo mInfo;

	public DeviceInfo(SSDeviceInfo info) { 
		this.mInfo = info;
	}
}
