// Stand-in for the ad SDK (com.mob4399.adunion.model.NativeAdSize): a native ad's size.
package com.mob4399.adunion.model;

public class NativeAdSize {
	public final int width;
	public final int height;

	public NativeAdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
