package com.mivomex.gdxgame.gameLogic.hdms;

import java.util.Comparator;

/**
 * Sorts ranking scores highest first, so index 0 is place 1.
 */
public class FxbComparator implements Comparator<Integer> {

    @Override
    public int compare(Integer a, Integer b) {
        return Integer.compare(b, a);
    }

}
