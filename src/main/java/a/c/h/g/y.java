package a.c.h.g;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RadioButton;

public class y extends RadioButton implements a.c.g.k.m {

    /**
     * Field initializers run only after the superclass constructor returns, so overridden methods
     * called from that constructor see a_5 as null; hence the null checks below.
     */
    public final p a_5 = new p(this);
    public final I b;

    public y(Context context, AttributeSet attrs) {
        super(prepareContext(context), attrs, a.c.h.b.a_2.radioButtonStyle);

        a_5.a(attrs,
                a.c.h.b.a_2.radioButtonStyle);

        b = new I(this);
        b.a(attrs, a.c.h.b.a_2.radioButtonStyle);
    }

    // Runs fb.a on the context before the superclass constructor and passes the same context on
    private static Context prepareContext(Context context) {
        fb.a(context);
        return context;
    }

    @Override
    public void setButtonDrawable(int resId) {
        setButtonDrawable(a.c.h.c.a.a_2.c(getContext(), resId));
    }

    /**
     * The value and its flag are stored before a_5.a() runs, so that call sees both; the tint mode
     * setter follows the same order.
     */
    public void setSupportButtonTintList(ColorStateList tint) {
        if (a_5 != null) {
            a_5.b = tint;
            a_5.d = true;
            a_5.a();
        }
    }

    public ColorStateList getSupportButtonTintList() {
        return a_5 != null
                ? a_5.b
                : null;
    }

    public void setSupportButtonTintMode(PorterDuff.Mode tintMode) {
        if (a_5 != null) {
            a_5.c = tintMode;
            a_5.e = true;
            a_5.a();
        }
    }

    public PorterDuff.Mode getSupportButtonTintMode() {
        return a_5 != null
                ? a_5.c
                : null;
    }

    @Override
    public void setButtonDrawable(Drawable drawable) {
        super.setButtonDrawable(drawable);

        if (a_5 != null) {
            // The tint is re-applied only when the flag was clear; a set flag is just cleared
            if (a_5.f) {
                a_5.f = false;
            } else {
                a_5.f = true;
                a_5.a();
            }
        }
    }

    @Override
    public int getCompoundPaddingLeft() {
        // The superclass padding is handed to a_5.a and then returned unchanged.
        final int superValue = super.getCompoundPaddingLeft();
        if (a_5 != null) {
            a_5.a(superValue);
        }
        return superValue;
    }
}
