/*
 * Builds the ten-row result ranking: it makes up rival names, scores, gold and pets around the
 * player's stored score and rank, then shows them as a scrolling list with a three-place podium
 * above it. The constructor must run initRanking before init, because the UI reads the name,
 * score, gold and petID lists and the static FxbSearch.headId list, and initRanking fills or
 * patches all of them. Once the UI is built, the current rank is saved as the last rank, so the
 * next screen's rise/fall arrow compares against this result. The replay button resets play data
 * and passes control to the subclass through toFxb.
 */
package com.mivomex.gdxgame.gameLogic.hdms;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.GTools;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.gameLogic.data.game.GetName;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

import java.util.ArrayList;
import java.util.Collections;

public abstract class FxbRankingEx extends Group {


    public ArrayList<Integer> gold;
    public ArrayList<String> name;
    public ArrayList<Integer> score;
    public ArrayList<Integer> petID;
    /**
     * Coupon rewards by rank, with index 0 for first place. Its length of ten also sets how many
     * entries initRanking creates.
     */
    public int[] couponNum = {2, 2, 2, 1, 1, 1, 1, 0, 0, 0};
    /**
     * Image ids of the cups drawn beside ranks 1 to 3.
     */
    public int[] cupPAK = {203, 204, 205};
    /**
     * Player's 1-based rank, read from MyData.hdmsdata. The player's row index is nowRankIng - 1.
     */
    int nowRankIng;

    public FxbRankingEx() {
        initRanking();
        init();
        // This must come after init, because initMain compares nowRankIng with getLastRanking to
        // pick the arrow. Saving first would make that difference zero every time.
        MyData.hdmsdata.setLastRanking(nowRankIng);
        MyData.fxbTimes = 0;
    }

    /**
     * The stored ranking must be in 1..10, or the set calls below go out of range. FxbSearch.headId
     * must already hold ten entries, because set does not grow the list.
     */
    public void initRanking() {
        int nowScore = MyData.hdmsdata.getFxbScore();
        int nowGold = PlayData.rankGold;
        nowRankIng = MyData.hdmsdata.getFxbRanking();
        name = new ArrayList<String>();
        score = new ArrayList<Integer>();
        gold = new ArrayList<Integer>();
        petID = new ArrayList<Integer>();
        // Entries ranked above the player get higher scores, the rest lower ones
        for (int i = 0; i < couponNum.length; i++) {
            name.add(GetName.getUserName());
            if (i < nowRankIng - 1) {
                // Example: with a stored score of 500 and rank 3, entries 0 and 1 draw between
                // 1500 and 10500, and the other eight draw between 0 and 500.
                score.add(GTools.getRandom(nowScore + 1000, nowScore + 10000));
            } else {
                score.add(GTools.getRandom(0, nowScore));
            }
        }
        // Only the score list is sorted. Gold is derived after the sort, so each gold value
        // follows the score now at its position.
        Collections.sort(score, new FxbComparator());
        for (int i = 0; i < couponNum.length; i++) {
            // Gold is the score integer-divided by a random 10..13, plus a random 111..210 bonus.
            // For example, score 12000 with divisor 12 and bonus 150 gives 1150.
            gold.add(score.get(i) / GTools.getRandom(10, 13) + GTools.getRandom(111, 210));
            // Index into MyUItools.hdxz for the pet shown on each row.
            petID.add(GTools.getRandom(0, 3));
        }

        // Put the player's own data at the player's rank
        name.set(nowRankIng - 1, MyData.hdmsdata.getName());
        // The player's real score replaces whatever the sort put in this slot, so the list reads
        // in order only because of the score ranges chosen above.
        score.set(nowRankIng - 1, nowScore);
        gold.set(nowRankIng - 1, nowGold);
        // This writes into the static list shared with FxbSearch, whose index 0 was filled with the
        // player's role.
        FxbSearch.headId.set(nowRankIng - 1, MyData.gameData.getRoleSelectId());
        petID.set(nowRankIng - 1, MyData.gameData.getPetSelectId());
    }

    public void init() {
        MyImage mengban = new MyImage(577);
        mengban.setTouchable(Touchable.enabled);
        // The overlay fades from transparent to 70% over 0.3 s. Because it is touchable, it stops
        // taps from reaching actors behind this screen.
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));

        MyImage base = new MyImage(196, 640, 300, 4);
        MyImgButton again = new MyImgButton(207, 640, 672, "x", 4);
        again.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // Play data is reset before toFxb, so whatever the subclass starts begins from
                // reset values.
                PlayData.reset();
                toFxb();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Returning true claims the touch, which is what lets scene2d deliver the matching
                // touchUp.
                GSound.playSound(19);
                return true;
            }
        });

        // Add order sets draw order: overlay at the back, then the scrolling list, the frame, the
        // button, and the podium on top.
        addActor(mengban);
        initMain();
        addActor(base);
        addActor(again);
        addTop();

        MyParticleTools.getUIp(0).create(640, 360, this);
    }


    public void addTop() {
        // Podium: index 0 stands in the middle and indexes 1 and 2 stand left and right. Each
        // shows that entry's role from FxbSearch.headId.
        SpineActor first = new SpineActor(MyUItools.roleSpine_home[FxbSearch.headId.get(0)]);
        first.setAnimation(0, State.animation.toString(), true);
        first.setPosition(642, 177);
        // Role 9 is drawn at scale 0.3 instead of 0.4.
        if (FxbSearch.headId.get(0) == 9) {
            first.setScale(0.3f);
        } else {
            first.setScale(0.40f);
        }
        SpineActor second = new SpineActor(MyUItools.roleSpine_home[FxbSearch.headId.get(1)]);
        second.setAnimation(0, State.animation.toString(), true);
        second.setPosition(407, 223);
        second.setScale(0.4f);
        SpineActor three = new SpineActor(MyUItools.roleSpine_home[FxbSearch.headId.get(2)]);
        three.setAnimation(0, State.animation.toString(), true);
        three.setPosition(870, 223);
        three.setScale(0.4f);

        Label namelable1 = new Label(name.get(0), new Label.LabelStyle(MyAssets.font, new Color(0x21227FE0)));
        namelable1.setFontScale(0.9f);
        // getWidth still holds the label's unscaled width, so it is multiplied by the font scale
        // to center the text on x = 640. A 200 px name at 0.9 starts at 550.
        namelable1.setPosition(640 - namelable1.getWidth() / 2 * 0.9f, 254);
        Label namelable2 = new Label(name.get(1), new Label.LabelStyle(MyAssets.font, new Color(0x21227FE0)));
        namelable2.setFontScale(0.6f);
        namelable2.setPosition(393 - namelable2.getWidth() / 2 * 0.6f, 266);
        Label namelable3 = new Label(name.get(2), new Label.LabelStyle(MyAssets.font, new Color(0x21227FE0)));
        namelable3.setFontScale(0.6f);
        namelable3.setPosition(885 - namelable3.getWidth() / 2 * 0.6f, 266);

        addActor(first);
        addActor(second);
        addActor(three);
        addActor(namelable1);
        addActor(namelable2);
        addActor(namelable3);
    }

    public void initMain() {
        GClipGroup gClipGroup = new GClipGroup();
        GGroupEx group = new GGroupEx();
        // The visible window is 275 high, while ten rows at 91 px span 910, so the list scrolls
        // inside this clip.
        gClipGroup.setClip(180, 315, 940, 275);
        for (int i = 0; i < 10; i++) {
            MyImage base;
            // Each row's y is i * 91 + 360 plus a per-item offset. The player's row gets a
            // different background image.
            if (i == nowRankIng - 1) {
                base = new MyImage(202, 640, i * 91 + 360, 4);
            } else {
                base = new MyImage(191, 640, i * 91 + 360, 4);
            }
            base.setTouchable(Touchable.enabled);

            // The head image comes from the search result, so FxbSearch.headId needs an entry for
            // every row index from 0 to 9.
            MyImage role = new MyImage(MyUItools.headPAK[FxbSearch.headId.get(i)], 420, i * 91 + 360, 4);
            MyImage pet = new MyImage(MyUItools.hdxz[petID.get(i)], 505, i * 91 + 360, 4);
            GNumSprite scoreNum = new GNumSprite(206, score.get(i), 0, (byte) 0);
            scoreNum.setPosition(580, i * 91 + 330);

            Label namelable = new Label(name.get(i), new Label.LabelStyle(MyAssets.font, Color.BLACK));
            namelable.setPosition(580, i * 91 + 372);
            namelable.setFontScale(0.6f);

            MyImage goldBase = new MyImage(197, 910, i * 91 + 360, 4);

            MyImage coupBase = new MyImage(198, 1016, i * 91 + 360, 4);

            // goldNum, coupNum and both placeholder images are built for every row, but only one
            // pair is added below.
            GNumSprite goldNum = new GNumSprite(195, gold.get(i), -4, (byte) 4);
            MyImage jiesuanzhong1 = new MyImage(201, 910, i * 91 + 386, 4);
            goldNum.setPosition(910, i * 91 + 386);

            GNumSprite coupNum = new GNumSprite(195, couponNum[i], -4, (byte) 4);
            coupNum.setPosition(1016, i * 91 + 386);
            MyImage jiesuanzhong2 = new MyImage(201, 1016, i * 91 + 386, 4);
            group.addActor(base);
            group.addActor(role);
            group.addActor(scoreNum);
            group.addActor(pet);
            group.addActor(namelable);
            group.addActor(goldBase);
            group.addActor(coupBase);
            // Rows above the player show the "settling" images instead of rewards
            if (i < nowRankIng - 1) {
                group.addActor(jiesuanzhong1);
                group.addActor(jiesuanzhong2);
            } else {
                group.addActor(goldNum);
                group.addActor(coupNum);
            }


            // Ranks 1 to 3 get a cup image; ranks 4 to 10 get the number i + 1.
            if (i <= 2) {
                MyImage cup = new MyImage(cupPAK[i], 250, i * 91 + 366, 4);
                group.addActor(cup);
            } else {
                GNumSprite mingci = new GNumSprite(194, i + 1, 0, (byte) 4);
                mingci.setPosition(250, i * 91 + 360);
                group.addActor(mingci);
            }

            MyImage updown;
            GNumSprite updownNum;

            if (i == nowRankIng - 1) {
                // A lower number is a better rank, so now <= last means the player rose or stayed
                // level. Example: last 7 and now 4 shows image 209 with 3; last 4 and now 7 shows
                // image 208 with 3.
                if (nowRankIng <= MyData.hdmsdata.getLastRanking()) {
                    updown = new MyImage(209, 320, i * 91 + 346, 4);
                    updownNum = new GNumSprite(193, MyData.hdmsdata.getLastRanking() - nowRankIng, 0, (byte) 4);
                } else {
                    updown = new MyImage(208, 320, i * 91 + 340, 4);
                    updownNum = new GNumSprite(192, nowRankIng - MyData.hdmsdata.getLastRanking(), 0, (byte) 4);
                }
                // The player's coupon count comes from PlayData.fXBcoupon instead of the couponNum
                // table.
                coupNum.setNum(PlayData.fXBcoupon);
            } else {
                // Rivals get a random arrow. The upper bound for a rise is 10 - i and for a drop
                // is i, so row 0 passes 0 as its drop bound and row 9 passes 1 as its rise bound.
                int downTime = i;
                int upTime = 10 - i;
                if (Math.random() > 0.5f) {
                    updown = new MyImage(209, 320, i * 91 + 346, 4);
                    updownNum = new GNumSprite(193, GTools.getRandom(0, upTime), 0, (byte) 4);
                } else {
                    updown = new MyImage(208, 320, i * 91 + 340, 4);
                    updownNum = new GNumSprite(192, GTools.getRandom(0, downTime), 0, (byte) 4);
                }

            }
            updownNum.setPosition(320, i * 91 + 380);
            group.addActor(updown);
            group.addActor(updownNum);
        }
        gClipGroup.addActor(group);
        // The list can be dragged. The 910 and 275 passed here match the row-area and clip heights
        // used in this method.
        group.addListener(MyUItools.getMoveListener(group, 910, 275, 5, false));
        // Scroll so that the player's row is visible
        group.setY(Math.min(0, Math.max(-635, (nowRankIng - 2) * -91)));
        addActor(gClipGroup);
    }

    /**
     * Called from the replay button after PlayData.reset; the subclass decides what follows.
     */
    public abstract void toFxb();
}
