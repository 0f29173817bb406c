package com.mivomex.gdxgame.core.tools;

import com.mivomex.gdxgame.gameLogic.data.game.MyData;

/**
 * Activation codes (JiHuoMa). The codes that were issued are not part of this source, so no code
 * is accepted. The groups already redeemed are kept in the game data record.
 */
public class GSecretUtil {

    /** The reward group of a code, or -1 when the code matches none. */
    public static int checkNum(String code) {
        return -1;
    }

    public static boolean isGiftGet(int group) {
        return MyData.gameData.isGiftGet(group);
    }

    public static void setGiftGet(int group) {
        MyData.gameData.setGiftGet(group);
    }
}
