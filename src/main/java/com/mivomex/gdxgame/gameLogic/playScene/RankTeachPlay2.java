package com.mivomex.gdxgame.gameLogic.playScene;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.MyData;
import com.mivomex.gdxgame.gameLogic.map.MyMap;

/**
 * Tutorial layer of the second run: when the cave's box comes on screen a prompt asks for it, and
 * it fades once the box is taken (teach.isPlayGame2).
 */
public class RankTeachPlay2 extends GGroupEx {
    private MyImage title;
    private boolean isOver;

    @Override
    public void act(float delta) {
        super.act(delta);
        if (title == null && isBoxOnScreen()) {
            title = new MyImage(454, 640, 205, 4);
            title.addAction(Actions.sequence(Actions.alpha(0), Actions.alpha(1, 0.2f)));
            addActor(title);
        }
        if (title != null && MyData.teach.isPlayGame2() && !isOver) {
            isOver = true;
            title.addAction(Actions.sequence(Actions.alpha(0, 0.2f), Actions.removeActor()));
        }
    }

    private boolean isBoxOnScreen() {
        for (Actor item : Rank.rankMap.getMap().getMapSpineEx().getChildren()) {
            if ("s203a".equals(item.getName()) && item.getX() - MyMap.runOverX < GStage.WIDTH) {
                return true;
            }
        }
        return false;
    }
}
