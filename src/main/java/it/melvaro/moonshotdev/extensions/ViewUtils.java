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

/** Helpers for the look and the clicks of plain views. */
public final class ViewUtils {

    private ViewUtils() {
    }

    /** A touch ripple of rippleColorRes drawn over a flat backgroundColorRes. */
    public static void setRippleEffect(View view, int rippleColorRes, int backgroundColorRes) {
        Context context = view.getContext();
        view.setBackground(new RippleDrawable(ColorStateList.valueOf(ContextCompat.getColor(context, rippleColorRes)),
                new ColorDrawable(ContextCompat.getColor(context, backgroundColorRes)), null));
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

    /** Sets the size in pixels (or a LayoutParams constant) of a view that has layout params. */
    public static void setSize(View view, int width, int height) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = width;
        params.height = height;
        view.setLayoutParams(params);
    }
}
