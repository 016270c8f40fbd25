/*
 * Stand-in for com.github.silvestrpredko:dot-progress-bar's DotProgressBar (not served on Maven
 * Central): a row of dots, one of them larger, that moves along while the view is shown. Only the
 * members the app calls.
 */
package com.github.silvestrpredko.dotprogressbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

public class DotProgressBar extends View {
    public int dotAmount = 5;
    public int direction = 1;
    public int dotPosition;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public final Runnable step = new Runnable() {
        @Override
        public void run() {
            dotPosition = (dotPosition + direction + dotAmount) % dotAmount;
            invalidate();
            postDelayed(this, 200);
        }
    };

    public DotProgressBar(Context context) {
        super(context);
    }

    public void setStartColor(int color) {
        paint.setColor(color);
    }

    /** Sets the number of dots and starts moving the larger one. */
    public void setDotAmount(int amount) {
        dotAmount = amount;
        dotPosition = 0;
        removeCallbacks(step);
        postDelayed(step, 200);
        invalidate();
    }

    /** 1 moves the larger dot right, -1 left. */
    public void setAnimationDirection(int direction) {
        this.direction = direction;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float radius = Math.min(getHeight() / 4f, getWidth() / (dotAmount * 4f));
        float gap = getWidth() / (float) dotAmount;
        for (int i = 0; i < dotAmount; i++) {
            canvas.drawCircle(gap * (i + 0.5f), getHeight() / 2f, i == dotPosition ? radius * 1.5f : radius, paint);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(step);
        super.onDetachedFromWindow();
    }
}
