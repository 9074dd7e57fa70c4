/*
 * Draws a grey 270° track and, over it, a filled arc whose sweep is progress per cent of that
 * track, then the number with a % sign at the centre. setProgress redraws at once.
 */
package com.belvarex.zoocleanmaster.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** A gauge: an arc filled to progress out of 100, with the number in the middle. */
public class ArcProgress extends View {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int progress;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Stroke width is 8dp and text size 14dp, converted to pixels by screen density.
        paint.setStrokeWidth(8 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    @Override protected void onDraw(Canvas canvas) {
        float stroke = paint.getStrokeWidth();
        // The stroke inset keeps the thick arc inside the view. On a 200×300 px view with a 16 px
        // stroke, size is 168 and the square starts at (16, 66).
        float size = Math.min(getWidth(), getHeight()) - 2 * stroke;
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.LTGRAY);
        // Starting at 135° and sweeping 270° clockwise leaves the gap at the bottom; progress 50
        // sweeps 135°.
        canvas.drawArc(left, top, left + size, top + size, 135, 270, false, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawArc(left, top, left + size, top + size, 135, 270 * progress / 100f, false, paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.DKGRAY);
        canvas.drawText(progress + "%", getWidth() / 2f, getHeight() / 2f + stroke / 2, paint);
    }
}
