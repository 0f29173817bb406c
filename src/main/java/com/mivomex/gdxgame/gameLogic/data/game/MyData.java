package com.mivomex.gdxgame.gameLogic.data.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.Json;
import com.badlogic.gdx.utils.ObjectMap;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;
import com.mivomex.gdxgame.gameLogic.data.record.Teach;
import com.mivomex.gdxgame.gameLogic.uiGroup.ZaiXian;

import java.util.Calendar;

/**
 * The player's record and the timers that run beside it. init reads every record at start;
 * update counts the timers down in each frame.
 */
public class MyData {
    /** Seconds the newbie pack (限时礼包) stays on offer in each session. */
    public static final double XSLB_TIME = 30 * 60;

    public static GameData gameData;
    public static Teach teach;
    public static HdmsData hdmsdata;
    /** Hit areas of the map objects by image name, from data/range.json. */
    public static ObjectMap<String, Range> rangeData;

    /** Seconds left on the newbie pack offer. */
    public static double xslbTimes;
    /** Seconds left in the activity mode's match. */
    public static double fxbTimes;
    /** Seconds left before the shop's free ad box is back. */
    public static double shopADTimes;

    public static class Range {
        /** x, y, width, height inside the object. */
        public float[] area;
    }

    /**
     * Starts from the first-run values, reads every record over them (a missing record keeps
     * them), loads the map ranges, and runs the day's login rules.
     */
    @SuppressWarnings("unchecked")
    public static void init() {
        shopADTimes = 0;
        fxbTimes = 0;
        xslbTimes = XSLB_TIME;
        ZaiXian.zaixianTime = 0;
        gameData = new GameData();
        teach = new Teach();
        hdmsdata = new HdmsData();
        GRecord.readRecord(0, gameData);
        GRecord.readRecord(1, teach);
        GRecord.readRecord(2, hdmsdata);
        rangeData = new Json().fromJson(ObjectMap.class, Range.class,
                Gdx.files.internal(PAK_ASSETS.DATA_PATH + PAK_ASSETS.DATA_NAME[PAK_ASSETS.DATA_RANGE]));
        newDay();
    }

    /**
     * On the first start of a day the sign-in moves on (MyUItools.judgeWhatDay) and the daily
     * counters start again; the day is then kept as the last start.
     */
    private static void newDay() {
        Calendar today = Calendar.getInstance();
        int days = MyUItools.checkDay(today, gameData.getFirstlandingYear(),
                gameData.getFirstlandingMounth(), gameData.getFirstlandingDay());
        MyUItools.judgeWhatDay();
        if (days > 0) {
            gameData.resetDaily();
            hdmsdata.setTodayBox(0);
        }
        if (days != 0) {
            gameData.setLandingDate(today.get(Calendar.YEAR), today.get(Calendar.MONTH) + 1,
                    today.get(Calendar.DAY_OF_MONTH));
        }
    }

    public static void update(float delta) {
        if (xslbTimes > 0) {
            xslbTimes -= delta;
        }
        if (fxbTimes > 0) {
            fxbTimes -= delta;
        }
        if (shopADTimes > 0) {
            shopADTimes -= delta;
        }
        ZaiXian.zaixianTime += delta;
    }

    /** Writes every record; the game calls it when it goes to the background. */
    public static void save() {
        GRecord.writeRecord(0, gameData);
        GRecord.writeRecord(1, teach);
        GRecord.writeRecord(2, hdmsdata);
    }
}
