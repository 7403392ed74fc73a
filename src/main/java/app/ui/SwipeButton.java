/*
 * Colored button drawn behind a swiped row. draw paints a filled rectangle with white text and
 * records where it was drawn and for which row. onTap hit-tests that rectangle and reports the row
 * position to the listener.
 */
package app.ui;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class SwipeButton {
    private RectF bounds;
    private int color;
    private TapListener listener;
    private int position;
    private String text;

    public SwipeButton(String text, int color, TapListener onTapListener) {
        this.text = text;
        this.color = color;
        this.listener = onTapListener;
    }

    public final boolean onTap(float x, float y) {
        RectF bounds = this.bounds;
        // A button that has never been drawn has no bounds and ignores taps.
        if (bounds == null || !bounds.contains(x, y)) return false;
        listener.onPositionTapped(position);
        return true;
    }

    public final void draw(Canvas canvas, RectF rectF, int pos) {
        try {
            String str = this.text;
            // Empty text draws nothing and leaves the old bounds and position in place.
            if (str.isEmpty()) return;
            // Each word goes on its own line
            String[] lines = str.split(" ");
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setSubpixelText(true);
            paint.setColor(this.color);
            canvas.drawRect(rectF, paint);
            paint.setColor(Color.WHITE);
            // Text is 13 scaled by screen density, e.g. 26 pixels at density 2.
            paint.setTextSize(13.0f * Resources.getSystem().getDisplayMetrics().density);
            Rect textBounds = new Rect();
            float h = rectF.height();
            float w = rectF.width();
            paint.setTextAlign(Paint.Align.LEFT);
            paint.getTextBounds(this.text, 0, this.text.length(), textBounds);
            // Line spacing uses 1.4 times the height of the full text, measured before splitting.
            float lineH = textBounds.height() * 1.4f;
            float textY = textBounds.height();
            if (lines.length > 1) {
                // Lines start 10 pixels above the centered position, and each following line moves
                // down by lineH; dx centers each word horizontally.
                float off = -10f;
                for (String line : lines) {
                    paint.getTextBounds(line, 0, line.length(), textBounds);
                    float dx = (w / 2f) - (textBounds.width() / 2f) - textBounds.left;
                    float dy = (lineH / 2f) + ((h - textY) / 2f) - textBounds.bottom;
                    canvas.drawText(line, dx + rectF.left, off + (dy + rectF.top), paint);
                    off += lineH;
                }
            } else {
                String line = lines[0];
                paint.getTextBounds(line, 0, line.length(), textBounds);
                float dx = (w / 2f) - (textBounds.width() / 2f) - textBounds.left;
                // A single line is centered vertically: half the rectangle height plus half the
                // text height, less the text's bottom offset.
                float dy = (h / 2f) + (textBounds.height() / 2f) - textBounds.bottom;
                canvas.drawText(lines[0], dx + rectF.left, dy + rectF.top, paint);
            }
            bounds = rectF;
            position = pos;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
