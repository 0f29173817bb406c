/*
 * Instances come only from a static Pool: getInstance obtains one, reused or new, and free
 * detaches it and returns it, which makes the Pool call reset. reset restores actor state and the
 * game fields, but not the texture region or position, so the no-argument getInstance leaves those
 * to the caller.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Pool;

/**
 * A pooled map image: a flag (0 floor, 1 obstacle, 2 collectible, ...), a score and a check area
 * {dx, dy, w, h} relative to the image; without one the whole image is the area.
 */
public class MyPoolImage extends MyImage implements Pool.Poolable {
    private static final Pool<MyPoolImage> POOL = new Pool<MyPoolImage>() {
        @Override
        protected MyPoolImage newObject() {
            return new MyPoolImage();
        }
    };

    private int flag;
    private int score;
    private float[] checkArea;
    private final float[] fullArea = new float[4];
    private boolean addMagnetAction, addDouble, addZhuanHuan;

    /**
     * Private so images are made only by the pool; the empty region gives size 0 until
     * setTextureRegion.
     */
    private MyPoolImage() {
        super(new TextureRegion(), 0, 0, 0);
    }

    public static MyPoolImage getInstance() {
        return POOL.obtain();
    }

    public static MyPoolImage getInstance(TextureRegion region, float x, float y, int anchor, int flag, int score) {
        MyPoolImage image = POOL.obtain();
        // The region must be set before init, because anchor placement uses the size: a 40x20
        // image with anchor 4 at (100, 100) is placed at (80, 90).
        image.setTextureRegion(region);
        image.init(x, y, anchor, flag);
        image.setScore(score);
        return image;
    }

    public void init(float x, float y, int anchor, int flag) {
        setAnchorPosition(x, y, anchor);
        this.flag = flag;
    }

    /** Leaves its parent and goes back to the pool. */
    public void free() {
        remove();
        POOL.free(this);
    }

    @Override
    public void reset() {
        // Everything a caller may have changed is undone, so a reused image looks and behaves like
        // a new one.
        clearActions();
        clearListeners();
        clearClipArea();
        setName(null);
        setVisible(true);
        setColor(Color.WHITE);
        setScale(1);
        setRotation(0);
        setOrigin(0, 0);
        setFlipXY(false, false);
        flag = 0;
        score = 0;
        checkArea = null;
        addMagnetAction = addDouble = addZhuanHuan = false;
    }

    public int getFlag() {
        return flag;
    }

    public int getScore() {
        return score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setCheckArea(float[] checkArea) {
        this.checkArea = checkArea;
    }

    public float[] getArea() {
        // checkArea is returned as stored, not copied. Otherwise the shared fullArea is refreshed
        // with the current size; its x and y stay 0, so a 30x50 image yields {0, 0, 30, 50}.
        if (checkArea != null) {
            return checkArea;
        }
        fullArea[2] = getWidth();
        fullArea[3] = getHeight();
        return fullArea;
    }

    public void setFlipXY(boolean flipX, boolean flipY) {
        this.flipX = flipX;
        this.flipY = flipY;
    }

    public boolean isAddMagnetAction() {
        return addMagnetAction;
    }

    public void setAddMagnetAction(boolean addMagnetAction) {
        this.addMagnetAction = addMagnetAction;
    }

    public boolean isAddDouble() {
        return addDouble;
    }

    public void setAddDouble(boolean addDouble) {
        this.addDouble = addDouble;
    }

    public boolean isAddZhuanHuan() {
        return addZhuanHuan;
    }

    public void setAddZhuanHuan(boolean addZhuanHuan) {
        this.addZhuanHuan = addZhuanHuan;
    }
}
