/*
 * Non-cancelable dialog fragment that shows a year header with two arrow images above a
 * four-column month grid and reports the user's choice. onCreate requires both callback interfaces
 * on the host activity or target fragment; onViewCreated then reads the initial year, index,
 * months and labels from the data source and wires the buttons to the delegate. year and
 * selectedIndex are the shared state: month taps and arrow taps change them, each change rewrites
 * the confirm button's spoken description, and the click listener classes read them through the
 * static accessors.
 */
package it.melvaro.moonshotdev.components.ui.monthyearpicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.sequences.SequencesKt;

import it.melvaro.moonshotdev.databinding.ActionsBinding;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.HashMap;

public final class MonthYearPickerDialog extends DialogFragment implements MonthAdapter.OnMonthSelectedListener {

  /**
   * Changed only through setYear, which keeps the confirm description in step.
   */
  private int year;

  /**
   * Index into the data source's month list; -1 means no month chosen, and ConfirmClickListener
   * will not confirm while it holds that value.
   */
  private int selectedIndex = -1;

  private MonthAdapter monthAdapter;

  /**
   * Assigned in onCreate, which throws unless the activity or the target fragment implements both
   * interfaces.
   */
  private MonthYearPickerDataSource dataSource;

  private MonthYearPickerDelegate delegate;

  private ActionsBinding binding;

  private HashMap viewCache;

  /**
   * Static accessors let the anonymous and package-level listeners reach private state;
   * getNextYear and getPreviousYear also change the year.
   */
  public static final ActionsBinding access$getBinding$p(MonthYearPickerDialog dialog) {
    return dialog.binding;
  }

  public static final int access$getSelectedIndex$p(MonthYearPickerDialog dialog) {
    return dialog.selectedIndex;
  }

  public static final int access$getNextYear(MonthYearPickerDialog dialog) {
    return dialog.incrementYear();
  }

  public static final int access$getPreviousYear(MonthYearPickerDialog dialog) {
    return dialog.decrementYear();
  }

  public static final int access$getYear$p(MonthYearPickerDialog dialog) {
    return dialog.year;
  }

  /**
   * True when the host activity implements both callback interfaces.
   */
  private final boolean targetImplementsCallbacks() {
    return (getActivity() instanceof MonthYearPickerDelegate) && (getActivity() instanceof MonthYearPickerDataSource);
  }

  /**
   * True when the target fragment implements both callback interfaces.
   */
  private final boolean activityImplementsCallbacks() {
    return (getTargetFragment() instanceof MonthYearPickerDelegate) && (getTargetFragment() instanceof MonthYearPickerDataSource);
  }

  /**
   * Stores any index, but only a non-negative one rewrites the confirm description, whose argument
   * is the month's spoken name, a space and the year. The index must fall inside getMonths' list,
   * and binding must already exist, so this runs only after onCreateView.
   */
  private final void updateSelectedIndex(int index) {
    this.selectedIndex = index;
    if (index >= 0) {
      MonthYearPickerDataSource source = this.dataSource;
      if (source != null) {
        ArrayList months = source.getMonths(this);
        if (months != null) {
          Button primaryButton = this.binding.primaryButton;
          primaryButton.setContentDescription(getString(R.string.conferma_filtro_prenotazioni_in_data, ((MonthItem)months.get(this.selectedIndex)).getLayout().getMonthNameContentDescription() + ' ' + this.year));
        }
      }

    }
  }

  /**
   * Uses the same description rule keyed on the stored selectedIndex; with no month chosen only
   * the number changes. The header text is left alone, so the arrow listeners set it from the
   * returned year.
   */
  private final void setYear(int value) {
    this.year = value;
    if (this.selectedIndex >= 0) {
      MonthYearPickerDataSource source = this.dataSource;
      if (source != null) {
        ArrayList months = source.getMonths(this);
        if (months != null) {
          Button primaryButton = this.binding.primaryButton;
          primaryButton.setContentDescription(getString(R.string.conferma_filtro_prenotazioni_in_data, ((MonthItem)months.get(this.selectedIndex)).getLayout().getMonthNameContentDescription() + ' ' + this.year));
        }
      }

    }
  }

  /**
   * Returns the new year for the header; the year has no bound in either direction.
   */
  private final int incrementYear() {
    this.setYear(this.year + 1);
    return this.year;
  }

  private final int decrementYear() {
    this.setYear(this.year - 1);
    return this.year;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // binding is set here because every later step, including setYear and updateSelectedIndex,
    // reaches views through it.
    ViewDataBinding inflated = DataBindingUtil.inflate(getLayoutInflater(), R.layout.components_ui_month_year_picker, container, false);
    this.binding = (ActionsBinding)inflated;
    return this.binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Button button;
    if (this.dataSource != null) {
      MonthYearPickerDataSource dataSourceMonth = this.dataSource;
      // With year set first, setYear changes no text because selectedIndex is still -1, and
      // updateSelectedIndex then builds the description once with the initial year.
      setYear(dataSourceMonth.getInitialYear(this));
      updateSelectedIndex(dataSourceMonth.getInitialSelectedIndex(this));
      // getMonths is queried again and mapped to a new mutable list holding the MonthItems' own
      // Layout objects, so the adapter's selection flags change those Layouts.
      MonthAdapter adapter = new MonthAdapter(SequencesKt.toMutableList(SequencesKt.map(CollectionsKt.asSequence(dataSourceMonth.getMonths(this)), ItemToLayoutMapper.INSTANCE)));
      // Marks the initial month in the grid; -1 or an out-of-range index is ignored.
      adapter.selectPosition(this.selectedIndex);
      // The dialog hears taps through onMonthSelected, keeping selectedIndex in step with the
      // grid.
      adapter.setListener(this);
      this.monthAdapter = adapter;

      RecyclerView monthList = this.binding.listView;
      // four months per row
      monthList.setLayoutManager(new GridLayoutManager(view.getContext(), 4) {
        @Override
        public boolean canScrollVertically() {
          return false;
        }
      });

      monthList = this.binding.listView;
      monthList.setAdapter(this.monthAdapter);

      TextView yearText = this.binding.titleText;
      yearText.setText(String.valueOf(this.year));

      button = this.binding.primaryButton;
      button.setText(this.getString(dataSourceMonth.getPrimaryActionLabel(this)));

      button = this.binding.secondaryButton;
      button.setText(this.getString(dataSourceMonth.getSecondaryActionLabel(this)));

      // secondImage moves one year forward and firstImage one year back; each writes the returned
      // year into the header.
      this.binding.secondImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          TextView yearText = MonthYearPickerDialog.access$getBinding$p(MonthYearPickerDialog.this).titleText;
          yearText.setText(String.valueOf(MonthYearPickerDialog.access$getNextYear(MonthYearPickerDialog.this)));
        }
      });

      this.binding.firstImage.setOnClickListener(new View.OnClickListener() {
        @Override
        public final void onClick(View it) {
          TextView yearText = MonthYearPickerDialog.access$getBinding$p(MonthYearPickerDialog.this).titleText;
          yearText.setText(String.valueOf(MonthYearPickerDialog.access$getPreviousYear(MonthYearPickerDialog.this)));
        }
      });
    }

    if (this.delegate != null) {
      MonthYearPickerDelegate delegate = this.delegate;
      // Confirm ignores taps until a month is chosen, while the secondary button always reports
      // view-all and closes the dialog.
      this.binding.primaryButton.setOnClickListener(new ConfirmClickListener(delegate, this));

      button = this.binding.secondaryButton;
      button.setContentDescription(this.getString(R.string.visualizza_tutte_le_prenotazioni));

      this.binding.secondaryButton.setOnClickListener(new ViewAllClickListener(delegate, this));
    }

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    // Back presses and outside taps do not dismiss the dialog; in this code dismissal comes from
    // the two button listeners.
    this.setCancelable(false);
    Window window = dialog.getWindow();
    // Window features must be requested before content is set, which happens after onCreateDialog
    // returns.
    if (window != null) {
      // no title bar
      window.requestFeature(1);
    }

    return dialog;
  }

  @Override
  public void onMonthSelected(int selectedIndex) {
    updateSelectedIndex(selectedIndex);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // When both hosts qualify, the target fragment's assignments run second, so for each interface
    // it implements it replaces the activity.
    if (!this.targetImplementsCallbacks() && !this.activityImplementsCallbacks()) {
      throw new RuntimeException("Activity or targetFragment must implement both MonthYearPickerDelegate and MonthYearPickerDataSource");
    } else {
      FragmentActivity target = this.getActivity();
      if (target != null) {
        if (target instanceof MonthYearPickerDataSource) {
          this.dataSource = (MonthYearPickerDataSource)target;
        }

        if (target instanceof MonthYearPickerDelegate) {
          this.delegate = (MonthYearPickerDelegate)target;
        }
      }

      Fragment activity = this.getTargetFragment();
      if (activity != null) {
        if (activity instanceof MonthYearPickerDataSource) {
          this.dataSource = (MonthYearPickerDataSource)activity;
        }

        if (activity instanceof MonthYearPickerDelegate) {
          this.delegate = (MonthYearPickerDelegate)activity;
        }
      }

    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearViewCache();
  }

  public void clearViewCache() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }
}
