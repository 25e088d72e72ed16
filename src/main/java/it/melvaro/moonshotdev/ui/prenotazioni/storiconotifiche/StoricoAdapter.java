/*
 * Feeds a list of AvvisoItem rows into a RecyclerView, inflating one binding per holder and
 * passing the tapped row's notice id to a caller-supplied callback. The list is held by reference
 * and can be swapped through setItems.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.StoricoNotificaItemBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StoricoAdapter extends RecyclerView.Adapter<AvvisoViewHolder> {
   private List<? extends AvvisoViewHolder.AvvisoItem> items;
   private final Function1<String, Unit> onItemClick;

   public StoricoAdapter(List<? extends AvvisoViewHolder.AvvisoItem> layouts, Function1<? super String, Unit> onClickListener) {
      Intrinsics.checkNotNullParameter(layouts, "layouts");
      Intrinsics.checkNotNullParameter(onClickListener, "onClickListener");
      this.items = layouts;
      this.onItemClick = (Function1<String, Unit>)onClickListener;
   }

   public final Function1<String, Unit> getOnItemClick() {
      return this.onItemClick;
   }

   @Override
   public void onBindViewHolder(AvvisoViewHolder holder, int position) {
      Intrinsics.checkNotNullParameter(holder, "holder");
      final AvvisoViewHolder.AvvisoItem item = this.items.get(position);
      holder.bind(item);
      // The listener is replaced on every bind because holders are recycled. The item is captured
      // here so a tap reports the id of the row currently shown, not one bound earlier to the same
      // holder.
      holder.itemView.setOnClickListener(new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            StoricoAdapter.this.getOnItemClick().invoke(item.getAvvisoId());
         }
      });
   }

   @Override
   public AvvisoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkNotNullParameter(parent, "parent");
      // attachToParent is false because RecyclerView adds the row view itself.
      StoricoNotificaItemBinding binding = StoricoNotificaItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
      Intrinsics.checkNotNullExpressionValue(binding, "StoricoNotificaItemBindi\u2026(inflater, parent, false)");
      return new AvvisoViewHolder(binding);
   }

   /**
    * Replaces only the list reference; nothing here notifies the adapter that its contents
    * changed.
    */
   public final void setItems(List<? extends AvvisoViewHolder.AvvisoItem> items) {
      Intrinsics.checkNotNullParameter(items, "<set-?>");
      this.items = items;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
