/*
 * Static helpers that push values onto Android views: images, text, compound drawables, sizes and
 * colors. Most of them take nullable boxed arguments and do nothing on null, so an absent value
 * leaves whatever the view already shows. Arguments typed as Object are dispatched by runtime
 * type, and an Integer there means a resource id. Images arrive wrapped in ValueHolder and are
 * loaded through Picasso. Colors are resource ids resolved through ContextCompat, except in
 * setBackgroundTint, which takes a raw color int.
 */
package it.melvaro.moonshotdev.navigation;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import it.melvaro.moonshotdev.extensions.TextViewExtensionsKt;
import it.melvaro.moonshotdev.extensions.ViewUtils;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class ViewBindings {

    /**
     * A null res leaves the current image untouched instead of clearing it.
     */
    public static final void bindImageResource(ImageView imageView, Integer res) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if ( res != null ) {
            imageView.setImageResource(res);
        }
    }

    public static final void bindImageValue(ImageView imageView, ValueHolder value) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        loadImage(imageView, value);
    }

    /**
     * A null holder or null value is ignored. A String is loaded as a path or URL, an Integer as a
     * drawable resource, and a Uri or File as is. Any other type produces no request, so nothing
     * is loaded.
     */
    public static final void loadImage(ImageView imageView, ValueHolder value) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if ( value != null ) {
            Object imageValue = value.getValue();
            if ( imageValue != null ) {
                Picasso picasso = Picasso.with(imageView.getContext());
                RequestCreator request = null;
                if ( imageValue instanceof String ) {
                    request = picasso.load((String)imageValue);
                } else if ( imageValue instanceof Integer ) {
                    request = picasso.load(((Number) imageValue).intValue());
                } else if ( imageValue instanceof Uri ) {
                    request = picasso.load((Uri) imageValue);
                } else if ( imageValue instanceof File ) {
                    request = picasso.load((File) imageValue);
                }
                if ( request != null ) {
                    // Picasso's centerCrop needs a target size set by resize first. The image is
                    // scaled to fill 640 by 300 pixels and the overflow is cropped.
                    request.resize(640, 300);
                    if ( request != null ) {
                        request.centerCrop();
                        if ( request != null ) {
                            request.into(imageView);
                        }
                    }
                }
            }
        }
    }

    /**
     * The Integer is a string resource id. Null leaves the existing text in place.
     */
    public static final void setTextResource(TextView textView, Integer res) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        if ( res != null) {
            textView.setText(res.intValue());
        }
    }

    /**
     * An Integer is a drawable resource id and a Drawable is used directly. Any other type leaves
     * the current drawable unchanged. The tint is applied in every case, and no padding is set
     * here.
     */
    public static final void setCompoundDrawableRightWithPadding(TextView textView, Object drawable, int imageTint) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(drawable, "drawableRight");
        if ( drawable instanceof Integer ) {
            TextViewExtensionsKt.setDrawableRight(textView, ((Number)drawable).intValue());
        } else if ( drawable instanceof Drawable ) {
            TextViewExtensionsKt.setDrawableRight(textView, (Drawable) drawable);
        }
        TextViewExtensionsKt.setDrawableRightTint(textView, imageTint);
    }

    /**
     * The padding argument is forwarded as the tint of the left drawable, not used as padding.
     */
    public static final void setCompoundDrawableLeft(TextView textView, Object drawable, int padding) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(drawable, "drawableLeft");
        if ( drawable instanceof Integer ) {
            TextViewExtensionsKt.setDrawableLeft(textView, ((Number)drawable).intValue());
        } else if ( drawable instanceof Drawable ) {
            TextViewExtensionsKt.setDrawableLeft(textView, (Drawable) drawable);
        }
        TextViewExtensionsKt.setDrawableLeftTint(textView, padding);
    }

    /**
     * Same type dispatch as the method above, but no tint is applied.
     */
    public static final void setCompoundDrawableRight(TextView textView, Object drawable) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(drawable, "drawableRight");
        if ( drawable instanceof Integer ) {
            TextViewExtensionsKt.setDrawableRight(textView, ((Number)drawable).intValue());
        } else if ( drawable instanceof Drawable ) {
            TextViewExtensionsKt.setDrawableRight(textView, (Drawable) drawable);
        }
    }

    public static final void setImageResourceOrNull(ImageView imageView, Integer res) {
        Intrinsics.checkNotNullParameter(imageView, "imageView");
        if ( res != null) {
            imageView.setImageResource(res.intValue());
        }
    }



    /**
     * Width and height are handed unchanged to ViewUtils.setSize.
     */
    public static final void setWidthAndHeight(View v, int width, int height) {
        Intrinsics.checkNotNullParameter(v, "v");
        ViewUtils.setSize(v, width, height);
    }

    // color is a raw color value here, not a resource id
    public static final void setBackgroundTint(View view, Integer color) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable bg = view.getBackground();
        // A color of 0 is skipped as "no tint". SRC_OVER paints the color over the background, so
        // an opaque color hides the background completely.
        if (bg != null && color != null && color.intValue() != 0) {
            bg.setColorFilter(color.intValue(), PorterDuff.Mode.SRC_OVER);
        }
    }

    public static final void setHeightFromDp(View view, int value) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The view must already have layout params, or writing the height throws a
        // NullPointerException. Passing the params back through setLayoutParams makes the new
        // height take effect.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        UiUtils instance = UiUtils.instance;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        params.height = instance.dpToPx(context, value);
        view.setLayoutParams(params);
    }

    public static final void setTextColorRes(TextView textView, Integer textColor) {
        Intrinsics.checkNotNullParameter(textView, "textView");
        Context context = textView.getContext();
        if ( textColor != null ) {
            // The Integer is a color resource id. An unknown id makes ContextCompat.getColor
            // throw.
            textView.setTextColor(ContextCompat.getColor(context, textColor.intValue()));
        }
    }

    public static final void setCardOrBackgroundColor(View view, Integer color) {
        Intrinsics.checkNotNullParameter(view, "view");
        if (color != null) {
            // For a CardView, setCardBackgroundColor changes the fill but keeps the card's own
            // rounded background rather than replacing it.
            if (view instanceof CardView) {
                ((CardView) view).setCardBackgroundColor(ContextCompat.getColor(((CardView) view).getContext(), color.intValue()));
            } else {
                view.setBackgroundColor(ContextCompat.getColor(view.getContext(), color.intValue()));
            }
        }

    }

    public static final void setBackgroundColorRes(View view, Integer res) {
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable drawable = view.getBackground();
        if (drawable != null && res != null) {
            int backgroundColorRes = res.intValue();
            // An id of 0 is skipped before lookup, because 0 is never a valid resource id.
            if (backgroundColorRes != 0 ) {
                drawable.setColorFilter(ContextCompat.getColor(view.getContext(), backgroundColorRes), PorterDuff.Mode.SRC_OVER);
            }
        }
    }


}
