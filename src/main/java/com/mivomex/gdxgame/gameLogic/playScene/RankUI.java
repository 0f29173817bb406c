/*
 * An abstract scene2d group that builds the in-run HUD: gold and star counters, role head icons,
 * an intro map-name Spine animation, a timed super-item skill bar and the pause button. In FXB
 * mode it also shows a simulated leaderboard. The leaderboard's rank rises and falls with
 * PlayData.rankStar against a score target that grows with time. Each frame act calls
 * showHighScore, refreshSkill and refreshRanking, in that order. The class reads and writes shared
 * static state in PlayData, MyData and FxbSearch, plus its own static uIbutton and refreshSkill
 * fields. Subclasses supply toSettlement, which the pause dialog calls.
 */
package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.FxbSearch;

import java.util.Collections;

public abstract class RankUI extends GGroupEx {
    public Group skill;
    /**
     * The 1-based rank drawn last time. It starts at 1, so the first swap in refreshRankingEX uses
     * index 0.
     */
    private int fxbLastRanking = 1;
    /**
     * fxbRankIngAllTime is the simulated elapsed match time that drives the leaderboard target.
     * The other two count seconds since the last leaderboard redraw and since the last head
     * shuffle.
     */
    private float fxbRankIngAllTime, fxbRankIngTime, fxbheadImgTime;
    private GGroupEx fxbRanking;
    /**
     * Static, so each new RankUI overwrites it with its own button.
     */
    public static UIbutton uIbutton;
    public RankUI() {
        init();
    }
    private boolean isShowHighScore;
    /**
     * The teaching overlay is added after the HUD and the button, so it draws above them.
     * RankTeachPlay1 is shown until the first game is played. RankTeachPlay2 is shown only once a
     * role is selected and the second game is still unplayed.
     */
    private void init() {
        initState();
        initButton();
        if(!MyData.teach.isPlayGame1()){
            addActor(new RankTeachPlay1());
        }else if(MyData.teach.isSelectRole()&&!MyData.teach.isPlayGame2()){
            addActor(new RankTeachPlay2());
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        showHighScore();
        refreshSkill();
        refreshRanking();
    }

    public void showHighScore() {
        // isShowHighScore latches, so the particle effect plays at most once per instance. A
        // stored high score of 0 never triggers it.
        if (PlayData.rankStar >= MyData.gameData.getHighScore() && MyData.gameData.getHighScore()!=0 && !isShowHighScore) {
            isShowHighScore = true;
            MyParticleTools.getGAp(6).create(640, 145, this);
        }
    }

    private void initButton() {
        // The pause dialog's toSettlement is forwarded to this instance's abstract toSettlement.
        uIbutton = new UIbutton() {
            @Override
            public void pause() {
                GStage.addToUILayer(GUILayer.top, new GamePause() {
                    @Override
                    public void toSettlement() {
                        RankUI.this.toSettlement();
                    }
                });
            }
        };
        addActor(uIbutton);
    }

    /**
     * A standalone star counter, scaled to 0.2 around (640,360). Its GNumSprite follows
     * PlayData.rankStar every frame through runNum.
     */
    public static Group getStarGroup() {
        Group group = new Group();
        group.setOrigin(640, 360);
        group.setName("teachStar");
        group.setScale(0.2f);
        MyImage base = new MyImage(458, 429, -118 , 0);
        base.setName("base");
        base.setOrigin(base.getWidth() / 2, base.getHeight() / 2);
        MyImage starbase = new MyImage(245, 508, 10, 0);
        starbase.setName("starbase");
        GNumSprite starnum = new GNumSprite(253, PlayData.rankStar, 0, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankStar);
            }
        };
        starnum.setName("starnum");
        starnum.setPosition(680, 50);
        group.addActor(base);
        group.addActor(starbase);
        group.addActor(starnum);

        // Grows from 0.2 to full scale while moving 200 px down. After 3 s it goes back up by the
        // same amount, so the net move is zero, and the base shrinks and fades.
        Action a1 = Actions.parallel(Actions.moveBy(0,200,0.3f, Interpolation.sineIn),Actions.scaleTo(1,1,0.3f));
        Action a2 = Actions.moveBy(0,-200,0.3f, Interpolation.sineOut);
        // Starts the base's own shrink and fade at the same moment the group moves back up.
        Action a3 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                base.addAction(Actions.parallel(Actions.scaleTo(0,0,0.3f), Actions.alpha(0.6f,0.3f)));
                return true;
            }
        });
        group.addAction(Actions.sequence(a1, Actions.delay(3), Actions.parallel(a2, a3)));
        return group;
    }


    private void initState() {
        // The gold counter is always built but hidden in FXB mode. The star counter is added only
        // when teach.isRole() is true.
        MyImage goldbase = new MyImage(243, 870, 16, 0);
        GNumSprite goldnum = new GNumSprite(252, PlayData.rankGold, -3, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankGold);
            }
        };
        goldnum.setPosition(1020, 50);
        MyImage starbase = new MyImage(245, 508, 10, 0);
        GNumSprite starnum = new GNumSprite(253, PlayData.rankStar, 0, (byte) 4) {
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum(PlayData.rankStar);
            }
        };
        starnum.setPosition(680, 50);
        addActor(goldbase);
        addActor(goldnum);
        if(PlayData.isFXB){
            goldbase.setVisible(false);
            goldnum.setVisible(false);
        }
        addActor(getMapNameSpine());
        if (MyData.teach.isRole()) {
            addActor(starbase);
            addActor(starnum);
        }
        refreshHead();
        // The origin (640,140) is the point the skill group grows from and shrinks toward in
        // refreshSkill and removeSkill.
        skill = new Group();
        skill.setOrigin(640, 140);
        addActor(skill);
        initRanking();
    }

    /**
     * The current simulated rank, 1 to 10, which refreshRanking and refreshRankingEX share.
     */
    private int mc = 1;
    public float scoreRanking[] = {0,2780,3300,3710,4150,4900,14500};

    public void initRanking() {
        if(PlayData.isFXB){
            fxbRanking = new GGroupEx();
            addActor(fxbRanking);
            // The simulated clock starts part-way in. For example, fxbTimes 120 gives 180, and
            // past 300 refreshRankingEX forces rank 1.
            fxbRankIngAllTime = (float) (300-MyData.fxbTimes);
            refreshRankingEX();
        }
    }

    public float getFxbRankIngAllTime() {
        return fxbRankIngAllTime;
    }

    public void refreshRanking(){
        if(PlayData.isFXB){
            fxbRankIngTime+= GStage.getDelta();
            fxbRankIngAllTime+= GStage.getDelta();
            fxbheadImgTime+= GStage.getDelta();
            // A new random threshold in [0,6) is drawn every frame, so the redraw interval is
            // irregular and often short.
            if(fxbRankIngTime >= (Math.random()*6)){
                fxbRankIngTime = 0;
                refreshRankingEX();
            }
            if(fxbheadImgTime>=(Math.random()*5)){
                fxbheadImgTime = 0;
                // Two random swaps among the first five heads. getSwapID excludes index mc-1, so
                // the player's own slot is never moved. Both indices may come out equal, which
                // makes that swap a no-op.
                Collections.swap(FxbSearch.headId, getSwapID(mc-1), getSwapID(mc-1));
                Collections.swap(FxbSearch.headId, getSwapID(mc-1), getSwapID(mc-1));
            }
        }
    }

    public void refreshRankingEX(){
        fxbRanking.clearChildren();
        MyImage base = new MyImage(463,0,110,0);

        // The target leader score is (time*186.7+1000.7)*0.9. For example, at time 100 it is
        // 17703.63, and rankStar 15500 gives a ratio of about 0.876, which takes the 0.85 branch.
        // Ratios from 0.5 to 0.7 drift from the last rank by getRandom(-2,1). Ratios under 0.5
        // drift by getRandom(1,2). Both drifting results are clamped to 2..10.
        float currentMaxScore = fxbRankIngAllTime*186.7f+1000.7f;
        currentMaxScore = currentMaxScore*0.9f;
        if(PlayData.rankStar>=currentMaxScore){
            mc = 1;
        }else if(PlayData.rankStar/currentMaxScore>0.85f){
            mc = GTools.getRandom(2,3);
        }else if(PlayData.rankStar/currentMaxScore>0.8f){
            mc = GTools.getRandom(3,4);
        }else if(PlayData.rankStar/currentMaxScore>0.75f){
            mc = GTools.getRandom(4,5);
        }else if(PlayData.rankStar/currentMaxScore>0.7f){
            mc = GTools.getRandom(5,6);
        }else if(PlayData.rankStar/currentMaxScore<0.5f){
            mc = Math.min(10,Math.max(2,fxbLastRanking+GTools.getRandom(1,2)));
        }else
            mc = Math.min(10,Math.max(2,fxbLastRanking+GTools.getRandom(-2,1)));
        if(fxbRankIngAllTime>300){
            mc=1;
        }
        // Maps the rank to its number image. The default of 460 matches rank 1.
        int mingciPAK = 460;
        switch (mc){
            case 1:
                mingciPAK = 460;
                break;
            case 2:
                mingciPAK = 464;
                break;
            case 3:
                mingciPAK = 465;
                break;
            case 4:
                mingciPAK = 466;
                break;
            case 5:
                mingciPAK = 467;
                break;
            case 6:
                mingciPAK = 468;
                break;
            case 7:
                mingciPAK = 469;
                break;
            case 8:
                mingciPAK = 470;
                break;
            case 9:
                mingciPAK = 471;
                break;
            case 10:
                mingciPAK = 461;
                break;
        }
        MyImage mingci = new MyImage(mingciPAK,13,113,0);
        fxbRanking.addActor(base);
        fxbRanking.addActor(mingci);

        // Moves the player's head from the old rank slot to the new one, and the competitor it
        // displaces takes the old slot. headId must hold at least max(mc, fxbLastRanking) entries.
        Collections.swap(FxbSearch.headId, mc-1, fxbLastRanking-1);
        fxbLastRanking = mc;
        float tempY = 0;
        // Draws the top five rows 50 px apart. The player's row gets marker 462 and scale 0.75,
        // and the rows below it drop 20 px through tempY. When mc is above 5, no row is marked or
        // shifted.
        for(int i = 0;i<5;i++){
            MyImage head = new MyImage(MyUItools.headPAK[FxbSearch.headId.get(i)],13,i*50+183+tempY,0);
            fxbRanking.addActor(head);
            if(i == mc-1){
                MyImage me = new MyImage(462,10,i*50+180+tempY,0);
                fxbRanking.addActor(me);
                tempY = 20;
                head.setScale(0.75f);
            }else
                head.setScale(0.5f);
        }
    }

    public int getSwapID(int passID){
        int id;
        // Rejection sampling over five candidates. If passID is outside 0..4, the first draw is
        // returned.
        do{
            id =GTools.getRandom(0,4);
        }while (id == passID);
        return id;
    }
    public void sortHeadID(int id){
        // Swaps the given entry into first place in the shared head list.
        Collections.swap(FxbSearch.headId, id, 0);
    }
    public void refreshHead() {
        if(PlayData.isFXB){
            // roleGo is read in order until a -1 entry, with heads placed 90 px apart from x=60.
            for(int i =0;i<MyData.hdmsdata.roleGo.size();i++){
                if(MyData.hdmsdata.roleGo.get(i)==-1)
                    break;
                MyImage role = new MyImage(MyUItools.headPAK[MyData.hdmsdata.roleGo.get(i)],i*90+60,53,4);
                addActor(role);
            }
        }else{
            MyImage head = new MyImage(MyUItools.headPAK[MyData.gameData.getRoleSelectId()], 60, 53, 4);
            addActor(head);
            // A second role id of -1 means there is no second role, so only the primary head at
            // x=60 is drawn.
            if (MyData.gameData.getRoleSecondId() != -1) {
                MyImage head2 = new MyImage(MyUItools.headPAK[MyData.gameData.getRoleSecondId()], 144, 53, 4);
                addActor(head2);
            }
        }
    }
    public SpineActor getMapNameSpine() {
        SpineActor mapName = new SpineActor(2);
        mapName.setPosition(640, -300);
        Action a2 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                mapName.setAnimation(0, getMapName(), false);
                Rank.rankMap.getMap().toAN();
                return true;
            }
        });
        Action a3 = Actions.delay(0.7f);
        Action a4 = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
            @Override
            public boolean run(float delta, Actor actor) {
                Rank.rankMap.getMap().over();
                return true;
            }
        });
        // The map's over() runs at build time. After 0.5 s the name animation plays once and toAN
        // runs. The actor then swings from y=-300 to 200, and 0.7 s later over() runs again.
        Rank.rankMap.getMap().over();
        mapName.addAction(Actions.sequence(Actions.delay(0.5f), a2, Actions.moveTo(640, 200, 0.3f, Interpolation.swingOut), a3, a4));
        return mapName;
    }

    public String getMapName() {
        String name = "bg1";
        // mapObjId 0..9 maps to "bg1".."bg10". Any other id falls back to "bg1".
        switch (PlayData.mapObjId) {
            case 0:
                name = "bg1";
                break;
            case 1:
                name = "bg2";
                break;
            case 2:
                name = "bg3";
                break;
            case 3:
                name = "bg4";
                break;
            case 4:
                name = "bg5";
                break;
            case 5:
                name = "bg6";
                break;
            case 6:
                name = "bg7";
                break;
            case 7:
                name = "bg8";
                break;
            case 8:
                name = "bg9";
                break;
            case 9:
                name = "bg10";
                break;

            default:
                break;
        }
        return name;
    }

    //装备技能
    public void addSkill() {
        // Clears the previous bar, so repeated calls replace it rather than stack.
        skill.clearChildren();
        MyImage skillBase = new MyImage(442, 670, 140, 4);
        MyImage head = new MyImage(MyUItools.roleHead[PlayData.playingRoleID], 640 - skillBase.getWidth() / 2 + 30, 108, 2);
        MyImage skillbar = new MyImage(443, 638, 139, 4) {
            // Records the remaining super time when the bar is built as its full length. The clip
            // width is remaining/time*418; for example, 2.5 of 10 s left gives 104.5 px.
            float time = GameItem.itemTime_super;

            @Override
            public void act(float delta) {
                super.act(delta);
                if (GameItem.itemTime_super < 0)return;
                // The clip starts at the region's own atlas position and narrows from the right as
                // time runs down.
                setClipArea(MyAssetsTools.getRegion(443).getRegionX(),
                        MyAssetsTools.getRegion(443).getRegionY() - getHeight(),
                        GameItem.itemTime_super / time * 418,
                        getHeight());
                // Once time reaches zero the group fades out. Negative values return early above
                // and skip this check.
                if (GameItem.itemTime_super <= 0) {
                    removeSkill();
                }
            }
        };
        skill.addActor(skillBase);
        skill.addActor(skillbar);
        skill.addActor(head);
    }

    public void removeSkill() {
        // The group stays in the tree at alpha 0 and scale 0 until refreshSkill restores it.
        skill.addAction(Actions.parallel(Actions.alpha(0, 0.3f), Actions.scaleTo(0, 0, 0.3f)));
    }

    /**
     * A static request flag. The first RankUI instance to act clears it and rebuilds the bar.
     */
    public static boolean refreshSkill;
    public void refreshSkill() {
        if (refreshSkill) {
            refreshSkill = false;
            addSkill();
            // Cancels any removeSkill fade still running and restores the alpha that removeSkill
            // set to 0. scaleTo with no duration snaps the group to full scale on its next action
            // update.
            skill.clearActions();
            skill.setScale(0);
            skill.getColor().a = 1;
            skill.addAction(Actions.scaleTo(1, 1));
        }
    }
    /**
     * Reached from the pause dialog. Subclasses define how a run is settled.
     */
    public abstract void toSettlement();
}
