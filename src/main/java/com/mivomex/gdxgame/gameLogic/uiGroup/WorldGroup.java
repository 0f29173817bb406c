/*
 * Builds a rank selection screen: backdrop, title, close button, a progress bar and score text
 * toward the next threshold in MyUItools.OPENSCORE, and a grid of rank cards held in rankChoice.
 * Each card shows a lock, an unclaimed gift box, or neither, depending on getRankOpen() and
 * getRankOpenGift(). The first tap on a card claims its box and saves the record. Later taps go to
 * the rank, and subclasses decide what toMain, toRankPoint and toOpenBox do.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

public abstract class WorldGroup extends GGroupEx implements PAK_ASSETS{

    /**
     * Box tier per rank card, indexed by card id. It needs at least as many entries as
     * MyUItools.rankCard.
     */
    public OpenBoxGroup.BoxType[] boxGiftType = {OpenBoxGroup.BoxType.lv1,OpenBoxGroup.BoxType.lv1,OpenBoxGroup.BoxType.lv1,
            OpenBoxGroup.BoxType.lv2,OpenBoxGroup.BoxType.lv2,OpenBoxGroup.BoxType.lv3,OpenBoxGroup.BoxType.lv3,
            OpenBoxGroup.BoxType.lv3,OpenBoxGroup.BoxType.lv4,OpenBoxGroup.BoxType.lv4};

    public WorldGroup(){
        init();
    }

    private GGroupEx rankChoice;


    private void init() {
        MyImage mengban = new MyImage(577);
        MyImage title = new MyImage(545,640,72,4);
        MyImgButton cancel = new MyImgButton(544,1205,60,"x",4);
        cancel.addListener(new MyInputListener(){
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(62);

                return true;
            }

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                toMain();
            }
        });

        MyImage scoreBase = new MyImage(548,640,177,4);
        MyImage te = new MyImage(543,640,200,4);


        int nextScore;
        // The target is the threshold after the current open rank, or the last one once all are
        // open. With five thresholds, getRankOpen() of 2 targets OPENSCORE[3], and 4 stays at
        // OPENSCORE[4].
        if(MyData.gameData.getRankOpen() + 1 >= MyUItools.OPENSCORE.length) {   //如果排行榜已经开完
            nextScore = MyUItools.OPENSCORE[MyUItools.OPENSCORE.length - 1];
        }else {
            nextScore = MyUItools.OPENSCORE[MyData.gameData.getRankOpen() + 1];
        }
        // The score is capped at the target, so 1200 against 1000 reads 1000/1000.
        GNumSprite score = new GNumSprite(546,Math.min(MyData.gameData.getScore(),nextScore) +"/"+ nextScore,"/",-3,4);

        score.setPosition(670,170);
        MyImage bar  = new MyImage(547,662,171, 4);


        // The clip width is the capped score's share of the bar width, so 250 against 1000 shows a
        // quarter of the bar.
        bar.setClipArea(MyAssetsTools.getRegion(547).getRegionX(),
                MyAssetsTools.getRegion(547).getRegionY() - bar.getHeight(),
                (float) Math.min(MyData.gameData.getScore(),nextScore)/nextScore * bar.getWidth(), bar.getHeight());

        addActor(mengban);
        addActor(title);
        addActor(te);
        addActor(cancel);
        addActor(scoreBase);
        addActor(bar);
        addActor(score);

        rankChoice = new GGroupEx();
        addActor(rankChoice);

        initRankChoice();
    }

    public void initRankChoice() {
        for(int i = 0; i < MyUItools.rankCard.length;i ++){
            addRankChoiceTemp(i);
        }
    }

    public void addRankChoiceTemp(final int id) {
        // Cards form rows of five, 220 apart starting at x 200, with rows 200 apart starting at y
        // 350. For example, id 7 sits at 640, 550.
        MyImgButton button = new MyImgButton(MyUItools.rankCard[id],(id %5) * 220 + 200,(id/5)*200 + 350,"button" + id,4);
        button.addListener(new MyInputListener(){

            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // The gift is marked and the record written before toOpenBox runs, so the box can
                // only be claimed once even if the box screen never returns.
                if(!MyData.gameData.getRankOpenGift()[id]){
                    MyData.gameData.getRankOpenGift()[id] = true;
                    GRecord.writeRecord(0,MyData.gameData);

                    toOpenBox(boxGiftType[id],1);
                }else {
                    toRankPoint(id);
                }


            }

            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                GSound.playSound(17);

                return true;
            }
        });
        rankChoice.addActor(button);
        // Makes the card at the current open index stand out while MyData.teach.isRankOpen() is
        // false.
        if(!MyData.teach.isRankOpen() && id == MyData.gameData.getRankOpen()) {
            button.standOut(1.15f);
        }

        // Cards beyond the open index get a lock image. Open cards with an unclaimed gift get a
        // box Spine whose idle animation follows the card's tier, scaled to 0.3 and offset 70 in
        // x.
        if(MyData.gameData.getRankOpen() < id) {
            MyImage suo = new MyImage(559,(id %5) * 220 + 200,(id/5)*200 + 350,4);
            rankChoice.addActor(suo);
        }else if(!MyData.gameData.getRankOpenGift()[id]) {
            SpineActor box = new SpineActor(59);
            switch (boxGiftType[id]) {
                case lv1:
                    box.setAnimation(0, State.stay2.toString(), true);
                    break;
                case lv2:
                    box.setAnimation(0, State.stay3.toString(), true);
                    break;
                case lv3:
                    box.setAnimation(0, State.stay4.toString(), true);
                    break;
                case lv4:
                    box.setAnimation(0, State.stay5.toString(), true);
                    break;
                default:
                    box.setAnimation(0, State.stay1.toString(), true);
                    break;
            }
            box.setScale(0.3f);
            box.setPosition(id %5 * 220 + 200 + 70,id / 5 *200 + 200 +70);
            rankChoice.addActor(box);
        }

    }

    public abstract void toMain();

    public abstract void toRankPoint(int point);

    public abstract void toOpenBox(OpenBoxGroup.BoxType type, int num);

}
