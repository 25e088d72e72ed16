/*
 * Shows the start and end date fields of the ticket filter and relays each user action to a
 * TicketFiltroViewModel. The view model calls back through the TicketFiltroView methods to update
 * the labels, open a date picker or return the result. initLayout gets the view model from the
 * factory using the fragment arguments and attaches this fragment as its view; onDestroyView
 * detaches it. The title view holds the start date and the message view holds the end date. The
 * pickingStartDate flag, set on each click, decides which of the two a confirmed picker date goes
 * to.
 */
package it.melvaro.moonshotdev.ui.parlaconnoi.ticket.filtro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.NavigationToolbarContract;
import it.melvaro.moonshotdev.components.ui.base.Enableable;
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.components.ui.datepicker.DatePickerDialogFragment;
import it.melvaro.moonshotdev.databinding.TitleButtonsBinding;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelKtKt;
import it.melvaro.moonshotdev.viewmodel2.ParlaConNoiViewModelRequest;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotprod.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

public final class TicketFiltroFragment extends ViewModelFragment implements BindingHost<TitleButtonsBinding>,
        DatePickerDialogFragment.DateConfirmListener,
        TicketFiltroView, StateRestorable, Enableable {

    public static final class Companion {
        private Companion() {
        }

        public final TicketFiltroFragment newInstance(Bundle extras) {
            TicketFiltroFragment ticketFiltroFragment = new TicketFiltroFragment();
            ticketFiltroFragment.setArguments(extras);
            return ticketFiltroFragment;
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }


    public static final Companion Companion = new Companion(null);

    public TitleButtonsBinding binding;
    private HashMap cache;
    /**
     * Set by the click handlers before a picker opens and read in onDateConfirmed: true stores the
     * picked date as the end date, false stores it as the start date.
     */
    private boolean pickingStartDate;
    public TicketFiltroViewModel viewModel;

    /**
     * Static setter through which the anonymous click listeners write the private flag.
     */
    public static final void setPickingStartDate(TicketFiltroFragment fragment, boolean value) {
        fragment.pickingStartDate = value;
    }

    /**
     * Returns null when the host activity does not implement NavigationToolbarContract; in that
     * case initViews skips all toolbar setup.
     */
    private final NavigationToolbarContract getHostActivity() {
        FragmentActivity activity = getActivity();
        return (NavigationToolbarContract) (!(activity instanceof NavigationToolbarContract) ? null : activity);
    }

    /**
     * Both date fields get a calendar icon on the right. Clicking the title (start date) asks for
     * a picker capped by the current end date. Clicking the message (end date) asks for one
     * floored at the current start date.
     */
    private final void bindClickListeners() {
        getBinding().message.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_calendar_grey, 0);
        getBinding().title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_calendar_grey, 0);
        getBinding().title.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // False makes the confirmed date become the start date, shown in this title view.
                setPickingStartDate(TicketFiltroFragment.this, false);
                getViewModel().pickEndDate();
            }
        });
        getBinding().message.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // True makes the confirmed date become the end date, shown in this message view.
                setPickingStartDate(TicketFiltroFragment.this, true);
                getViewModel().pickStartDate();
            }
        });
        getBinding().negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Clears both dates and restores the month hints without closing the screen.
                getViewModel().reset();
            }
        });
        getBinding().positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                // Finishes the host activity with the current dates through returnResult.
                getViewModel().confirm();
            }
        });
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // The fragment arguments, which hold the date extras from the activity intent, go to the
        // shared view model factory under the TICKET_LIST request. The result is cast, so the
        // factory has to return a TicketFiltroViewModel here or a ClassCastException follows.
        setViewModel((TicketFiltroViewModel) ParlaConNoiViewModelKtKt.getParlaConNoiViewModel(new ViewModelFactory(getViewModelProvider()), this, getArguments(), ParlaConNoiViewModelRequest.TICKET_LIST));
        // Until this runs, the view model has no view, and each of its view callbacks is skipped.
        getViewModel().setView(this);
    }

    // Detaches this view from the view model and clears the view cache.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        getViewModel().setView(null);
        clearViewCache();
    }

    /**
     * Read by the activity's isSecurityCheckRequired; the view model's canClose decides the
     * answer.
     */
    @Override // Enableable
    public boolean isEnabled() {
        return getViewModel().canClose();
    }

    @Override // TicketFiltroView
    public void showEndDate(String date, String contentDescription) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        TextView appCompatTextView = getBinding().message;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "this.binding.parlaConNoi\u2026ConversazioniFragmentAlTv");
        appCompatTextView.setText(date);
        TextView appCompatTextView2 = getBinding().message;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "this.binding.parlaConNoi\u2026ConversazioniFragmentAlTv");
        appCompatTextView2.setContentDescription(getString(R.string.parla_con_noi_filtro_data_fine_filtro_content_description) + ", " + contentDescription);
    }

    @Override // TicketFiltroView
    public void showStartDateHint(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        TextView appCompatTextView = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "this.binding.parlaConNoi\u2026onversazioniFragmentDalTv");
        appCompatTextView.setHint(date);
        TextView appCompatTextView2 = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "this.binding.parlaConNoi\u2026onversazioniFragmentDalTv");
        appCompatTextView2.setContentDescription(getString(R.string.append_non_selezionato, getString(R.string.parla_con_noi_filtro_data_inizio_filtro_content_description)));
    }

    @Override // TicketFiltroView
    public void showDatePicker(Date startDate, Date minDate, Date maxDate) {
        Intrinsics.checkNotNullParameter(startDate, "startDate");
        DatePickerDialogFragment.Factory factory = DatePickerDialogFragment.companion;
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "Locale.getDefault()");
        DatePickerDialogFragment datePicker = factory.newInstance(locale, startDate, minDate, maxDate);
        datePicker.setListener(this);
        datePicker.show(getChildFragmentManager(), TicketFiltroFragment.class.getCanonicalName());
    }

    @Override // TicketFiltroView
    public void returnResult(Date startDate, Date endDate) {
        Activity activity = getActivity();
        if (activity != null) {
            Intent data = new Intent();
            if (startDate != null) {
                data.putExtra("EXTRA_START_DATE", startDate.getTime());
            }
            if (endDate != null) {
                data.putExtra("EXTRA_END_DATE", endDate.getTime());
            }
            activity.setResult(-1, data);
            activity.finish();
        }
    }

    @Override // TicketFiltroView
    public void showEndDateHint(String date) {
        Intrinsics.checkNotNullParameter(date, "date");
        TextView appCompatTextView = getBinding().message;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "this.binding.parlaConNoi\u2026ConversazioniFragmentAlTv");
        appCompatTextView.setHint(date);
        TextView appCompatTextView2 = getBinding().message;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "this.binding.parlaConNoi\u2026ConversazioniFragmentAlTv");
        appCompatTextView2.setContentDescription(getString(R.string.append_non_selezionato, getString(R.string.parla_con_noi_filtro_data_fine_filtro_content_description)));
    }

    @Override // TicketFiltroView
    public void showStartDate(String date, String contentDescription) {
        Intrinsics.checkNotNullParameter(date, "date");
        Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
        TextView appCompatTextView = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView, "this.binding.parlaConNoi\u2026onversazioniFragmentDalTv");
        appCompatTextView.setText(date);
        TextView appCompatTextView2 = getBinding().title;
        Intrinsics.checkNotNullExpressionValue(appCompatTextView2, "this.binding.parlaConNoi\u2026onversazioniFragmentDalTv");
        appCompatTextView2.setContentDescription(getString(R.string.parla_con_noi_filtro_data_inizio_filtro_content_description) + ", " + contentDescription);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        NavigationToolbarContract hostActivity = getHostActivity();
        if (hostActivity != null) {
            // The toolbar is recoloured and titled and given a back label from the view model's
            // resource ids. The done button is hidden, because confirmation goes through the
            // positive button.
            hostActivity.setToolbarBackgroundColor(ContextCompat.getColor(requireContext(), R.color.green_intesa_sanpaolo));
            String title = getString(getViewModel().getAppBarTitleResId());
            Intrinsics.checkNotNullExpressionValue(title, "getString(viewModel.appBarTitleResId)");
            hostActivity.setToolbarTitle(title);
            hostActivity.setDoneVisible(false);
            String backText = getString(getViewModel().getBackButtonTitleResId());
            Intrinsics.checkNotNullExpressionValue(backText, "getString(viewModel.appBarBackButtonTitleResId)");
            hostActivity.setBackButtonText(backText);
            // Toolbar back handler: it sets result code 0 (Activity.RESULT_CANCELED) with an empty
            // intent and finishes, so the caller receives no dates. Each step checks the activity
            // again and does nothing once the fragment is detached.
            final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
                public final void cancel() {
                    Intent data = new Intent();
                    Activity activity = TicketFiltroFragment.this.getActivity();
                    if (activity != null) {
                        activity.setResult(0, data);
                    }
                    Activity activity2 = TicketFiltroFragment.this.getActivity();
                    if (activity2 != null) {
                        activity2.finish();
                    }
                }

                /**
                 * Function0 entry point called by the toolbar; it runs cancel and returns Unit.
                 */
                @Override // Function0
                public Unit invoke() {
                    cancel();
                    return Unit.INSTANCE;
                }

                CancelAction() {
                    super(0);
                }
            }

            hostActivity.setBackClickListener(new CancelAction());
        }
        // Fills both fields from the current dates or the month hints. It depends on setView
        // having run in initLayout, because the view model skips its callbacks when no view is
        // attached.
        getViewModel().refreshLabels();
        bindClickListeners();
    }

    /**
     * Throws an uninitialized-property exception if called before setBinding.
     */
    @Override
    public TitleButtonsBinding getBinding() {
        TitleButtonsBinding titleButtonsBinding = this.binding;
        if (titleButtonsBinding != null) {
            return titleButtonsBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Throws an uninitialized-property exception if read before initLayout has called
     * setViewModel.
     */
    public TicketFiltroViewModel getViewModel() {
        TicketFiltroViewModel ticketFiltroViewModel = this.viewModel;
        if (ticketFiltroViewModel != null) {
            return ticketFiltroViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public TitleButtonsBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
    }

    @Override
    public void setBinding(TitleButtonsBinding titleButtonsBinding) {
        Intrinsics.checkNotNullParameter(titleButtonsBinding, "<set-?>");
        this.binding = titleButtonsBinding;
    }

    @Override
    public void onDateConfirmed(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTime(date);
        if (this.pickingStartDate) {
            TicketFiltroViewModel viewModel = getViewModel();
            Intrinsics.checkNotNullExpressionValue(calendarInstance, "calendar");
            Date time = calendarInstance.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "calendar.time");
            viewModel.setEndDate(time);
            return;
        }
        TicketFiltroViewModel viewModel2 = getViewModel();
        Intrinsics.checkNotNullExpressionValue(calendarInstance, "calendar");
        Date time2 = calendarInstance.getTime();
        Intrinsics.checkNotNullExpressionValue(time2, "calendar.time");
        viewModel2.setStartDate(time2);
    }

    public void setViewModel(TicketFiltroViewModel ticketFiltroViewModel) {
        Intrinsics.checkNotNullParameter(ticketFiltroViewModel, "<set-?>");
        this.viewModel = ticketFiltroViewModel;
    }

    /**
     * Null-safe, because the cache map may never have been created.
     */
    @Override
    public void clearViewCache() {
        HashMap map = this.cache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.parla_con_noi_filtro_conversazioni_fragment;
    }
}
