package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.LocalitaEditTextAutoComplete;
import it.melvaro.moonshotdev.ui.widgets.PrestazioniEditTextAutoComplete;

/**
 * Binding for the search form: a toggle, service and location autocomplete fields with their
 * labels, a no-results label, the search button and the scroll view.
 */
public abstract class SearchFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView locationLabel;

  @NonNull
  public final LocalitaEditTextAutoComplete locationSearch;

  @NonNull
  public final TextView noResultsLabel;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Button searchButton;

  @NonNull
  public final TextView serviceLabel;

  @NonNull
  public final PrestazioniEditTextAutoComplete serviceSearch;

  @NonNull
  public final ToggleButton toggle;

  /** The view toggle under the name its screen reads. */
  @NonNull
  public final ToggleButton anchorImageInfoPacchetti;
  /** The view container under the name its screen reads. */
  @NonNull
  public final LinearLayout layoutPacchettiInfo;
  /** The view searchButton under the name its screen reads. */
  @NonNull
  public final Button cancelButton;
  /** The view content under the name its screen reads. */
  @NonNull
  public final TextView packagesButton;
  /** The view serviceSearch under the name its screen reads. */
  @NonNull
  public final PrestazioniEditTextAutoComplete ricercaPerPrestazioneAutocomplete;
  /** The view serviceLabel under the name its screen reads. */
  @NonNull
  public final TextView ricercaPerPrestazioneLabel;
  /** The view locationSearch under the name its screen reads. */
  @NonNull
  public final LocalitaEditTextAutoComplete ricercaPerPrestazioneLocalitaAutocomplete;
  /** The view locationLabel under the name its screen reads. */
  @NonNull
  public final TextView ricercaPerPrestazioneLocalitaLabel;

  /**
   * empty is accepted but not stored; content is the packages button. The remaining arguments map
   * one to one onto fields, so their order must match the caller's.
   */
  protected SearchFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ToggleButton toggle, LinearLayout container, TextView content, TextView empty,
      PrestazioniEditTextAutoComplete service, TextView serviceTitle,
      LocalitaEditTextAutoComplete location, TextView locationTitle, TextView noResults,
      Button seachBtn, ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toggle = toggle;
    this.container = container;
    this.serviceSearch = service;
    this.serviceLabel = serviceTitle;
    this.locationSearch = location;
    this.locationLabel = locationTitle;
    this.noResultsLabel = noResults;
    this.searchButton = seachBtn;
    this.scrollView = scrollView;
    this.anchorImageInfoPacchetti = toggle;
    this.layoutPacchettiInfo = container;
    this.cancelButton = seachBtn;
    this.packagesButton = content;
    this.ricercaPerPrestazioneAutocomplete = service;
    this.ricercaPerPrestazioneLabel = serviceTitle;
    this.ricercaPerPrestazioneLocalitaAutocomplete = location;
    this.ricercaPerPrestazioneLocalitaLabel = locationTitle;
  }
}
