/*
 * Declares the base binding for a bookings screen. It holds a back button, a floating add button,
 * three step layouts, two texts and a swipe-refresh container, and inflates its layout through the
 * data binding library. Each view except the back button is published under two field names, a
 * role name and a name taken from the screen; both point to the same instance because they are
 * assigned from the same argument.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

import it.melvaro.moonshotprod.R;

public abstract class PrenotazioniInProgrammaBinding extends ViewDataBinding {
  public final Button backButton;

  public final FloatingActionButton addButton;

  public final LinearLayout firstStepLayout;

  public final LinearLayout secondStepLayout;

  public final TextView firstStepText;

  public final LinearLayout thirdStepLayout;

  public final TextView thirdStepText;

  public final SwipeRefreshLayout refreshLayout;

  /** The view addButton under the name its screen reads. */
  @NonNull
  public final FloatingActionButton prenotazioniInProgrammaCalendarioFab;
  /** The view firstStepLayout under the name its screen reads. */
  @NonNull
  public final LinearLayout prenotazioniInProgrammaElencoPrenotazioniLl;
  /** The view secondStepLayout under the name its screen reads. */
  @NonNull
  public final LinearLayout prenotazioniInProgrammaHeaderLl;
  /** The view firstStepText under the name its screen reads. */
  @NonNull
  public final TextView prenotazioniInProgrammaMeseAnnoTv;
  /** The view thirdStepLayout under the name its screen reads. */
  @NonNull
  public final LinearLayout prenotazioniInProgrammaNoPrenotazioniLl;
  /** The view thirdStepText under the name its screen reads. */
  @NonNull
  public final TextView prenotazioniInProgrammaNumeroPrenotazioniTv;
  /** The view refreshLayout under the name its screen reads. */
  @NonNull
  public final SwipeRefreshLayout swiperefresh;

  /**
   * Subclasses supply the views in this order; swapping two arguments of the same type would swap
   * the fields and their aliases without a compile error.
   */
  protected PrenotazioniInProgrammaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, FrameLayout fragmentContainerView, FloatingActionButton addButton,
      LinearLayout firstStepLayout, LinearLayout secondStepLayout, TextView firstStepText,
      LinearLayout thirdStepLayout, TextView thirdStepText, SwipeRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.addButton = addButton;
    this.firstStepLayout = firstStepLayout;
    this.secondStepLayout = secondStepLayout;
    this.firstStepText = firstStepText;
    this.thirdStepLayout = thirdStepLayout;
    this.thirdStepText = thirdStepText;
    this.refreshLayout = refreshLayout;
    // The aliases reuse the same objects, so a change made through either name, such as hiding
    // addButton, is seen through the other.
    this.prenotazioniInProgrammaCalendarioFab = addButton;
    this.prenotazioniInProgrammaElencoPrenotazioniLl = firstStepLayout;
    this.prenotazioniInProgrammaHeaderLl = secondStepLayout;
    this.prenotazioniInProgrammaMeseAnnoTv = firstStepText;
    this.prenotazioniInProgrammaNoPrenotazioniLl = thirdStepLayout;
    this.prenotazioniInProgrammaNumeroPrenotazioniTv = thirdStepText;
    this.swiperefresh = refreshLayout;
  }

  /**
   * attachToRoot follows LayoutInflater: when true, the new views are added to root.
   */
  public static PrenotazioniInProgrammaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component from DataBindingUtil, which is null unless one
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrenotazioniInProgrammaBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // inflateInternal inflates the bookings fragment layout and returns the binding the library
    // creates for it; the cast throws ClassCastException if that binding is not of this type.
    return (PrenotazioniInProgrammaBinding) ViewDataBinding.inflateInternal(inflater, R.layout.prenotazioni_in_programma_fragment, root, attachToRoot, _bindingComponent);
  }
}
