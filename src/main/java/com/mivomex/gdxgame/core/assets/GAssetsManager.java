package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.assets.AssetLoaderParameters;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

/**
 * The game's libGDX AssetManager. Assets are named by their path under the assets folder;
 * isLoaded also takes a bare file name.
 */
public class GAssetsManager implements PAK_ASSETS {
	private static AssetManager assetManager;

	public static void init() {
		assetManager = new AssetManager();
	}

	public static <T> void load(String path, Class<T> type) {
		load(path, type, null);
	}

	public static <T> void load(String path, Class<T> type, AssetLoaderParameters<T> parameter) {
		if (!assetManager.contains(path, type)) {
			assetManager.load(path, type, parameter);
		}
	}

	/** Gets a loaded asset, loading it now if it is not. */
	public static <T> T get(String path, Class<T> type) {
		if (!assetManager.isLoaded(path, type)) {
			load(path, type);
			assetManager.finishLoadingAsset(path);
		}
		return assetManager.get(path, type);
	}

	/** Loads for up to one frame's time; true once everything queued is loaded. */
	public static boolean update() {
		return assetManager.update(16);
	}

	/** 0 to 100. */
	public static float getProgress() {
		return assetManager.getProgress() * 100;
	}

	/** True if an asset with this path, or with this file name in any folder, is loaded. */
	public static boolean isLoaded(String file) {
		for (String name : assetManager.getAssetNames()) {
			if ((name.equals(file) || name.endsWith("/" + file)) && assetManager.isLoaded(name)) {
				return true;
			}
		}
		return false;
	}

	/** Queues a font under FONT_PATH, flipped for the y-down stage. */
	public static void loadBitmapFont(String file) {
		BitmapFontLoader.BitmapFontParameter parameter = new BitmapFontLoader.BitmapFontParameter();
		parameter.flip = true;
		load(FONT_PATH + file, BitmapFont.class, parameter);
	}

	public static BitmapFont getBitmapFont(String file) {
		loadBitmapFont(file);
		return get(FONT_PATH + file, BitmapFont.class);
	}

	public static void dispose() {
		for (int i = 0; i < IMG_LEN; i++) {
			MyAssetsTools.clearRegion(i);
		}
		MyParticleTools.clear();
		assetManager.dispose();
	}
}
