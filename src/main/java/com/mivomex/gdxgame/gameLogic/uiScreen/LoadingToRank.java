/*
 * Queues the packs a run needs, polls the asset manager each frame, and hands over to the loading
 * group once the asset manager reports done; the group's toTurn then switches to a new Rank.
 */
package com.mivomex.gdxgame.gameLogic.uiScreen;

import com.mivomex.gdxgame.core.assets.GAssetsManager;
import com.mivomex.gdxgame.core.assets.MyAssets;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;
import com.mivomex.gdxgame.core.transitions.GTransition;
import com.mivomex.gdxgame.core.transitions.GTransitionFade;
import com.mivomex.gdxgame.core.util.GScreen;
import com.mivomex.gdxgame.core.util.GStage;
import com.mivomex.gdxgame.core.util.GUILayer;
import com.mivomex.gdxgame.gameLogic.playScene.Rank;
import com.mivomex.gdxgame.gameLogic.uiGroup.LoadGroup;

import java.util.Arrays;

/**
 * Shows the loading group while the images of a run load (the play pack, the map objects, the
 * scenery and the revive, ad, quit and pause panels), then starts the run.
 */
public class LoadingToRank extends GScreen {
    /**
     * Matched exactly against the third column of PAK_ASSETS.packNameStr.
     */
    private static final String[] PLAYPACK = {"play", "mapobjects", "fuhuo", "guanggao", "tuichu", "zanting"};
    private LoadGroup loadGroup;

    @Override
    public void init() {
        loadGroup = new LoadGroup() {
            @Override
            public void toTurn() {
                GTransition transition = GTransitionFade.init(0.2f);
                setScreen(new Rank(), transition);
            }
        };
        GStage.addToUILayer(GUILayer.bottom, loadGroup);
        // Each pack whose name starts with "bg" or equals an entry of PLAYPACK is queued by its
        // index i; any other pack is not loaded here.
        for (int i = 0; i < PAK_ASSETS.packNameStr.length; i++) {
            String name = PAK_ASSETS.packNameStr[i][2];
            if (name.startsWith("bg") || Arrays.asList(PLAYPACK).contains(name)) {
                MyAssets.loadPack(i);
            }
        }
    }

    @Override
    public void run() {
        // update is polled every frame; once it returns true, changeTO3 is called on that frame
        // and on every later one while this screen runs.
        if (GAssetsManager.update()) {
            loadGroup.changeTO3();
        }
    }

    @Override
    public void dispose() {

    }
}
