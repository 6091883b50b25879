/*
 * Draws one expanding, fading circle as a loading indicator. init makes the view visible, and
 * showWaveAnimation starts an endlessly repeating 1.5 s animator whose every frame redraws the
 * view.
 */
package com.jallevia.launcher;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class LauncherLoadingRippleBackground extends View {
    private final Paint mPaint = new Paint();
    private final ValueAnimator mAnimator = ValueAnimator.ofFloat(0, 1);

    public LauncherLoadingRippleBackground(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xFF2196F3);
        mAnimator.addUpdateListener(a -> invalidate());
    }

    public void init() {
        setVisibility(VISIBLE);
    }

    public void showWaveAnimation() {
        mAnimator.setDuration(1500).setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float fraction = mAnimator.getAnimatedFraction();
        // At fraction 0 a point is drawn at full alpha; at 0.5 the radius is a quarter of the
        // width at alpha 127; at 1 the circle spans the width fully transparent.
        mPaint.setAlpha((int) (255 * (1 - fraction)));
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, fraction * getWidth() / 2, mPaint);
    }
}
