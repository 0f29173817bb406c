package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.spineActor.Role;
import com.mivomex.gdxgame.core.spineActor.SpinePet;
import com.mivomex.gdxgame.core.tools.MyUItools;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GSound;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.hdms.Fxb;
import com.mivomex.gdxgame.gameLogic.hdms.FxbRankingEx;
import com.mivomex.gdxgame.gameLogic.map.MapSize;
import com.mivomex.gdxgame.gameLogic.map.MyRankMap;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;
import com.mivomex.gdxgame.gameLogic.uiGroup.SettlementGroup;
import com.mivomex.gdxgame.gameLogic.uiScreen.LoadingToRank;
import com.mivomex.gdxgame.gameLogic.uiScreen.Main;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenBox;
import com.mivomex.gdxgame.gameLogic.uiScreen.OpenReward;
import com.mivomex.gdxgame.gameLogic.uiScreen.World;

/**
 * A run, then its settlement. The map moves on the bottom game layer, the roles and their effects
 * on the map layer, the pet on the ui layer; the run's UI lies on the UI layers. When the run ends
 * the play is cleared and the settlement shows; a box opened from it comes back to this screen,
 * which then shows the settlement again.
 */
public class Rank extends GScreen {
    public static Role role;
    public static MyRankMap rankMap;
    public static GameItem gameItem;
    /** null without a pet. */
    public static SpinePet pet;
    /** The role on trial (ShiYongBaoJingZhag), -1 for none. */
    public static int syRoleID = -1;

    /** Effects drawn under the role, over it, and on it, in the role's coordinates. */
    public static Group group_effect_roleDown;
    public static Group group_ex_role;
    public static Group group_effect_role;
    /** Effects fixed on the screen. */
    public static Group group_effect_ui;

    /** The scenery the run started with, for a replay. */
    private int mapObjId;
    private boolean isSettlement;
    private boolean isToSettlement;

    @Override
    public void init() {
        if (isSettlement) {
            addSettlement();
            return;
        }
        mapObjId = PlayData.mapObjId;
        PlayData.isPlaying = true;
        group_effect_roleDown = new GEffectGroup();
        group_ex_role = new GEffectGroup();
        group_effect_role = new GEffectGroup();
        group_effect_ui = new GEffectGroup();
        GStage.addToGameLayer(GGameLayer.map, group_effect_roleDown);
        gameItem = new GameItem();
        rankMap = new MyRankMap();
        GStage.addToGameLayer(GGameLayer.bottom, rankMap);

        int roleId;
        if (PlayData.isFXB) {
            roleId = MyData.hdmsdata.roleGo.get(0);
        } else if (syRoleID != -1) {
            roleId = syRoleID;
        } else {
            roleId = MyData.gameData.getRoleSelectId();
        }
        role = new Role(roleId);
        role.getRoleCollision().setMap(rankMap.map);
        GStage.addToGameLayer(GGameLayer.map, role);
        GStage.addToGameLayer(GGameLayer.map, group_ex_role);
        GStage.addToGameLayer(GGameLayer.map, group_effect_role);
        GStage.addToGameLayer(GGameLayer.top, group_effect_ui);

        int petId = MyData.gameData.getPetSelectId();
        pet = petId != -1 ? new SpinePet(petId) : null;

        GStage.addToUILayer(GUILayer.ui, new RankUI() {
            @Override
            public void toSettlement() {
                Rank.this.isToSettlement = true;
            }
        });
    }

    @Override
    public void run() {
        if (isSettlement) {
            return;
        }
        if (isToSettlement) {
            toSettlement();
            return;
        }
        if (PlayData.toRevive) {
            PlayData.toRevive = false;
            MyUItools.setPause();
            GStage.addToUILayer(GUILayer.top, new Revive() {
                @Override
                public void toSettlement() {
                    Rank.this.isToSettlement = true;
                }
            });
        }
        if (!MyUItools.isPause) {
            gameItem.runItem(GStage.getDelta());
        }
    }

    /** Ends the run: the play is cleared and the settlement shows. */
    private void toSettlement() {
        isSettlement = true;
        PlayData.isPlaying = false;
        GSound.stopSound();
        MapSize.resetZ();
        GStage.clearLayers();
        // The tutorial's last runs: the run after the pet is given, then the first run after it.
        if (MyData.teach.isPet() && !MyData.teach.isPlayGame3()) {
            MyData.teach.setPlayGame3(true);
        } else if (MyData.teach.isPlayGame3() && !MyData.teach.isStartGame()) {
            MyData.teach.setStartGame(true);
        }
        addSettlement();
    }

    private void addSettlement() {
        GStage.addToUILayer(GUILayer.bottom, new SettlementGroup() {
            @Override
            public void toOpenADBox(OpenBoxGroup.BoxType type, int roleOrPetID) {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new OpenBox(type, roleOrPetID, Rank.this), transition);
            }

            @Override
            public void toOpenBox(OpenBoxGroup.BoxType type, int roleOrPetID) {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new OpenReward(type, roleOrPetID, Rank.this), transition);
            }

            @Override
            public void toCheckPoint() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new World(), transition);
            }

            @Override
            public void toRank() {
                PlayData.mapObjId = mapObjId;
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new LoadingToRank(), transition);
            }

            @Override
            public void toMain() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Main(), transition);
            }

            @Override
            public void toFxbRanking() {
                GStage.addToUILayer(GUILayer.top, new FxbRankingEx() {
                    @Override
                    public void toFxb() {
                        GTransition transition = GTransitionFade.init(0.2f);
                        setScreen(new Fxb(), transition);
                    }
                });
            }
        });
    }

    /** Shakes the game layers: a px down, then b px, then back. */
    public static void toShakeScreen(int a, int b) {
        for (GGameLayer layer : new GGameLayer[]{GGameLayer.bottom, GGameLayer.map}) {
            GStage.getGameLayer(layer).addAction(Actions.sequence(Actions.moveBy(0, a, 0.05f),
                    Actions.moveBy(0, b - a, 0.05f), Actions.moveBy(0, -b, 0.05f)));
        }
    }

    @Override
    public void dispose() {

    }
}
