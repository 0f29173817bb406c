package com.mivomex.gdxgame.core.assets;

import com.mivomex.gdxgame.core.exSprite.particle.GParticleSystem;

import java.util.HashMap;
import java.util.Map;

/**
 * Particle systems by GAMEPARTICLE_NAME (getGAp) and UIPARTICLE_NAME (getUIp) index.
 */
public class MyParticleTools implements PAK_ASSETS {
	private static final Map<String, GParticleSystem> systems = new HashMap<String, GParticleSystem>();

	private static GParticleSystem get(String path) {
		GParticleSystem system = systems.get(path);
		if (system == null) {
			system = new GParticleSystem(path);
			systems.put(path, system);
		}
		return system;
	}

	static void clear() {
		systems.clear();
	}

	public static GParticleSystem getGAp(int index) {
		return get(GAMEPARTICLE_PATH + GAMEPARTICLE_NAME[index]);
	}

	/** The game particle of this file name, or null if there is none. */
	public static GParticleSystem getGAp(String fileName) {
		for (int i = 0; i < GAMEPARTICLE_NAME.length; i++) {
			if (GAMEPARTICLE_NAME[i].equals(fileName)) {
				return getGAp(i);
			}
		}
		return null;
	}

	public static GParticleSystem getUIp(int index) {
		return get(UIPARTICLE_PATH + UIPARTICLE_NAME[index]);
	}
}
