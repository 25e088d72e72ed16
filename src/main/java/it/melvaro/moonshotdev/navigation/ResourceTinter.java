/*
 * Resolves colors and vector drawables through a Context and tints drawables. It is used through
 * the single shared instance, because the constructor is private. tintDrawable wraps the drawable
 * with DrawableCompat and then sets its tint from resolveColor, which accepts either a color
 * resource id or a raw color int. The class keeps no state.
 */
package it.melvaro.moonshotdev.navigation;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.jvm.internal.Intrinsics;

public final class ResourceTinter {

    private ResourceTinter() {
    }

    public static final ResourceTinter instance = new ResourceTinter();

    // falls back to the given value when it is not a color resource id
    private final int resolveColor(int color, Context context) {
        try {
            color = ContextCompat.getColor(context, color);
        } catch (Resources.NotFoundException unused) {
        }
        return color;
    }

    public final VectorDrawableCompat loadVectorDrawable(Context context, int id) {
        Intrinsics.checkNotNullParameter(context, "context");
        Resources resources = context.getResources();
        // No theme is passed, so theme attributes are not resolved. VectorDrawableCompat.create
        // can return null if inflation fails, and that null is passed straight to the caller.
        VectorDrawableCompat create = VectorDrawableCompat.create(resources, id, null);
        return create;
    }

    public final Drawable tintDrawable(Drawable drawable, int color, Context context) {
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        Intrinsics.checkNotNullParameter(context, "context");
        // DrawableCompat.wrap may return a different object than the one passed in. Callers must
        // use the returned drawable, because the tint is applied to it.
        Drawable wrapDrawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(wrapDrawable, resolveColor(color, context));
        Intrinsics.checkNotNullExpressionValue(wrapDrawable, "wrapDrawable");
        return wrapDrawable;
    }
}
