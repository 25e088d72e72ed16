/*
 * Shows an address with the address icon on its left, 8 dp from the text. Every text change also
 * sets the accessibility description to the localized address label, a space, then the text.
 */
package melvaro.it.uilibrary.textViews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import melvaro.it.uilibrary.DrawableRes;
import melvaro.it.uilibrary.StringIds;
import melvaro.it.uilibrary.utils.DimensionUtils;

public final class TextViewAddress extends TextView {
    public TextViewAddress(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");
        setCompoundDrawablesWithIntrinsicBounds(
                ContextCompat.getDrawable(context, DrawableRes.address),
                null,
                null,
                null);
        setCompoundDrawablePadding((int) DimensionUtils.dpToPixels(context, 8.0F));
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        // Rebuilt on each setText so the spoken label never goes stale. A null text gives the
        // label followed by "null", because Java string concatenation prints null that way.
        setContentDescription(
                getContext().getString(StringIds.address) + " " + text
        );
    }
}
