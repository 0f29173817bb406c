/*
 * Builds a role-selection screen as a horizontal strip of eleven role cards, spaced 780 units
 * apart inside groupParent. Left/right buttons, edge taps and drag-and-snap move the strip, and
 * the single button slot in buttonEx is rebuilt for whichever page is in view. The page index is
 * always derived from groupParent's x as -x / 780. The static groupParentOffX keeps that offset
 * across screen changes: it is saved before toShop and reset to 1 on cancel. The in-file unlock
 * paths for roles 4 and 9 set GMessage.isBuyIDSuccess, which act polls each frame to rebuild that
 * role's button and card. Each inner JueSeExample card scales and dims itself by its distance from
 * the centre and shows either an upgrade card or, for unbought roles 4 and 9, a preview card.
 */
package com.mivomex.gdxgame.gameLogic.uiGroup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.AnimationState;
import com.mivomex.gdxgame.GMain;
import com.mivomex.gdxgame.core.action.exAction.GSimpleAction;
import com.mivomex.gdxgame.core.actor.GClipGroup;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.GNumSprite;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.actor.MyImgButton;
import com.mivomex.gdxgame.core.actor.MyInputListener;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.MyParticleTools;
import com.mivomex.gdxgame.core.charging.GMessage;
import com.mivomex.gdxgame.core.charging.GameSpecial;
import com.mivomex.gdxgame.core.charging.ShowAdCallBack;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.tools.MyADTools;
import com.mivomex.gdxgame.core.tools.MyHit;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.record.GRecord;

import java.util.ArrayList;

/**
 * 角色选择界面
 *
 */
public abstract class JueSeGroup extends GGroupEx {

    /**
     * Distance between neighbouring cards. Page i is in view when groupParent's x is -i * OFFX;
     * for example, page 3 sits at x = -2340.
     */
    private final float OFFX = 780f;
    /**
     * Number of cards. It bounds every snap target to the range [-(ROLENUM - 1) * OFFX, 0] =
     * [-7800, 0] and must match the 11-entry per-role arrays in JueSeExample.
     */
    private final int ROLENUM = 11;
    private GGroupEx groupParent;//父节点
    private MyImgButton left, right;//左切,右切
    /**
     * mapX is the touch-down x in the strip's local coordinates. mapOX is the delta of the latest
     * drag event only, and getMoveX uses its sign to pick the snap direction.
     */
    private float mapX, mapOX; //用于地图拖动使用
    /**
     * The strip's x at touch-down. It measures how far a drag has gone and is used to put the
     * strip back after a tap.
     */
    private float mapChoiceX; //用于地图拖动使用
    ArrayList<JueSeExample> jslist = new ArrayList<>();////存储jses的list
    /**
     * Set once the strip has moved more than 15 units from its touch-down position. Button touchUp
     * handlers check it so that a drag is not taken as a tap, and the strip's own touchUp clears
     * it.
     */
    private boolean isDragged;//地图是否拖动过了
    private GGroupEx buttonEx;//控制按钮
    /**
     * Static, so it outlives this screen. A positive value means no saved offset, and setExaX then
     * opens on the constructor's id. Otherwise it holds a strip x saved before toShop; for
     * example, -1560 reopens page 2.
     */
    public static float groupParentOffX = 1;
    GGroupEx fxbHead;//分享包页面header


    /**
     * Polls the static purchase flag once per frame. Message id 10 maps to role 4 and id 4 maps to
     * role 9, matching refreshMessADButton; any other value is cleared and ignored. The flag is
     * reset before refreshing so each success is handled only once.
     */
    @Override
    public void act(float delta) {
        super.act(delta);
        if (GMessage.isBuyIDSuccess != -1) {
            int idrole;
            if (GMessage.isBuyIDSuccess == 10) {
                idrole = 4;
            } else if (GMessage.isBuyIDSuccess == 4) {
                idrole = 9;
            } else {
                GMessage.isBuyIDSuccess = -1;
                return;
            }
            GMessage.isBuyIDSuccess = -1;
            refreshButton(idrole);
            // The list index equals the role id because initExample adds the cards in order 0 to
            // ROLENUM - 1.
            jslist.get(idrole).refresh(idrole);
        }
    }

    //构造器
    public JueSeGroup(int id) {
        init(id);
    }

    //总构建函数
    private void init(int id) {
        // Drops any purchase result left over from an earlier screen so that act does not refresh
        // on the first frame.
        GMessage.isBuyIDSuccess = -1;
        MyImage base = new MyImage(587);//base
        MyImgButton cancel = new MyImgButton(515, 1225, 60, "x", 4);//取消按钮
        cancel.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                // A positive value tells the next instance to open at its constructor id instead
                // of a saved offset.
                groupParentOffX = 1;
                toLastScreen();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(62);
                return true;
            }
        });
        //左切右切按钮
        left = new MyImgButton(41, 340, 625, "left", 4);
        right = new MyImgButton(42, 940, 625, "right", 4);
        //左按钮添加监听
        left.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exampleLeft();
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }
        });
        //右按钮添加监听
        right.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                exampleRight();
                // While the teach flow's role-selection step is unfinished, paging right moves the
                // teach hint onto the button slot at (640, 625).
                if (!MyData.teach.isSelectRole()) {
                    MyData.teach.removeTeach();
                    MyData.teach.teach(40, 640, 625, 0);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                return true;
            }
        });
        addActor(base);
        addActor(cancel);
        // initExample must run before setExaX, which moves groupParent. left and right are added
        // afterwards so they draw and take touches above the scrolling strip.
        initExample();
        addActor(left);
        addActor(right);
        setExaX(id);
        // Reads the page back from the offset that setExaX just stored. For example, -2340 / 780 =
        // -3, which rint keeps as -3 and the minus sign turns into page 3.
        int initid = (int) -Math.rint(groupParentOffX / OFFX);
        setButtonLR(initid);
        // Added after the strip so the action button draws above it. It must exist before
        // refreshButton, which clears it first.
        buttonEx = new GGroupEx();
        addActor(buttonEx);
        refreshButton(initid);

        // Plays the sound for the starting role; the paging methods below do the same for each new
        // page.
        MyUItools.playRoleSound(initid);
        // Built last so the header draws above everything else.
        initFXBHead();

    }

    //构建分享包头
    public void initFXBHead() {
        fxbHead = new GGroupEx();
        addActor(fxbHead);
        refreshFXBHead();
    }

    //刷新分享包头;
    public void refreshFXBHead() {
        // Shown only when PlayData.isFXB is set. Each roleGo entry is a slot: -1 shows a button
        // that leads to the shop, and any other value is a role id whose head image is shown.
        // Buttons step 76 units per slot and heads 72; for example, slot 2's button is at x 1158.
        // The choice handler calls this again after refreshFXBroleGO.
        if (PlayData.isFXB) {
            fxbHead.clearChildren();
            MyImage base = new MyImage(214, 1280, 710f, 3);
            fxbHead.addActor(base);
            for (int i = 0; i < MyData.hdmsdata.roleGo.size(); i++) {
                if (MyData.hdmsdata.roleGo.get(i) == -1) {
                    MyImgButton xuanz = new MyImgButton(215, 1006 + i * 76, 674, "xuanz", 4);
                    xuanz.addListener(new MyInputListener() {
                        @Override
                        public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                            if (!isDragged) {
                                // Saves the strip offset so the screen reopens on this page after
                                // the shop.
                                groupParentOffX = groupParent.getX();
                                toShop();
                            }
                        }

                        @Override
                        public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                            GSound.playSound(61);
                            return true;
                        }
                    });
                    fxbHead.addActor(xuanz);
                } else {
                    MyImage role = new MyImage(MyUItools.headPAK[MyData.hdmsdata.roleGo.get(i)], 1028 + i * 72, 682, 4);
                    role.setScale(0.8f);
                    fxbHead.addActor(role);
                }
            }

        }
    }


    //跳转商店
    public abstract void toShop();

    //返回上一界面
    public abstract void toLastScreen();

    /**
     * Turns a strip x into a page by truncating |x| / 780; for example, -3120 gives 4. The callers
     * pass snap targets, which are exact multiples of 780.
     */
    public int getRoleID(float x) {
        return (int) Math.abs(x / OFFX);
    }


    //刷新按钮 id 所有角色id
    private void refreshButton(final int id) {
        buttonEx.clearChildren();
        if (MyData.gameData.getRoleSelectId() == id) {//选择的角色id和当前id相同就显示以选中按钮
            MyImgButton yixuan = new MyImgButton(78, 640, 625, "yixuan", 4);
            buttonEx.addActor(yixuan);
        } else if (MyData.gameData.getRolePurchased()[id]) {//判断此角色是不是购买过,如果购买过显示选择按钮
            MyImgButton choice = new MyImgButton(40, 640, 625, "choice", 4);
            choice.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!isDragged) {
                        // Hides the frame on the old selection before the selected id changes.
                        jslist.get(MyData.gameData.getRoleSelectId()).setBaseK(false);//取消选择框显示
                        if (MyData.gameData.getRoleSelectId() != id) {//判断当前选择角色是否是切换的角色
                            // Records the previous role only on a real change, so tapping again
                            // keeps the earlier second id.
                            MyData.gameData.setRoleSecondId(MyData.gameData.getRoleSelectId());//管理上一次选择角色
                        }
                        MyData.gameData.setRoleSelectId(id);//设置game data中的当前id

                        // Keeps the header slots in step with the new choice; refreshFXBHead
                        // redraws them at the end of this handler.
                        MyData.hdmsdata.refreshFXBroleGO(id);

                        jslist.get(id).setBaseK(true);//选择角色添加选择框
                        refreshButton(id);//刷新按钮
                        jslist.get(id).choiceRoleSpineVictory();
                        // The card group sits at x 0 and its layers are shifted by OFFX * id, so
                        // this origin is the centre of the visible card. For role 2 that is x
                        // 2200, and the pulse scales around it.
                        jslist.get(id).setOrigin(640 + OFFX * id, 360);
                        jslist.get(id).addAction(scaleAction());

                        // The first choice finishes the select-role step and points the hint at
                        // the cancel button. A later first choice after the shop step points it at
                        // (740, 438), where the upgrade button sits.
                        if (!MyData.teach.isSelectRole()) {
                            MyData.teach.removeTeach();
                            MyData.teach.teach(515, 1225, 60, 1);
                            MyData.teach.setSelectRole(true);
                        } else if (MyData.teach.isShop() && !MyData.teach.isChoiceKuFei()) {
                            MyData.teach.setChoiceKuFei(true);
                            MyData.teach.removeTeach();
                            MyData.teach.teach(44, 740, 438, 0);
                        }
                        refreshFXBHead();
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }


            });
            buttonEx.addActor(choice);
        } else { //角色没有购买过,返回解锁状态
            // Only roles 4 and 9 have direct unlock paths; every other locked role goes through
            // the shop.
            if (id == 4 || id == 9) {

                if (GameSpecial.messOrAd)  //判断此时开启广告还是短信付费
                    refreshMessADButton(id); //刷新广告按钮
                else
                    refreshMessButton(id);//刷新短信角色按钮
            } else {
                refreshToshopButton(); //刷新跳转商店功能按钮
            }
        }
    }


    //刷新广告按钮
    public void refreshMessADButton(final int id) {
        MyImgButton buy;
        GNumSprite cost = null;
        if (id == 4) {
            if (MyData.gameData.getPp_thlb() >= 6) {
                buy = new MyImgButton(141, 640, 625, "", 4);
            } else {
                buy = new MyImgButton(132, 640, 625, "", 4);
                // The counter is cast to int for the label; the "/" passed in matches the
                // separator inside the text.
                cost = new GNumSprite(133, (int) MyData.gameData.getPp_thlb() + "/6", "/", 0, 4);
                cost.setPosition(640, 635);
            }
            buy.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (MyData.gameData.getPp_thlb() < 6)
                        MyADTools.showViodelAd(new ShowAdCallBack() {
                            @Override
                            public void success() {
                                MyData.gameData.addPp_thlb();
                                refreshButton(id);

                            }

                            @Override
                            public void fail() {

                            }

                            @Override
                            public void cancel() {
                                MyADTools.hintADCancel();
                            }
                        }, 0);
                    else {
                        // Unlocks the role, grants the bonus, and writes the record before
                        // flagging the purchase result under role 4's message id, 10.
                        MyData.gameData.getRolePurchased()[id] = true;
                        MyData.gameData.addGold(20000);
                        MyData.gameData.addDiam(60);
                        GRecord.writeRecord(0, MyData.gameData);
                        MyHit.hint("恭喜获得包警长,20000金币,60钻石", Color.WHITE, 75);
                        GMessage.isBuyIDSuccess = 10;
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }


            });

        } else {
            buy = new MyImgButton(522, 640, 625, "", 4);
            cost = new GNumSprite(484, "500", ".", 0, 4);
            cost.setPosition(655, 618);
            buy.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Role 9 costs 500 diamonds. The record is written straight after the
                    // deduction, and the result goes under role 9's message id, 4.
                    if (MyData.gameData.getDiamond() >= 500) {
                        MyData.gameData.addDiam(-500);
                        MyData.gameData.getRolePurchased()[9] = true;
                        GRecord.writeRecord(0, MyData.gameData);
                        MyHit.hint("恭喜获得机甲乐迪", Color.WHITE, 75);
                        GMessage.isBuyIDSuccess = 4;
                    } else {
                        MyADTools.lockOfDG("钻石不足!");
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }


            });

        }
        // The cost is added after the button so it draws on top of it.
        buttonEx.addActor(buy);
        if (cost != null)
            buttonEx.addActor(cost);

    }

    //刷新短信购买按钮
    public void refreshMessButton(final int id) {
        MyImgButton buy;
        if (id == 9)
            buy = new MyImgButton(233, 640, 625, "buy", 4);
        else
            buy = new MyImgButton(224, 640, 625, "buy", 4);
        buy.standOut(1.1f);
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {
                    if (id == 9) {
                        if (GMain.payInter.getAB() == 0) {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费15元购买机甲乐迪？") {
                                @Override
                                public void yes() {
                                    GMessage.send(4);
                                }

                            });
                        } else
                            GMessage.send(4);
                    }
                    if (id == 4) {
                        if (GMain.payInter.getAB() == 0) {
                            GStage.addToUILayer(GUILayer.top, new secondConfig("是否花费6元购买特惠礼包？") {
                                @Override
                                public void yes() {
                                    GMessage.send(10);
                                }

                            });
                        } else
                            GMessage.send(10);

                    }
                }


            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }


        });
        buttonEx.addActor(buy);
    }

    //刷新商店按钮
    public void refreshToshopButton() {
        // Any locked role outside 4 and 9 gets only this route to the shop. It saves the offset
        // first so the screen returns to the same page.
        MyImgButton buy = new MyImgButton(109, 640, 625, "goshop", 4);
        buy.addListener(new MyInputListener() {
            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {

                if (!isDragged) {
                    groupParentOffX = groupParent.getX();
                    toShop();
                }

            }


            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(61);
                return true;
            }


        });
        buttonEx.addActor(buy);
    }


    //返回被选角色放缩动画;
    public Action scaleAction() {
        Action action1 = Actions.scaleTo(0.9f, 0.9f, 0.1f, Interpolation.sineIn);
        Action action2 = Actions.scaleTo(1f, 1f, 0.3f, Interpolation.swingOut);
        return Actions.sequence(action1, action2);

    }

    //设置显示角色位置
    public void setExaX(int id) {
        if (groupParentOffX > 0) {
            groupParent.setX(id * -OFFX);
            groupParentOffX = id * -OFFX;
        } else {
            groupParent.setX((int) Math.rint(groupParentOffX / OFFX) * OFFX);
        }
    }

    //构建父节点

    public void initExample() {
        groupParent = new GGroupEx();
        addActor(groupParent);
        Actor actor = new Actor();
        // An invisible hit area 12800 wide, which covers card 10 (at 7800 plus 1280 of width).
        // Touches in gaps between card images still reach the strip listener.
        actor.setBounds(0, 110, 12800f, 460);
        groupParent.addActor(actor);
        for (int i = 0; i < ROLENUM; i++) {
            JueSeExample js = new JueSeExample(i, OFFX * i);
            groupParent.addActor(js);
            jslist.add(js);
        }

        // Drag handling. touchDown records the start, touchDragged follows the finger, and touchUp
        // either undoes a tap's wobble or snaps to a page.
        groupParent.addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                GSound.playSound(32);
                // x is local to the strip, which moves during the drag. Adding x - mapX on each
                // event leaves the strip at stage x - mapX, which keeps the touched point under
                // the finger.
                mapX = x;
                mapChoiceX = groupParent.getX();
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // Movement within 15 units either way still counts as a tap.
                if (groupParent.getX() - mapChoiceX > 15 || groupParent.getX() - mapChoiceX < -15)
                    isDragged = true;
                mapOX = x - mapX;
                // y is pinned to 0, so only horizontal motion moves the strip.
                groupParent.setPosition(groupParent.getX() + mapOX, 0);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (!isDragged) {
                    // A tap's small wobble is undone. Only card bases are named ("ex" + id). A tap
                    // on one pages by screen position; other unnamed targets do nothing here.
                    groupParent.setX(mapChoiceX);
                    if (event.getTarget().getName() != null) {
                        addTouchMoveTo(event.getStageX());
                    }
                } else {
                    isDragged = false;
                    // The snap target is read again for each call below. The strip does not move
                    // until the new action runs on the next act, so all the calls get the same
                    // target.
                    groupParent.addAction(Actions.moveTo(getMoveX(), 0, 0.2f, Interpolation.swingOut));

                    refreshButton(getRoleID(getMoveX()));
                    setButtonLR(getRoleID(getMoveX()));
                    // The role sound plays only after a move of at least 156 units, one fifth of a
                    // page.
                    if (Math.abs(mapChoiceX - groupParent.getX()) >= 156)
                        MyUItools.playRoleSound(getRoleID(getMoveX()));
                }

            }


        });

    }


    //触摸移动;
    public void addTouchMoveTo(float ownX) {

        if (ownX > 1100) {
            exampleRight();
        } else if (ownX < 180) {
            exampleLeft();
        }


    }

    //设置left,right按钮的显示
    public void setButtonLR(int nowRoleID) {
        if (nowRoleID == 0) {
            left.setVisible(false);
        } else {
            left.setVisible(true);
        }
        if (nowRoleID == ROLENUM - 1) {
            right.setVisible(false);
        } else {
            right.setVisible(true);
        }
    }


    //点击右边切换角色按钮
    //改变所有jses.的位置
    public void exampleRight() {
        groupParent.addAction(Actions.moveTo(getMoveToX(-1), 0, 0.3f, Interpolation.pow3Out));
        refreshButton(getRoleID(getMoveToX(-1)));
        setButtonLR(getRoleID(getMoveToX(-1)));
        MyUItools.playRoleSound(getRoleID(getMoveToX(-1)));
    }

    //点击左边切换角色按钮
    //改变所有jses.的位置
    public void exampleLeft() {
        groupParent.addAction(Actions.moveTo(getMoveToX(1), 0, 0.3f, Interpolation.pow3Out));
        refreshButton(getRoleID(getMoveToX(1)));
        setButtonLR(getRoleID(getMoveToX(1)));
        MyUItools.playRoleSound(getRoleID(getMoveToX(1)));

    }

    //地图拖动处理
    public float getMoveX() {//must be -(i) * 780
        float toX = 0;

        if (groupParent.getX() >= 0) {
            toX = 0;
        } else if (groupParent.getX() <= -(ROLENUM - 1) * OFFX) {
            toX = -(ROLENUM - 1) * OFFX;
        } else if (mapOX < 0) {
            if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5 * 1)
                toX = (int) Math.abs(groupParent.getX() / OFFX) + 1;
            else
                toX = (int) Math.abs(groupParent.getX() / OFFX);
            toX = -toX * OFFX;
        } else {
            if (Math.abs(groupParent.getX() % OFFX) > OFFX / 5 * 4)
                toX = (int) Math.abs(groupParent.getX() / OFFX) + 1;
            else
                toX = (int) Math.abs(groupParent.getX() / OFFX);
            toX = -toX * OFFX;
        }
        return toX;
    }


    //按钮切换地图
    public float getMoveToX(int i) {
        float toX;
        if (groupParent.getX() >= 0 && i == 1)
            toX = 0;
        else if (groupParent.getX() <= -(ROLENUM - 1) * OFFX && i == -1)
            toX = -(ROLENUM - 1) * OFFX;
        else
            toX = (int) Math.rint(groupParent.getX() / OFFX) * OFFX + i * OFFX;
        if (toX < -(ROLENUM - 1) * OFFX)
            toX = -(ROLENUM - 1) * OFFX;
        if (toX > 0)
            toX = 0;
        return toX;
    }


    //角色类
    public class JueSeExample extends Group {
        private Group jueExampleEx;
        private Group jFJueSeGroup;
        private MyImage baseK;
        private Group jfJueSeTop;
        private SpineActor role;

        /**
         * Image ids indexed by role id. Each array needs ROLENUM entries.
         */
        private int[] roleBase = new int[]{79, 79, 79, 80, 80, 80, 80, 81, 81, 81, 81};
        private int[] roleName = new int[]{56, 57, 58, 59, 60, 92, 93, 94, 95, 96, 110};
        private int[] roleSkill = new int[]{61, 62, 63, 64, 65, 97, 98, 99, 100, 101, 111};


        /**
         * True while the preview-to-card flip runs, so that act's distance scaling does not
         * overwrite the animated scale. The flip sequence's last action clears it.
         */
        private boolean isAction;

        /**
         * Kept up to date by animationListener. act reads it to return from the victory animation
         * to breathing.
         */
        boolean isComplete;

        //获取动画监听
        AnimationState.AnimationStateAdapter animationListener = new AnimationState.AnimationStateAdapter() {
            @Override
            public void start(AnimationState.TrackEntry entry) {
                isComplete = false;
            }

            @Override
            public void end(AnimationState.TrackEntry entry) {
                isComplete = true;
            }

            @Override
            public void complete(AnimationState.TrackEntry entry) {
                isComplete = true;
            }
        };
        /**
         * Empty until a spine animation is chosen, so act never matches victory on a preview card,
         * where no role actor exists.
         */
        private String animationName = "";

        public JueSeExample(int id, float x) {
            init(id, x);
        }

        /**
         * Both layers are shifted to the card's slot, with their origin at the card centre so that
         * scaling stays centred.
         */
        private void init(int id, float x) {
            jueExampleEx = new Group();
            addActor(jueExampleEx);
            jFJueSeGroup = new Group();
            addActor(jFJueSeGroup);
            jueExampleEx.setX(x);
            jueExampleEx.setOrigin(640, 360);
            jFJueSeGroup.setX(x);
            jFJueSeGroup.setOrigin(640, 360);
            refresh(id);
        }

        /**
         * Clears both layers, then builds the preview for unbought roles 4 and 9 and the upgrade
         * card for all other cases. act calls it after a purchase, when the purchased flag is
         * already set.
         */
        public void refresh(int id) {
            if (jFJueSeGroup != null)
                jFJueSeGroup.clearChildren();
            if (jueExampleEx != null)
                jueExampleEx.clearChildren();
            if (id == 4 || id == 9) {
                if (!MyData.gameData.getRolePurchased()[id]) {
                    addJfGroup(id);
                } else
                    refreshJueSeGroup(id);
            } else
                refreshJueSeGroup(id);

        }

        public void setBaseK(boolean is) {
            if (baseK != null)
                baseK.setVisible(is);
        }


        //刷新角色视图
        private void refreshJueSeGroup(final int id) {
            if (jueExampleEx != null)
                jueExampleEx.clearChildren();
            // The normal card takes no preview bars.
            if (jfJueSeTop != null) jfJueSeTop.remove();
            GEffectGroup group = new GEffectGroup();
            baseK = new MyImage(66, 640, 288, 4);//角色选择框
            // The selection frame is visible only on the selected role.
            if (MyData.gameData.getRoleSelectId() != id)
                baseK.setVisible(false);

            MyImage base = new MyImage(roleBase[id], 640, 296, 4);//背景
            // This name is what the strip's tap handler checks before paging by screen position.
            base.setName("ex" + id);
            base.setTouchable(Touchable.enabled);

            MyImage levNumBase = new MyImage(50, 562, 107, 4);//等级背景
            MyImage roleNameimg = new MyImage(roleName[id], 840, 75, 4);//角色名称
            GNumSprite levNum = new GNumSprite(48, MyData.gameData.getRoleLev()[id] + 1, -3, (byte) 4);//角色等级
            levNum.setPosition(561, 106);
            MyImage head = new MyImage(MyUItools.roleHead[id], 662, 230, 4);//头像
            MyImage skill = new MyImage(roleSkill[id], 627, 268, 0);//技能描述

            MyImage levBase = new MyImage(51, 700, 220, 0);
            levBase.setClipArea(MyAssetsTools.getRegion(51).getRegionX(), MyAssetsTools.getRegion(51).getRegionY() - levBase.getHeight(), MyUItools.roleLevMax[id] / 15f * levBase.getWidth(), levBase.getHeight());
            MyImage lev = new MyImage(52, 700, 220, 0);
            lev.setClipArea(MyAssetsTools.getRegion(52).getRegionX(), MyAssetsTools.getRegion(52).getRegionY() - lev.getHeight(), (MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id]) / 15f * lev.getWidth(), lev.getHeight());//等级

            MyImage fragBase = new MyImage(55, 770, 350, 4);
            // The fragment cost is looked up by the current level, so the level must stay within
            // roleLevUpFragCost's length.
            GNumSprite fragNum = new GNumSprite(485, MyData.gameData.getRoleFrag()[id] + "/" + MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]], "/", -2, 4);
            fragNum.setPosition(790, 350);
            MyImage frag = new MyImage(54, 791, 351, 4);//碎片
            frag.setCanDrawOutside(true);
            // Math.min stops the fill at full width when fragments exceed the cost.
            frag.setClipArea(MyAssetsTools.getRegion(54).getRegionX(), MyAssetsTools.getRegion(54).getRegionY() - frag.getHeight(), Math.min(1f, MyData.gameData.getRoleFrag()[id] / (float) MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]]) * frag.getWidth(), frag.getHeight());

            MyImgButton addFrag = new MyImgButton(241, 882, 352, "addFrag", 4);//加号按钮
            addFrag.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!isDragged) {
                        groupParentOffX = groupParent.getX();
                        toShop();
                    }
                }

                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    GSound.playSound(61);
                    return true;
                }

            });

            GNumSprite upcostNum = null;
            MyImage upcostImg = null;

            MyImgButton upOrGoFindFrag;
            // At the level cap, an inert "no" button is shown. A bought role with enough fragments
            // gets the upgrade button and its gold cost. Otherwise the button leads to the shop.
            if (MyUItools.roleLevBase[id] + MyData.gameData.getRoleLev()[id] >= MyUItools.roleLevMax[id]) {
                upOrGoFindFrag = new MyImgButton(91, 740, 438, "no", 4);//增加或升级按钮
            } else if (MyData.gameData.getRolePurchased()[id] && MyData.gameData.getRoleFrag()[id] >= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]]) {
                upOrGoFindFrag = new MyImgButton(43, 740, 438, "up", 4);//增加或升级按钮
                upcostNum = new GNumSprite(47, MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]], 0, (byte) 0);
                upcostImg = new MyImage(46, 740, 450, 0);
                // Centres the icon and number around x 740 with a 5-unit gap. For a 60-wide number
                // and a 30-wide icon, the icon starts at 740 - 47.5 = 692.5.
                upcostImg.setPosition(740 - (upcostNum.getNumImageWidth() + upcostImg.getWidth() + 5) / 2, 436);
                upcostImg.setScale(.8f);
                upcostNum.setPosition(upcostImg.getX() + upcostImg.getWidth() + 5, 440);
                upOrGoFindFrag.addListener(new MyInputListener() {
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        if (!isDragged) {
                            // Gold is checked at tap time, not when the card is built.
                            if (MyData.gameData.getGold() < MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]]) {
                                MyADTools.lockOfDG("金币不足！");
                            } else if (MyData.gameData.getRoleLev()[id] < MyUItools.roleLevMax[id] - MyUItools.roleLevBase[id]) {
                                if (MyData.teach.isChoiceKuFei() && !MyData.teach.isRoleUp()) {
                                    MyData.teach.setRoleUp(true);
                                    MyData.teach.removeTeach();
                                    MyData.teach.teach(515, 1225, 60, 1);

                                }
                                MyHit.hint("升级成功！", Color.WHITE, 75);
                                // Gold, the spending report and the fragments all use the level
                                // before the increment, so the price matches the level being paid
                                // for. Reordering these lines would charge the next level's price.
                                MyData.gameData.addGold(-MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]]);
                                MyUItools.Td_spendGold("人物升级", MyUItools.roleLevUpGoldCost[MyData.gameData.getRoleLev()[id]]);

                                MyData.gameData.getRoleFrag()[id] -= MyUItools.roleLevUpFragCost[MyData.gameData.getRoleLev()[id]];
                                // Math.min keeps the level at or below roleLevMax - roleLevBase.
                                MyData.gameData.getRoleLev()[id] = Math.min(MyUItools.roleLevMax[id] - MyUItools.roleLevBase[id], MyData.gameData.getRoleLev()[id] + 1);
                                // Rebuilding replaces this card's children, including this button.
                                // The lines after it act on the new card; jslist.get(id) is this
                                // same card.
                                refreshJueSeGroup(id);
                                jslist.get(id).choiceRoleSpineVictory();
                                MyParticleTools.getUIp(20).create(460, 410, jueExampleEx);
                                jslist.get(id).setOrigin(640 + OFFX * id, 360);
                                jslist.get(id).addAction(scaleAction());

                            }
                        }

                    }

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(42);
                        return true;
                    }


                });
                // The glow particle goes into group, which is added only when the button is shown.
                MyParticleTools.getUIp(19).create(740 - 10, 438, group);
            } else {
                upOrGoFindFrag = new MyImgButton(77, 740, 438, "buy", 4);//增加或升级按钮
                upOrGoFindFrag.addListener(new MyInputListener() {
                    @Override
                    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                        if (!isDragged) {
                            groupParentOffX = groupParent.getX();
                            toShop();
                        }


                    }

                    @Override
                    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                        GSound.playSound(61);
                        return true;
                    }


                });
                MyParticleTools.getUIp(19).create(740 - 10, 438, group);
            }


            // setDefaultMix(0) makes animation switches instant. Victory then plays once, and act
            // returns the role to breathing when it completes.
            role = new SpineActor(MyUItools.roleSpine_card[id]);//人物骨骼动画
            role.setPosition(460, 410);
            role.setAnimation(0, State.breath.toString(), true);//添加呼吸动画
            role.addStateListener(animationListener);//动画监听
            role.setDefaultMix(0);
            choiceRoleSpineVictory();

            jueExampleEx.addActor(base);
            jueExampleEx.addActor(levNumBase);
            jueExampleEx.addActor(baseK);
            jueExampleEx.addActor(roleNameimg);
            jueExampleEx.addActor(levNum);
            jueExampleEx.addActor(head);
            jueExampleEx.addActor(skill);
            jueExampleEx.addActor(levBase);
            jueExampleEx.addActor(lev);
            jueExampleEx.addActor(fragBase);
            jueExampleEx.addActor(frag);
            jueExampleEx.addActor(fragNum);
            jueExampleEx.addActor(role);
            // This branch is reached for an unbought role 4 or 9 only through the preview's turn
            // button. That card shows a lock image in place of the upgrade controls.
            if (id == 4 || id == 9) {
                if (MyData.gameData.getRolePurchased()[id]) {
                    jueExampleEx.addActor(addFrag);
                    jueExampleEx.addActor(upOrGoFindFrag);
                    jueExampleEx.addActor(group);
                } else {
                    MyImage lock = new MyImage(108, 465, 303, 4);
                    jueExampleEx.addActor(lock);
                }
            } else {
                jueExampleEx.addActor(addFrag);
                jueExampleEx.addActor(upOrGoFindFrag);
                jueExampleEx.addActor(group);
            }
            if (upcostNum != null)
                jueExampleEx.addActor(upcostNum);
            if (upcostImg != null)
                jueExampleEx.addActor(upcostImg);

            // The flip-in after the preview's turn button. The card starts flattened, grows to
            // 1.22, and then settles at its distance scale with a brief bounce. In the centre,
            // with s = 1, it runs 1.22 → 1 → 1.2 → 1. cud then clears isAction so act takes over
            // again.
            if (isAction) {
                Action cud = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                    @Override
                    public boolean run(float delta, Actor actor) {
                        isAction = false;
                        return true;
                    }
                });
                // This is the card's distance from the centre, capped at 640. s therefore ranges
                // from 1 down to 1 - 0.224 = 0.776.
                float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
                float s = -0.00035f * scale + 1;

                jueExampleEx.setScale(0, 1.2f);
                Action scale1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
                Action scale2 = Actions.scaleTo(1 + (-0.00035f * scale), 1 + (-0.00035f * scale), 0.18f, Interpolation.swingOut);
                Action scale3 = Actions.scaleTo(0.2f + (s), 0.2f + (s), 0.05f, Interpolation.sineIn);
                Action scale4 = Actions.scaleTo((s), (s), 0.05f, Interpolation.sineOut);

                jueExampleEx.addAction(Actions.sequence(scale1, scale2, scale3, scale4, cud));
            }

        }

        /**
         * The bars are added to the outer group, not the card, so they stay fixed on screen while
         * the strip scrolls. Their alpha is 1 when the card is centred, 0.5 at 320 units away, and
         * 0 at 640 or more.
         */
        public void addJFTopbg() {//添加jf的上下幕布;
            // A rebuilt preview replaces its earlier bars.
            if (jfJueSeTop != null) jfJueSeTop.remove();
            jfJueSeTop = new Group();
            GGroupEx ex = new GGroupEx() {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
                    float s = (640 - scale) / 640;
                    // The particle group is hidden once the card is 640 or more units from the
                    // centre.
                    if (s == 0) {
                        setVisible(false);
                    } else
                        setVisible(true);
                }
            };
            MyParticleTools.getUIp(3).create(640, 360, ex);

            MyImage left = new MyImage(586, 0, 0, 0) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setAlpha(getJfAlpha());
                }


            };
            // The same image, anchored at the right edge and mirrored.
            MyImage right = new MyImage(586, 1280, 0, 2) {
                @Override
                public void act(float delta) {
                    super.act(delta);
                    setAlpha(getJfAlpha());
                }


            };
            right.setFlipX(true);
            jfJueSeTop.addActor(ex);
            jfJueSeTop.addActor(left);
            jfJueSeTop.addActor(right);
            JueSeGroup.this.addActor(jfJueSeTop);
        }

        /**
         * (640 - d) / 640, where d is the card's distance from the centre capped at 640. It falls
         * linearly from 1 to 0.
         */
        public float getJfAlpha() {
            float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
            return (640 - scale) / 640;
        }

        /**
         * Builds the preview for role 4 or 9. The switch picks the background, spine, scale and
         * position; any other id keeps the defaults. Two background copies inside the clip rect
         * (348, 110, 588 × 330) scroll left and jump back to form a loop. addJFTopbg adds the
         * fixed bars last.
         */
        public void addJfGroup(int id) {//分享包角色;
            if (jFJueSeGroup != null)
                jFJueSeGroup.clearChildren();
            int bg = 609;
            int roleSpine = 41;
            float scale = 1, x = 0, y = 0;
            switch (id) {
                case 4:
                    bg = 609;
                    roleSpine = 0;
                    scale = 1;
                    x = 704;
                    y = 414;
                    break;
                case 9:
                    bg = 610;
                    roleSpine = 41;
                    scale = 0.4f;
                    x = 640;
                    y = 410;
                    break;
            }
            MyImage base = new MyImage(608, 640, 316, 4);
            base.setTouchable(Touchable.enabled);
            // The base takes touches itself because it has no "ex" name, so the strip's handler
            // would not page on it. A tap here applies the same edge paging.
            base.addListener(new InputListener() {
                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {

                    return true;
                }

                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    if (!isDragged) {
                        addTouchMoveTo(event.getStageX());
                    }

                }
            });
            GClipGroup gClipGroup = new GClipGroup();
            gClipGroup.setClip(348, 110, 588, 330);
            // Two copies placed one region width apart. Each moves left by its own width over 1.2
            // s and then jumps back, so the pair fills the clip window without a gap.
            for (int i = 0; i < 2; i++) {
                MyImage bgs = new MyImage(bg, 640, 302, 4);
                bgs.setX(bgs.getX() + bgs.getTextureRegion().getRegionWidth() * i);
                bgs.addAction(getLoopAction(-bgs.getWidth(), 1.2f));
                gClipGroup.addActor(bgs);
            }

            SpineActor role = new SpineActor(roleSpine);
            role.setPosition(x, y);
            role.setAnimation(0, "super_move", true);
            role.setScale(scale);

            MyImage roleNameimg = new MyImage(roleName[id], 840, 70, 4);//角色名称

            MyImgButton turn = new MyImgButton(107, 887, 215, "turn", 4);//切换按钮
            turn.addListener(new MyInputListener() {
                @Override
                public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                    // Marks the flip so that act stops scaling. The preview grows to 1.22 and
                    // flattens to x 0, and then change builds the upgrade card, which sees
                    // isAction and plays the flip-in. The preview layer is then emptied.
                    isAction = true;
                    Action scale1 = Actions.scaleTo(1.22f, 1.22f, 0.18f);
                    Action scale3 = Actions.scaleTo(0f, 1.2f, 0.18f);
                    Action change = GSimpleAction.simpleAction(new GSimpleAction.GActInterface() {
                        @Override
                        public boolean run(float delta, Actor actor) {
                            refreshJueSeGroup(id);
                            if (jFJueSeGroup != null)
                                jFJueSeGroup.clearChildren();
                            return true;
                        }
                    });
                    jFJueSeGroup.addAction(Actions.sequence(scale1, scale3, change));
                }


                @Override
                public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                    return true;
                }


            });
            jFJueSeGroup.addActor(gClipGroup);
            jFJueSeGroup.addActor(role);
            jFJueSeGroup.addActor(base);
            jFJueSeGroup.addActor(roleNameimg);
            jFJueSeGroup.addActor(turn);
            if (id == 4) {
                MyImage oth = new MyImage(235, 378, 260, 4);
                jFJueSeGroup.addActor(oth);
            }
            addJFTopbg();
        }

        /**
         * Repeats forever (count -1): move by offx over time, then move straight back in zero
         * time.
         */
        private Action getLoopAction(float offx, float time) {
            Action move = Actions.moveBy(offx, 0, time);
            Action reset = Actions.moveBy(-offx, 0, 0);
            return Actions.repeat(-1, Actions.sequence(move,
                    reset));// 重复执行的动作

        }

        /**
         * Needs role, which only refreshJueSeGroup sets, so it applies only to a card that has
         * been built as an upgrade card.
         */
        public void choiceRoleSpineVictory() {
            role.setAnimation(0, State.victory.toString(), false);//添加胜利动画
            animationName = State.victory.toString();
        }

        public void choiceRoleSpineBreath() {
            role.setAnimation(0, State.breath.toString(), true);//添加呼吸动画
            animationName = State.breath.toString();
        }

        /**
         * After victory completes, it switches back to breathing. It then scales and greys both
         * layers by distance: a card 780 units away is capped at 640, giving s = 0.776 for scale
         * and tint, and the centred card gets 1.
         */
        @Override
        public void act(float delta) {
            super.act(delta);
            if (animationName.equals(State.victory.toString()) && isComplete)
                choiceRoleSpineBreath();

            float scale = Math.min(Math.abs(groupParent.getX() + jueExampleEx.getX()), 640);
            float s = -0.00035f * scale + 1;
            if (!isAction) {
                jueExampleEx.setScale(s);
                jueExampleEx.setColor(s, s, s, 1);
                jFJueSeGroup.setScale(s);
                jFJueSeGroup.setColor(s, s, s, 1);
            }


        }
    }


}
