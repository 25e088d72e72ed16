/*
 * Shows a distance with the distance icon on its left and an optional starting value from the
 * textDistance XML attribute. Both public setters end in the Double overload, which sets the
 * visible text and the spoken description together. Values above 1 show as kilometres with two
 * decimals, values up to 1 show as whole metres, and a null value shows "--" with a localized
 * unknown description.
 */
package melvaro.it.uilibrary.textViews;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

import melvaro.it.uilibrary.DrawableRes;
import melvaro.it.uilibrary.StringIds;
import melvaro.it.uilibrary.StyleableIds;
import melvaro.it.uilibrary.utils.DimensionUtils;

public final class TextViewDistance extends TextView {

    public TextViewDistance(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, DrawableRes.distance),
                null,
                null,
                null
        );
        setCompoundDrawablePadding((int) DimensionUtils.dpToPixels(context, 8.0F));

        TypedArray typedArray = context.obtainStyledAttributes(
                attrs, StyleableIds.TextViewDistance, 0, 0);
        Intrinsics.checkNotNullExpressionValue(typedArray,
                "context.obtainStyledAttr\u2026e.TextViewDistance, 0, 0)");
        try {
            // The default of -1 marks the attribute as absent.
            Float distance = typedArray.getFloat(StyleableIds.textDistance,-1f);
            // Only positive values are shown, so an absent, zero or negative attribute starts the
            // view in the unknown state.
            if (distance > 0) {
                setTextDistance(distance);
            } else {
                setTextDistance((Double) null);
            }
        } finally {
            // Recycled in finally so the TypedArray is released even if reading it throws.
            typedArray.recycle();
        }

    }

    public final void setTextDistance(Float distance) {
        // Widens to Double and passes null through, so both overloads share one formatting path.
        setTextDistance(distance != null ? distance.doubleValue() : null);
    }

    public final void setTextDistance(Double distance) {
        String text;
        if (distance != null) {
            // The threshold is strictly greater than 1: 2.5 becomes "2.50 km", while exactly 1.0
            // falls to metres as "1000 m".
            if (distance > 1) {
                StringBuilder stringBuilder = new StringBuilder();
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                // String.format here uses the default locale, so the decimal separator follows the
                // device and may be a comma.
                String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{distance}, 1));
                Intrinsics.checkNotNullExpressionValue(formatted,
                        "java.lang.String.format(format, *args)");
                text = stringBuilder.append(formatted).append(" km").toString();
            } else {
                // The int cast truncates toward zero: 0.4567 gives 456.7 and then "456 m".
                text = new StringBuilder().append((int) (distance * 1000))
                        .append(" m").toString();
            }
            setText(text);
            setContentDescription(
                    getContext().getString(StringIds.distance) + " " + text);

        } else {
            text = "--";
            setText(text);
            setContentDescription(
                    getContext().getString(StringIds.distance) + " "
                            + getContext().getString(StringIds.distanceUnknown));
        }
    }
}
