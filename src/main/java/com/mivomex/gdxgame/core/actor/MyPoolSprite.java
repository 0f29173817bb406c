/*
 * Pooled animated map sprite: getInstance takes a sprite from a static Pool, gives it a fresh
 * Animation built from cached frame indices, sizes it to the first frame and optionally adds it to
 * a parent. act advances stateTime and draw picks the looping frame for it. free detaches the
 * sprite and the Pool then calls reset.
 */
package com.mivomex.gdxgame.core.actor;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.Pool;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

/**
 * A pooled looping frame animation. The animation file (under ANIMATION_PATH) maps each animation
 * name to the image names of its frames; each frame shows FRAME_DURATION seconds. Flag, score and
 * check area as in MyPoolImage.
 */
public class MyPoolSprite extends Actor implements Pool.Poolable {
    private static final float FRAME_DURATION = 0.1f;
    /**
     * Cache of parsed animation files: outer key the file name, inner key the animation name,
     * value the image indices of its frames. Entries are only added, never removed.
     */
    private static final ObjectMap<String, ObjectMap<String, int[]>> FRAMES = new ObjectMap<>();
    private static final Pool<MyPoolSprite> POOL = new Pool<MyPoolSprite>() {
        @Override
        protected MyPoolSprite newObject() {
            return new MyPoolSprite();
        }
    };

    private Animation<TextureRegion> animation;
    private float stateTime;
    private int flag;
    private int score;
    private float[] area;
    private final float[] fullArea = new float[4];
    private boolean addMagnetAction, addZhuanHuan;

    public static MyPoolSprite getInstance(String animFile, String animName, float x, float y, Group parent,
                                           int flag, int score) {
        MyPoolSprite sprite = POOL.obtain();
        sprite.animation = getAnimation(animFile, animName);
        TextureRegion first = sprite.animation.getKeyFrame(0);
        // Every frame is drawn at this size, so frames of another size are stretched to it.
        sprite.setBounds(x, y, first.getRegionWidth(), first.getRegionHeight());
        sprite.flag = flag;
        sprite.score = score;
        // With a null parent the sprite is left unattached for the caller to add.
        if (parent != null) {
            parent.addActor(sprite);
        }
        return sprite;
    }

    /** Frame image indices are read once; regions are fetched anew, as the images may be reloaded. */
    private static Animation<TextureRegion> getAnimation(String animFile, String animName) {
        // Each file is parsed once; later calls reuse its indices.
        if (!FRAMES.containsKey(animFile)) {
            ObjectMap<String, int[]> file = new ObjectMap<>();
            JsonValue root = new JsonReader().parse(Gdx.files.internal(PAK_ASSETS.ANIMATION_PATH + animFile));
            // Each top-level entry is one animation, e.g. {"run": ["r1", "r2"]} maps "run" to
            // MyAssetsTools.getPakIndex of r1.png and r2.png.
            for (JsonValue anim = root.child; anim != null; anim = anim.next) {
                String[] names = anim.asStringArray();
                int[] indices = new int[names.length];
                for (int i = 0; i < names.length; i++) {
                    indices[i] = MyAssetsTools.getPakIndex(names[i] + ".png");
                }
                file.put(anim.name, indices);
            }
            FRAMES.put(animFile, file);
        }
        // An animName missing from the file gives null here, and indices.length then throws
        // NullPointerException.
        int[] indices = FRAMES.get(animFile).get(animName);
        TextureRegion[] frames = new TextureRegion[indices.length];
        for (int i = 0; i < indices.length; i++) {
            frames[i] = MyAssetsTools.getRegion(indices[i]);
        }
        // A new Animation per sprite; looping comes from the true passed to getKeyFrame in draw.
        return new Animation<>(FRAME_DURATION, frames);
    }

    /** Leaves its parent and goes back to the pool. */
    public void free() {
        remove();
        POOL.free(this);
    }

    @Override
    public void reset() {
        clearActions();
        clearListeners();
        setName(null);
        setVisible(true);
        setColor(Color.WHITE);
        setScale(1);
        setRotation(0);
        // stateTime goes back to 0 so a reused sprite starts on its first frame; flag, score and
        // animation are set again by getInstance.
        stateTime = 0;
        area = null;
        addMagnetAction = addZhuanHuan = false;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        Color c = getColor();
        batch.setColor(c.r, c.g, c.b, c.a * parentAlpha);
        // With 3 frames of 0.1 s, stateTime 0.25 shows frame index 2 and 0.35 wraps to index 0.
        batch.draw(animation.getKeyFrame(stateTime, true), getX(), getY(), getOriginX(), getOriginY(),
                getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
    }

    public int getFlag() {
        return flag;
    }

    public int getScore() {
        return score;
    }

    public void setArea(float[] area) {
        this.area = area;
    }

    public float[] getArea() {
        // Same rule as MyPoolImage.getArea: the stored area as is, else {0, 0, width, height} in a
        // shared array.
        if (area != null) {
            return area;
        }
        fullArea[2] = getWidth();
        fullArea[3] = getHeight();
        return fullArea;
    }

    public boolean isAddMagnetAction() {
        return addMagnetAction;
    }

    public void setAddMagnetAction(boolean addMagnetAction) {
        this.addMagnetAction = addMagnetAction;
    }

    public boolean isAddZhuanHuan() {
        return addZhuanHuan;
    }

    public void setAddZhuanHuan(boolean addZhuanHuan) {
        this.addZhuanHuan = addZhuanHuan;
    }
}
