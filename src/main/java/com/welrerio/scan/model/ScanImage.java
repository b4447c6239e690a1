/*
 * Immutable, serializable pair of image file paths, one for the front and one for the back, both
 * fixed at construction.
 */
package com.welrerio.scan.model;

import java.io.Serializable;

public class ScanImage implements Serializable {

	private final String mFrontPath;

	private final String mBackPath;

	public ScanImage(String frontPath, String backPath) {
		this.mFrontPath = frontPath;
		this.mBackPath = backPath;
	}

	public String getBackPath() {
		return mBackPath;
	}

	public String getFrontPath() {
		return mFrontPath;
	}
}
