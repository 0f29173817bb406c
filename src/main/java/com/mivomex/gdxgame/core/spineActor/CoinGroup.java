package com.mivomex.gdxgame.core.spineActor;

import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Slot;
import com.mivomex.gdxgame.core.assets.MyAssetsTools;
import com.mivomex.gdxgame.core.spine.SpineActor;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.gameLogic.map.MyMap;

import java.util.ArrayList;

/**
 * A formation of coins: an animation of the coin skeleton in which each slot showing an
 * attachment is one coin, the attachment named after the coin's image. The group itself stays
 * hidden; MyMap puts a coin image on each bone and the coins follow their bones. The formation
 * holds still until it comes within startLen of the screen's right edge.
 */
public class CoinGroup extends SpineActor {
    private final float startLen;
    private final ArrayList<CoinTemp> coinList = new ArrayList<CoinTemp>();

    public CoinGroup(int spineIndex, float startLen) {
        super(spineIndex);
        this.startLen = startLen;
    }

    public void changeAnimation(String name, boolean loop) {
        setAnimation(0, name, loop);
        getAnimationState().apply(getSkeleton());
        getSkeleton().updateWorldTransform();
        coinList.clear();
        for (Slot slot : getSkeleton().getSlots()) {
            if (slot.getAttachment() != null) {
                int pakIndex = MyAssetsTools.getPakIndex(slot.getAttachment().getName() + ".png");
                if (pakIndex >= 0) {
                    coinList.add(new CoinTemp(pakIndex, slot.getBone()));
                }
            }
        }
    }

    public ArrayList<CoinTemp> getCoinList() {
        return coinList;
    }

    @Override
    public void act(float delta) {
        if (getX() - MyMap.runOverX <= GStage.WIDTH + startLen) {
            super.act(delta);
        }
    }

    /** One coin: its image, the bone it follows and the bone's place when the formation starts. */
    public static class CoinTemp {
        private final int pakIndex;
        private final Bone bone;
        private final float initX, initY;

        CoinTemp(int pakIndex, Bone bone) {
            this.pakIndex = pakIndex;
            this.bone = bone;
            initX = bone.getX();
            initY = bone.getY();
        }

        public int getPakIndex() {
            return pakIndex;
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
