/*
 * Holds the state of the current run in static fields shared across the game. reset() settles a
 * finished run: it banks rankStar into the saved score and, outside isFXB mode, rankGold into the
 * saved gold. It then lets saveRankOpen unlock the next level, and finally clears the run counters
 * here and in Revive, MyMap and Rank.
 */
package com.mivomex.gdxgame.gameLogic.data.game;

import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.map.MyMap;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.playScene.Revive;

public class PlayData {
    public static boolean isPlaying = false;
    public static boolean isSettlementOpenBox = false;
    public static boolean isFXBSettlementBox = false;
    public static boolean vipBirth = false;
    public static boolean isFXB = false;

    public static int MAXBOXNUM = 3;
    public static int playingRoleID = -1;

    public static int boxNum = 0;
    public static int mapObjId = 0;
    public static boolean toRevive = false;
    public static int deathTimes = 0;

    public static boolean teachDead = false;
    /**
     * 关卡Star数
     */
    public static int rankStar = 0;
    /**
     * 关卡Gold奖励
     */
    public static int rankGold = 0;

    public static int fXBcoupon = 0;

    public static void reset() {
        playingRoleID = -1;
        vipBirth = false;
        Revive.reviveNum = 0;
        Revive.isADBirth = false;
        MyData.gameData.addScore(rankStar);
        if (!isFXB) {
            MyData.gameData.addGold(rankGold);
        }
        // Reported with rankGold even when isFXB kept that gold from being added.
        MyUItools.Td_getGold("过关结算", rankGold);

        // Runs after addScore so the unlock check counts this run's stars.
        saveRankOpen();

        boxNum = 0;
        isSettlementOpenBox = false;

        toRevive = false;
        deathTimes = 0;
        rankStar = 0;
        rankGold = 0;
        mapObjId = 0;
        MyMap.runOverX = 0;
        Rank.syRoleID = -1;
        Revive.isVipFreeBirth = false;
        fXBcoupon = 0;
    }

    public static void saveRankOpen() {
        // 关卡所需分数
        if (MyData.gameData.getRankOpen() + 1 <= MyUItools.OPENSCORE.length) {
            int score = MyUItools.OPENSCORE[Math.min(MyUItools.OPENSCORE.length - 1,
                    MyData.gameData.getRankOpen() + 1)];
            // 分数解锁关卡
            if (MyData.gameData.getScore() >= score) {
                MyData.gameData.setRankOpen(MyData.gameData.getRankOpen() + 1);
                MyUItools.TD_RankOpen("解锁第" + (MyData.gameData.getRankOpen() + 1) + "关");
                // Score restarts from zero after each unlock.
                MyData.gameData.setScore(0);
            }
        }
    }

    public static void saveTask(int addProgress) {
    }
}
