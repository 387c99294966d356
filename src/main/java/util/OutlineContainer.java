/*
 * Paints a white stroked rectangle around its bounds after drawing its children, as a frame for a
 * pager page.
 */
package util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.FrameLayout;

/**
 * Frame that holds one JazzyViewPager page and draws an outline around it.
 */
public class OutlineContainer extends FrameLayout {

    private final Paint mOutlinePaint = new Paint();

    public OutlineContainer(Context context) {
        super(context);
        mOutlinePaint.setColor(Color.WHITE);
        mOutlinePaint.setStyle(Paint.Style.STROKE);
        mOutlinePaint.setStrokeWidth(Util.dpToPx(getResources(), 2));
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children draw first, so the outline stays on top of them; the stroke is centered on the
        // edges, so half of it falls outside the view.
        super.dispatchDraw(canvas);
        canvas.drawRect(0, 0, getWidth(), getHeight(), mOutlinePaint);
    }
}
