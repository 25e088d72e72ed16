package it.melvaro.moonshotdev.extensions;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * View helpers used by the binding adapters and the screens.
 */
public final class ViewUtils {

    /**
     * Gives the view the width and height, in pixels or as MATCH_PARENT/WRAP_CONTENT, keeping the
     * rest of its layout params.
     */
    public static final void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(width, height);
        } else {
            params.width = width;
            params.height = height;
        }
        view.setLayoutParams(params);
    }

    /** A touch ripple of rippleColorRes drawn over a flat backgroundColorRes. */
    public static void setRippleEffect(View view, int rippleColorRes, int backgroundColorRes) {
        Context context = view.getContext();
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, rippleColorRes)),
                new ColorDrawable(ContextCompat.getColor(context, backgroundColorRes)), null));
    }

    public static void setBackgroundColor(View view, int rippleColorRes, int backgroundColorRes) {
        setRippleEffect(view, rippleColorRes, backgroundColorRes);
    }

    public static void setButtonColors(View view, int rippleColorRes, int backgroundColorRes) {
        setRippleEffect(view, rippleColorRes, backgroundColorRes);
    }

    /** Runs onClick on a click, dropping the clicks that come within intervalMillis of the last one run. */
    public static void setThrottledClickListener(View view, long intervalMillis, Function0<Unit> onClick) {
        view.setOnClickListener(new View.OnClickListener() {
            private long last = -intervalMillis;

            @Override
            public void onClick(View clicked) {
                long now = SystemClock.elapsedRealtime();
                if (now - last >= intervalMillis) {
                    last = now;
                    onClick.invoke();
                }
            }
        });
    }
}
