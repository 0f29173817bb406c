package com.mivomex.gdxgame.gameLogic.fjdh;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;
import com.mivomex.gdxgame.core.spine.SpineActor;

import java.util.ArrayList;

/**
 * A formation of planes: an animation of the plane skeleton in which each slot showing an
 * attachment is one plane, to be drawn by an image following its bone.
 */
public class FeiJiSpine extends SpineActor {
    private final ArrayList<FeiJiTemp> feiJiList = new ArrayList<FeiJiTemp>();

    public FeiJiSpine(int spineIndex) {
        super(spineIndex);
    }

    public void changeAnimation(String name, boolean loop) {
        setAnimation(0, name, loop);
        getAnimationState().apply(getSkeleton());
        getSkeleton().updateWorldTransform();
        feiJiList.clear();
        for (Slot slot : getSkeleton().getSlots()) {
            if (slot.getAttachment() != null) {
                feiJiList.add(new FeiJiTemp(slot.getBone()));
            }
        }
    }

    public ArrayList<FeiJiTemp> getFeiJiList() {
        return feiJiList;
    }

    /** One plane: the bone it follows and the bone's place when the formation starts. */
    public static class FeiJiTemp {
        private final Bone bone;
        private final float initX, initY;

        FeiJiTemp(Bone bone) {
            this.bone = bone;
            initX = bone.getX();
            initY = bone.getY();
        }

        public Bone getBone() {
            return bone;
        }

        public float getInitX() {
            return initX;
        }

        public float getInitY() {
            return initY;
        }
    }
}
