/*
 * Builds the game's home screen as one group: a looping sky backdrop, currency and high-score
 * panels, menu buttons, animated characters and invisible tap regions. Gold, diamonds, high score
 * and the selected role and pet are read from MyData.gameData, and the tutorial flags in
 * MyData.teach decide which buttons and badges are added. Every navigation target is an abstract
 * method, so a subclass decides what each tap opens. The constructor builds everything through
 * init(). Actors are added in back-to-front order, so the call order fixes what draws on top and
 * what is hit first.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;

public abstract class MainGroup extends GGroupEx {
    public MainGroup() {
        init();
    }
    private void init() {
        // Two sky copies start at x=0 and x=1280. Each slides 1280 left over 100 seconds and then
        // jumps back with a zero-duration moveBy, and repeat(-1) loops this forever. The copy at 0
        // travels to -1280 while the one at 1280 travels to 0, so together they keep scrolling.
        for (int i=0;i<2;i++) {
             MyImage sky=new MyImage(613);
            sky.setPosition(1280*i,0);
            sky.addAction(Actions.repeat(-1,Actions.sequence(Actions.moveBy(-1280,0,100),Actions.moveBy(1280,0))));
            addActor(sky);
        }
        MyImage base=new MyImage(579);

        MyImage goldbase1=new MyImage(243,20,16,0);

        // Overriding act() calls runNum with the current gold on every frame, so the counter
        // follows gold that changes elsewhere. The value is cast to int at both the initial value
        // and each refresh.
        GNumSprite goldnum=new GNumSprite(253,(int) MyData.gameData.getGold(),-3, (byte) 4){
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getGold());
            }
        };
        goldnum.setPosition(170,50);

        // The gold and diamond plus buttons both lead to toShop(). touchDown returns true so that
        // this listener also receives the matching touchUp.
        MyImgButton addG=new MyImgButton(241,266,50,"addGold",4);
        addG.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toShop();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });
        MyImgButton addD=new MyImgButton(241,266,122,"addDiam",4);
        addD.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toShop();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });

        MyImage diambase=new MyImage(244,20,92,0);
        GNumSprite diamnum=new GNumSprite(253,(int) MyData.gameData.getDiamond(),-3, (byte) 4){
            @Override
            public void act(float delta) {
                super.act(delta);
                runNum((int) MyData.gameData.getDiamond());
            }
        };diamnum.setPosition(170,122);

        MyImage starbase=new MyImage(245,508,10,0);
        MyImage max=new MyImage(260,520,37,0);
        // Unlike the gold and diamond counters, this one has no act() override, so it keeps the
        // high score read when the screen was built.
        GNumSprite starnum=new GNumSprite(253, MyData.gameData.getHighScore(),0, (byte) 4);
        starnum.setPosition(680,50);

        MyImgButton js=new MyImgButton(248,16,553,"js",0);
        js.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
               toJueSe();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });Actor actorjs=new Actor();
        actorjs.setBounds(280,150,400,400);
        actorjs.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toJueSe();
            }
        });
        MyImgButton pet=new MyImgButton(249,176,553,"pet",0);
        pet.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toPet();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });
        // This button plays its sound on release, not on press, but touchDown still returns true
        // so the release is delivered.
        MyImgButton bx=new MyImgButton(250,336,553,"bx",0);
        bx.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                toShop();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
        MyImgButton task=new MyImgButton(251,496,553,"task",0);
        task.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toTask();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });
        // An invisible 240x410 tap region from (710,260) that opens the task screen like the task
        // button. It is added only together with that button.
        Actor actortask=new Actor();
        actortask.setBounds(710,260,240,410);
        actortask.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toTask();
            }
        });

        // Settings opens as a SettingGroup on the top UI layer, not through an abstract method.
        MyImgButton set=new MyImgButton(242,1196,11,"set",0);
        set.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                GStage.addToUILayer(GUILayer.top,new SettingGroup());
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });
        MyImgButton start=new MyImgButton(246,973,588,"start",0);
        start.addListener(new MyInputListener(){
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // on the third start, offer a trial of a role not yet purchased
                if(ShiYongBaoJingZhag.syTimes<=3&&MyData.teach.isTaskOpen()) {
                    // The static counter only advances while it is at most 3 and the task tutorial
                    // is open. If it was 2 before this tap, it becomes 3 and the trial branch
                    // runs. If it was 3, it becomes 4, the game starts normally, and later taps
                    // skip this block.
                    ShiYongBaoJingZhag.syTimes++;
                    if(ShiYongBaoJingZhag.syTimes==3) {
                        // Picks the trial role out of ids 4 and 9. If both are bought there is
                        // nothing to offer and the game starts. If only 4 is bought, 9 is offered,
                        // and the reverse also holds. If neither is bought, Math.random() > 0.5
                        // picks 4 and otherwise 9.
                        int id=4;
                        if (MyData.gameData.getRolePurchased()[4]&&MyData.gameData.getRolePurchased()[9]) {
                            start();
                            return;
                        } else if (MyData.gameData.getRolePurchased()[4]) {
                            id=9;
                        } else if (MyData.gameData.getRolePurchased()[9]) {
                            id= 4;
                        } else {
                            if (Math.random() > 0.5) {
                                id= 4;
                            }else id= 9;
                        }

                        // The trial dialog's toRank() is redirected to shiYongStart(), so
                        // finishing the trial uses that entry point instead of start().
                        GStage.addToUILayer(GUILayer.top,new ShiYongBaoJingZhag(id) {
                            @Override
                            public void toRank() {
                                MainGroup.this.shiYongStart();
                            }
                        });
                        return;
                    }
                }
                start();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(18);
                return true;
            }
        });
        // The rank spine at (1108,388) has no listener of its own. The 220x220 actorRank region
        // from (1000,250) to (1220,470) takes the taps and calls toWorld().
        SpineActor rank=new SpineActor(25);
        rank.setAnimation(0, State.animation.toString(),true);
        rank.setPosition(1108,388);
        Actor actorRank=new Actor();
        actorRank.setBounds(1000,250,220,220);
        actorRank.addListener(new InputListener(){

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
               toWorld();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }
        });

        // The home spine is looked up by the selected role id, so that id must be a valid index
        // into roleSpine_home. The position works out to (426,640).
        SpineActor rw=new SpineActor(MyUItools.roleSpine_home[MyData.gameData.getRoleSelectId()]);
        rw.setAnimation(0, State.animation.toString(),true);
        rw.setPosition(640-640+426,360+280);

        SpineActor girl=new SpineActor(26);
        girl.setAnimation(0, State.animation.toString(),true);
        girl.setPosition(640,360);

        // Everything before this point was only created. From here, the order of addActor calls is
        // the draw order: the sky first, then base, the particles, the characters, the panels and
        // the buttons.
        addActor(base);

        MyParticleTools.getUIp(2).create(640,170,this);
        addActor(rw);
        addActor(girl);
        // A pet id of -1 means no pet is selected, and then no pet spine is added. Any other id
        // indexes petSpine_home, and the pet is drawn at twice its size.
        if(MyData.gameData.getPetSelectId()!=-1) {
            SpineActor cw = new SpineActor(MyUItools.petSpine_home[MyData.gameData.getPetSelectId()]);
            cw.setAnimation(0, State.move.toString(), true);
            cw.setPosition(180, 240);
            cw.setScale(2);
            addActor(cw);
        }
        addActor(starbase);
        addActor(max);
        addActor(starnum);

        addActor(goldbase1);
        addActor(goldnum);
        addActor(diambase);
        addActor(addD);
        addActor(addG);
        addActor(diamnum);

        addActor(js);
        addActor(actorjs);
        // Tutorial progress gates these buttons: pet and bx appear once isPet() holds, and the
        // task button with its tap region once isChoiceKuFei() holds.
        if(MyData.teach.isPet()) {
            addActor(pet);
            addActor(bx);
        }
        if(MyData.teach.isChoiceKuFei()) {
            addActor(task);
            addActor(actortask);
        }
        addActor(set);
        addActor(start);

        addActor(rank);
        addActor(actorRank);

        // These run after the main buttons, so the gift box, badges and event entry draw above
        // them.
        addThlb();
        addTitle();
        addHDMS();
    }

    /**
     * Adds an animated spine at (1120,520) with a 233x90 tap region starting at (992,488). Both
     * are added only when the task tutorial is open.
     */
    public void addHDMS() {
        if(MyData.teach.isTaskOpen()) {
            SpineActor hdms = new SpineActor(35);
            hdms.setAnimation(0, State.animation.toString(), true);
            hdms.setPosition(1120, 520);
            Actor actor=new Actor();
            actor.setBounds(1120-128,500-12,233,90);
            actor.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // With no internet connection, a white hint saying there is no connection is
                    // shown and toHDMS() is not called.
                    if(!GMain.payInter.isItenet()) {
                        MyHit.hint("未连接互联网", Color.WHITE,75);
                    }else {
                        toHDMS();
                    }
                }
            });
            addActor(hdms);
            addActor(actor);
        }
    }

    public abstract void toHDMS();

    public abstract void shiYongStart();
    public abstract void toWorld();

    public abstract void toJueSe();

    public abstract void start();

    public abstract void toPet();

    public abstract void toShop();

    public abstract void toTask();

    /**
     * Adds a pulsing gift button at (120,420) only while role 4 is not purchased. Tapping it opens
     * the role screen.
     */
    public void addThlb() {
        if(!MyData.gameData.getRolePurchased()[4]) {
            MyImgButton thbox=new MyImgButton(262,1280-1280+120,360+60,"gift",4);
            thbox.standOut(0.9f,1.1f);
            thbox.addListener(new MyInputListener(){
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The static offset is assigned before toJueSe() is called, so it already
                    // holds -3120 by the time the role screen is opened.
                    JueSeGroup.groupParentOffX=-3120;
                    toJueSe();
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }
            });
            addActor(thbox);
        }
    }

    /**
     * Places image 247 as a badge on entries that need attention, and only once isChoiceKuFei()
     * holds. The badges sit at x=150, 475 and 635 along the bottom row and at (1185,340) near the
     * rank entry. The last two also require the shop tutorial step.
     */
    public void addTitle() {
        if(MyData.teach.isChoiceKuFei()) {
                if (isJueSeUp()) {
                    MyImage t1=new MyImage(247, 1280-1280+150,570, 4);
                    addActor(t1);
                }
                if(isADboxOpen()) {
                    MyImage t1=new MyImage(247, 1280-1280+475,570, 4);
                    addActor(t1);
                }
                if (MyData.teach.isShop()) {
                    if (MyUItools.getCanGetTaskID() >= 0) {
                        MyImage t1=new MyImage(247,1280-1280+ 635, 570, 4);
                        addActor(t1);
                    }
                    // The rank badge appears while the tutorial has not marked rank as open but
                    // the saved rank-open value is above zero.
                    if (!MyData.teach.isRankOpen() && MyData.gameData.getRankOpen() > 0) {
                        MyImage t1=new MyImage(247, 1280-1280+1185, 340, 4);
                        addActor(t1);
                    }
                }
        }
    }

    /**
     * Scans role ids 0 to 10. It returns true at the first role with enough fragments for its next
     * level that is also below its cap. Example: with a level of 2, a cost at index 2 of 30, 35
     * fragments, a base of 1 and a max of 5, the fragments cover the cost and 1+2=3 is below 5, so
     * the result is true. Each stored level must be a valid index into roleLevUpFragCost.
     */
    public static boolean isJueSeUp() {
        for (int i=0;i<11;i++) {
            if (MyData.gameData.getRoleFrag()[i] >= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[i]] && MyUItools.roleLevBase[i] + MyData.gameData.getRoleLev()[i] < MyUItools.roleLevMax[i]) {
                return true;
            }
        }
        return false;
    }
    /**
     * A remaining ad count of zero or below counts as open.
     */
    public boolean isADboxOpen() {
        return MyData.shopADTimes<=0;
    }
}
