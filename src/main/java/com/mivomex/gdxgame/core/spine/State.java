/*
 * The constants keep the lowercase spelling and underscores of the animation names, so name()
 * yields the exact string an animation is looked up by.
 */
package com.mivomex.gdxgame.core.spine;

/** Spine animation names; toString() is the name. */
public enum State {
    a1, a2, animation, b1, b2, box, breath, card1_open, card1_stay, card2_open, card2_stay, card3_open,
    card3_stay, loading1, loading2, loading3, move, open1, open2, open3, open4, open5, openbox1, openbox2,
    openbox3, openbox4, openbox5, openbox6, stay1, stay2, stay3, stay4, stay5, tongji_breath,
    tongji_victory, victory
}
