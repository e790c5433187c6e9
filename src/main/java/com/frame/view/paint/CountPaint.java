/*
 * Draws a red circle holding a white number near the top-right of width w and caps the number at
 * 99; both paints are shared statics.
 */
package com.frame.view.paint;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * @Description: 数字角标绘制
 */
public class CountPaint {
    private static Paint countPaint = new Paint();//用来画圈内写的数字画笔
    private static Paint circlePaint = new Paint();//画圆的画笔

    static {
        circlePaint.setColor(Color.RED);//注意画笔是静态成员
        countPaint.setColor(Color.WHITE);
        countPaint.setTextSize(40);
    }

    public static void drawCount(Canvas canvas, int w, int count) {
        count = count > 99 ? 99 : count;
        int R = 25;
        int x_margin_rig = 10;
        int y_margin_top = 10;
        int center_x = w - R - x_margin_rig;
        int center_y = R + y_margin_top;
        // Two-digit counts shift left by the radius and one-digit counts by half of it: with w=200
        // the centre is (165,35), and a count of 5 starts at x=154.
        int x_offset = (R / (count > 9 ? 1 : 2));
        int y_offset = 49;
        canvas.drawCircle(center_x, center_y, R, circlePaint); //画圆
        canvas.drawText(count + "", center_x - x_offset + 1, y_offset, countPaint); //画文字

    }
}
