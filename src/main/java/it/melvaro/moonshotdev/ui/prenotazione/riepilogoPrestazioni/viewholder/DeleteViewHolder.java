/*
 * Binds a delete row: it puts a tinted trash icon at the end of the message text and makes that
 * text tappable. A tap calls the supplied callback with -1 instead of an adapter position.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoEliminaBinding;
import it.melvaro.moonshotdev.navigation.ResourceTinter;
import it.melvaro.moonshotprod.R;

public final class DeleteViewHolder extends RecyclerView.ViewHolder {
  private final PrenotazioneRiepilogoEliminaBinding binding;

  public DeleteViewHolder(final PrenotazioneRiepilogoEliminaBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  public final void bind(final Function1<? super Integer, Unit> actionOnTap) {
    Intrinsics.checkNotNullParameter(actionOnTap, "actionOnTap");
    // The icon is loaded on each bind. If create returns null, tinting is skipped and the end
    // drawable is cleared below.
    final VectorDrawableCompat trashIcon = VectorDrawableCompat.create(binding.getRoot().getContext().getResources(), R.drawable.icn_cestino, null);
    if (trashIcon != null) {
      final ResourceTinter tinter = ResourceTinter.instance;
      Context context;
      {
        final View root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        final Context rootContext = root.getContext();
        Intrinsics.checkNotNullExpressionValue(rootContext, "binding.root.context");
        context = rootContext;
      }
      tinter.tintDrawable(trashIcon, R.color.dialog_primary_action, context);
    }
    binding.messageText.setCompoundDrawablesWithIntrinsicBounds(null, null, trashIcon, null);
    binding.messageText.setOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(final View v) {
        // Passes a fixed -1, where PrestazioneViewHolder passes its adapter position, so a
        // callback shared by both can tell a delete tap by this value.
        actionOnTap.invoke(-1);
      }
    });
  }
}
