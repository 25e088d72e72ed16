/*
 * Holds the ticket list's views for the screen that uses them; a concrete subclass inflates the
 * layout and hands the views to the constructor, which only stores them.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

/**
 * Base of the ticket list: search field, filter, unread count, the list with its refresh and the refresh button.
 */
public abstract class ActivityConversazioniBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton conversazioniRefreshBtn;

  /**
   * The same view as conversazioniRicercaEt: the constructor assigns both fields from one
   * argument, so either name reaches the search field, and a change made through one affects the
   * other.
   */
  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final EditText conversazioniRicercaEt;

  @NonNull
  public final ImageView conversazioniFiltroFiltroIv;

  @NonNull
  public final RecyclerView conversazioniMessaggiRv;

  @NonNull
  public final SwipeRefreshLayout conversazioniMessaggiSrl;

  @NonNull
  public final TextView conversazioniNumeroNonLetteTv;

  @NonNull
  public final TextView ticketListFiltroTxt;

  /**
   * Seven views come in but eight fields are set, because the search field fills two of them; the
   * parameter order must match the order in which a subclass passes the views.
   */
  protected ActivityConversazioniBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton conversazioniRefreshBtn, EditText conversazioniRicercaEt,
      ImageView conversazioniFiltroFiltroIv, RecyclerView conversazioniMessaggiRv,
      SwipeRefreshLayout conversazioniMessaggiSrl, TextView conversazioniNumeroNonLetteTv,
      TextView ticketListFiltroTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.conversazioniRefreshBtn = conversazioniRefreshBtn;
    this.searchEditText = conversazioniRicercaEt;
    this.conversazioniRicercaEt = conversazioniRicercaEt;
    this.conversazioniFiltroFiltroIv = conversazioniFiltroFiltroIv;
    this.conversazioniMessaggiRv = conversazioniMessaggiRv;
    this.conversazioniMessaggiSrl = conversazioniMessaggiSrl;
    this.conversazioniNumeroNonLetteTv = conversazioniNumeroNonLetteTv;
    this.ticketListFiltroTxt = ticketListFiltroTxt;
  }
}
