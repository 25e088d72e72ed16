/*
 * Hosts the document date filter screen. It binds a button bar layout and gets a
 * FiltroDocumentiViewModel in initLayout, then registers itself as that model's
 * FiltroDocumentiCallbacks. Each tap goes to the model: the start or end field, confirm, default
 * range, last months or previous years. The model answers through the callback methods, which fill
 * the date fields, hints and accessibility text, open the date picker or return the range to the
 * activity. A date picked in the dialog arrives in onDateConfirmed and goes to start or end by the
 * endDateSelected flag, which the field click set just before opening the picker.
 */
package it.melvaro.moonshotdev.ui.archivio.filtrodocumenti;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import it.melvaro.NavigationToolbarContract;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.components.ui.datepicker.DatePickerDialogFragment;
import it.melvaro.moonshotdev.components.ui.yearpicker.MonthYearPickerDataSource;
import it.melvaro.moonshotdev.components.ui.yearpicker.MonthYearPickerDelegate;
import it.melvaro.moonshotdev.components.ui.yearpicker.YearPickerDialogFragment;
import it.melvaro.moonshotdev.components.ui.yearpicker.YearViewHolder;
import it.melvaro.moonshotdev.databinding.ButtonBarBinding;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.viewmodel2.ArchivioViewModelDescriptor;
import it.melvaro.moonshotdev.viewmodel2.ArchivioViewModelKtKt;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotprod.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Displays the UI controls to filter documents by date.
 */
public final class FiltroDocumentiFragment extends ViewModelFragment implements
        BindingHost<ButtonBarBinding>,
        DatePickerDialogFragment.DateConfirmListener,
        FiltroDocumentiCallbacks,
        StateRestorable,
        MonthYearPickerDataSource,
        MonthYearPickerDelegate,
        Enableable {
    /**
     * Shared factory instance; its newInstance builds fragments that carry the optional initial
     * range as arguments.
     */
    public static final FiltroDocumentiFragmentFactory Companion = new FiltroDocumentiFragmentFactory(null);
    // True when the date picker is editing the end date, false for the start date.
    private boolean endDateSelected;
    /**
     * Set in initLayout; getViewModel returns null until then, and every click handler and
     * callback reads it through that getter.
     */
    public FiltroDocumentiViewModel viewModel;
    /**
     * titleText shows the end date and subtitleText the start date. leftButton is the
     * previous-years shortcut and footerButton the last-months shortcut. middleButton confirms and
     * rightButton applies the default range.
     */
    public ButtonBarBinding binding;
    private HashMap viewCache16;

    /**
     * These static bridges let the anonymous click listeners in initViews reach the private
     * styling methods and the private flag through an explicit fragment reference.
     */
    public static final void
    renderAnniPrecedenti(final
                         it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiFragment $this,
                         final boolean isSelected) {
        $this.applyAnniPrecedentiState(isSelected);
    }

    public static final void
    setEndDateSelection(final it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiFragment $this,
                        final boolean isEndDate) {
        $this.endDateSelected = isEndDate;
    }

    public static final void
    renderUltimiMesi(final
                     it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiFragment $this,
                     final boolean isSelected) {
        $this.applyUltimiMesiState(isSelected);
    }

    /**
     * Empties both date fields, so any hint set on them shows again.
     */
    private void clearDateFields() {
        TextView endDateField = this.getBinding().titleText;
        endDateField.setText(null);
        TextView startDateField = this.getBinding().subtitleText;
        startDateField.setText(null);
    }

    /**
     * Selected means a solid green background, white text and a "selected" description. Unselected
     * restores the grey bordered drawable, grey text and a "not selected" description. Does
     * nothing while the fragment is detached, because colors and drawables need the activity
     * context.
     */
    private void applyAnniPrecedentiState(boolean selected) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (selected) {
                Button anniPrecedentiButton = this.getBinding().leftButton;
                anniPrecedentiButton.setBackground(new ColorDrawable(ContextCompat.getColor(activity, R.color.default_green_for_button)));
                anniPrecedentiButton = this.getBinding().leftButton;
                anniPrecedentiButton.setContentDescription(this.getString(R.string.append_selezionato, getString(R.string.archivio_filtro_documenti_anni_precedenti)));
                this.getBinding().leftButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                Button anniPrecedentiButton = this.getBinding().leftButton;
                anniPrecedentiButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.bordered_grey_edit_text));
                anniPrecedentiButton = this.getBinding().leftButton;
                anniPrecedentiButton.setContentDescription(this.getString(R.string.append_non_selezionato, getString(R.string.archivio_filtro_documenti_anni_precedenti)));
                this.getBinding().leftButton.setTextColor(ContextCompat.getColor(activity, R.color.default_grey_for_text));
            }
        }
    }

    /**
     * Same styling rules as applyAnniPrecedentiState, applied to the last-months footer button.
     */
    private void applyUltimiMesiState(boolean selected) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            if (selected) {
                Button ultimiMesiButton = this.getBinding().footerButton;
                ultimiMesiButton.setBackground(new ColorDrawable(ContextCompat.getColor(activity, R.color.default_green_for_button)));
                ultimiMesiButton = this.getBinding().footerButton;
                ultimiMesiButton.setContentDescription(this.getString(R.string.append_selezionato, getString(R.string.archivio_filtro_documenti_ultimi_mesi)));
                this.getBinding().footerButton.setTextColor(ContextCompat.getColor(activity, R.color.white));
            } else {
                Button ultimiMesiButton = this.getBinding().footerButton;
                ultimiMesiButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.bordered_grey_edit_text));
                ultimiMesiButton = this.getBinding().footerButton;
                ultimiMesiButton.setContentDescription(this.getString(R.string.append_non_selezionato, getString(R.string.archivio_filtro_documenti_ultimi_mesi)));
                this.getBinding().footerButton.setTextColor(ContextCompat.getColor(activity, R.color.default_grey_for_text));
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.archivio_filtro_documenti_fragment;
    }

    /**
     * Clears both fields and deselects both shortcut buttons, which leaves the screen blank.
     */
    @Override
    public void resetFilters() {
        this.clearDateFields();
        this.applyAnniPrecedentiState(false);
        this.applyUltimiMesiState(false);
    }

    /**
     * The end date goes into titleText. Its description is the end-date label, then ", ", then the
     * given description, so a screen reader hears both.
     */
    @Override
    public void showEndDate(final String endDate,
                            final String endDateDescription) {
        TextView endDateField = this.getBinding().titleText;
        endDateField.setText(endDate);
        endDateField = this.getBinding().titleText;
        endDateField.setContentDescription(this.getString(R.string.archivio_filtro_documenti_data_fine_filtro_content_description) +
                ", " + endDateDescription);
    }

    /**
     * Shows a placeholder in the start field and marks it "not selected" for accessibility;
     * showStartDate replaces that description once a date exists.
     */
    @Override
    public void setStartDateHint(final String startDateHint) {
        TextView startDateField = this.getBinding().subtitleText;
        startDateField.setHint(startDateHint);
        startDateField = this.getBinding().subtitleText;
        startDateField.setContentDescription(this.getString(R.string.append_non_selezionato, getString(R.string.archivio_filtro_documenti_data_inizio_filtro_content_description)));
    }

    /**
     * The picker is limited to minDate..maxDate and uses the device locale. It is shown on the
     * child fragment manager with this fragment as listener, so the pick comes back in
     * onDateConfirmed.
     */
    @Override
    public void showDatePicker(final Date selectedDate,
                               Date minDate,
                               Date maxDate) {
        DatePickerDialogFragment.Factory datePickerFactory = DatePickerDialogFragment.companion;
        Locale locale = Locale.getDefault();
        DatePickerDialogFragment datePicker = datePickerFactory.newInstance(locale, selectedDate, minDate, maxDate);
        datePicker.setListener(this);
        datePicker.show(this.getChildFragmentManager(), FiltroDocumentiFragment.class.getCanonicalName());
    }

    @Override
    public void returnDateRange(Date start,
                                Date end) {
        // If the fragment is already detached, the range is dropped and nothing is returned.
        Activity activity = this.getActivity();
        if (activity != null) {
            // Each bound is stored as epoch milliseconds only when it is present, so whoever reads
            // the result must handle either extra being absent.
            Intent returnIntent = new Intent();
            if (start != null) {
                returnIntent.putExtra("EXTRA_START_DATE", start.getTime());
            }

            if (end != null) {
                returnIntent.putExtra("EXTRA_END_DATE", end.getTime());
            }

            // -1 is Activity.RESULT_OK; the activity closes right after, which ends the filter
            // screen.
            activity.setResult(-1, returnIntent);
            activity.finish();
        }
    }


    /**
     * End-field counterpart of setStartDateHint, acting on titleText.
     */
    @Override
    public void setEndDateHint(final String endDateHint) {
        TextView endDateField = this.getBinding().titleText;
        endDateField.setHint(endDateHint);
        endDateField = this.getBinding().titleText;
        endDateField.setContentDescription(this.getString(R.string.append_non_selezionato, getString(R.string.archivio_filtro_documenti_data_fine_filtro_content_description)));
    }

    /**
     * Start-field counterpart of showEndDate, writing into subtitleText.
     */
    @Override
    public void showStartDate(final String startDate,
                              final String startDateDescription) {
        TextView startDateField = this.getBinding().subtitleText;
        startDateField.setText(startDate);
        startDateField = this.getBinding().subtitleText;
        startDateField.setContentDescription(this.getString(R.string.archivio_filtro_documenti_data_inizio_filtro_content_description) +
                ", " + startDateDescription);
    }


    /**
     * The view model is built from this fragment's arguments, which are the optional
     * argStartDate/argEndDate set by the factory. This fragment is then registered as its
     * callbacks, and initViews relies on both being done.
     */
    @Override
    public void initLayout(Bundle savedInstanceState) {
        ViewModelFactory masterFactory = new ViewModelFactory(getViewModelProvider());
        FiltroDocumentiViewModel createdViewModel = (FiltroDocumentiViewModel) ArchivioViewModelKtKt.getArchivioViewModel(
                masterFactory, this, getArguments(), ArchivioViewModelDescriptor.FILTRO_DOCUMENTI);
        this.setViewModel(createdViewModel);
        this.getViewModel().setCallbacks(this);
    }

    /**
     * Removing the callbacks stops the view model from driving views that are destroyed;
     * initLayout registers them again on the next layout.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.getViewModel().setCallbacks(null);
        this.clearViewCache();
    }

    /**
     * The fragment counts as enabled only while the view model reports pending changes.
     */
    @Override
    public boolean isEnabled() {
        return this.getViewModel().hasPendingChanges();
    }

    /**
     * Year picker data source: the options come straight from the view model.
     */
    @Override
    public List<YearViewHolder.YearItem> getYears(final YearPickerDialogFragment monthYearPicker) {
        return this.getViewModel().getMonthYearOptions();
    }

    /**
     * A confirmed pick selects the previous-years button and deselects last-months. The picked
     * value goes to the view model as the number of months back.
     */
    @Override
    public void onYearConfirmed(final YearPickerDialogFragment monthYearPicker,
                                final int month) {
        this.applyAnniPrecedentiState(true);
        this.applyUltimiMesiState(false);
        this.getViewModel().setMonthsBack(month);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FragmentActivity activity = this.getActivity();
        if (activity != null) {
            // Toolbar setup runs only when the host activity implements NavigationToolbarContract;
            // the rest of the view setup runs either way.
            NavigationToolbarContract toolbar = activity instanceof NavigationToolbarContract ? (NavigationToolbarContract) activity : null;
            if (toolbar != null) {
                toolbar.setToolbarBackgroundColor(ContextCompat.getColor(activity, R.color.green_intesa_sanpaolo));
                String title = this.getString(this.getViewModel().getAppBarTitleResId());
                toolbar.setToolbarTitle(title);
                toolbar.setDoneVisible(false);

                String backTitle = this.getString(this.getViewModel().getAppBarBackTitleResId());
                toolbar.setBackButtonText(backTitle);

                // A back tap finishes the host activity through FinishActivityAction.
                FinishActivityAction finishAction = new FinishActivityAction(toolbar, activity, this, savedInstanceState);
                toolbar.setBackClickListener(finishAction);
            }

            // Both date fields get a calendar icon on their right edge.
            this.getBinding().titleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_calendar_grey, 0);
            this.getBinding().subtitleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_calendar_grey, 0);

            this.getBinding().subtitleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The flag must be set before the picker opens, because onDateConfirmed reads
                    // it to decide which bound the picked date updates.
                    FiltroDocumentiFragment.setEndDateSelection(FiltroDocumentiFragment.this, false);
                    FiltroDocumentiFragment.this.getViewModel().openStartDatePicker();
                }
            });
            this.getBinding().titleText.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FiltroDocumentiFragment.setEndDateSelection(FiltroDocumentiFragment.this, true);
                    FiltroDocumentiFragment.this.getViewModel().openEndDatePicker();
                }
            });
            this.getBinding().middleButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FiltroDocumentiFragment.this.getViewModel().confirmFilters();
                }
            });
            this.getBinding().rightButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    FiltroDocumentiFragment.this.getViewModel().applyDefaultRange();
                }
            });
            // Both shortcut buttons start unselected before their listeners are attached.
            applyUltimiMesiState(false);
            this.getBinding().footerButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // Choosing last months selects its button and deselects previous-years, so
                    // only one of the pair is ever shown as selected.
                    FiltroDocumentiFragment.this.getViewModel().applyLastMonths();
                    FiltroDocumentiFragment.renderUltimiMesi(FiltroDocumentiFragment.this, true);
                    FiltroDocumentiFragment.renderAnniPrecedenti(FiltroDocumentiFragment.this, false);
                }
            });
            applyAnniPrecedentiState(false);
            this.getBinding().leftButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // The dialog's target is this fragment, which implements
                    // MonthYearPickerDataSource and MonthYearPickerDelegate and so supplies the
                    // years and button texts and gets the result.
                    YearPickerDialogFragment yearPickerDialog = new YearPickerDialogFragment();
                    yearPickerDialog.setTargetFragment(FiltroDocumentiFragment.this, 1000);
                    FragmentManager fragmentManager = FiltroDocumentiFragment.this.getFragmentManager();
                    // Throws NullPointerException at once when the fragment has no fragment
                    // manager.
                    if (fragmentManager == null) {
                        throw new NullPointerException();
                    }

                    yearPickerDialog.show(fragmentManager, YearPickerDialogFragment.class.getCanonicalName());
                }
            });
            // Labels the view model already holds are written straight into the fields, which also
            // covers a recreated view; a null label leaves its field as it is.
            String startDateLabel = this.getViewModel().getStartDateLabel();
            if (startDateLabel != null) {
                TextView startDateField = this.getBinding().subtitleText;
                startDateField.setText(startDateLabel);
            }

            String endDateLabel = this.getViewModel().getEndDateLabel();
            if (endDateLabel != null) {
                TextView endDateField = this.getBinding().titleText;
                endDateField.setText(endDateLabel);
            }

            // Initial state is loaded only on a fresh start; after recreation the view model's
            // state and the labels above are kept.
            if (savedInstanceState == null) {
                this.getViewModel().loadInitialState();
            }
        }
    }

    /**
     * Both button texts come from the data source's default implementations.
     */
    @Override
    public int getPrimaryButtonText(final YearPickerDialogFragment monthYearPicker) {
        return MonthYearPickerDataSource.DataSourceDefaults.getDefaultPrimaryText(this, monthYearPicker);
    }

    @Override
    public int getSecondaryButtonText(final YearPickerDialogFragment monthYearPicker) {
        return MonthYearPickerDataSource.DataSourceDefaults.getDefaultSecondaryText(this, monthYearPicker);
    }

    /**
     * Cancelling the year picker changes neither the button styling nor the view model.
     */
    @Override
    public void onYearCancelled(YearPickerDialogFragment monthYearPicker) {
    }

    /**
     * Sends the picked date to the end or start bound depending on endDateSelected. The Calendar
     * round trip gives the model a new Date for the same instant.
     */
    @Override
    public void onDateConfirmed(final Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (this.endDateSelected) {
            FiltroDocumentiViewModel model = this.getViewModel();
            Date time = calendar.getTime();
            model.setEndDate(time);
        } else {
            FiltroDocumentiViewModel model = this.getViewModel();
            Date time = calendar.getTime();
            model.setStartDate(time);
        }

    }

    /**
     * Delegates inflation to the BindingHost default implementation.
     */
    @Override
    public ButtonBarBinding inflateBinding(LayoutInflater inflater, ViewGroup parent) {
        return BindingHost.DefaultImpls.inflateBinding(this, inflater, parent);
    }

    public FiltroDocumentiViewModel getViewModel() {
        return this.viewModel;
    }

    @Override
    public ButtonBarBinding getBinding() {
        return this.binding;
    }

    public void setViewModel(FiltroDocumentiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void setBinding(ButtonBarBinding binding) {
        this.binding = binding;
    }


    /**
     * Called from onDestroyView; a null cache is tolerated.
     */
    @Override
    public void clearViewCache() {
        HashMap viewCache = this.viewCache16;
        if (viewCache != null) {
            viewCache.clear();
        }

    }

    /**
     * The range is attached only when both dates are non-null. For example, a start date with a
     * null end date gives a fragment with no arguments at all, so initLayout passes null arguments
     * on.
     */
    public static final class FiltroDocumentiFragmentFactory {
        public final it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiFragment newInstance(Date startDate,
                                                                                                                 Date endDate) {
            it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiFragment fragment = new it.melvaro.moonshotdev.ui.archivio.filtrodocumenti.FiltroDocumentiFragment();
            if (startDate != null && endDate != null) {
                Bundle args = new Bundle();
                args.putLong("argStartDate", startDate.getTime());
                args.putLong("argEndDate", endDate.getTime());
                fragment.setArguments(args);
            }
            return fragment;
        }

        private FiltroDocumentiFragmentFactory() {
        }

        /**
         * Public constructor used to create Companion; the marker argument is ignored.
         */
        public FiltroDocumentiFragmentFactory(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
