package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Binding for a list with swipe refresh, a search field and an action button.
 */
public abstract class RecyclerRefreshBinding extends ViewDataBinding {
  public final Button actionButton;

  public final RecyclerView list;

  public final SwipeRefreshLayout refreshLayout;

  public final EditText searchField;

  /** The view actionButton under the name its screen reads. */
  @NonNull
  public final Button parlaConNoiTicketDettaglioInviaBtn;
  /** The view list under the name its screen reads. */
  @NonNull
  public final RecyclerView parlaConNoiTicketDettaglioRecyclerView;
  /** The view refreshLayout under the name its screen reads. */
  @NonNull
  public final SwipeRefreshLayout parlaConNoiTicketDettaglioSwipeRefreshLayout;
  /** The view searchField under the name its screen reads. */
  @NonNull
  public final EditText parlaConNoiTicketDettaglioTestoEt;

  /**
   * Parameter order must match the subclass call even for views not kept as fields, such as
   * actionIcon.
   */
  protected RecyclerRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView actionIcon, Button actionButton, RecyclerView list,
      SwipeRefreshLayout refreshLayout, EditText searchField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.list = list;
    this.refreshLayout = refreshLayout;
    this.searchField = searchField;
    this.parlaConNoiTicketDettaglioInviaBtn = actionButton;
    this.parlaConNoiTicketDettaglioRecyclerView = list;
    this.parlaConNoiTicketDettaglioSwipeRefreshLayout = refreshLayout;
    this.parlaConNoiTicketDettaglioTestoEt = searchField;
  }
}
