package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.mivomex.gdxgame.core.actor.GEffectGroup;
import com.mivomex.gdxgame.core.actor.GGroupEx;
import com.mivomex.gdxgame.core.actor.MyImage;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.util.GGameLayer;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.data.game.PlayData;

/**
 * The moving map of a run: the scenery behind and MyMap in front, which moves left by the map
 * speed each frame. The speed is in px a frame; it starts at BEGINSPEED, and each normal segment
 * MyMap chooses raises the pending speed (tempMapSpeed) by SPEEDADD, which the map takes on as
 * the next segment loads.
 */
public class MyRankMap extends GGroupEx {
    public static final float BEGINSPEED = 6;
    public static final float SPEEDADD = 0.3f;
    /** The scenery's four layers: how fast each moves against the map, and where it stands. */
    private static final float[] BGSPEED = {0, 0.2f, 0.4f, 0.6f};
    private static final float[] BGY = {0, 400, 480, 520};

    private static float mapSpeed;
    private static float tempMapSpeed;

    /** Effects in map coordinates, moving with the map. */
    public static Group group_effect_move;
    public static Group group_ggroupEx_move;
    /** Effects fixed on the screen. */
    public static Group group_effect_stop;

    public GGroupEx bg;
    public MyMap map;

    public MyRankMap() {
        mapSpeed = BEGINSPEED;
        tempMapSpeed = BEGINSPEED;
        bg = new GGroupEx();
        refreshBg();
        addActor(bg);
        map = new MyMap();
        addActor(map);
        map.init();
        group_effect_move = new GEffectGroup();
        group_ggroupEx_move = new GEffectGroup();
        map.addActor(group_effect_move);
        map.addActor(group_ggroupEx_move);
        group_effect_stop = new GEffectGroup();
        GStage.addToGameLayer(GGameLayer.top, group_effect_stop);
    }

    public MyMap getMap() {
        return map;
    }

    /** Puts up the scenery of the map's present theme (PlayData.mapObjId). */
    public void refreshBg() {
        bg.clearChildren();
        for (int i = 0; i < BGSPEED.length; i++) {
            final Group layer = new Group();
            final float speed = BGSPEED[i];
            int img = MyAssetsTools.getPakIndex("bg" + (PlayData.mapObjId + 1) + "0" + (i + 1) + ".png");
            layer.addActor(new MyImage(img, 0, BGY[i], 0));
            layer.addActor(new MyImage(img, 1280, BGY[i], 0));
            layer.addAction(Actions.forever(Actions.run(new Runnable() {
                @Override
                public void run() {
                    layer.moveBy(-mapSpeed * speed, 0);
                    if (layer.getX() <= -1280) {
                        layer.moveBy(1280, 0);
                    }
                }
            })));
            bg.addActor(layer);
        }
    }

    @Override
    public void act(float delta) {
        map.moveBy(-mapSpeed, 0);
        super.act(delta);
    }

    public static float getMapSpeed() {
        return mapSpeed;
    }

    public static void setMapSpeed(float speed) {
        mapSpeed = speed;
    }

    public static float getTempMapSpeed() {
        return tempMapSpeed;
    }

    public static void setTempMapSpeed(float speed) {
        tempMapSpeed = speed;
    }
}
