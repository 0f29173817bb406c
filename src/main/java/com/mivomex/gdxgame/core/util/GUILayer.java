package com.mivomex.gdxgame.core.util;

/**
 * UI layers of GStage, bottom to top. They lie over the game layers.
 */
public enum GUILayer {
	bottom, map, sprite, ui, top, most
}
