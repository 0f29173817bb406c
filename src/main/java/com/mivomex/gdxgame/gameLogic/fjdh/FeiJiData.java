/*
 * Reads a Spine skeleton's JSON file and keeps the names of its animations in groupNames, in file
 * order; each load replaces the names from the load before.
 */
package com.mivomex.gdxgame.gameLogic.fjdh;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.JsonReader;
import com.badlogic.gdx.utils.JsonValue;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

import java.util.ArrayList;

/**
 * The plane formations: the animations of a skeleton under SPINE_PATH, one formation each.
 */
public class FeiJiData {
    public static ArrayList<String> groupNames = new ArrayList<String>();

    public static void loadFeiJiGroupData(String spineName) {
        // Clearing first means a second load never mixes two skeletons' names.
        groupNames.clear();
        JsonValue animations = new JsonReader().parse(Gdx.files.internal(PAK_ASSETS.SPINE_PATH + spineName + ".json")).get("animations");
        // Each child of "animations" is keyed by its animation name.
        for (JsonValue animation : animations) {
            groupNames.add(animation.name);
        }
    }
}
