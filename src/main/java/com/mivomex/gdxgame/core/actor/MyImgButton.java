package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/** A touchable image named for findActor; callers add a MyInputListener. */
public class MyImgButton extends MyImage {

    public MyImgButton(int imgIndex, float x, float y, String name, int anchor) {
        this(MyAssetsTools.getRegion(imgIndex), x, y, name, anchor);
    }

    public MyImgButton(TextureRegion region, float x, float y, String name, int anchor) {
        super(region, x, y, anchor);
        setName(name);
        setTouchable(Touchable.enabled);
    }

    /** Pulses between scale 1 and the given scale, forever. */
    public void standOut(float scale) {
        standOut(1, scale);
    }

    /** Pulses about the centre between scale from and scale to, forever. */
    public void standOut(float from, float to) {
        setOrigin(Align.center);
        addAction(Actions.forever(Actions.sequence(Actions.scaleTo(to, to, 0.5f),
                Actions.scaleTo(from, from, 0.5f))));
    }
}
