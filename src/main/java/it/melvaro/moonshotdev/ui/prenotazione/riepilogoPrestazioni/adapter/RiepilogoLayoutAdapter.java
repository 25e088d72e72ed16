/*
 * RecyclerView adapter in which every row uses the same binding and holder type. The checked state
 * of each row lives in the shared layouts list, not in the views. When the holder reports a tap by
 * position, ToggleCallback flips that entry's flag and asks the adapter to rebind only that row.
 * The row is then redrawn from the updated list.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.databinding.PrenotazioneRiepilogoEliminaRowBinding;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.PrestazioneViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.PrestazioneViewHolder.PrestazioneLayout;

import java.util.List;

public final class RiepilogoLayoutAdapter extends RecyclerView.Adapter<PrestazioneViewHolder> {

  private final List<PrestazioneLayout> layouts;

  @Override
  public PrestazioneViewHolder onCreateViewHolder(
      ViewGroup parent,
      int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    PrenotazioneRiepilogoEliminaRowBinding binding = PrenotazioneRiepilogoEliminaRowBinding
        .inflate(LayoutInflater.from(parent.getContext()), parent, false);
    Intrinsics.checkNotNullExpressionValue(binding, "PrenotazioneRiepilogoEli…(inflater, parent, false)");
    return new PrestazioneViewHolder(binding);
  }

  @Override
  public void onBindViewHolder(
      PrestazioneViewHolder holder,
      final int position) {

    // A new callback is created per bind. It uses the position the holder passes in, not the
    // position captured here.
    Function1<Integer, Unit> callback = new ToggleCallback();
    holder.bind(this.layouts.get(position), callback);

  }

  @Override
  public int getItemCount() {

    return this.layouts.size();
  }

  public RiepilogoLayoutAdapter(List<PrestazioneLayout> layouts) {

    this.layouts = layouts;
  }


  private final class ToggleCallback extends Lambda<Unit> implements Function1<Integer, Unit> {

    public final void toggle(int position) {

      // Flips the flag in place. For example, if entry 2 is checked it becomes unchecked, and
      // notifyItemChanged(2) triggers onBindViewHolder for that row again.
      layouts.get(position).setChecked(!layouts.get(position).isChecked());
      notifyItemChanged(position);

    }

    @Override
    public Unit invoke(Integer position) {
      this.toggle(position);
      return Unit.INSTANCE;
    }

    ToggleCallback() {
      // The argument 1 is the lambda arity, matching Function1's single Integer parameter.
      super(1);
    }
  }
}
