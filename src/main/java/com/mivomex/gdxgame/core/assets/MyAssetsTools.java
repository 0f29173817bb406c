package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

/**
 * Images by their imageNameStr index.
 */
public class MyAssetsTools implements PAK_ASSETS {
	private static final TextureRegion[] regions = new TextureRegion[IMG_LEN];

	/** The whole image, flipped for the y-down stage. */
	public static TextureRegion getRegion(int imgIndex) {
		if (regions[imgIndex] == null) {
			regions[imgIndex] = new TextureRegion(GAssetsManager.get(MyAssets.getImagePath(imgIndex), Texture.class));
			regions[imgIndex].flip(false, true);
		}
		return regions[imgIndex];
	}

	static void clearRegion(int imgIndex) {
		regions[imgIndex] = null;
	}

	public static String getImageName(int imgIndex) {
		return imageNameStr[imgIndex];
	}

	/** The index of an image file name, or -1. */
	public static int getPakIndex(String imageName) {
		for (int i = 0; i < imageNameStr.length; i++) {
			if (imageNameStr[i].equals(imageName)) {
				return i;
			}
		}
		return -1;
	}
}
