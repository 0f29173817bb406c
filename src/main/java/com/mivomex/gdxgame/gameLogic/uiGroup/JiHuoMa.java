/*
 * Asks the player for an activation code in a platform text dialog, with a fading image laid over
 * the top UI layer until the dialog is answered. The entered text is turned into a reward group by
 * GSecretUtil.checkNum. An unclaimed group applies that group's rewards to MyData.gameData (or to
 * MyData.hdmsdata for coupons), reports most currency gains through GMain.tkInterface and
 * MyUItools, saves record 0 and marks the group claimed. A claimed or unrecognised group only
 * shows a hint. The class keeps no state; its two callbacks share the image only by closure.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.tools.GSecretUtil;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

/**
 * Used only through the static initKey, which needs no instance of this group.
 */
public class JiHuoMa extends GGroupEx {

    /**
     * Adds the overlay at once and returns; the outcome arrives later through one of the listener
     * callbacks. Each call adds its own overlay, so two calls before an answer stack two images.
     */
    public static void initKey() {

        final MyImage mengban = new MyImage(584);
        // Disabled touch keeps the overlay from catching stage input while it is shown.
        mengban.setTouchable(Touchable.disabled);
        // The sequence first snaps alpha to 0 and then fades it to 0.7 over 0.3 seconds, so the
        // image never flashes at full opacity.
        mengban.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(0.7f, 0.3f)));
        GStage.addToUILayer(GUILayer.top, mengban);

        // libGDX shows the dialog with this title, an empty initial text and the hint string, and
        // later calls exactly one of input or canceled. Every path through both callbacks removes
        // the overlay.
        Gdx.input.getTextInput(new Input.TextInputListener() {

            @Override
            public void input(String text) {
                // A negative result means the text matched no code. Claims are tracked per group,
                // not per text, so two different strings that map to the same group can be
                // redeemed only once between them.
                int group = GSecretUtil.checkNum(text);
                if (group >= 0) {
                    // A group already claimed changes no data and is not saved again; the player
                    // only sees the hint.
                    if (GSecretUtil.isGiftGet(group)) {
                        MyHit.hint("激活码已兑换", new Color(1, 1, 1, 1), 75);
                        // remove detaches the image from its layer; clear then drops its actions
                        // and listeners, so an unfinished fade stops as well.
                        mengban.remove();
                        mengban.clear();
                    } else {
                        // Each case changes the save data first and then reports and hints. A
                        // group with no case here, such as 3 or anything above 24, grants nothing
                        // but still reaches the save and is marked claimed below.
                        switch (group) {
                            case 0:
                                MyData.gameData.addDiam(20);
                                // onReward and Td_zs get the diamond count as their second
                                // argument, matching the amount passed to addDiam.
                                GMain.tkInterface.onReward("激活码获得20钻石", 20);
                                MyUItools.Td_zs("激活码获得20钻石", 20);
                                MyHit.hint("恭喜获得20钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 1:
                                MyData.gameData.addDiam(60);
                                GMain.tkInterface.onReward("激活码获得60钻石", 60);
                                MyUItools.Td_zs("激活码获得60钻石", 60);
                                MyHit.hint("恭喜获得60钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 2:
                                MyData.gameData.addDiam(300);
                                GMain.tkInterface.onReward("激活码获得300钻石", 300);
                                MyUItools.Td_zs("激活码获得300钻石", 300);
                                MyHit.hint("恭喜获得300钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 4:
                                // Writes straight into the array returned by getRolePurchased,
                                // setting slot 4 as owned along with the gold and diamonds.
                                MyData.gameData.getRolePurchased()[4] = true;
                                MyData.gameData.addGold(20000);
                                MyData.gameData.addDiam(60);
                                GMain.tkInterface.onReward("激活码获得包警长,20000金币,60钻石", 60);
                                MyUItools.Td_zs("激活码获得包警长,20000金币,60钻石", 60);
                                // Gold is reported separately through Td_getGold, so mixed rewards
                                // make one call per currency.
                                MyUItools.Td_getGold("激活码获得包警长,20000金币,60钻石", 20000);
                                MyHit.hint("恭喜获得包警长,20000金币,60钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 5:
                                // Only an ownership flag changes here, so nothing is reported
                                // through onReward or Td_zs.
                                MyData.gameData.getRolePurchased()[9] = true;
                                MyHit.hint("恭喜获得机甲乐迪", new Color(1, 1, 1, 1), 75);
                                break;
                            case 6:
                                MyData.gameData.getPetPurchased()[1] = true;
                                MyHit.hint("恭喜获得小狸", new Color(1, 1, 1, 1), 75);
                                break;
                            case 7:
                                // Grants a stored flag rather than currency; like cases 5 and 6 it
                                // only shows a hint.
                                MyData.gameData.setBirthVIP(true);
                                MyHit.hint("恭喜获得金宝的支援", new Color(1, 1, 1, 1), 75);
                                break;
                            case 8:
                                // Sets a stored flag besides adding 20000 gold and 18 diamonds.
                                MyData.gameData.setGetMrxg(true);
                                MyData.gameData.addGold(20000);
                                MyData.gameData.addDiam(18);
                                GMain.tkInterface.onReward("激活码获得18钻石,20000金币", 18);
                                MyUItools.Td_zs("激活码获得18钻石,20000金币", 18);
                                MyUItools.Td_getGold("激活码获得18钻石,20000金币", 20000);
                                MyHit.hint("恭喜获得18钻石,20000金币", new Color(1, 1, 1, 1), 75);
                                break;
                            case 9:
                                MyData.gameData.getRolePurchased()[9] = true;
                                MyData.gameData.getPetPurchased()[1] = true;
                                MyData.gameData.addGold(20000);
                                MyData.gameData.addDiam(18);
                                // Combines the role of case 5 and the pet of case 6 with currency
                                // and sets its own flag as well.
                                MyData.gameData.setGetXSLB(true);
                                GMain.tkInterface.onReward("激活码获得小狸,机甲乐迪,20000金币,100钻石", 18);
                                MyUItools.Td_zs("激活码获得小狸,机甲乐迪,20000金币,100钻石", 18);
                                MyUItools.Td_getGold("激活码获得小狸,机甲乐迪,20000金币,100钻石", 20000);
                                MyHit.hint("恭喜获得小狸,机甲乐迪,20000金币,100钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 10:
                                MyData.gameData.addGold(20000);
                                MyData.gameData.addDiam(400);
                                GMain.tkInterface.onReward("激活码获得20000金币,400钻石", 400);
                                MyUItools.Td_zs("激活码获得20000金币,400钻石", 400);
                                MyUItools.Td_getGold("激活码获得20000金币,400钻石", 20000);
                                MyHit.hint("恭喜获得20000金币,400钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 11:
                                MyData.gameData.addGold(40000);
                                MyData.gameData.addDiam(1000);
                                GMain.tkInterface.onReward("激活码获得40000金币,1000钻石", 1000);
                                MyUItools.Td_zs("激活码获得40000金币,1000钻石", 1000);
                                MyUItools.Td_getGold("激活码获得40000金币,1000钻石", 40000);
                                MyHit.hint("恭喜获得40000金币,1000钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 12:
                                MyData.gameData.addGold(20000);
                                // Gold only, so onReward is not called; Td_getGold still reports
                                // the 20000.
                                MyHit.hint("恭喜获得20000金币", new Color(1, 1, 1, 1), 75);
                                MyUItools.Td_getGold("激活码获得20000金币", 20000);
                                break;
                            case 13:
                                MyData.gameData.addDiam(20000);
                                GMain.tkInterface.onReward("激活码获得20000钻石", 20000);
                                MyUItools.Td_zs("激活码获得20000钻石", 20000);
                                MyHit.hint("恭喜获得20000钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 14:
                                MyData.gameData.addDiam(100);
                                GMain.tkInterface.onReward("激活码获得100钻石", 100);
                                MyUItools.Td_zs("激活码获得100钻石", 100);
                                MyHit.hint("恭喜获得100钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 15:
                                MyData.gameData.addDiam(200);
                                GMain.tkInterface.onReward("激活码获得200钻石", 200);
                                MyUItools.Td_zs("激活码获得200钻石", 200);
                                MyHit.hint("恭喜获得200钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 16:
                                MyData.gameData.addDiam(100);
                                MyData.gameData.addGold(5000);
                                GMain.tkInterface.onReward("激活码获得100钻石，5000金币", 100);
                                MyUItools.Td_zs("激活码获得100钻石，5000金币", 100);
                                MyUItools.Td_getGold("激活码获得100钻石，5000金币", 5000);
                                MyHit.hint("恭喜获得100钻石，5000金币", new Color(1, 1, 1, 1), 75);
                                break;
                            case 17:
                                MyData.gameData.addDiam(50);
                                MyData.gameData.addGold(2000);
                                GMain.tkInterface.onReward("激活码获得50钻石，2000金币", 50);
                                MyUItools.Td_zs("激活码获得50钻石，2000金币", 50);
                                MyUItools.Td_getGold("激活码获得50钻石，2000金币", 2000);
                                MyHit.hint("恭喜获得50钻石，2000金币", new Color(1, 1, 1, 1), 75);
                                break;
                            case 18:
                                MyData.gameData.addDiam(66);
                                GMain.tkInterface.onReward("激活码获得66钻石", 66);
                                MyUItools.Td_zs("激活码获得66钻石", 66);
                                MyHit.hint("恭喜获得66钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 19:
                                MyData.gameData.addDiam(88);
                                GMain.tkInterface.onReward("激活码获得88钻石", 88);
                                MyUItools.Td_zs("激活码获得88钻石", 88);
                                MyHit.hint("恭喜获得88钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 20:
                                MyData.gameData.addDiam(150);
                                GMain.tkInterface.onReward("激活码获得150钻石", 150);
                                MyUItools.Td_zs("激活码获得150钻石", 150);
                                MyHit.hint("恭喜获得150钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 21:
                                MyData.gameData.addDiam(188);
                                GMain.tkInterface.onReward("激活码获得188钻石", 188);
                                MyUItools.Td_zs("激活码获得188钻石", 188);
                                MyHit.hint("恭喜获得188钻石", new Color(1, 1, 1, 1), 75);
                                break;
                            case 22:
                                // Runs over the first 10 roles, so roleLevMax, roleLevBase and
                                // both game data arrays must have at least 10 entries. The stored
                                // level is the gap between max and base: a max of 30 with a base
                                // of 1 stores 29.
                                for (int i = 0; i < 10; i++) {
                                    MyData.gameData.getRoleLev()[i] = MyUItools.roleLevMax[i] - MyUItools.roleLevBase[i];
                                    MyData.gameData.getRolePurchased()[i] = true;
                                }
                                // Sets rank open to 11 and adds 999999 of each currency, with no
                                // report and no hint.
                                MyData.gameData.setRankOpen(11);
                                MyData.gameData.addDiam(999999);
                                MyData.gameData.addGold(999999);
                                // -120 + 10 is -110, which fits the byte range -128 to 127, so the
                                // cast keeps -110.
                                MyData.gameData.setBoxTimes((byte) (-120 + 10));
                                break;
                            case 23:
                                MyData.gameData.addDiam(66);
                                MyData.gameData.addGold(6666);
                                GMain.tkInterface.onReward("激活码获得66钻石，6666金币", 66);
                                MyUItools.Td_zs("激活码获得66钻石，6666金币", 66);
                                MyUItools.Td_getGold("激活码获得66钻石，6666金币", 6666);
                                MyHit.hint("恭喜获得66钻石，6666金币", new Color(1, 1, 1, 1), 75);
                                break;
                            case 24:
                                // Coupons go to MyData.hdmsdata, while the save call below is
                                // given only MyData.gameData.
                                MyData.hdmsdata.addCoupon(66);
                                MyHit.hint("恭喜获得66奖券", new Color(1, 1, 1, 1), 75);
                                break;
                        }
                        // Saves record 0 before the group is marked claimed, so an exception while
                        // applying rewards leaves the group unclaimed and redeemable again.
                        GRecord.writeRecord(0, MyData.gameData);
                        mengban.remove();
                        mengban.clear();
                        // Marks the group last, after rewards and the save, so isGiftGet turns it
                        // away on any later entry.
                        GSecretUtil.setGiftGet(group);
                    }
                } else {
                    // The text matched no group: only a hint is shown and no data is touched.
                    MyHit.hint("激活码不正确", new Color(1, 1, 1, 1), 75);
                    mengban.remove();
                    mengban.clear();
                }
            }

            // Called when the player dismisses the dialog; only the overlay is taken down, and no
            // code is checked or saved.
            @Override
            public void canceled() {
                mengban.remove();
                mengban.clear();
            }
        }, "激活码兑换", "", "请输入激活码");
    }
}
