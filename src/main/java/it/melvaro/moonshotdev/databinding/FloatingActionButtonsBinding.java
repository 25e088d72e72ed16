package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Two floating action buttons with a title and a description. The outer FrameLayout root argument
 * is not stored, so use getRoot for it.
 */
public abstract class FloatingActionButtonsBinding extends ViewDataBinding {
  @NonNull
  public final TextView buttonTitle;

  @NonNull
  public final ConstraintLayout buttonsContainer;

  @NonNull
  public final TextView description;

  @NonNull
  public final FloatingActionButton primaryAction;

  @NonNull
  public final FloatingActionButton secondaryAction;

  /** The view buttonTitle under the name its screen reads. */
  @NonNull
  public final TextView resultsFound;
  /** The view buttonsContainer under the name its screen reads. */
  @NonNull
  public final ConstraintLayout searchStrutturaDisplayStruttureHeaderConstraint;
  /** The view description under the name its screen reads. */
  @NonNull
  public final TextView searchStrutturaDisplayStruttureHeaderDatiAggiornati;
  /** The view primaryAction under the name its screen reads. */
  @NonNull
  public final FloatingActionButton searchStrutturaDisplayStruttureHeaderToggleMapListFab;
  /** The view secondaryAction under the name its screen reads. */
  @NonNull
  public final FloatingActionButton searchStrutturaDisplayStruttureSortFab;

  /**
   * This root parameter is a view of the layout and is distinct from _root.
   */
  protected FloatingActionButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout root, TextView buttonTitle, ConstraintLayout buttonsContainer,
      TextView description, FloatingActionButton primaryAction,
      FloatingActionButton secondaryAction) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonTitle = buttonTitle;
    this.buttonsContainer = buttonsContainer;
    this.description = description;
    this.primaryAction = primaryAction;
    this.secondaryAction = secondaryAction;
    this.resultsFound = buttonTitle;
    this.searchStrutturaDisplayStruttureHeaderConstraint = buttonsContainer;
    this.searchStrutturaDisplayStruttureHeaderDatiAggiornati = description;
    this.searchStrutturaDisplayStruttureHeaderToggleMapListFab = primaryAction;
    this.searchStrutturaDisplayStruttureSortFab = secondaryAction;
  }
}
