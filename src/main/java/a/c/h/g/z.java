package a.c.h.g;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class z extends RatingBar {

    public final x a_5 = new x(this);

    public z(Context context, AttributeSet attrs) {
        super(context, attrs, a.c.h.b.a_2.ratingBarStyle);

        a_5.a(attrs, a.c.h.b.a_2.ratingBarStyle);
    }

    @Override
    public synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With a tile bitmap, width becomes tile width times star count, e.g. 24 × 5 = 120,
        // resolved against the spec; height is kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        final Bitmap tileBitmap = a_5.c;
        if (tileBitmap != null) {
            final int w = tileBitmap.getWidth() * getNumStars();
            setMeasuredDimension(resolveSizeAndState(w, widthMeasureSpec, 0),
                    getMeasuredHeight());
        }
    }
}
