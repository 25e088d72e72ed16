/*
 * Abstract base that exposes the views of the prenotazioni_archiviate_fragment layout: an add
 * button, empty and progress views, a list container, two texts, a retry button and a
 * SwipeRefreshLayout. Subclasses pass the views to the constructor, and each one is stored once in
 * a final field. The static inflate methods create an instance from that layout through
 * ViewDataBinding.inflateInternal, and the three-argument form supplies the default component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

import it.melvaro.moonshotprod.R;

public abstract class PrenotazioniArchiviateBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton addButton;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout listContainer;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  @NonNull
  public final Button retryButton;

  @NonNull
  public final LinearLayout progressView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  /**
   * All arguments are positional, so a subclass must pass the views in exactly this order; for
   * example, emptyText comes before countText and retryButton.
   */
  protected PrenotazioniArchiviateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton addButton, LinearLayout emptyView, LinearLayout listContainer,
      TextView emptyText, TextView countText, Button retryButton, FrameLayout frameContainer,
      LinearLayout progressView, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.emptyView = emptyView;
    this.listContainer = listContainer;
    this.emptyText = emptyText;
    this.countText = countText;
    this.retryButton = retryButton;
    this.progressView = progressView;
    this.refreshLayout = refreshLayout;
  }

  /**
   * Delegates with DataBindingUtil.getDefaultComponent() as the component, so both overloads inflate the same layout.
   */
  @NonNull
  public static PrenotazioniArchiviateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrenotazioniArchiviateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The result is cast to this type, so the layout resource must generate a subclass of it; a
    // null component is passed on unchanged.
    return (PrenotazioniArchiviateBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prenotazioni_archiviate_fragment, root, attachToRoot, component);
  }

}
