/*
 * Base binding for R.layout.prenotazione_riepilogo_scelta_medico_row. It exposes a LinearLayout
 * root, four TextViews and a RadioButton as public non-null fields, and pairs a protected
 * DoctorRowHolder.DoctorLayout field with the abstract setPrescriptionItem. The static inflate
 * methods build it through inflateInternal.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder.DoctorRowHolder;
import it.melvaro.moonshotprod.R;

public abstract class PrescriptionSummaryDoctorRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView priceTextView;

  @NonNull
  public final TextView detailTextView;

  @NonNull
  public final RadioButton selectRadioButton;

  /**
   * Null until a subclass assigns it; nothing in this class writes it.
   */
  protected DoctorRowHolder.DoctorLayout mPrescriptionItem;

  protected PrescriptionSummaryDoctorRowBinding(Object _this, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView titleTextView, TextView subtitleTextView,
      TextView priceTextView, TextView detailTextView, RadioButton selectRadioButton) {
    super(_this, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleTextView = titleTextView;
    this.subtitleTextView = subtitleTextView;
    this.priceTextView = priceTextView;
    this.detailTextView = detailTextView;
    this.selectRadioButton = selectRadioButton;
  }

  public abstract void setPrescriptionItem(
      @Nullable DoctorRowHolder.DoctorLayout prescriptionItem);

  @NonNull
  public static PrescriptionSummaryDoctorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was registered with
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PrescriptionSummaryDoctorRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // As with LayoutInflater, root supplies the layout parameters and becomes the parent only when
    // attachToRoot is true.
    return inflateInternal(inflater, R.layout.prenotazione_riepilogo_scelta_medico_row, root, attachToRoot, component);
  }
}
