package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.GTools;

/**
 * Player names for the activity mode: a three-character prefix and a number. The main panel
 * shows the player's own name without the prefix.
 */
public class GetName {

    public static String getUserName() {
        return "ID:" + GTools.getRandom(100000, 999999);
    }
}
