/*
 * Calendar screen where the user marks the days they are available. Calendar, list, switch and
 * toolbar taps go to AvailabilityViewModel. The view model changes the day list and calls back
 * into this fragment's public methods to redraw decorators and rows, show popups, ask for the
 * calendar permission or move to the next step. initLayout gives the view model the booking flow
 * state and this fragment, and onDestroyView takes the fragment away again. Popup answers come
 * back through the host activity under DIALOG_ACTION_TAG, only while the fragment is resumed. Day
 * dialog results arrive through the dialog Listener methods.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaBinding;
import it.melvaro.moonshotdev.ui.prenotazione.BookingView;
import it.melvaro.moonshotdev.ui.prenotazione.PrenotazioneActivity;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapter.AvailabilityAdapter;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.AvailableDaysDecorator;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.SelectableDayDecorator;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.SelectedDayDecorator;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.TodayDecorator;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.PrenotazioneDisponibilitaDialogFragment;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import kotlin.Unit;

/**
 * Availability step of the booking: the user picks at least three days (or "always available") on
 * the calendar; AvailabilityViewModel keeps the days and drives this screen.
 */
public final class PrenotazioneDisponibilitaFragment extends BaseFragment
        implements PrenotazioneDisponibilitaDialogFragment.Listener, BaseActivity.ActionListener, OnDateSelectedListener {

    /**
     * Request code for the calendar permission. onRequestPermissionsResult forwards every result
     * with its code to the view model.
     */
    private static final int CALENDAR_PERMISSION_REQUEST = 98;
    /**
     * Caller tag shared by all popups here; the host activity routes their answers to onAction
     * only while this fragment is registered under it.
     */
    private static final String DIALOG_ACTION_TAG = "DialogTagPrenotazioneDisponibilitaFragment";
    /**
     * Identifiers that tell onAction which popup was answered.
     */
    private static final String ALWAYS_AVAILABLE_IDENTIFIER = "DialogActionIdentifierSetAlwaysAvailableConfirmation";
    private static final String DELETE_DAY_IDENTIFIER = "DialogActionIdentifierDeleteGiornoDisponibile";
    /**
     * Bundle key that carries the day to delete from showDeleteDialog to onAction.
     */
    private static final String ARGS_DAY = "ArgsDisponibilita";

    public AnalyticsLogger analyticsManager;
    public PermissionManager permissionManager;

    private PrenotazioneDisponibilitaBinding binding;
    private AvailabilityViewModel viewModel;
    private AvailabilityAdapter adapter;
    /**
     * Both date sets are taken once in initData and replaced only in refreshAllViews.
     * eventDaysDecorator holds the view model's selected dates; selectedDaysDecorator holds the
     * dates of the days in the availability list.
     */
    private AvailableDaysDecorator eventDaysDecorator;
    private SelectedDayDecorator selectedDaysDecorator;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PrenotazioneDisponibilitaBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        PrenotazioneActivity activity = (PrenotazioneActivity) requireActivity();
        getAppComponent().inject(this);
        // The view model is scoped to this fragment, so it outlives a re-created view. setFragment
        // points it at the current instance each time.
        viewModel = ViewModelProviders.of(this).get(AvailabilityViewModel.class);
        viewModel.setFlowManager(activity.getViewModel().getState());
        viewModel.setFragment(this);
        getAppComponent().inject(viewModel);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        ToolbarHost appBar = (ToolbarHost) requireContext();
        // Each lambda returns Unit.INSTANCE because the toolbar takes Kotlin function types. Back
        // and Continue are both decided by the view model.
        appBar.setBackClickListener(() -> { viewModel.closeView(); return Unit.INSTANCE; });
        appBar.setDoneText(getString(R.string.prenotazione_toolbar_continua));
        appBar.setDoneVisible(true);
        appBar.setDoneClickListener(() -> { viewModel.onNextClicked(); return Unit.INSTANCE; });

        // Weeks start on Monday; the state edit takes effect only on commit().
        binding.calendar.state().edit().setFirstDayOfWeek(Calendar.MONDAY).commit();
        binding.calendar.setOnDateChangedListener(this);
        eventDaysDecorator = new AvailableDaysDecorator(requireContext(), viewModel.getSelectedDates());
        selectedDaysDecorator = new SelectedDayDecorator(requireContext(), chosenDates());
        binding.calendar.addDecorators(new SelectableDayDecorator(viewModel), new TodayDecorator(requireContext()),
                eventDaysDecorator, selectedDaysDecorator);

        // Row callbacks go to the view model as showDayEvents and onDayDetailsRequested.
        adapter = new AvailabilityAdapter(viewModel.getAvailabilityList(), viewModel.getLocale(),
                day -> { viewModel.showDayEvents(day); return Unit.INSTANCE; },
                day -> { viewModel.onDayDetailsRequested(day); return Unit.INSTANCE; });
        binding.slotsList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.slotsList.setAdapter(adapter);
        // The switch has already flipped when its click listener runs, so the negation passes the
        // state before the click. Turning it on from off sends false.
        binding.availabilitySwitch.setOnClickListener(v -> viewModel.onSelectAllToggled(!binding.availabilitySwitch.isChecked()));

        // On a first start the view model loads the dates. After re-creation it already holds
        // them, so only the views are redrawn.
        if (savedInstanceState == null) {
            viewModel.refreshDates();
        } else {
            refreshAllViews();
        }
    }

    @Override
    public void onResume() {
        // Popup answers are delivered only while resumed; onPause removes the listener under the
        // same tag.
        super.onResume();
        ((BaseActivity) requireActivity()).addListener(DIALOG_ACTION_TAG, this);
    }

    @Override
    public void onPause() {
        super.onPause();
        ((BaseActivity) requireActivity()).removeListener(DIALOG_ACTION_TAG);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view model outlives the view, so its reference is cleared to keep it from calling
        // into a destroyed view.
        viewModel.setFragment(null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every result is forwarded, whatever its request code.
        viewModel.onPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        // The selected flag is ignored, so selecting and deselecting a date both just ask the view
        // model to show that day.
        viewModel.showDay(date.getDate());
    }

    @Override
    public void onGiornoSelected(AvailableDay day) {
        // Day dialog results: a new day is added, an edited one replaced, and one left empty
        // removed.
        viewModel.addDay(day);
    }

    @Override
    public void onGiornoChanged(AvailableDay day) {
        viewModel.replaceDay(day);
    }

    @Override
    public void onGiornoEmpty(AvailableDay day) {
        viewModel.removeDay(day);
    }

    @Override
    public void onAction(BaseActivity.ActionType actionType, String identifier, Bundle bundle) {
        // Any action type other than PRIMARY_ACTION counts as not confirmed.
        boolean confirmed = actionType == BaseActivity.ActionType.PRIMARY_ACTION;
        if (ALWAYS_AVAILABLE_IDENTIFIER.equals(identifier)) {
            if (confirmed) {
                viewModel.selectAll();
            } else {
                // Cancelling the always-available popup turns the switch back off.
                setAlwaysAvailable(false);
            }
        } else if (DELETE_DAY_IDENTIFIER.equals(identifier) && confirmed && bundle != null) {
            viewModel.removeDay((AvailableDay) bundle.getSerializable(ARGS_DAY));
        }
    }

    /**
     * Collects the dates of the days in the availability list; days on the same date yield one
     * entry.
     */
    private Set<Date> chosenDates() {
        Set<Date> dates = new HashSet<>();
        for (AvailableDay day : viewModel.getAvailabilityList()) {
            dates.add(day.getDate());
        }
        return dates;
    }

    public void refreshAllViews() {
        eventDaysDecorator.setDates(viewModel.getSelectedDates());
        selectedDaysDecorator.setDates(chosenDates());
        // Without this call the calendar keeps drawing the old marks after the sets change.
        binding.calendar.invalidateDecorators();
        refreshAdapter();
    }

    public void refreshAdapter() {
        adapter.setDisponibilita(viewModel.getAvailabilityList());
        // Redraws every row. The methods below touch only one row at the given position.
        adapter.notifyDataSetChanged();
    }

    public void notifyItemInsertedAt(int position) {
        // The adapter gets the current list before being notified, so position is an index in the
        // list after the insertion; the same holds for the change and removal methods.
        adapter.setDisponibilita(viewModel.getAvailabilityList());
        adapter.notifyItemInserted(position);
    }

    public void notifyItemChangedAt(int position) {
        adapter.setDisponibilita(viewModel.getAvailabilityList());
        adapter.notifyItemChanged(position);
    }

    public void notifyItemRemovedAt(int position) {
        adapter.setDisponibilita(viewModel.getAvailabilityList());
        adapter.notifyItemRemoved(position);
    }

    public void addToCart(AvailabilityList availabilityList) {
        ((BookingView) requireActivity()).showAvailabilityStep(availabilityList);
    }

    public void setLabelVisible(boolean visible) {
        binding.selectedDateText.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Enables the Continue button that initData set up in the host toolbar.
     */
    public void setAppBarActionEnabled(boolean enabled) {
        ((ToolbarHost) requireContext()).setDoneEnabled(enabled);
    }

    public void setAlwaysAvailable(boolean alwaysAvailable) {
        binding.availabilitySwitch.setChecked(alwaysAvailable);
    }

    public void navigateToRecipientChoice() {
        ((PrenotazioneActivity) requireActivity()).navigateTo(R.id.action_booking_availability_to_recipient_choice);
    }

    public void onBackRequested() {
        ((PrenotazioneActivity) requireActivity()).navigateBackOnce();
    }

    public void requestCalendarPermission() {
        // The answer comes back through onRequestPermissionsResult with
        // CALENDAR_PERMISSION_REQUEST.
        permissionManager.requestPermissionsFromFragment(this, CALENDAR_PERMISSION_REQUEST, PermissionType.READ_CALENDAR);
    }

    public void showPopup(PopupConfig popupConfig, String identifier) {
        ((BaseActivity) requireActivity()).showPopUpMessageDialog(popupConfig, DIALOG_ACTION_TAG, identifier, null, true);
    }

    public void showAlwaysAvailableDialog() {
        // OK is the primary action, which makes onAction call selectAll; Cancel resets the switch.
        showPopup(new PopupConfig(R.string.prenotazione_disponiblita_always_available_title,
                R.string.prenotazione_disponiblita_always_available_descrizione, R.drawable.icn_attention_modal,
                android.R.string.ok, android.R.string.cancel, false, null, null, null, null, null, null, null),
                ALWAYS_AVAILABLE_IDENTIFIER);
    }

    public void showDeleteDialog(AvailableDay day) {
        // The day travels in the popup's bundle, so onAction can remove it after confirmation
        // without the fragment keeping it.
        Bundle arguments = new Bundle();
        arguments.putSerializable(ARGS_DAY, day);
        // Formats with the view model's locale: full weekday name, two-digit day, short month name
        // and four-digit year.
        String date = new SimpleDateFormat("EEEE dd MMM yyyy", viewModel.getLocale()).format(day.getDate());
        PopupConfig popupConfig = new PopupConfig(R.string.prenotazione_disponiblita_delete_giorno_disponibile_title, null,
                R.drawable.icn_errore, R.string.ok, android.R.string.cancel, false, null,
                getString(R.string.prenotazione_disponiblita_delete_giorno_disponibile_descrizione, date),
                null, null, null, null, null);
        ((BaseActivity) requireActivity()).showPopUpMessageDialog(popupConfig, DIALOG_ACTION_TAG, DELETE_DAY_IDENTIFIER, arguments, true);
    }

    public void showDayDialog(Date day, AvailableDay availableDay, List<AvailabilityEvent> events) {
        // The events are copied into an ArrayList for newInstance; null stays null.
        PrenotazioneDisponibilitaDialogFragment.Companion
                .newInstance(day, availableDay, events != null ? new ArrayList<>(events) : null)
                .show(getChildFragmentManager(), "AvailabilityDialogTag");
    }
}
