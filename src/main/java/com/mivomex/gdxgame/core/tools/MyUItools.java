/*
 * Shared static helpers for the game's screens, built around fixed per-index lookup tables.
 * getMoveListener builds a drag-to-scroll listener that clamps a Group between 0 and -(width -
 * offWidth) and adds an eased inertia move on release. The pause and run methods flip layer pause
 * flags through GStage and keep isPause in step. judgeWhatDay and checkDay update the daily
 * sign-in streak in MyData.gameData. The task helpers rebuild Task 0 to 2 to test reward state.
 * The TD_ and Td_ methods each build a fresh map and send one event through
 * GMain.tkInterface.event.
 */
package com.mivomex.gdxgame.core.tools;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SignInGroup;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;

public class MyUItools implements PAK_ASSETS {

    // 排行图片
    public static int[] rankimg = new int[] { 588, 589,
            590, 591, 592, 593,
            594, 595, 596, 597 };

    /**
     * Eleven entries, the same count as roleTileName, roleSpine_home, headPAK and roleHead, so one
     * role index reads a matching slot from each.
     */
    public static int[] roleSpine_card = new int[] { 9,
            11, 5, 7,
            3, 8, 4,
            12, 6, 10,
            13 };

    // 角色tile图片，gameData角色ID一一对应数组
    public static int[] roleTileName = new int[] { 400,
            403, 401, 402,
            404, 423, 424,
            425, 426, 427,
            438 };

    /**
     * Eleven entries, looked up by the same index as the other per-role tables.
     */
    public static int[] roleSpine_home = new int[] { 30,
            32, 24, 28,
            22, 29,
            23, 33,
            27, 31,
            34 };

    // 角色头像图片，gameData角色ID一一对应数组

    public static int[] headPAK = new int[] { 444, 445,
            447, 446, 448,
            449, 450, 451,
            452, 453, 459 };

    // 宠物spine_home
    public static int[] petSpine_home = new int[] { 44,
            46, 45, 47 };

    /**
     * Ten entries that never decrease, the same count as rankimg, rankCard and nextRankCard.
     */
    public static int[] OPENSCORE = new int[] { 0, 100, 100, 50000, 80000,
            100000, 200000, 300000, 500000, 800000 };
    /**
     * Ten entries, one per slot of OPENSCORE and nextRankCard.
     */
    public static int[] rankCard = new int[] { 549,
            550, 551, 552,
            553, 554, 555,
            556, 557, 558 };
    /**
     * Ten entries, paired by index with rankCard.
     */
    public static int[] nextRankCard = new int[] { 560,
            561, 562, 563,
            564, 565, 566,
            567, 568, 569 };

    /**
     * Eleven entries, one per role index like headPAK.
     */
    public static int[] roleHead = new int[] { 72, 73,
            74, 75, 76, 102, 103,
            104, 105, 106, 112 };

    /**
     * Four entries, the same count as petSpine_home.
     */
    public static int[] hdxz=new int[]{210,211,212,213};
    /** 最大等级满级 */
    public static int[] roleLevMax = new int[] { 7, 8, 9, 10, 11, 12, 13, 14,
            15, 15, 15 };
    /** 角色初始等级 */
    public static int[] roleLevBase = new int[] { 3, 3, 3, 4, 4, 4, 5, 5, 5, 6,6 };
    /** 角色升级所需碎片 */
    public static int[] roleLevUpFragCost = new int[] { 10, 25, 35, 65, 80,
    	150, 200,250,300, 300, 300, 300, 300,300 };
    /** 角色升级所需金币 */
    public static int[] roleLevUpGoldCost = new int[] {5000,10000,20000,50000,100000,150000,200000,200000,200000,200000,200000,300000,300000,300000};



    /** 拖动滑动监听，isX为true时横向滑动，否则纵向滑动 */
    public static InputListener getMoveListener(final Group group,
                                                final float width, final float offWidth, final float power,
                                                final boolean isX) {

        // Every listener made here shares the static mapX, mapOX, mapChoiceX and isDragged fields,
        // so two lists dragged at once would overwrite each other's values. The allowed position
        // runs from -(width - offWidth) to 0; for example width 1000 and offWidth 400 give a range
        // of -600 to 0.
        return new InputListener() {
            public boolean touchDown(InputEvent event, float x, float y,
                                     int pointer, int button) {
                // When the content is narrower than the visible area there is nothing to scroll,
                // so returning false refuses the touch and drag and release events never arrive.
                if (width < offWidth) {// 是否触发滑动
                    return false;
                }
                // Records the touch point and the group's starting position; later offsets are
                // measured from these.
                mapX = isX ? x : y;
                mapChoiceX = isX ? group.getX() : group.getY();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y,
                                     int pointer) {
                // A move of more than 15 units from the start position counts as a real drag. Only
                // then does touchUp add the inertia action, so a small tap does not fling the
                // list.
                if ((isX ? group.getX() : group.getY()) - mapChoiceX > 15
                        || (isX ? group.getX() : group.getY()) - mapChoiceX < -15)
                    isDragged = true;
                // mapOX is the offset of the current touch from the touch-down point, on the axis
                // chosen by isX.
                mapOX = (isX ? x : y) - mapX;
                // When the group already sits at a bound and the finger keeps pushing past it, the
                // group is left where it is.
                if (!(isX ? group.getX() == -(width - offWidth) && mapOX < 0
                        : group.getY() == -(width - offWidth) && mapOX < 0)
                        && !(isX ? group.getX() == 0 && mapOX > 0 : group
                        .getY() == 0 && mapOX > 0)) {
                    // Clamps the new position to the bound instead of letting it pass -(width -
                    // offWidth) or 0.
                    if (isX ? group.getX() + mapOX < -(width - offWidth)
                            : group.getY() + mapOX < -(width - offWidth)) {
                        if (isX)
                            group.setPosition(-(width - offWidth), 0);
                        else
                            group.setPosition(0, -(width - offWidth));
                    } else if (isX ? group.getX() + mapOX > 0 : group.getY()
                            + mapOX > 0)
                        group.setPosition(0, 0);
                    else {
                        // The group moves along one axis only; the other coordinate is pinned to
                        // 0.
                        if (isX)
                            group.setPosition(group.getX() + mapOX, 0);
                        else
                            group.setPosition(0, group.getY() + mapOX);
                    }

                }
            }

            @Override
            public void touchUp(InputEvent event, float x, float y,
                                int pointer, int button) {
                // ac is only read when isDragged is true, and every branch that reaches that read
                // has assigned it.
                Action ac;
                // Release while pressed against a bound: only the drag flag is cleared; mapX and
                // mapOX keep their values until the next touchDown sets mapX.
                if ((isX ? group.getX() == -(width - offWidth) && mapOX < 0
                        : group.getY() == -(width - offWidth) && mapOX < 0)
                        || (isX ? group.getX() == 0 && mapOX > 0 : group.getY() == 0
                        && mapOX > 0)) {
                    isDragged = false;
                } else {
                    // A group that ended up outside the range is snapped back to the nearest
                    // bound.
                    if (isX ? group.getX() < -(width - offWidth) : group
                            .getY() < -(width - offWidth)) {
                        if (isX)
                            group.setPosition(-(width - offWidth), 0);
                        else
                            group.setPosition(0, -(width - offWidth));
                    } else if (isX ? group.getX() > 0 : group.getY() > 0)
                        group.setPosition(0, 0);
                    else {
                        // Applies mapOX once more. The projection below then uses the moved
                        // position, the offset again and the offset times power.
                        if (isX)
                            group.setPosition(group.getX() + mapOX, 0);
                        else
                            group.setPosition(0, group.getY() + mapOX);

                        // 惯性滑动，超出边界时停在边界
                        if (isX ? (group.getX() + mapOX + (mapOX * power) < 0 && group
                                .getX() + mapOX + (mapOX * power) > -(width - offWidth))
                                : group.getY() + mapOX + (mapOX * power) < 0
                                && group.getY() + mapOX + (mapOX * power) > -(width - offWidth)) {
                            // Projected end inside the open range: glide by mapOX * power over 0.5
                            // s with pow5Out easing. With power 3, mapOX 10 and x at -90 after the
                            // step above, -90 + 10 + 30 = -50, so the group glides 30 further.
                            if (isX)
                                ac = (Actions.moveBy(mapOX * power, 0, 0.5f,
                                        Interpolation.pow5Out));
                            else
                                ac = (Actions.moveBy(0, mapOX * power, 0.5f,
                                        Interpolation.pow5Out));
                        } else {
                            // Projected end at or past a bound: glide straight to that bound
                            // instead. With power 3, mapOX 20 and x at -80, -80 + 20 + 60 = 0 is
                            // not below 0, so the group moves to 0.
                            if (isX ? (group.getX() + mapOX + (mapOX * power) >= 0)
                                    : (group.getY() + mapOX + (mapOX * power) >= 0))
                                ac = (Actions
                                        .moveTo(0, 0, 0.5f, Interpolation.pow5Out));
                            else if (isX)
                                ac = (Actions.moveTo(-(width - offWidth), 0, 0.5f,
                                        Interpolation.pow5Out));
                            else
                                ac = (Actions.moveTo(0, -(width - offWidth), 0.5f,
                                        Interpolation.pow5Out));
                        }
                        // Only a real drag gets the inertia move, so a tap that barely moved the
                        // group does not set it gliding.
                        if (isDragged)
                            group.addAction(ac);
                    }

                    // Clearing the offsets keeps a stale mapOX from affecting the next gesture's
                    // bound checks.
                    mapX = 0;
                    mapOX = 0;

                    isDragged = false;
                }
            }
        };
    }

    /**
     * Touch coordinate on the scroll axis at touchDown.
     */
    private static float mapX;
    /**
     * Latest touch offset from mapX; it drives both the drag steps and the inertia distance.
     */
    private static float mapOX;
    /**
     * Group position on the scroll axis at touchDown; the 15-unit drag threshold is measured from
     * it.
     */
    private static float mapChoiceX;
    /**
     * Public, so other code can read it to tell a drag from a tap.
     */
    public static boolean isDragged = false;
    /**
     * Set by setPause and setUIPause, and cleared by setALLRun and setUIALLRun.
     */
    public static boolean isPause = false;

    /** 所有游戏对象启用 */
    public static void setALLRun() {
        // Unlike setPause, this loops over every GGameLayer value rather than a fixed list of
        // layers.
        isPause = false;
        for (int i = 0; i < GGameLayer.values().length; i++) {
            GStage.getGameLayer(GGameLayer.values()[i]).setPause(false);
        }

    }

    /** 所有ui对象启用 */
    public static void setUIALLRun() {
        isPause = false;
        for (int i = 0; i < GGameLayer.values().length; i++) {
            GStage.getUILayer(GUILayer.values()[i]).setPause(false);
        }
    }

    /** 所有游戏对象暂停 */
    public static void setPause() {
        // Pauses four named game layers and then raises the shared flag.
        GStage.getGameLayer(GGameLayer.bottom).setPause(true);
        GStage.getGameLayer(GGameLayer.map).setPause(true);
        GStage.getGameLayer(GGameLayer.ui).setPause(true);
        GStage.getGameLayer(GGameLayer.top).setPause(true);
        isPause = true;
    }

    /** 所有ui对象暂停 */
    public static void setUIPause() {
        // Pauses five named UI layers; the game layers keep their own state.
        GStage.getUILayer(GUILayer.bottom).setPause(true);
        GStage.getUILayer(GUILayer.map).setPause(true);
        GStage.getUILayer(GUILayer.sprite).setPause(true);
        GStage.getUILayer(GUILayer.ui).setPause(true);
        GStage.getUILayer(GUILayer.top).setPause(true);
        isPause = true;
    }

    /** 播放角色音效2 */
    public static void playRoleSound2(int roleID) {
        // Stops whatever GSound is playing before choosing a role line, so a role ID with no case
        // ends in silence.
        GSound.stopSound();
        switch (roleID) {
            case 0:
                // Math.random() > 0.5 picks either clip with even odds.
                if (Math.random() > 0.5) {
                    GSound.playSound(37);
                } else
                    GSound.playSound(10);
                break;
            case 1:
                if (Math.random() > 0.5) {
                    GSound.playSound(64);
                } else
                    GSound.playSound(11);
                break;
            case 2:
                if (Math.random() > 0.5) {
                    GSound.playSound(8);
                } else
                    GSound.playSound(28);
                break;
            case 3:
                if (Math.random() > 0.5) {
                    GSound.playSound(35);
                } else
                    GSound.playSound(9);
                break;
            case 4:
                // Role 4 picks from three clips instead of two.
                switch (GTools.getRandom(0, 2)) {
                    case 0:
                        GSound.playSound(2);
                        break;
                    case 1:
                        GSound.playSound(1);
                        break;
                    case 2:
                        GSound.playSound(7);
                        break;
                    default:
                        break;
                }
                break;
            // Roles 5 and 10 always play one fixed clip.
            case 5:
                GSound.playSound(28);
                break;
            case 6:
                if (Math.random() > 0.5) {
                    GSound.playSound(3);
                } else
                    GSound.playSound(4);
                break;
            case 7:
                if (Math.random() > 0.5) {
                    GSound.playSound(12);
                } else
                    GSound.playSound(65);
                break;
            case 8:
                if (Math.random() > 0.5) {
                    GSound.playSound(11);
                } else
                    GSound.playSound(63);
                break;
            case 9:
                if (Math.random() > 0.5) {
                    GSound.playSound(37);
                } else
                    GSound.playSound(38);
                break;
            case 10:
                GSound.playSound(66);
                break;
        }
    }

    /** 播放角色音效 */
    public static void playRoleSound(int roleID) {
        // Same role-ID mapping as playRoleSound2, but most roles get one fixed clip.
        GSound.stopSound();
        switch (roleID) {
            case 0:
                GSound.playSound(36);
                break;
            case 1:
                GSound.playSound(64);
                break;
            case 2:
                GSound.playSound(26);
                break;
            case 3:
                GSound.playSound(34);
                break;
            case 4:
                // Roles 4 and 6 play a random clip and then clip 33 straight after it.
                if (Math.random() > 0.5) {
                    GSound.playSound(0);
                } else {
                    GSound.playSound(1);
                }
                GSound.playSound(33);
                break;
            case 5:
                GSound.playSound(28);

                break;
            case 6:
                if (Math.random() > 0.5) {
                    GSound.playSound(3);
                } else
                    GSound.playSound(4);
                GSound.playSound(33);
                break;
            case 7:
                GSound.playSound(65);
                break;
            case 8:
                GSound.playSound(63);
                break;
            case 9:
                GSound.playSound(38);
                break;
            case 10:
                GSound.playSound(66);
                break;
        }
    }

    /** 播放游戏内音效 */
    public static void playRoleGameSound(int roleID) {
    }

    /** 时间格式转换 s->h:m:s */
    public static String secondToTime(long second) {
        // Example: 3725 seconds gives 1 hour, 2 minutes and 5 seconds.
        long hours=second/3600;
        long minutes=(second%3600)/60;
        long seconds=(second%3600)%60;
        String strHour="";
        // Pads each part to two digits, so 3725 formats as 01:02:05. Hours of 100 or more print
        // with all their digits.
        strHour=hours<10?("0"+hours):(""+hours);
        String strMinute="";
        strMinute=minutes<10?("0"+minutes):(""+minutes);
        String strSecond="";
        strSecond=seconds<10?("0"+seconds):(""+seconds);
        return strHour+":"+strMinute+":"+strSecond;
    }

    /** 获取时间差 返回秒 beg over 格式 yyyy-MM-dd HH:mm:ss*/
    public static int getDistanceTimes(String beg, String over) {
        // Both strings must match this pattern; anything the parser rejects ends up in the catch
        // block.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date one = null;
        Date two = null;

        try {
            one = df.parse(beg);
            two = df.parse(over);
            long time1 = one.getTime();//单位毫秒
            long time2 = two.getTime();
            long diff = time2 - time1;
            // Milliseconds become whole seconds, and an end before the start clamps to 0. For
            // example, an end 90.5 s after the start gives 90.
            return (int) Math.max(0, diff/1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so a bad string reads as a gap of 0.
        return 0;
    }

    /**登录*/
    public final static boolean judgeWhatDay()
    {

        // The streak is worked out from the stored first-landing year, month and day.
        int getDay = MyData.gameData.getLandingDays(); // 获得以前登录天数

        int year = MyData.gameData.getFirstlandingYear(); //获得首次登陆时间

        int month = MyData.gameData. getFirstlandingMounth();

        int day = MyData.gameData. getFirstlandingDay();

        // A gap of more than one day, including the 100 that checkDay returns for long gaps,
        // resets the streak to 0 and clears the claimed flag.
        if (MyUItools.checkDay(Calendar.getInstance(),year,month,day) > 1) { //大于1天没登陆重新开始算
            getDay = 0;
            MyData.gameData.setTakeSignInReward(false); // 重置签到领取状态
            // Reports the count still stored in gameData, because the new count is only saved
            // further down.
            TD_SignIn(MyData.gameData.getLandingDays());
        } else if (MyUItools.checkDay(Calendar.getInstance(),year,month,day) == 1) { //隔一天登陆
            getDay++;
            MyData.gameData.setTakeSignInReward(false); // 重置签到领取状态
            MyData.gameData.setNextDay(true);
            TD_SignIn(MyData.gameData.getLandingDays());
        }

        // Saves the count and copies it into SignInGroup.day so the sign-in panel shows the same
        // value.
        MyData.gameData.setLandingDays(getDay);
        SignInGroup.day = MyData.gameData.getLandingDays();
        // true means today's reward was already claimed; both gap branches above set it to false.
        return MyData.gameData.isTakeSignInReward();
    }
    // 返回当前日期与给定日期相隔的天数，相隔过久返回100
    public final static int checkDay(Calendar c,int year,int month,int day)
    {
        int curYear  = c.get(Calendar.YEAR);
        // Calendar months run from 0 to 11, while the stored month runs from 1 to 12.
        int curMonth = c.get(Calendar.MONTH)+1;  // Calendar中的月份是0-11，所以这里要+1；
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        // Gaps in years of 2 or more skip the sum and count as far apart.
        if(curYear - year < 2)
        {
            // Whole-month distance; for example, given month 12 and current month 1 of the next
            // year give 1 * 12 + 1 - 12 = 1.
            int tempMonth = (curYear - year) * 12 + curMonth - month; // 相隔的月数
            // Only same-month and adjacent-month gaps are counted in days.
            if(tempMonth < 2)
            {
                // The month length comes from the given month, not the current one; February has
                // 29 days in a leap year. Given month 1 day 30, current month 2 day 2: 1 * 31 + 2
                // - 30 = 3.
                // Same month gives curDay - day, so 0 means the same day.
                switch (month)
                {
                    case 1: case 3: case 5: case 7: case 8: case 10: case 12:
                    {
                        return (tempMonth * 31 + curDay - day);
                    }

                    case 4: case 6: case 9: case 11:
                    {
                        return (tempMonth * 30 + curDay - day);
                    }

                    default:
                    {
                        return (tempMonth * (new GregorianCalendar().isLeapYear(year) ? 29 : 28) + curDay - day);
                    }
                }
            }

            else
            {
                // A month gap of 2 or more returns the sentinel 100, which callers treat as more
                // than one day.
                return 100;
            }
        }

        // Same sentinel for a year gap of 2 or more.
        return 100;
    }

    //是否完成所有任务
    public static boolean isCanTaskAllGet(){
        // Task 0 to 2 are rebuilt from their IDs, and the check reads their progress and claimed
        // state.
        boolean[] isGetReward = new boolean[3];
        boolean[] isCanGetReward = new boolean[3];
        Task[] tasks = new Task[3];
        for(int i=0;i<isCanGetReward.length;i++){
            tasks[i] = new Task(i);
            int nowNum = tasks[i].getNowNum();
            int targetNum = tasks[i].getTargetNum();
            isGetReward[i] = tasks[i].isGetReward();

            // A task counts as complete once its progress reaches its target, so overshooting
            // still counts.
            if (nowNum>=targetNum) {
                isCanGetReward[i] = true;
            } else {
                isCanGetReward[i] = false;
            }
        }
        // Stays true only if all three tasks are complete.
        boolean isTaskAllComplete = true;
        for(int i =0;i<isCanGetReward.length;i++){
            if (!isCanGetReward[i]) {
                isTaskAllComplete = false;
                break;
            }
        }
        //还要判断是否全领取
        boolean isRewardAll = true;
        for(int i=0 ;i<isGetReward.length;i++){
            if (!isGetReward[i]) {
                isRewardAll = false;
                break;
            }
        }
        //isTaskAllComplete 所有任务完成,isRewardAll 奖励全部已领取
        boolean isShowAllGet = false;
        // The result is true only when every task is complete and at least one reward is still
        // unclaimed. Once all are claimed, it goes back to false.
        if(isTaskAllComplete){
            // 领完了就是false
            if(!isRewardAll){
                isShowAllGet = true;
            }else{
                isShowAllGet = false;
            }
        }
        return isShowAllGet;
    }

    // 任务完成返回ID 否则-1
    public static int getCanGetTaskID(){
        int toDoTaskID = -1;
        boolean[] isCanGetReward = new boolean[3];
        Task[] tasks = new Task[3];
        for(int i=0;i<isCanGetReward.length;i++){
            // Each task is rebuilt from its ID; no task objects are kept between calls.
            tasks[i] = new Task(i);
            int nowNum = tasks[i].getNowNum();
            int targetNum = tasks[i].getTargetNum();
            // 没领并且完成
            if (!tasks[i].isGetReward() && nowNum>=targetNum) {
                // Later indices overwrite earlier ones, so when tasks 0 and 2 are both claimable
                // the result is 2.
                toDoTaskID = i;
            }
        }
        // -1 when no task is both complete and unclaimed.
        return toDoTaskID;
    }

    /**
     * The map has one entry whose key holds the day number and whose value is "1".
     */
    public static void TD_SignIn(int day) {
        Map<String, Object> pro = new HashMap<>();
        // The key is built from day, so each streak length shows up as its own property.
        pro.put("第"+day+"天" , "1");
        GMain.tkInterface.event("登录",pro);

    }
    /**
     * The place string is used as the property key, with value "1"; the click-tracking methods
     * below use the same shape.
     */
    public static void TD_GuangGao(String place) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , "1");
        GMain.tkInterface.event("广告点击",pro);
    }

    /**
     * Sends the map name and the speed as a string in one event.
     */
    public static void TD_Dead(String useMap,float speed) {
        Map<String, Object> pro = new HashMap<>();
        pro.put("地图编号" , useMap);
        pro.put("地图速度" , speed+"");
        GMain.tkInterface.event("死亡地点",pro);
    }

    public static void TD_JFGouMai(String place) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , "1");
        GMain.tkInterface.event("点击计费点购买",pro);
    }

    public static void TD_JFSuccess(String place) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , "1");
        GMain.tkInterface.event("计费点购买成功",pro);
    }
    //计费点购买失败
    public static void TD_JFFail(String place) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , "1");
        GMain.tkInterface.event("计费点购买失败",pro);
    }

    public static void TD_RankOpen(String lv) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(lv , "1");
        GMain.tkInterface.event("解锁关卡",pro);

    }

    /**
     * Unlike most of these methods, the amount goes in as a Float value rather than a string.
     */
    public static void Td_fufeijine(float number) {
        Map<String, Object> pro = new HashMap<>();
        pro.put("付费金额" , number);
        GMain.tkInterface.event("付费金额",pro);
    }

    public static void Td_zs(String place,float value) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , value);
        GMain.tkInterface.event("获得钻石",pro);
    }
    public static void Td_getGold(String place,float value) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , value);
        GMain.tkInterface.event("获得金币",pro);
    }

    public static void Td_spendGold(String place,float value) {
        Map<String, Object> pro = new HashMap<>();
        pro.put(place , value);
        GMain.tkInterface.event("消耗金币",pro);
    }

    /**
     * The amounts sent are fresh random draws made here, within ranges that grow from lv0 to lv4.
     * A boxType with no case sends nothing.
     */
    public static void td_box(OpenBoxGroup.BoxType boxType,String name){
        // Each tier sends two events: gold through Td_getGold, then diamonds through Td_zs.
        switch (boxType) {
            case lv0:
                MyUItools.Td_getGold(name,GTools.getRandom(100,250));
                MyUItools.Td_zs(name,GTools.getRandom(1,4));
                break;
            case lv1:
                MyUItools.Td_getGold(name,GTools.getRandom(100,900));
                MyUItools.Td_zs(name,GTools.getRandom(1,10));
                break;
            case lv2:
                MyUItools.Td_getGold(name,GTools.getRandom(3000,6000));
                MyUItools.Td_zs(name,GTools.getRandom(5,15));
                break;
            case lv3:
                MyUItools.Td_getGold(name,GTools.getRandom(7000,10000));
                MyUItools.Td_zs(name,GTools.getRandom(15,30));
                break;
            case lv4:
                MyUItools.Td_getGold(name,GTools.getRandom(20000,35000));
                MyUItools.Td_zs(name,GTools.getRandom(25,50));
                break;

        }
    }

    /**
     * Sends the score and the elapsed time, with a seconds unit appended, as strings.
     */
    public static void TD_FXB(int score,float times) {
        // Nothing is sent unless PlayData.isFXB is set.
        if(PlayData.isFXB){
            Map<String, Object> pro = new HashMap<>();
            pro.put("得分" , score+"");
            pro.put("时间" , times+"秒");
            GMain.tkInterface.event("飞侠杯",pro);
        }
    }


}
