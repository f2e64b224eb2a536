/*
 * Stand-in for the day/night switch of the library com.mahfa.dnswitch, which no package registry
 * here serves: a small working replacement with only the members the app calls. A tap toggles
 * it; its state shows as a plain rounded shape in a day or a night colour with the word Day or
 * Night; each change is told to the listener, once one is set.
 */
package com.mahfa.dnswitch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class DayNightSwitch extends View {
    private static final int DAY_COLOR = 0xFFFFD54F;
    private static final int NIGHT_COLOR = 0xFF1A237E;
    private final Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint word = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private boolean isNight;
    private long duration;
    private DayNightSwitchListener listener;

    public DayNightSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        shape.setColor(DAY_COLOR);
        word.setTextAlign(Paint.Align.CENTER);
        word.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setIsNight(!isNight);
            }
        });
    }

    /**
     * Sets the state, moves the shape's colour to it over the duration, and tells the listener.
     */
    public void setIsNight(boolean isNight) {
        this.isNight = isNight;
        ValueAnimator change = ValueAnimator.ofArgb(shape.getColor(), isNight ? NIGHT_COLOR : DAY_COLOR);
        change.setDuration(duration);
        change.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shape.setColor((int) animation.getAnimatedValue());
                invalidate();
            }
        });
        change.start();
        if (listener != null) {
            listener.onSwitch(isNight);
        }
    }

    /**
     * Length of the switch's own colour change, in milliseconds.
     */
    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setListener(DayNightSwitchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 4f;
        bounds.set(0, getHeight() / 4f, getWidth(), getHeight() * 3 / 4f);
        canvas.drawRoundRect(bounds, radius, radius, shape);
        word.setColor(isNight ? Color.WHITE : Color.BLACK);
        canvas.drawText(isNight ? "Night" : "Day", getWidth() / 2f,
                getHeight() / 2f - (word.descent() + word.ascent()) / 2, word);
    }
}
