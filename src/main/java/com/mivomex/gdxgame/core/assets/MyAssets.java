/*
 * Queues images, sounds, particle effects and the first font on GAssetsManager, building each path
 * from the PAK_ASSETS name tables. loadPack queues one packNameStr row's image range, and loadAll
 * runs every row before the remaining images, the sounds, both particle lists and the font.
 */
package com.mivomex.gdxgame.core.assets;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.mivomex.gdxgame.core.util.GSound;

/**
 * Queues the game's assets. Images of one packNameStr row load together; the images after the
 * last row stand alone.
 */
public class MyAssets implements PAK_ASSETS {
	public static final String IMAGE_PATH = "image/";
	public static BitmapFont font;

	public static String getImagePath(int imgIndex) {
		return IMAGE_PATH + imageNameStr[imgIndex];
	}

	public static void loadPack(int pack) {
		// Columns 0 and 1 hold, as decimal strings, the row's first image index and the index just
		// past its last; a row of "3" and "7" queues images 3 to 6.
		for (int i = Integer.parseInt(packNameStr[pack][0]); i < Integer.parseInt(packNameStr[pack][1]); i++) {
			GAssetsManager.load(getImagePath(i), Texture.class);
		}
	}

	/** Queues every image, sound, particle effect and the font. */
	public static void loadAll() {
		for (int pack = 0; pack < packNameStr.length; pack++) {
			loadPack(pack);
		}
		// Starts at the last row's end column, so packNameStr needs at least one row; with none
		// the index -1 throws.
		for (int i = Integer.parseInt(packNameStr[packNameStr.length - 1][1]); i < imageNameStr.length; i++) {
			GAssetsManager.load(getImagePath(i), Texture.class);
		}
		for (int i = 0; i < SOUND_NAME.length; i++) {
			// GSound.isMusic picks the loader type for each sound index: Music for music, Sound
			// for the rest.
			if (GSound.isMusic(i)) {
				GAssetsManager.load(SOUND_PATH + SOUND_NAME[i], Music.class);
			} else {
				GAssetsManager.load(SOUND_PATH + SOUND_NAME[i], Sound.class);
			}
		}
		for (String name : UIPARTICLE_NAME) {
			GAssetsManager.load(UIPARTICLE_PATH + name, ParticleEffect.class);
		}
		for (String name : GAMEPARTICLE_NAME) {
			GAssetsManager.load(GAMEPARTICLE_PATH + name, ParticleEffect.class);
		}
		GAssetsManager.loadBitmapFont(FONT_NAME[0]);
	}
}
