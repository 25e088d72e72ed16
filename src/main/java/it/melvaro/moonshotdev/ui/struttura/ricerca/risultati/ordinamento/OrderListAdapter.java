/*
 * Renders the available sort orders as selectable rows and reports taps through an optional
 * OrderListener. Each bind marks a row as selected when its SortOrder is the same instance as
 * selectedOrder. It also gives the row holder a callback that forwards the chosen order to the
 * listener. setSelectedOrder only stores the new choice, and rows show it after a rebind.
 */
package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordinamento;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;

import it.melvaro.moonshotdev.databinding.SearchStrutturaOrdinamentoRisultatiRowBinding;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.SortOrder;
import it.melvaro.moonshotdev.ui.struttura.ricerca.risultati.ordering.OrderRowHolder;

import java.util.ArrayList;

public final class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final ArrayList<SortOrder> orders;
    private OrderListener listener;
    private SortOrder selectedOrder;

    public OrderListAdapter(final ArrayList<SortOrder> orders, final SortOrder selectedOrder) {
        this.orders = orders;
        this.selectedOrder = selectedOrder;
    }

    public final void setSelectedOrder(SortOrder selectedOrder) {
        this.selectedOrder = selectedOrder;
    }

    public final void setListener(final OrderListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null orders list yields zero rows instead of throwing.
        return orders != null ? orders.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof OrderRowHolder) {
            if (orders != null) {
                // Identity comparison: a row counts as selected only when its element is the very
                // object held in selectedOrder.
                boolean isSelected = orders.get(position) == selectedOrder;
                OrderRowHolder orderRowHolder = (OrderRowHolder) holder;
                orderRowHolder.bind(
                        new OrderRowHolder.Layout(orders.get(position), isSelected),
                        orderType -> {
                            notifySelected(orderType);
                            return Unit.INSTANCE;
                        }
                );
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SearchStrutturaOrdinamentoRisultatiRowBinding binding =
                SearchStrutturaOrdinamentoRisultatiRowBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false);
        return new OrderRowHolder(binding);
    }

    private void notifySelected(@NonNull final SortOrder orderType) {
        // With no listener set, taps on rows are ignored.
        if (listener != null) {
            listener.onOrderSelected(orderType);
        }
    }

    public interface OrderListener {

        void onOrderSelected(@NonNull final SortOrder orderType);
    }
}
