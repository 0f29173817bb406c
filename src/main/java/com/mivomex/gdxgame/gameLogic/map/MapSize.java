package com.mivomex.gdxgame.gameLogic.map;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;

/**
 * The view's size. A zoom shows the bottom of the 1280x720 world, centred across, where the floor
 * runs. In play (setGameZoom) only the game zooms: the UI layers are scaled back so that they
 * keep their places on the screen. The UI sizes of the box screens (size = the height shown)
 * zoom the whole stage.
 */
public class MapSize {
    public static void setGameZoom(float z) {
        setZoom(z, 0);
        for (GUILayer layer : GUILayer.values()) {
            GStage.getUILayer(layer).setScale(z);
            GStage.getUILayer(layer).setPosition(0, GStage.HEIGHT - GStage.HEIGHT * z);
        }
    }

    /** Readies a UI size: the UI layers zoom with the stage again. */
    public static void initUITS(float size) {
        resetUILayers();
    }

    public static Action getUISizeAction(float size) {
        return getSizeAction(size, 0.3f);
    }

    public static Action getUISizeAction2(float size) {
        return getSizeAction(size, 0.5f);
    }

    private static Action getSizeAction(final float size, float duration) {
        return new TemporalAction(duration, Interpolation.pow2Out) {
            float start;

            @Override
            protected void begin() {
                start = GStage.getCamera().zoom * GStage.HEIGHT;
            }

            @Override
            protected void update(float percent) {
                setZoom((start + (size - start) * percent) / GStage.HEIGHT, 640);
            }
        };
    }

    /** Back to the whole 1280x720 stage. */
    public static void resetZ() {
        setZoom(1, 640);
        resetUILayers();
    }

    private static void resetUILayers() {
        for (GUILayer layer : GUILayer.values()) {
            GStage.getUILayer(layer).setScale(1);
            GStage.getUILayer(layer).setPosition(0, 0);
        }
    }

    /** Zooms about the bottom edge; centreX is the x kept in the middle, 0 keeps the left edge. */
    private static void setZoom(float z, float centreX) {
        OrthographicCamera camera = GStage.getCamera();
        camera.zoom = z;
        camera.position.set(centreX == 0 ? 640 * z : centreX, GStage.HEIGHT - 360 * z, 0);
        camera.update();
    }
}
