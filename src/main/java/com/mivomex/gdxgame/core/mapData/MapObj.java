package com.mivomex.gdxgame.core.mapData;

/**
 * One object of a map segment: the image it shows (an imageNameStr index), its top-left position
 * inside the segment (y down), its flips, and the movement (type, actionNum, actionSpeed, offx)
 * MapActionAI gives it.
 */
public class MapObj {
    private int imgIndex;
    private float x, y, h, rote;
    private boolean isH, isV;
    private int type;
    private float actionNum, actionSpeed, offx;

    public MapObj(int imgIndex, float x, float y, float h, float rote, boolean isH, boolean isV,
                  int type, float actionNum, float actionSpeed, float offx) {
        this.imgIndex = imgIndex;
        this.x = x;
        this.y = y;
        this.h = h;
        this.rote = rote;
        this.isH = isH;
        this.isV = isV;
        this.type = type;
        this.actionNum = actionNum;
        this.actionSpeed = actionSpeed;
        this.offx = offx;
    }

    public int getImgIndex() {
        return imgIndex;
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public float getH() {
        return h;
    }

    public float getRote() {
        return rote;
    }

    public boolean isH() {
        return isH;
    }

    public boolean isV() {
        return isV;
    }

    public int getType() {
        return type;
    }

    public float getActionNum() {
        return actionNum;
    }

    public float getActionSpeed() {
        return actionSpeed;
    }

    public float getOffx() {
        return offx;
    }
}
