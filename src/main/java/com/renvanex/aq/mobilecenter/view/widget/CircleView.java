/*
 * Draws a filled red dot of radius 13 pixels at the centre of the view each time it draws, on top
 * of whatever View.draw has rendered first.
 */
package com.renvanex.aq.mobilecenter.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

public class CircleView extends View {
    /**
     * Replaced with a new Paint on every draw call, so it only ever holds the settings of the
     * latest pass.
     */
    Paint mPaint;

    public CircleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        //实例化画笔
        mPaint = new Paint();
        //设置画笔的颜色
        mPaint.setColor(Color.RED);
        //设置画笔是实心还是空心
        mPaint.setStyle(Paint.Style.FILL);
        //设置画笔的宽度
        mPaint.setStrokeWidth(8f);
        //绘制圆形
        canvas.drawCircle(getWidth()/2, getHeight()/2, 13f, mPaint);
    }
}
