/*
 * Builds a daily task screen as a scene2d group: three task cards side by side, a progress bar
 * counting collected task rewards toward a box, gold and diamond counters, and a close button.
 * Cards are built from Task objects, and collecting a reward writes flags into MyData.gameData,
 * then rebuilds both the cards and the bar through refresh. When the box reward has been taken and
 * the tasks are not yet marked refreshed, changeTask rolls new task data and animates each old
 * card out and a new card in. When both flags are set, changeTaskLast replaces the bar with a
 * countdown to the end of the day. Subclasses supply navigation through go, toOpenBox and toMain.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.data.game.Task;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class RenWuGroup extends GGroupEx {
    /**
     * Holds the three task cards; teachRefresh and changeTask read its children at indexes 0 to 2,
     * so it must already be filled by refreshTaskEx.
     */
    private GGroupEx taskEx;

    private GGroupEx boxEx;
    /**
     * boxNum is the count of collected task rewards at the last bar rebuild, and tempBoxNum is the
     * count before it, which is where the bar animation starts.
     */
    private int tempBoxNum, boxNum;
    /**
     * Current animated bar fill, counted in tasks from 0 to 3 rather than in pixels.
     */
    float barLength;
    /**
     * Seconds left in the countdown; the countdown sprite lowers it every frame.
     */
    private double timeLast;
    private boolean isTeachSj;//引导手指
    //引导
    private GGroupEx teachFinger;

    public RenWuGroup(){
        init();
    }
    private void init(){

        MyImage base = new MyImage(577);
        MyImage goldbase = new MyImage(243, 20, 16, 0);
        // Calls runNum with the stored gold on every act, so the counter follows changes made
        // while the screen is open; the diamond counter does the same.
        GNumSprite goldnum = new GNumSprite(253, (int) MyData.gameData.getGold(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                this.runNum((int)MyData.gameData.getGold());
            }
        };
        goldnum.setName("goldnum");
        goldnum.setPosition(170, 50);
        MyImage diambase = new MyImage(244, 20, 92, 0);
        GNumSprite diamnum = new GNumSprite(253, (int) MyData.gameData.getDiamond(), -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                this.runNum((int)MyData.gameData.getDiamond());
            }
        };
        diambase.setName("diamnum");
        diamnum.setPosition(170, 122);
        MyImgButton cancel = new MyImgButton(515, 1225, 60,"x", 4);
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toMain();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        MyImage title = new MyImage(472, 640, 100, 4);
        addActor(base);
        addActor(goldbase);
        addActor(goldnum);
        addActor(diambase);
        addActor(diamnum);
        addActor(cancel);
        addActor(title);

        // Both containers must exist before refresh fills them, and changeTask runs after refresh
        // because it animates over the cards refresh just added.
        initTaskGroup();
        initBoxEx();
        refresh(false);
        changeTask();
        changeTaskLast();

        //引导
        if(!MyData.teach.isTaskOpen()){
            // On the first opening this marks the guide as seen, forces demo progress and animates
            // the cards in with a guide finger. Otherwise, if a reward can be collected, the guide
            // points at that card's get button, whose x is index*340+320.
            MyData.teach.setTaskOpen(true);
            isTeachSj = true;
            ZaiXian.zaixianTime = 0;
            teachRefresh();
        }else if(MyUItools.isCanTaskAllGet()&&MyData.teach.isTaskOpen())
            MyData.teach.teach(480, MyUItools.getCanGetTaskID()*340+320, 555, 0);
        //引导
    }
    /**
     * Writes progress 0, 1 and 0 for the three tasks and saves record slot 0. It then builds a
     * fresh card for each task from that data and animates it over the existing one, so taskEx
     * must already hold three children.
     */
    public void teachRefresh(){
        MyData.gameData.getTaskProgress()[0] = 0;
        MyData.gameData.getTaskProgress()[1] = 1;
        MyData.gameData.getTaskProgress()[2] = 0;
        GRecord.writeRecord(0, MyData.gameData);
        Task[] tasks = new Task[3];
        int i;
        for (i = 0; i < 3; i++) {
            tasks[i] = new Task(i);
        }
        for (i = 0; i < 3; i++)
            changeTaskTempAction((Group) taskEx.getChildren().get(i), getTaskTemp(tasks[i], i), i);
    }
    public void changeTask(){
        // Runs once per box claim: it sets RefreshTask, and refreshTaskData clears
        // GetTaskBoxReward, so changeTaskLast's condition is false right after this and no
        // countdown appears.
        if (MyData.gameData.isGetTaskBoxReward() && !MyData.gameData.isRefreshTask()) {
            MyData.gameData.setRefreshTask(true);
            refreshTaskData();
            GRecord.writeRecord(0, MyData.gameData);
            Task[] tasks = new Task[3];
            int i;
            for (i = 0; i < 3; i++) {
                tasks[i] = new Task(i);
            }
            for (i = 0; i < 3; i++)
                changeTaskTempAction((Group) taskEx.getChildren().get(i), getTaskTemp(tasks[i], i), i);
            refreshBoxEx(false);
        }
    }
    public void changeTaskLast(){
        // Shows the countdown only while both flags are true. It clears the bar from boxEx and
        // puts a notice, the countdown and a clock icon in its place.
        if(MyData.gameData.isRefreshTask()&&MyData.gameData.isGetTaskBoxReward()){
            boxEx.clearChildren();
            MyImage tomorrow = new MyImage(510, 640, 668, 4);
            GNumSprite time = getDJS();
            MyImage clock = new MyImage(473, 500, 188, 4);
            time.setPosition(640,188);

            boxEx.addActor(tomorrow);
            boxEx.addActor(time);
            boxEx.addActor(clock);
        }
    }
    // Countdown until 23:59:59 of the current day
    private GNumSprite getDJS() {
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = sdf.format(date);
        // The formatted time ends in the eight characters HH:mm:ss, so cutting them keeps
        // "yyyy-MM-dd " and appending 23:59:59 gives the end of the same day.
        String end = now.substring(0, now.length() - 8) + "23:59:59";
        timeLast = MyUItools.getDistanceTimes(now, end);
        String time = MyUItools.secondToTime((long) timeLast);
        GNumSprite timeNum = new GNumSprite(474, time, ":", 0, 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                // timeLast is used as seconds: each frame subtracts the stage delta and the text
                // is rebuilt from the truncated value.
                timeLast -= GStage.getDelta();
                setNum(MyUItools.secondToTime((long) timeLast));
            }
        };
        return timeNum;
    }

    public void refreshTaskData() {
        // Task ids are drawn with bound 11 so that neighbouring slots never get the same id.
        initDifference(MyData.gameData.getTaskID(), 11);
        // Each slot draws its level from its own range, so slot 0 always gets a lower level value
        // than slot 1, and slot 1 a lower one than slot 2.
        MyData.gameData.getTasklv()[0] = GTools.getRandom(0, 2);
        MyData.gameData.getTasklv()[1] = GTools.getRandom(3, 5);
        MyData.gameData.getTasklv()[2] = GTools.getRandom(6, 8);
        //金币
        MyData.gameData.getRewardType()[0] = 0;
        MyData.gameData.getRewardType()[1] = 0;
        //钻石
        MyData.gameData.getRewardType()[2] = 1;

        // Clearing progress and claim flags, then the box flag, lets the new set of tasks and the
        // box be earned again.
        for (int i = 0; i < 3; i++) {
            MyData.gameData.getTaskProgress()[i] = 0;
            MyData.gameData.getIsGetTaskReward()[i] = false;
        }
        MyData.gameData.setGetTaskBoxReward(false);
    }

    // Fills the array with random values where no two neighbours are equal
    public void initDifference(int[] array, int random) {
        // The array needs at least one element, and the range must hold at least two values, or
        // the do-while can never finish.
        array[0] = GTools.getRandom(0, random);
        for (int i = 1; i < array.length; i++) {
            do {
                array[i] = GTools.getRandom(0, random);
            } while (array[i - 1] == array[i]);
        }
    }

    /**
     * Both cards scale around the centre of their column, x = 340*index+320 (980 for index 2) and
     * y 360. The new card starts invisible at 0.4 scale. The old card waits 0.15 s times index (0,
     * 0.15 or 0.3 s) so the swaps ripple across, then it fades and shrinks. The new card is then
     * added and popped in, and 0.8 s later the guide finger may appear.
     */
    public void changeTaskTempAction(Group group, final Group nextGroup, int index) {
        nextGroup.setScale(0.4f);
        nextGroup.getColor().a = 0f;
        nextGroup.setOrigin(340 * index + 320, 360);
        group.setOrigin(340 * index + 320, 360);

        //引导
        if(isTeachSj){
            // A finger is created on each call while the flag is set; the field keeps the last
            // one, which later steps show or remove.
            teachFinger = new GGroupEx();
            SpineActor hand = new SpineActor(20);
            hand.setAnimation(0, State.animation.toString(),true);
            hand.setPosition(1000, 555);
            teachFinger.addActor(hand);
            addActor(teachFinger);
            teachFinger.setVisible(false);
        }
        //引导

        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                taskEx.addActor(nextGroup);
                nextGroup.addAction(getActionShow());
                return true;
            }
        });
        Action delay = Actions.delay(0.8f);
        //引导
        Action showFinger = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                // The first sequence to reach this step clears the flag, so the remaining
                // sequences skip showing the finger.
                if(isTeachSj) {
                    isTeachSj = false;
                    teachFinger.setVisible(true);
                }
                return true;
            }
        });
        //引导
        group.addAction(Actions.sequence(Actions.delay(0.15f * index), getActionDis(), action, delay, showFinger));
    }

    /**
     * Hides a card over 0.3 s by fading it to zero while shrinking it to 0.3 scale.
     */
    public Action getActionDis() {
        Action fade = Actions.alpha(0, 0.3f);
        Action scale = Actions.scaleTo(0.3f, 0.3f, 0.3f, Interpolation.pow2Out);
        return Actions.parallel(fade, scale);
    }

    /**
     * Fades in over 0.3 s while overshooting to 1.2 scale in 0.4 s and settling back to 1 in 0.2
     * s.
     */
    public Action getActionShow() {
        Action fade = Actions.alpha(1f, 0.3f);
        Action scaleUp = Actions.scaleTo(1.2f, 1.2f, 0.4f, Interpolation.sineIn);
        Action scaleDown = Actions.scaleTo(1f, 1f, 0.2f, Interpolation.sineOut);
        return Actions.parallel(fade, Actions.sequence(scaleUp, scaleDown));
    }

    /**
     * Rebuilds the cards first, then the bar; with isRunAction the bar animates from the previous
     * count to the new one.
     */
    private void refresh(boolean isRunAction) {
        refreshTaskEx();
        refreshBoxEx(isRunAction);
    }

    private void initBoxEx() {
        boxEx = new GGroupEx();
        addActor(boxEx);
    }

    private void refreshBoxEx(boolean isRunAction) {
        boxEx.clearActions();
        // The bar is built anew, so the old one goes first.
        boxEx.clearChildren();
        // The old count is kept before recounting so the bar can grow from it; on the first
        // rebuild it starts from 0.
        tempBoxNum = boxNum;
        boxNum = 0;
        for (int i = 0; i < MyData.gameData.getIsGetTaskReward().length; i++) {
            if (MyData.gameData.getIsGetTaskReward()[i])
                boxNum++;
        }
        MyImage boxBase = new MyImage(486, 640, 668, 4);
        MyImage barBase = new MyImage(482, 734, 670, 4);
        final MyImage bar = new MyImage(483, 734, 670, 4);
        // The clip width is count/3 of the full bar, so two collected rewards show two thirds; the
        // clip origin comes from atlas region 483, offset by the image height.
        bar.setClipArea(MyAssetsTools.getRegion(483).getRegionX(), MyAssetsTools.getRegion(483).getRegionY() - bar.getHeight(), (boxNum / 3f) * bar.getWidth(), bar.getHeight());
        if (isRunAction) {
            addBarAction(bar, tempBoxNum, boxNum);
        }
        GNumSprite boxNumsprite = new GNumSprite(485, boxNum + "/3", "/", 0, 4);
        boxNumsprite.setPosition(734, 670);

        boxEx.addActor(boxBase);
        boxEx.addActor(barBase);
        boxEx.addActor(bar);
        boxEx.addActor(boxNumsprite);
    }

    /**
     * Raises barLength by 0.05 per run from begin toward end, redrawing the clip each time, so
     * growing from 2 to 3 takes 20 runs. On reaching 3 it calls openBox, which the saved flag
     * guards, so the box reward is granted once even though the check keeps running.
     */
    private void addBarAction(final MyImage bar, float begin, float end) {
        this.barLength = begin;
        Action action = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                if (barLength >= 3) {
                    openBox();
                    return false;
                } else if (barLength >= end) {
                    return false;
                } else {
                    barLength += 0.05f;
                    bar.setClipArea(MyAssetsTools.getRegion(483).getRegionX(), MyAssetsTools.getRegion(483).getRegionY() - actor.getHeight(), (barLength / 3f) * actor.getWidth(), actor.getHeight());
                    return true;
                }
            }
        });
        // A repeat count of -1 keeps the step running with no end.
        bar.addAction(Actions.repeat(-1, action));
    }

    public void openBox() {
        // Needs three collected rewards and an unclaimed box. The flag is saved before the reward
        // of 5 to 15 diamonds is reported, and only then does the subclass show the box.
        if (boxNum >= 3 && !MyData.gameData.isGetTaskBoxReward()) {
            MyData.gameData.setGetTaskBoxReward(true);
            GRecord.writeRecord(0, MyData.gameData);
            GMain.tkInterface.onReward("每日任务箱子获得钻石", GTools.getRandom(5, 15));
            toOpenBox();

        }
    }

    public void initTaskGroup() {
        taskEx = new GGroupEx();
        addActor(taskEx);
    }

    private void refreshTaskEx() {
        taskEx.clearChildren();

        Task[] t = new Task[3];
        for (int i = 0; i < 3; i++) {
            t[i] = new Task(i);
        }
        for (int i = 0; i < t.length; i++) {
            taskEx.addActor(getTaskTemp(t[i], i));
        }
    }

    /**
     * Every element is placed 340 px further right per index; for index 1 the card centre is at x
     * 660. The card ends in one of three states: a taken stamp, a get button once progress reaches
     * the target, or a go button.
     */
    public Group getTaskTemp(final Task t, final int index) {
        Group task_temp = new Group();

        int nowNum = t.getNowNum();
        int targetNum = t.getTargetNum();

        MyImage base = new MyImage(481, 320 + 340 * index, 410, 4);
        MyImage title = new MyImage(t.getT().getTitleName(), 320 + 340 * index, 275, 4);
        MyImage img = new MyImage(t.getT().getImgName(), 225 + 340 * index, 330, 4);
        MyImage barBase = new MyImage(482, 336 + 340 * index, 330, 4);
        MyImage bar = new MyImage(483, 336 + 340 * index, 330, 4);
        // Progress is capped at the target, so with nowNum 7 and targetNum 5 the bar is full and
        // the label reads "5/5".
        bar.setClipArea(MyAssetsTools.getRegion(483).getRegionX(), MyAssetsTools.getRegion(483).getRegionY() - bar.getHeight(), ((float) Math.min(nowNum, targetNum) / targetNum) * bar.getWidth(), bar.getHeight());
        GNumSprite taskNum = new GNumSprite(485, Math.min(nowNum,targetNum) + "/" + targetNum, "/", 0, 4);
        taskNum.setPosition(336 + 340 * index, 354);
        MyImage rewardImg;
        if (t.getReward().getReTp() == Reward.rewardType.Gold)
            rewardImg = new MyImage(477, 320 + 340 * index, 440, 4);
        else
            rewardImg = new MyImage(478, 320 + 340 * index, 440, 4);
        GNumSprite taskRewardNum = new GNumSprite(484, t.getReward().getNum() + "", ".", 0, 4);
        taskRewardNum.setPosition(320 + 340 * index, 500);

        task_temp.addActor(base);
        task_temp.addActor(title);
        task_temp.addActor(img);
        task_temp.addActor(barBase);
        task_temp.addActor(bar);
        task_temp.addActor(taskNum);
        task_temp.addActor(rewardImg);
        task_temp.addActor(taskRewardNum);
        if (t.isGetReward()) {
            MyImage isGet = new MyImage(476, 320 + 340 * index, 416, 4);
            task_temp.addActor(isGet);
        } else if (nowNum >= targetNum) {
            MyImgButton getReward = new MyImgButton(480, 320 + 340 * index, 555,"get", 4);
            getReward.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The guide finger is removed on the first collection, whichever card is
                    // tapped.
                    if(teachFinger!=null){
                        teachFinger.remove();
                        teachFinger.clear();
                    }
                    // The claim flag and the reward are applied first, so that refresh(true) at
                    // the end rebuilds this card as taken and animates the bar from the old count
                    // to the new one.
                    MyData.gameData.getIsGetTaskReward()[index] = true;
                    t.getReward().addReward();
                    // Diamond rewards are also reported through tkInterface; both kinds show a
                    // hint text and a particle effect at the screen centre.
                    switch (t.getReward().getReTp()){
                        case Diamond:
                            GMain.tkInterface.onReward("任务支线",t.getReward().getNum());
                            MyUItools.Td_zs("任务支线",t.getReward().getNum());
                            MyHit.hint("获得" + t.getReward().getNum() + "钻石!", Color.WHITE, 75f);
                            MyParticleTools.getUIp(14).create(640,360,RenWuGroup.this);
                            break;
                        case Gold:
                            MyUItools.Td_getGold("任务支线",t.getReward().getNum());
                            MyHit.hint("获得" + t.getReward().getNum() +"金币!", Color.WHITE, 75f);
                            MyParticleTools.getUIp(13).create(640,360,RenWuGroup.this);
                            break;
                    }
                    //引导
                    if(MyUItools.isCanTaskAllGet()&&MyData.teach.isTaskOpen())
                        MyData.teach.teach(480,MyUItools.getCanGetTaskID()*340+320,555,0);
                     else
                        MyData.teach.removeTeach();
                    //引导
                    refresh(true);
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }
            });
            task_temp.addActor(getReward);
        } else {
            // The go button only plays a sound and hands control to the subclass through go.
            MyImgButton goFinish = new MyImgButton(479, 320 + 340 * index, 555,"go", 4);
            goFinish.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    go();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(18);
                    return true;
                }
            });
            task_temp.addActor(goFinish);
        }
        return task_temp;
    }

    /**
     * Subclasses decide where go, the box opening and the close button lead.
     */
    abstract public void go();
    abstract public void toOpenBox();
    abstract public void toMain();
}
