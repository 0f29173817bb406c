package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;

/**
 * An image from PAK_ASSETS by index, placed by an anchor point. Anchors: 0 top-left, 1 left-middle,
 * 2 top-right, 3 bottom-right, 4 centre, 5 top-middle, 6 bottom-left, 7 right-middle, 8
 * bottom-middle (y points down). Not touchable until a caller enables it.
 */
public class MyImage extends Actor {
    /** Fraction of the width and height that lies left of and above the anchor point. */
    static final float[][] ANCHOR = {{0, 0}, {0, 0.5f}, {1, 0}, {1, 1}, {0.5f, 0.5f},
            {0.5f, 0}, {0, 1}, {1, 0.5f}, {0.5f, 1}};

    private TextureRegion region;
    private TextureRegion clipRegion;
    protected boolean flipX, flipY;
    private boolean canDrawOutside;

    public MyImage(int imgIndex) {
        this(imgIndex, 0, 0, 0);
    }

    public MyImage(int imgIndex, float x, float y, int anchor) {
        this(MyAssetsTools.getRegion(imgIndex), x, y, anchor);
    }

    public MyImage(TextureRegion region, float x, float y, int anchor) {
        setTouchable(Touchable.disabled);
        setTextureRegion(region);
        setAnchorPosition(x, y, anchor);
    }

    /** Places the actor so that its anchor point lies at x, y. */
    public void setAnchorPosition(float x, float y, int anchor) {
        setPosition(x - getWidth() * ANCHOR[anchor][0], y - getHeight() * ANCHOR[anchor][1]);
    }

    public TextureRegion getTextureRegion() {
        return region;
    }

    public void setTextureRegion(TextureRegion region) {
        this.region = region;
        setSize(region.getRegionWidth(), region.getRegionHeight());
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }

    public void setFlipX(boolean flipX) {
        this.flipX = flipX;
    }

    public void setCanDrawOutside(boolean canDrawOutside) {
        this.canDrawOutside = canDrawOutside;
    }

    /**
     * Draws only the part of the texture at srcX, srcY (texture pixels, top-left) of size w x h,
     * from the actor's top-left corner, keeping the actor's size. Unless drawing outside is
     * allowed, the part is kept within the image's own size.
     */
    public void setClipArea(float srcX, float srcY, float w, float h) {
        if (!canDrawOutside) {
            w = Math.max(0, Math.min(w, region.getRegionWidth()));
            h = Math.max(0, Math.min(h, region.getRegionHeight()));
        }
        clipRegion = new TextureRegion(region.getTexture(), (int) srcX, (int) srcY, (int) w, (int) h);
        clipRegion.flip(false, region.isFlipY());
    }

    /** Drops the clip area, so the whole image is drawn again. */
    protected void clearClipArea() {
        clipRegion = null;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        TextureRegion r = clipRegion != null ? clipRegion : region;
        float w = clipRegion != null ? r.getRegionWidth() : getWidth();
        float h = clipRegion != null ? r.getRegionHeight() : getHeight();
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // A negative size mirrors the picture in place.
        float x = getX(), ox = getOriginX(), y = getY(), oy = getOriginY();
        if (flipX) {
            x += w;
            ox -= w;
            w = -w;
        }
        if (flipY) {
            y += h;
            oy -= h;
            h = -h;
        }
        batch.draw(r, x, y, ox, oy, w, h, getScaleX(), getScaleY(), getRotation());
    }
}
