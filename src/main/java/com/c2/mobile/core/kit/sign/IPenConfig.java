/*
 * Constants shared by the signature pen classes: stroke-type codes that C2SignView switches on,
 * default paint colour and width, and stroke-smoothing factors.
 */
package com.c2.mobile.core.kit.sign;

import android.graphics.Color;

/**
 * 配置画笔参数
 */
public interface IPenConfig {
    int STROKE_TYPE_ERASER = 0;
    int STROKE_TYPE_PEN = 1;
    int STROKE_TYPE_BRUSH = 2;

    //画笔的颜色
    int PEN_CORLOUR = Color.parseColor("#000000");
    int PEN_WIDTH = 30;   //画笔的宽度

    int STEPFACTOR = 10; //贝塞尔步长因子，也就是每两个点之间的距离所相隔的像素点数/因子
    float WIDTH_THRES_MAX = 10.0f; //画笔最小宽度，当小于这个宽度时，笔锋才开始显示
    //笔宽变化所需要的阈值，由移动速度计算引入
    float DIS_VEL_CAL_FACTOR = 0.02f;
}
