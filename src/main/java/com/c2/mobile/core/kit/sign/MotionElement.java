/*
 * Plain holder for one raw input sample: position, pressure and the reported tool type.
 */
package com.c2.mobile.core.kit.sign;

/**
 * 记录原始笔迹的信息
 */

public class MotionElement {
	public float x, y, pressure;
	public int tooltype;

	public MotionElement(float x, float y, float pressure, int tooltype) {
		this.x = x;
		this.y = y;
		this.pressure = pressure;
		this.tooltype = tooltype;
	}
}
