/*
 * Reads skeleton data once per SPINE_NAME index and gives each actor its own Skeleton,
 * AnimationStateData and AnimationState. act advances the state, poses the bones and copies the
 * actor's position, scale and rotation onto the root. draw repeats that copy and renders through
 * one shared SkeletonRenderer, tinted by the actor's colour.
 */
package com.mivomex.gdxgame.core.spine;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.ObjectSet;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Bone;
import com.esotericsoftware.spine.Event;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

/**
 * A Spine skeleton from SPINE_PATH + SPINE_NAME[i] (.atlas and .json), kept at the actor's x/y,
 * scale and rotation, and flipped for the y-down stage so that it stands upright. Bone world
 * coordinates are stage coordinates.
 */
public class SpineActor extends Actor {
    /**
     * Shared by all actors of an index, so the atlas and JSON of a skeleton are read only by the
     * first actor built for it.
     */
    private static final SkeletonData[] DATA = new SkeletonData[PAK_ASSETS.SPINE_NAME.length];
    /**
     * Created on the first draw and then used by every actor.
     */
    private static SkeletonRenderer renderer;

    private final Skeleton skeleton;
    private final AnimationStateData stateData;
    private final AnimationState state;
    /**
     * Holds boxes only after update is called on it with this skeleton.
     */
    public SkeletonBounds bounds = new SkeletonBounds();
    private boolean flipY;

    public SpineActor(int spineIndex) {
        if (DATA[spineIndex] == null) {
            String path = PAK_ASSETS.SPINE_PATH + PAK_ASSETS.SPINE_NAME[spineIndex];
            TextureAtlas atlas = new TextureAtlas(Gdx.files.internal(path + ".atlas"));
            DATA[spineIndex] = new SkeletonJson(atlas).readSkeletonData(Gdx.files.internal(path + ".json"));
        }
        skeleton = new Skeleton(DATA[spineIndex]);
        // Each actor has its own mix data, so setDefaultMix affects only this actor.
        stateData = new AnimationStateData(DATA[spineIndex]);
        state = new AnimationState(stateData);
        // Gives the bones world transforms before the first act, so bone positions can be read
        // right after construction.
        updateSkeleton();
    }

    public void setAnimation(int track, String name, boolean loop) {
        state.setAnimation(track, name, loop);
    }

    public void addAnimation(int track, String name, boolean loop, float delay) {
        state.addAnimation(track, name, loop, delay);
    }

    public void setDefaultMix(float mix) {
        stateData.setDefaultMix(mix);
    }

    /**
     * The listener hears end as the pre-3.5 runtimes told it: when its entry is replaced (before
     * the next start) or cleared, rather than once a later mix has finished.
     */
    public void addStateListener(final AnimationState.AnimationStateListener listener) {
        state.addListener(new AnimationState.AnimationStateAdapter() {
            private final ObjectSet<TrackEntry> interrupted = new ObjectSet<>();

            @Override
            public void start(TrackEntry entry) {
                listener.start(entry);
            }

            @Override
            public void interrupt(TrackEntry entry) {
                // Remembers the entry so that its later end, after the mix, is not reported a
                // second time.
                interrupted.add(entry);
                listener.end(entry);
            }

            @Override
            public void end(TrackEntry entry) {
                // remove both tests and forgets the entry; replacing A with B gives end(A) at
                // interrupt and swallows the end that follows, while an entry cleared without
                // interruption ends once.
                if (!interrupted.remove(entry)) {
                    listener.end(entry);
                }
            }

            @Override
            public void complete(TrackEntry entry) {
                listener.complete(entry);
            }

            @Override
            public void event(TrackEntry entry, Event event) {
                listener.event(entry, event);
            }
        });
    }

    public AnimationState getAnimationState() {
        return state;
    }

    public Skeleton getSkeleton() {
        return skeleton;
    }

    public void setTimeScale(float timeScale) {
        state.setTimeScale(timeScale);
    }

    public void setFlipX(boolean flipX) {
        skeleton.setFlipX(flipX);
    }

    /** Relative to the upright pose. */
    public void setFlipY(boolean flipY) {
        // Applied at the next updateSkeleton, in act or draw.
        this.flipY = flipY;
    }

    public void setFlip(boolean flipX, boolean flipY) {
        setFlipX(flipX);
        setFlipY(flipY);
    }

    public void setAlpha(float alpha) {
        getColor().a = alpha;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        // Time advances first, then the pose is applied, then the actor's transform and world
        // transforms are computed on top of it.
        state.update(delta);
        state.apply(skeleton);
        updateSkeleton();
    }

    private void updateSkeleton() {
        // The stage's y points down, so upright is a y-flipped skeleton.
        skeleton.setFlipY(!flipY);
        skeleton.setPosition(getX(), getY());
        Bone root = skeleton.getRootBone();
        root.setScale(getScaleX(), getScaleY());
        // Negated because the y flip mirrors the sense of rotation.
        root.setRotation(-getRotation());
        skeleton.updateWorldTransform();
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        if (renderer == null) {
            renderer = new SkeletonRenderer();
        }
        // Repeated here so position, scale or flip changed after act show in the same frame.
        updateSkeleton();
        // Alpha is the product of the actor's and the parent's; 0.5 under a parent of 0.8 draws at
        // 0.4.
        skeleton.getColor().set(getColor()).a *= parentAlpha;
        renderer.draw(batch, skeleton);
    }
}
