/*
 * Builds an abstract menu screen from saved game data: a background, a left panel with the role,
 * pet, coupon bar and box, a currency strip, and a right panel that previews backgrounds and
 * switches between a ready view and a countdown view. The constructor fills roles, builds the main
 * and left parts, then the currency strip, then may start a tutorial step. Taps read and change
 * shared state in MyData, and the subclass supplies each navigation hook (toPet, toShop, toRank
 * and the rest). The right panel shows the ready view until a search sets MyData.fxbTimes, then
 * counts down and returns to the ready view.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

public abstract class FxbGroup extends GGroupEx {
    public  MyImage mainbg;
    public  GGroupEx rightPanel;
    /**
     * bg1 holds main background region ids and bg2 the matching right-panel preview ids; one index
     * picks a pair. Both arrays have 10 entries, so indexes 0 to 9 exist.
     */
    private int bg1[]={598,600,601,602,603,604,605,606,607,599};
    private int bg2[]={179,180,181,182,183,184,185,186,187,188};
    public static boolean isTeachStart=false;
    /**
     * Field initializers run before the constructor body, so the selection starts at the highest
     * unlocked rank before any panel is built.
     */
    public int bgID=MyData.gameData.getRankOpen();
    public FxbGroup(){
        // The role list must be filled before addMain, because addRolePetHead, reached through
        // addMain, reads roleGo.
        MyData.hdmsdata.initListRole();
        addMain();
        addState();
        // The first tutorial step points at the role button's position (453,504). Once that step
        // is done, the ready step is marked and points at the start button (950,637). After both
        // are done, no tutorial runs.
        if(!MyData.hdmsdata.isTeachFXB()){
            MyData.teach.teach(164,453,504,0);
        }else if(MyData.hdmsdata.isTeachFXB()&&!MyData.hdmsdata.isTeachReady()){
            MyData.hdmsdata.setTeachReady(true);
            MyData.teach.teach(61,State.animation.toString(),950,637,950,637,280,90);
        }

    }
    // Fades the image out, swaps its texture, then fades it back in.
    public void refreshBg(final int id,final MyImage bg){
        // A null image is skipped. Otherwise the texture swap runs between two 0.2 second fades,
        // so the image changes while at half opacity.
        if(bg!=null){
            Action action1=Actions.alpha(0.5f,0.2f);
            Action action2=GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                @Override
                public boolean run(float delta, Actor actor) {
                    bg.setTextureRegion(MyAssetsTools.getRegion(id));
                    return true;
                }
            });
            Action action3=Actions.alpha(1f,0.2f);
            bg.addAction(Actions.sequence(action1,action2,action3));
        }

    }
     public void addState(){
         MyImage goldbase1=new MyImage(243,20,16,0);
         // The gold and diamond sprites re-read their value every frame in act, so spending
         // elsewhere shows without rebuilding the group.
         GNumSprite goldnum=new GNumSprite(253,(int)MyData.gameData.getGold(),-3,(byte)4){
             @Override
             public void act(float delta) {
                 super.act(delta);
                 runNum((int) MyData.gameData.getGold());
             }
         };
         goldnum.setPosition(170,50);
         // The gold and diamond add buttons both lead to toShop.
         MyImgButton addG =new MyImgButton(241,266,50,"addGold",4);
         addG.addListener(new MyInputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 GSound.playSound(19);
                 return true;
             }

             @Override
             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  toShop();
             }
         });


        MyImgButton addD =new MyImgButton(241,266,122,"addDiam",4);
         addD.addListener(new MyInputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 GSound.playSound(19);
                 return true;
             }

             @Override
             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  toShop();
             }
         });
         MyImage diambase=new MyImage(244,20,92,0);
         GNumSprite diamnum=new GNumSprite(253,(int)MyData.gameData.getDiamond(),-3,(byte)4){
             @Override
             public void act(float delta) {
                 super.act(delta);
                 runNum((int) MyData.gameData.getDiamond());
             }
         };
         diamnum.setPosition(170,122);
         MyImage starbase=new MyImage(245,508,10,0);
         // The star score has no act override, so it keeps the score read when the group was
         // built.
         GNumSprite starnum=new GNumSprite(253,MyData.hdmsdata.getScore(),0,(byte)4);
         starnum.setPosition(680,50);
         // The close button plays its own sound and leaves through toHDMS.
         MyImgButton cancel =new MyImgButton(515,1225,60,"x",4);
        cancel.addListener(new MyInputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toHDMS();
            }
        });
         // Add order sets draw order; later actors draw on top.
         addActor(goldbase1);
         addActor(goldnum);
         addActor(diambase);
         addActor(diamnum);
         addActor(addD);
         addActor(addG);
         addActor(starbase);
         addActor(starnum);
         addActor(cancel);

     }
     public void addMain(){
            // The main background uses bg1 at the current unlocked rank and is drawn at double
            // size.
            mainbg=new MyImage(bg1[MyData.gameData.getRankOpen()]);
         mainbg.setScale(2);
         addActor(mainbg);
        addLeft();
         initRight();

     }
     public void addLeft(){
       MyImage gang=new MyImage(162,640,690,4);
       MyImage taizi=new MyImage(169,350,576,4);
       MyImage barBse=new MyImage(168,380,620,4);
       // With 4 coupons the visible width is 4/10*236 = 94.4; 12 or more coupons cap at the full
       // 236.
       MyImage bar=new MyImage(167,333,625,4);
       // Clip the coupon bar to the collected share of 10 coupons.
       bar.setClipArea(MyAssetsTools.getRegion(167).getRegionX(),
               MyAssetsTools.getRegion(167).getRegionY()-bar.getHeight(),
               Math.min(10,MyData.hdmsdata.getCoupon())/10f*236f,bar.getHeight());
        // The label shows the raw coupon count, so 12 coupons read as 12/10.
        GNumSprite num=new GNumSprite(170,MyData.hdmsdata.getCoupon()+"/10","/",-2,4);
        num.setPosition(343,626);
        MyImage piao=new MyImage(166,180,620,4);
        MyImage idbase=new MyImage(190,350,434,4);
        // The first three characters of the name are dropped. A name shorter than three characters
        // makes substring throw.
        Label namelable1=new Label(MyData.hdmsdata.getName().substring(3,MyData.hdmsdata.getName().length()),new Label.LabelStyle(MyAssets.font,Color.WHITE));
        namelable1.setFontScale(0.68f);
        namelable1.setPosition(292, 432-namelable1.getHeight()/2);
         MyImgButton pet=new MyImgButton(163,248,504,"pet",4);
         pet.addListener(new MyInputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 GSound.playSound(19);
                 return true;
             }

             @Override
             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                 toPet();
             }
         });
         MyImgButton role=new MyImgButton(164,453,504,"role",4);
         role.addListener(new MyInputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 GSound.playSound(19);
                 return true;
             }


             @Override
             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                  toRole();
             }
         });
         // The role and pet spines are picked by indexing the home spine tables with the selected
         // ids.
         SpineActor rw=new SpineActor(MyUItools.roleSpine_home[MyData.gameData.getRoleSelectId()]);
         rw.setAnimation(0,State.animation.toString(),true);
         rw.setPosition(367,460);
         rw.setScale(0.72f);
        SpineActor cw=new SpineActor(MyUItools.petSpine_home[MyData.gameData.getPetSelectId()]);
        cw.setAnimation(0,State.move.toString(),true);
        cw.setPosition(130,222);
        cw.setScale(2f);
        // Shows how many of the 5 daily boxes have been opened.
        GNumSprite todaybox=new GNumSprite(409,MyData.hdmsdata.getTodayBox()+"/5","/",-2,4);
        todaybox.setPosition(533, 657);
         addActor(gang);
         addActor(taizi);
         addActor(barBse);
         addActor(bar);
        addActor(num);
        // This branch is chosen once, when the group is built. After coupons are spent the
        // animated box stays. A later tap with fewer than 10 coupons passes neither check and does
        // nothing.
        if(MyData.hdmsdata.getCoupon()>=10){
            SpineActor box=new SpineActor(59);
            box.setAnimation(0,State.stay5.toString(),true);
            box.setPosition(496,620);
            box.setScale(0.5f);
            // An invisible 100x100 actor takes the taps for the box region, since the spine is not
            // the listener.
            Actor to=new Actor();
            to.setBounds(450,580,100,100);
            to.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // The daily limit and the coupons are checked before anything is spent. An
                    // allowed tap costs 10 coupons and uses one of the 5 daily boxes.
                    if(MyData.hdmsdata.getTodayBox()>=5){
                        MyHit.hint("宝箱已达上限，明天再来吧~！", Color.WHITE,75);
                    }else if(MyData.hdmsdata.getCoupon()>=10){
                        MyData.hdmsdata.setTodayBox(MyData.hdmsdata.getTodayBox()+1);
                        MyData.hdmsdata.setCoupon(MyData.hdmsdata.getCoupon()-10);
                        toOpenBox(OpenBoxGroup.BoxType.lv4,1);
                    }
                }
            });
            addActor(box);
            addActor(to);
        }else{
            MyImage box=new MyImage(165,496,620,4);
            Actor to=new Actor();
            to.setBounds(450,580,100,100);
            to.addListener(new InputListener(){
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(19);
                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    MyHit.hint("集齐10个奖券即可开启传奇宝箱哦！", Color.WHITE,75);
                }
            });
            addActor(box);
            addActor(to);
        }
         addActor(todaybox);
         addActor(piao);
         addActor(rw);
         addActor(cw);
         addActor(pet);
         addActor(role);
         addActor(idbase);
         addActor(namelable1);
     }
    /**
     * Navigation hooks; the subclass decides which screen each one opens.
     */
    public abstract void toPet();
    public abstract void toRole();
    public abstract void toShop();
    public abstract void toHDMS();
    public abstract void toRanking();
    public abstract void toOpenBox(OpenBoxGroup.BoxType type,int num);

    /**
     * rightPanel must exist before refreshRight, because the ready and start views fill it. It is
     * added last, so its contents draw above the arrows and heads.
     */
    public void initRight(){
         rightPanel=new GGroupEx();
         refreshRight(false);
        addActor(rightPanel);
    }
    /**
     * The base, preview, arrows and heads go on this group, not on rightPanel. The ready view
     * shows only when isReady is false and no session time is left; for example, fxbTimes of 300
     * shows the start view.
     */
    public void refreshRight(boolean isReady){
         MyImage base=new MyImage(173,950,348,4);
        final MyImage  bg=new MyImage(bg2[MyData.gameData.getRankOpen()],960,195,4);
        // Both arrows use the same skeleton; the left one is flipped to face the other way.
        SpineActor left=new SpineActor(36);
        left.setPosition(720,195);
        left.setAnimation(0,State.animation.toString(),true);
        left.setFlipX(true);
        SpineActor right=new SpineActor(36);
        right.setPosition(1195,195);
        right.setAnimation(0,State.animation.toString(),true);
        // The left hit area steps the selection back and updates both the preview and the main
        // background. With rank 2 unlocked and bgID 0, a tap wraps to 2.
        Actor la=new Actor();
        la.setBounds(678,150,100,100);
        la.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int id=getBgID(-1);
                refreshBg(bg2[id],bg);
                refreshBg(bg1[id],mainbg);
            }
        });
        Actor ra=new Actor();
        ra.setBounds(1140,150,100,100);
        ra.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                int id=getBgID(1);
                refreshBg(bg2[id],bg);
                refreshBg(bg1[id],mainbg);
            }
        });
         addActor(base);
         addActor(bg);
        addActor(left);
        addActor(right);
        addActor(la);
        addActor(ra);
         addRolePetHead();
         if(!isReady&&!(MyData.fxbTimes>0)){
           addRightReady();
         }else{
             addRightStart();
         }
     }

     // Steps the selected background and wraps around within the unlocked range.
     public int getBgID(int add){
        // An add of 0 returns bgID unchanged. With rank 3 unlocked and bgID 3, add 1 gives 4,
        // which wraps to 0.
        bgID+=add;
        if(add>0){
            if(bgID>MyData.gameData.getRankOpen()) bgID=0;
        }
        if(add<0) {
            if(bgID<0) bgID=MyData.gameData.getRankOpen();
        }
        return bgID;
     }

     /**
      * Role heads are laid out 90 px apart from x 766 until a -1 entry or the end of roleGo. The
      * pet head takes the next slot: with two roles they sit at 766 and 856, and the pet at 946.
      */
     public void addRolePetHead(){
         int i=0;
         for(;i<MyData.hdmsdata.roleGo.size();i++){
             if(MyData.hdmsdata.roleGo.get(i)==-1) break;
             MyImage role=new MyImage(MyUItools.headPAK[MyData.hdmsdata.roleGo.get(i)],i*90+766,496,4);
             addActor(role);
         }
         MyImage pet=new MyImage(MyUItools.hdxz[MyData.gameData.getPetSelectId()],i*90+766,496,4);
         addActor(pet);

     }

     public void addRightReady(){
        // Only the rightPanel group is cleared. The arrows, base and heads added in refreshRight stay.
        rightPanel.clearChildren();
         MyImage base=new MyImage(175,960,350,4);
         GNumSprite score=new GNumSprite(176,MyData.hdmsdata.getScore(),0,(byte)4);
         score.setPosition(960,333);

         // The label is centred on x 960 using its width scaled by the 0.65 font scale.
         Label label=new Label(MyData.hdmsdata.getLastTime(),new Label.LabelStyle(MyAssets.font,new Color(0x5E3C85E0)));
         label.setFontScale(0.65f);
         label.setPosition(960-label.getWidth()*0.65f/2,390);
         SpineActor start=new SpineActor(61);
         start.setAnimation(0,State.animation.toString(),true);
         start.setPosition(950,637);
         Actor to=new Actor();
         to.setBounds(813,596,278,86);
         to.addListener(new InputListener(){
             @Override
             public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                 GSound.playSound(19);
                 return true;
             }

             @Override
             public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                 // The tutorial guide is removed before the network check, so it goes away even
                 // when offline.
                 MyData.teach.removeTeach();
                 if(!GMain.payInter.isItenet()){
                     MyHit.hint("未连接互联网",Color.WHITE,75);
                     return;
                 }
                 // Once the search overlay calls refresh, a 300 second session starts: the session
                 // score resets to 0, the ranking to 10, and the panel switches to the countdown
                 // view.
                 GStage.addToUILayer(GUILayer.top, new FxbSearch() {
                     @Override
                     public void refresh() {
                         MyData.fxbTimes=300;
                         MyData.hdmsdata.setFxbScore(0);
                         MyData.hdmsdata.setFxbRanking(10);
                         addRightStart();
                     }
                 });
             }
         });
         rightPanel.addActor(base);
         rightPanel.addActor(score);
         rightPanel.addActor(label);
         rightPanel.addActor(start);
         rightPanel.addActor(to);
     }

    public void addRightStart(){
        rightPanel.clearChildren();
        // The hand shows once, guarded by the saved flag. It goes on the top layer, so clearing
        // rightPanel does not remove it.
        if(!MyData.hdmsdata.isTeachStart()){
            MyData.hdmsdata.setTeachStart(true);
            SpineActor hand=new SpineActor(20);
            hand.setAnimation(0, State.animation.toString(),true);
            hand.setPosition(950,637);
            GStage.addToUILayer(GUILayer.top,hand);
        }
        MyImage base=new  MyImage(174,960,350,4);
        // Countdown display; switches back to the ready panel once it runs out.
        GNumSprite time=new GNumSprite(177,"0",":",-2,4){
            // t is copied from MyData.fxbTimes when the sprite is built, and only this copy is
            // counted down here.
            double t=MyData.fxbTimes;
            @Override
            public void act(float delta) {
                super.act(delta);
                // Once t reaches 0 the sprite stops updating.
                if(t<=0) return;
                t-=GStage.getDelta();
                // A frame that overshoots clamps t to 0 and switches back to the ready view once;
                // that clears rightPanel, this sprite included. The step uses GStage.getDelta, not
                // the delta passed in.
                if(t<0) {
                    t=0;
                    addRightReady();
                }
                // For example t of 125.7 truncates to 125 and shows 02:05.
                setNum(secondToTime((long)t));
            }
        };
        time.setPosition(1050,290);
        GNumSprite ranking=new GNumSprite(178,MyData.hdmsdata.getFxbRanking(),0,(byte)4);
        ranking.setPosition(1015,340);
        GNumSprite score=new GNumSprite(176,MyData.hdmsdata.getFxbScore(),0,(byte)4);
        score.setPosition(960,388);
        SpineActor start=new SpineActor(62);
        start.setAnimation(0,State.animation.toString(),true);
        start.setPosition(950,637);
        Actor to=new Actor();
        to.setBounds(813,596,278,86);
        to.addListener(new InputListener(){
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(19);
                return true;
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The selected background index is handed over through PlayData.mapObjId before
                // toRank runs.
                PlayData.mapObjId=bgID;
                toRank();
            }
        });
        rightPanel.addActor(base);
        rightPanel.addActor(ranking);
        rightPanel.addActor(time);
        rightPanel.addActor(score);
        rightPanel.addActor(start);
        rightPanel.addActor(to);

    }

    // Formats seconds as mm:ss; hours are dropped.
    private String secondToTime(long second){
        // For example 3725 gives hour 1 and a remainder of 125, shown as 02:05. A negative input
        // is clamped by the Math.max calls and shows 00:00.
        long hour=second/3600;
        second=second%3600;
        long minute=Math.max(0,second/60);
        second=Math.max(0,second%60);
        String ss="";
        if(second<10){
            ss="0";
        }
        String mm="";
        if(minute<10){
            mm="0";
        }

        return mm+minute+":"+ss+second;
    }
     /**
      * Called from the start view's tap once the background index is stored.
      */
     public abstract void toRank();
}
