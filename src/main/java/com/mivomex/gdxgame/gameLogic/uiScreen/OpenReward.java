/*
 * Shows a RewardGroup for a box, given either by id or by reward type and amount, and returns to
 * the screen passed in. For the pet box while the third tutorial run is not yet marked, run adds
 * the group's tutorial start once, and that start opens LoadingToRank on the highest open level,
 * capped at 9.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;
import com.mivomex.gdxgame.gameLogic.data.game.Reward;
import com.mivomex.gdxgame.gameLogic.map.MapSize;
import com.mivomex.gdxgame.gameLogic.uiGroup.OpenBoxGroup;

/**
 * Opens a box one reward per tap, then goes back to the screen it came from. In the tutorial the
 * pet box leads straight into the next run instead.
 */
public class OpenReward extends GScreen {

    private OpenBoxGroup.BoxType type;
    private int id;
    private Reward.rewardType reTp;
    private int num;
    private GScreen last;
    private RewardGroup group;
    private boolean isTeachToRank;

    public OpenReward(OpenBoxGroup.BoxType type, int id, GScreen last) {
        this.type = type;
        this.id = id;
        this.last = last;
    }

    /**
     * reTp stays null in the other constructor, and init uses that to pick the id form of
     * RewardGroup.
     */
    public OpenReward(OpenBoxGroup.BoxType type, Reward.rewardType reTp, int num, GScreen last) {
        this.type = type;
        this.reTp = reTp;
        this.num = num;
        this.last = last;
    }

    @Override
    public void init() {
        if (reTp == null) {
            group = new RewardGroup(type, id);
        } else {
            group = new RewardGroup(type, reTp, num);
        }
        GStage.addToUILayer(GUILayer.map, group);
        // Worked out once here; run clears it after use so addTeachToRank is called at most once.
        isTeachToRank = type == OpenBoxGroup.BoxType.pet && !MyData.teach.isPlayGame3();
    }

    @Override
    public void run() {
        // Once the tutorial pet is on show, its start button takes the player to the next run.
        if (isTeachToRank && group.getBoxTimes() == 0) {
            isTeachToRank = false;
            group.addTeachToRank();
        }
    }

    @Override
    public void dispose() {

    }

    class RewardGroup extends OpenBoxGroup {

        RewardGroup(BoxType type, int id) {
            super(type, id);
        }

        RewardGroup(BoxType type, Reward.rewardType reTp, int num) {
            super(type, reTp, num);
        }

        @Override
        public void toRank() {
            // Resets the map depth as Rank does when a run ends, before the next run loads.
            MapSize.resetZ();
            // Capped at 9: an open level of 12 gives 9, an open level of 3 gives 3.
            PlayData.mapObjId = Math.min(9, MyData.gameData.getRankOpen());
            GTransition transition = GTransitionFade.init(0.2f);
            setScreen(new LoadingToRank(), transition);
        }

        @Override
        public void toLastScreen() {
            GTransition transition = GTransitionFade.init(0.2f);
            setScreen(last, transition);
        }
    }

}
