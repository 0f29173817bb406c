package com.mivomex.gdxgame.core.util;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

/**
 * Sounds are played by SOUND_NAME index, looped and stopped by file name. The four background
 * tracks are music, streamed; one plays at a time.
 */
public class GSound implements PAK_ASSETS {
	/** SOUND_NAME indices of the background tracks: bg2, BGM01, gamebg, uibg. */
	public static final int[] MUSIC = { 5, 6, 30, 60 };
	/** The track played: uibg. */
	private static final int MUSIC_TRACK = 60;
	private static Music music;

	public static boolean isMusic(int index) {
		for (int i : MUSIC) {
			if (i == index) {
				return true;
			}
		}
		return false;
	}

	/** The player's sound switch; music is switched by its callers. */
	private static boolean isSoundOn() {
		return MyData.gameData.isSound();
	}

	private static Sound getSound(String fileName) {
		return GAssetsManager.get(SOUND_PATH + fileName, Sound.class);
	}

	public static void playSound(int index) {
		if (isSoundOn()) {
			getSound(SOUND_NAME[index]).play();
		}
	}

	public static long playLoopSound(String fileName) {
		if (!isSoundOn()) {
			return -1;
		}
		return getSound(fileName).loop();
	}

	public static void stopSound(String fileName, long id) {
		getSound(fileName).stop(id);
	}

	public static void stopSound(String fileName) {
		getSound(fileName).stop();
	}

	/** Stops every sound (the music plays on). */
	public static void stopSound() {
		for (int i = 0; i < SOUND_NAME.length; i++) {
			if (!isMusic(i) && GAssetsManager.isLoaded(SOUND_PATH + SOUND_NAME[i])) {
				getSound(SOUND_NAME[i]).stop();
			}
		}
	}

	/** Plays the current track, from where it was paused. */
	public static void playMusic(boolean isLoop) {
		if (music == null) {
			music = GAssetsManager.get(SOUND_PATH + SOUND_NAME[MUSIC_TRACK], Music.class);
		}
		music.setLooping(isLoop);
		music.play();
	}

	public static void pauseMusic() {
		if (music != null) {
			music.pause();
		}
	}
}
