package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/**
 * A number drawn from a digit strip image: glyphs "0123456789" followed by extraChars, all of one
 * width. The actor's position is the anchor point (anchors as in MyImage); scaling is about it.
 * It takes no touches, so it never hides a button beneath it.
 */
public class GNumSprite extends Actor {
    private static final String DIGITS = "0123456789";
    private final String chars;
    private final TextureRegion[] glyphs;
    private final int spacing;
    private final int anchor;
    private String numStr;
    /** Shown and target values while runNum counts. */
    private long shown, target;
    private boolean running;

    public GNumSprite(int imgIndex, int num, int spacing, byte anchor) {
        this(imgIndex, String.valueOf(num), "", spacing, anchor);
    }

    public GNumSprite(int imgIndex, String text, String extraChars, int spacing, int anchor) {
        chars = DIGITS + extraChars;
        TextureRegion strip = MyAssetsTools.getRegion(imgIndex);
        int w = strip.getRegionWidth() / chars.length();
        glyphs = new TextureRegion[chars.length()];
        for (int i = 0; i < glyphs.length; i++) {
            // the strip is flipped: its top row lies at getRegionY() - height
            glyphs[i] = new TextureRegion(strip, i * w, -strip.getRegionHeight(), w, strip.getRegionHeight());
            glyphs[i].flip(false, true);
        }
        this.spacing = spacing;
        this.anchor = anchor;
        setTouchable(Touchable.disabled);
        setNum(text);
    }

    public void setNum(int num) {
        setNum(String.valueOf(num));
    }

    public void setNum(String text) {
        running = false;
        numStr = text;
        setSize(getNumImageWidth(), glyphs[0].getRegionHeight());
    }

    /** Counts the shown number toward target, a step each frame. */
    public void runNum(int target) {
        if (!running) {
            if (String.valueOf(target).equals(numStr)) {
                return;
            }
            shown = Long.parseLong(numStr);
        }
        this.target = target;
        running = true;
    }

    public void runNum(String target) {
        runNum(Integer.parseInt(target));
    }

    public String getNumStr() {
        return numStr;
    }

    /** Width in pixels of the number as drawn, spacing included. */
    public float getNumImageWidth() {
        int n = numStr.length();
        return n == 0 ? 0 : n * glyphs[0].getRegionWidth() + (n - 1) * spacing;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        if (running) {
            // An eighth of the way each frame, one unit at a time once close.
            long step = Math.max(1, Math.abs(target - shown) / 8);
            shown = shown < target ? Math.min(target, shown + step) : Math.max(target, shown - step);
            numStr = String.valueOf(shown);
            setSize(getNumImageWidth(), glyphs[0].getRegionHeight());
            running = shown != target;
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        float gw = glyphs[0].getRegionWidth(), gh = glyphs[0].getRegionHeight();
        float left = -getWidth() * MyImage.ANCHOR[anchor][0];
        float top = -getHeight() * MyImage.ANCHOR[anchor][1];
        for (int i = 0; i < numStr.length(); i++) {
            int g = chars.indexOf(numStr.charAt(i));
            if (g < 0) {
                continue;
            }
            float dx = left + i * (gw + spacing);
            batch.draw(glyphs[g], getX() + dx, getY() + top, getOriginX() - dx, getOriginY() - top, gw, gh,
                    getScaleX(), getScaleY(), getRotation());
        }
    }
}
