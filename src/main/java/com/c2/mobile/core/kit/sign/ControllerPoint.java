package com.c2.mobile.core.kit.sign;

/**
 * One point of a pen stroke with the stroke width there.
 */
public class ControllerPoint {
    public float x, y, width;

    public ControllerPoint() {
    }

    public ControllerPoint(float x, float y, float width) {
        set(x, y, width);
    }

    public void set(float x, float y, float width) {
        this.x = x;
        this.y = y;
        this.width = width;
    }
}
