package com.mivomex.gdxgame.core.mapData;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.XmlReader;
import com.mivomex.gdxgame.core.assets.PAK_ASSETS;

import java.util.ArrayList;
import java.util.Comparator;

/**
 * One map segment read from TMX_PATH + TMX_NAME[i], a Tiled map of tile objects. Its tileset is
 * named after an image pack and its tile ids run in that pack's order, so a tile id is an image
 * index counted from the pack's first image. A tile object's y is its bottom edge; the flip bits
 * of its gid mirror it. The objects come sorted by x, as MyMap spawns and frees them in x order.
 */
public class GameMap {
    private static final long FLIP_H = 0x80000000L, FLIP_V = 0x40000000L, GID = 0x1FFFFFFFL;

    public ArrayList<MapObj> vec = new ArrayList<MapObj>();
    private int mapWidth;

    public GameMap(int tmxIndex) {
        XmlReader.Element map = new XmlReader().parse(Gdx.files.internal(PAK_ASSETS.TMX_PATH + PAK_ASSETS.TMX_NAME[tmxIndex]));
        mapWidth = map.getIntAttribute("width") * map.getIntAttribute("tilewidth");
        XmlReader.Element tileset = map.getChildByName("tileset");
        int firstImage = getPackStart(tileset.getAttribute("name")) - tileset.getIntAttribute("firstgid");
        for (XmlReader.Element group : map.getChildrenByName("objectgroup")) {
            for (XmlReader.Element obj : group.getChildrenByName("object")) {
                long gid = Long.parseLong(obj.getAttribute("gid"));
                float h = obj.getFloatAttribute("height", 0);
                vec.add(new MapObj(firstImage + (int) (gid & GID),
                        obj.getFloatAttribute("x"), obj.getFloatAttribute("y") - h, h,
                        obj.getFloatAttribute("rotation", 0), (gid & FLIP_H) != 0, (gid & FLIP_V) != 0,
                        obj.getIntAttribute("type", 0), getProperty(obj, "actionNum"),
                        getProperty(obj, "actionSpeed"), getProperty(obj, "offx")));
            }
        }
        vec.sort(new Comparator<MapObj>() {
            @Override
            public int compare(MapObj a, MapObj b) {
                return Float.compare(a.getX(), b.getX());
            }
        });
    }

    private static int getPackStart(String packName) {
        for (String[] pack : PAK_ASSETS.packNameStr) {
            if (pack[2].equals(packName)) {
                return Integer.parseInt(pack[0]);
            }
        }
        throw new IllegalArgumentException("no image pack " + packName);
    }

    private static float getProperty(XmlReader.Element obj, String name) {
        XmlReader.Element properties = obj.getChildByName("properties");
        if (properties != null) {
            for (XmlReader.Element property : properties.getChildrenByName("property")) {
                if (property.getAttribute("name").equals(name)) {
                    return property.getFloatAttribute("value");
                }
            }
        }
        return 0;
    }

    public int getMapWidth() {
        return mapWidth;
    }
}
