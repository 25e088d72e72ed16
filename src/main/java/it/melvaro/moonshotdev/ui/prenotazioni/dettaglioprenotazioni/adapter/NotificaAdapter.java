/*
 * Feeds a RecyclerView with notification rows, one per entry in the supplied list, each drawn by a
 * PrenotazioneNotificaViewHolder over an inflated DettaglioPrenotazioniNotificaCentroBinding. The
 * adapter keeps no per-row state; it hands each holder its list entry, the shared telephone string
 * and three callbacks. Two of the callbacks are wrapped so that the row's current adapter position
 * is read at click time and passed on. The payment-confirmation callback is handed through
 * unchanged, and the holder supplies its two integer arguments.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.DettaglioPrenotazioniNotificaCentroBinding;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder;

import java.util.List;

public final class NotificaAdapter extends RecyclerView.Adapter<PrenotazioneNotificaViewHolder> {
    private List<PrenotazioneNotificaViewHolder.Layout> notificaList;
    private final Function1<Integer, Unit> notificaButtonClick;
    private final Function1<Integer, Unit> notificaAzioneSecondariaClick;
    private final Function2<Integer, Integer, Unit> notificaAzioneConfermaPagamento;
    private final String telephone;

    /**
     * Every argument is checked for null up front, so a missing callback or telephone fails with
     * an exception at construction rather than on the first click. The casts only drop the
     * wildcard bounds, which holds because the adapter only ever invokes these callbacks with
     * Integer arguments.
     */
    public NotificaAdapter(List<PrenotazioneNotificaViewHolder.Layout> notificaList, String telephone, Function1<? super Integer, Unit> notificaButtonClick, Function1<? super Integer, Unit> notificaAzioneSecondariaClick, Function2<? super Integer, ? super Integer, Unit> notificaAzioneConfermaPagamento) {
        Intrinsics.checkNotNullParameter(notificaList, "notificaList");
        Intrinsics.checkNotNullParameter(telephone, "telephone");
        Intrinsics.checkNotNullParameter(notificaButtonClick, "notificaButtonClick");
        Intrinsics.checkNotNullParameter(notificaAzioneSecondariaClick, "notificaAzioneSecondariaClick");
        Intrinsics.checkNotNullParameter(notificaAzioneConfermaPagamento, "notificaAzioneConfermaPagamento");
        this.notificaList = notificaList;
        this.telephone = telephone;
        this.notificaButtonClick = (Function1<Integer, Unit>) notificaButtonClick;
        this.notificaAzioneSecondariaClick = (Function1<Integer, Unit>) notificaAzioneSecondariaClick;
        this.notificaAzioneConfermaPagamento = (Function2<Integer, Integer, Unit>) notificaAzioneConfermaPagamento;
    }

    /**
     * These static accessors let the anonymous click wrappers in onBindViewHolder reach the
     * private callback fields through the enclosing instance.
     */
    public static final Function1 getAzioneSecondariaClick(NotificaAdapter adapter) {
        return adapter.notificaAzioneSecondariaClick;
    }

    public static final Function1 getNotificaButtonClick(NotificaAdapter adapter) {
        return adapter.notificaButtonClick;
    }

    @Override
    public void onBindViewHolder(final PrenotazioneNotificaViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Arguments go to bind in this order: the list entry, the telephone, the main-button
        // wrapper, the secondary-action wrapper, and then the raw payment-confirmation callback.
        holder.bind(this.notificaList.get(position), this.telephone, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // The position is read from the holder when the click happens, not captured from
                // the bind-time position, so a row that has moved reports where it is now.
                // RecyclerView reports NO_POSITION (-1) if the holder is no longer tied to an
                // item.
                NotificaAdapter.getNotificaButtonClick(NotificaAdapter.this).invoke(Integer.valueOf(holder.getAdapterPosition()));
                return Unit.INSTANCE;
            }
        }, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                NotificaAdapter.getAzioneSecondariaClick(NotificaAdapter.this).invoke(Integer.valueOf(holder.getAdapterPosition()));
                return Unit.INSTANCE;
            }
        }, this.notificaAzioneConfermaPagamento);
    }

    @Override
    public PrenotazioneNotificaViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        DettaglioPrenotazioniNotificaCentroBinding binding = DettaglioPrenotazioniNotificaCentroBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "DettaglioPrenotazioniNot…(inflater, parent, false)");
        return new PrenotazioneNotificaViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // The count follows the list reference given at construction, so edits to that list reach
        // the screen only after a notify call.
        return this.notificaList.size();
    }
}
