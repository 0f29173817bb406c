package com.mivomex.gdxgame.gameLogic.fjdh;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.esotericsoftware.spine.Bone;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.spine.State;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

import java.util.ArrayList;

public class FeiJiDaHeng extends GScreen {
    @Override
    public void init() {
        FeiJiData.loadFeiJiGroupData("plane");
        FeiJiSpine feiJiSpine = new FeiJiSpine(48);
        feiJiSpine.changeAnimation(State.animation.toString(), true);
        feiJiSpine.setPosition(640, 360);
        GStage.addToUILayer(GUILayer.map, feiJiSpine);
        ArrayList<FeiJiSpine.FeiJiTemp> feiJis = feiJiSpine.getFeiJiList();
        for (int j = 0; j < feiJis.size(); j++) {
            FeiJiSpine.FeiJiTemp feiJi = feiJis.get(j);
            addSpineMapObj(feiJi);
        }
    }

    private void addSpineMapObj(FeiJiSpine.FeiJiTemp feiJi) {
        Bone bone = feiJi.getBone();
        float initX = feiJi.getInitX();
        float initY = feiJi.getInitY();
        final MyImage image = new MyImage(247, 0, 0, 4);
        addAISpineAtion(bone, image, 0, initX, initY);
        GStage.addToUILayer(GUILayer.map, image);
    }

    // Keeps the actor following the bone every frame, offset by its initial distance.
    public static void addAISpineAtion(final Bone bone, final Actor actor, float startLength, float offx, float offy) {
        // Offsets are captured once, when the action is added. The image starts at 0,0, so it
        // tracks the bone's displacement from its initial position: initX 100 and bone X 130 give
        // actor X 30. Bone Y is negated below, so its initial Y is added back.
        final float x = actor.getX() - offx, y = actor.getY() + offy;
        Action action = Actions.run(new Runnable() {
            @Override
            public void run() {
                // Bone Y is negated, so a bone rising by 10 moves the actor down by 10.
                actor.setPosition(bone.getX() + x, -bone.getY() + y);
            }
        });
        // A count of -1 repeats forever, so the actor follows the bone until its actions are
        // cleared.
        actor.addAction(Actions.repeat(-1, action));
    }

    @Override
    public void run() {

    }

    @Override
    public void dispose() {

    }
}
