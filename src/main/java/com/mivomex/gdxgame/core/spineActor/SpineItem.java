package com.mivomex.gdxgame.core.spineActor;

import com.mivomex.gdxgame.core.spine.SpineActor;

/**
 * A skeleton standing on the map as a thing to pick up (flag 3: big, super, box, magnet, double,
 * power). Its name is its image stem, e.g. "s204a", by which RoleCollision tells the items apart.
 */
public class SpineItem extends SpineActor {
    private final int flag;
    private final float[] checkArea = new float[4];

    public SpineItem(int spineIndex, int flag) {
        super(spineIndex);
        this.flag = flag;
    }

    public int getFlag() {
        return flag;
    }

    /** The skeleton's bounding boxes in its parent's coordinates: {minX, minY, width, height}. */
    public float[] getCheckArea() {
        bounds.update(getSkeleton(), true);
        checkArea[0] = bounds.getMinX();
        checkArea[1] = bounds.getMinY();
        checkArea[2] = bounds.getWidth();
        checkArea[3] = bounds.getHeight();
        return checkArea;
    }

    /** Leaves the map and drops its actions. */
    public void free() {
        remove();
        clear();
    }
}
