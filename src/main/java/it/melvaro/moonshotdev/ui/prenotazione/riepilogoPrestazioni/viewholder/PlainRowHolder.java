/*
 * Bare view holder that only wraps an already inflated view; it does no binding of its own.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class PlainRowHolder extends RecyclerView.ViewHolder {
    public PlainRowHolder(View view) {
        super(view);
        Intrinsics.checkParameterIsNotNull(view, "view");
    }
}
