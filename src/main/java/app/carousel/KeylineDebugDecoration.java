/*
 * Draws one straight line per KeylineMarker across a carousel RecyclerView as a debug overlay.
 * setKeylines replaces the list that onDraw walks. On every pass onDraw resets the shared Paint's
 * stroke width from a dimension resource and sets its colour. It then builds a CarouselBounds from
 * the parent's layout manager to find where each line starts and ends. The parent must use a
 * CarouselLayoutManager, because onDraw casts to it without a check.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import recycler.DecorationBase;

public final class KeylineDebugDecoration extends DecorationBase {
    public final Paint linePaint;
    /**
     * Starts as an empty read-only list, so onDraw draws nothing until setKeylines is called.
     */
    public List<KeylineMarker> items;
    public KeylineDebugDecoration() {
        this.linePaint = new Paint();
        this.items = Collections.unmodifiableList(new ArrayList<>());
        // This width only lasts until the first onDraw, which replaces it with the resource
        // dimension.
        this.linePaint.setStrokeWidth(5.0F);
        this.linePaint.setColor(-65281);
    }

    /**
     * Collections.unmodifiableList wraps rather than copies. Later changes the caller makes to the
     * passed list show up in the next draw, while this class cannot modify it.
     */
    public final void setKeylines(List<KeylineMarker> keylines) {
        this.items = Collections.unmodifiableList(keylines);
    }

    @Override
    public final void onDraw(Canvas c, RecyclerView parent) {
        Paint paint = this.linePaint;
        paint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (KeylineMarker keyline : items) {
            // Blend the two debug colours at a fraction of zero.
            float inverse = 1.0F - 0.0F;
            // With a fraction of zero, each channel is the first colour's channel times 1 plus the
            // second's times 0. The paint therefore gets the same colour the constructor set, and
            // the int casts only truncate.
            float alphaStart = Color.alpha(-65281) * inverse;
            float alpha = Color.alpha(-16776961) * 0.0F + alphaStart;
            float redStart = Color.red(-65281) * inverse;
            float red = Color.red(-16776961) * 0.0F + redStart;
            float greenStart = Color.green(-65281) * inverse;
            float green = Color.green(-16776961) * 0.0F + greenStart;
            float blueStart = Color.blue(-65281) * inverse;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) (Color.blue(-16776961) * 0.0F + blueStart)));
            // Read once per keyline; a layout manager that is not a CarouselLayoutManager fails
            // here with ClassCastException.
            boolean horizontal = ((CarouselLayoutManager) parent.getLayoutManager()).isHorizontal();
            int padding = 0;
            float startX;
            float startY;
            float endX;
            float endY;
            // In this branch the line runs along x = the keyline's offset from the top padding (0
            // when bounds.mode is 0) to getStartBound(). Otherwise it runs along y = the offset from
            // the left padding (0 when mode is not 0) to getEndBound().
            if (horizontal) {
                // A horizontal manager gives mode 1, so the line is vertical. For example, top
                // padding 8, height 600 and bottom padding 8 give y from 8 to 592.
                startX = keyline.locOffset;
                CarouselBounds bounds = CarouselBounds.of((CarouselLayoutManager) parent.getLayoutManager());
                switch (bounds.mode) {
                    case 0:
                        break;
                    default:
                        padding = bounds.layoutManager.getPaddingTop();
                        break;
                }
                startY = padding;
                endX = keyline.locOffset;
                endY = bounds.getStartBound();
            } else {
                // A vertical manager gives mode 0, so the line is horizontal. For example, left
                // padding 16, width 400 and right padding 16 give x from 16 to 384.
                CarouselBounds bounds = CarouselBounds.of((CarouselLayoutManager) parent.getLayoutManager());
                switch (bounds.mode) {
                    case 0:
                        padding = bounds.layoutManager.getPaddingLeft();
                        break;
                    default:
                        break;
                }
                startX = padding;
                startY = keyline.locOffset;
                endX = bounds.getEndBound();
                endY = keyline.locOffset;
            }
            c.drawLine(startX, startY, endX, endY, paint);
        }
    }
}
