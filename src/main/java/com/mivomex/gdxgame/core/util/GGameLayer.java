package com.mivomex.gdxgame.core.util;

/**
 * Game layers of GStage, bottom to top. They lie under the UI layers.
 */
public enum GGameLayer {
	bottom, map, ui, top
}
