/*
 * Backs the booking step where the user builds a list of available days, keeping that list inside
 * the booking held by flowManager and pushing each change to the attached fragment. Calendar
 * rules, such as the first selectable day, which days carry events and which days may be picked,
 * are delegated to the CalendarDataSource defaults, with this object passed in as the source. Five
 * of the six injected dependencies are read through getters that throw until they are set, while
 * flowManager and the fragment come in through their own setters. The booking state must be set
 * before any method that touches the availability list. Each add, replace or remove notifies the
 * fragment of the affected row, clears the always-available switch and then refreshes the whole
 * view.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita;

import androidx.lifecycle.ViewModel;

import date.time.api.util.WDate;

import it.melvaro.moonshotdev.components.ui.calendar.CalendarDataSource;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.errors.permission.MissingPermissionsException;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.core.CalendarEventManager;
import it.melvaro.moonshotdev.core.PermissionManager;
import it.melvaro.moonshotdev.core.PermissionType;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.ui.prenotazione.BookingState;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.decorator.SelectableDayDecorator;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailableDay;
import it.melvaro.moonshotprod.R;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import kotlin.UninitializedPropertyAccessException;
import kotlin.collections.CollectionsKt;

/**
 * Acts both as the data source the calendar widget queries and as the checker the selectable-day
 * decorator asks about each date.
 */
public final class AvailabilityViewModel extends ViewModel implements CalendarDataSource, SelectableDayDecorator.SelectableChecker {    
        /**
         * The transient fields are skipped by Java serialization, and each public dependency stays
         * null until AvailabilityViewModelSetters writes it.
         */
        public transient PrestazioneRepository prestazioneModel;
        public transient PrenotazioneManager prenotazioneModel;
        public transient SearchRepository strutturaModel;
        public transient AppConfiguration configurations;
        /**
         * May be null, so every call on it is guarded, and with no fragment attached the UI side
         * effects are simply skipped; it is set through setFragment.
         */
        private transient PrenotazioneDisponibilitaFragment fragment;
        public transient PermissionManager permissionManager;
        public transient CalendarEventManager calendarEventManager;
        /**
         * Throws UninitializedPropertyAccessException if permissionManager has not been injected
         * yet.
         */
        private final boolean hasCalendarPermission(){
            return getPermissionManager().hasPermissions(PermissionType.READ_CALENDAR);
        }
        // At least three days are needed before moving to the next step.
        private final boolean hasMinimumDays(){
            return getAvailabilityList().size() >= 3;
        }
        /**
         * Refreshes all views, hands the freshly sorted list to the fragment's cart, shows the
         * label only when at least one day exists, then re-evaluates the app bar action; each step
         * is guarded on its own.
         */
        private final void updateViews(){
            if(fragment != null) {
                fragment.refreshAllViews();
            }
            if(fragment != null) {
                fragment.addToCart(getAvailabilityList());
            }
            if(fragment != null) {
                fragment.setLabelVisible(hasAvailableDays());
            }
            if(fragment != null) {
                fragment.setAppBarActionEnabled(isAppBarActionEnabled());
            }
        }
        /**
         * Skips the minimum-day check: onNextClicked enforces it, but goToNextStepAction calls
         * this directly.
         */
        private final void goToNextStep(){
            flowManager.getBooking().setDisponibilita(getAvailabilityList());
            if(fragment != null) {
                fragment.navigateToRecipientChoice();
            }
        }
        /**
         * Reloads the whole adapter rather than notifying single rows, because every row may
         * change when filling or clearing, then syncs the always-available switch before the
         * general refresh.
         */
        private final void setAllDaysSelected(boolean selected){
            if(selected) {
                getAvailabilityList().fillAllDays();
            } else {
                getAvailabilityList().clear();
            }
            if(fragment != null) {
                fragment.refreshAdapter();
            }
            if(fragment != null) {
                fragment.setAlwaysAvailable(selected);
            }
            updateViews();
        }
        public final void onNextClicked() {
            // With two days in the list, for example, the check fails and the popup is shown
            // instead of navigating.
            if (hasMinimumDays()) {
                goToNextStep();
            } else {
                // Uses the error string, the minimum-date description, the attention drawable and
                // an OK label, and leaves the remaining slots null or false.
                PopupConfig cfg = new PopupConfig(Integer.valueOf(R.string.error),
                        Integer.valueOf(R.string.prenotazione_disponiblita_min_date_description),
                        Integer.valueOf(R.drawable.icn_attention_modal),
                         R.string.ok, null, false,
                        null, null, null, null,
                        null, null , null);
                if (fragment != null) {
                    fragment.showPopup(cfg, "CannotGoToNextStepPopupIdentifier");
                }
            }
        }
        /**
         * Anchors the calendar on the first day of the minimum month, as computed by the shared
         * defaults.
         */
        public Date getReferenceDate() {
            return CalendarDataSource.CalendarDayRulesDefaults.getFirstDayOfMinMonth(this);
        }
        public final void onDayDetailsRequested(AvailableDay giornoDisponibile) {
            if(fragment != null) {
                fragment.showDeleteDialog(giornoDisponibile);
            }
        }
        /**
         * Days that carry calendar events; starts empty and is replaced by refreshDates or
         * onPermissionsResult, from getCalendarEventDates when read permission is granted and from
         * getDefaultDates otherwise.
         */
        private Set<? extends Date> selectedDates = new HashSet<>();
        @Override
        public Date getMinSelectableDay() {
            return CalendarDataSource.CalendarDayRulesDefaults.getFirstAvailableDay(this);
        }
        @Override
        public Set<Date> getEventDays() {
            return getSelectedDates();
        }
        @Override
        public Set<Date> getSelectedDays() {
            return getFallbackDates();
        }
        public Set<Date> getSelectedDates() {
            return (Set<Date>) selectedDates;
        }
        public void setSelectedDates(Set<? extends Date> selectedDates) {
            this.selectedDates = selectedDates;
        }
        /**
         * Reads configurations directly, so an unset value fails with a NullPointerException
         * rather than the UninitializedPropertyAccessException the other dependencies throw.
         */
        public final Locale getLocale() {
            return this.configurations.getSessionStore().getLocale();
        }
        public final void closeView()
        {
            if(fragment != null) {
                fragment.onBackRequested();
            }
        }
        /**
         * Used when eventsOnOrNull throws MissingPermissionsException; it delegates to eventsOn,
         * the same call getEventsForDay makes.
         */
        public List<AvailabilityEvent> getFallbackEventsForDay(Date day) {
            return CalendarDataSource.CalendarDayRulesDefaults.eventsOn(this, day);
        }
        /**
         * Same guarded-getter pattern as the other injected dependencies: it throws until
         * AvailabilityViewModelSetters provides a value.
         */
        public PermissionManager getPermissionManager() {
            if(permissionManager != null) {
                return permissionManager;
            }
            throw new UninitializedPropertyAccessException("lateinit property permissionManager has not been initialized");
        }
        @Override
        public CalendarEventManager getCalendarEventManager() {
            if(calendarEventManager != null) {
                return calendarEventManager;
            }
            throw new UninitializedPropertyAccessException("lateinit property calendarEventManager has not been initialized");
        }
        /**
         * Source for selectedDates when calendar read permission is missing.
         */
        public Set<Date> getDefaultDates() {
            return CalendarDataSource.CalendarDayRulesDefaults.eventStartDays(this);
        }
        public final void selectAll(){
            setAllDaysSelected(true);
        }
        @Override
        public boolean isSelectable(Date date) {
            return !isDayAvailable(date);
        }
        public final void goToNextStepAction(){
            goToNextStep();
        }
        /**
         * Shared booking state; getAvailabilityList dereferences it without a null check, so it
         * must be set first.
         */
        public BookingState flowManager;
        public final void setFlowManager(BookingState value) {
            flowManager = value;
        }
        public Set<Date> getFallbackDates() {
            return CalendarDataSource.CalendarDayRulesDefaults.getAvailabilityDays(this);
        }
        public final void setFragment(PrenotazioneDisponibilitaFragment value) {
            fragment = value;
        }
        public boolean isDayAvailable(Date day){
            return CalendarDataSource.CalendarDayRulesDefaults.isSelectableDay(this, day);
        }
        public final void onPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            // Only request code 99 is handled; other codes are ignored entirely.
            if (requestCode == 99) {
                // Unlike refreshDates, a permission that is still missing does not trigger another
                // request, and only refreshAllViews runs, not the full updateViews.
                if (hasCalendarPermission()) {
                    setSelectedDates(getCalendarEventDates());
                } else {
                    setSelectedDates(getDefaultDates());
                }
                if (fragment != null) {
                    fragment.refreshAllViews();
                }
            }
        }
        /**
         * Gets the toggle's state before the touch. Turning it on when days exist asks for
         * confirmation rather than replacing them; does nothing without a fragment.
         */
        public final void onSelectAllToggled(boolean toggled) {
            if (fragment != null) {
                // The switch was on, so this touch turns it off and clears every day.
                if (toggled) {
                    setAllDaysSelected(false);
                } else if (getAvailabilityList().isEmpty()) {
                    setAllDaysSelected(true);
                } else {
                    // Switching on over existing days defers to the fragment's confirmation
                    // dialog.
                    fragment.showAlwaysAvailableDialog();
                }
            }
        }
        // Creates the booking's availability list on first access and sorts it on every access.
        @Override
        public AvailabilityList getAvailabilityList(){
            // A missing list is replaced by a new empty one stored on the booking, so callers
            // never receive null.
            if(flowManager.getBooking().getDisponibilita() == null) {
                flowManager.getBooking().setDisponibilita(new AvailabilityList());
            }
            AvailabilityList list = flowManager.getBooking().getDisponibilita();
            // Because every read sorts, positions taken with indexOf follow date order; methods
            // below call this getter several times, and each call sorts again.
            list.sortByDate();
            return flowManager.getBooking().getDisponibilita();
        }
        /**
         * Looks up the entry with the same date, swaps in the new object and re-sorts, notifying
         * the fragment at the old entry's position. A date with no match changes nothing in the
         * list, but the views are still refreshed.
         */
        public final void replaceDay(AvailableDay giornoDisponibile){
            int pos;
            AvailableDay found = getAvailabilityList().findByDay$app_prodDebug(giornoDisponibile.getDate());
            if(found != null) {
                pos = getAvailabilityList().indexOf(found);
                getAvailabilityList().remove(found);
                getAvailabilityList().add(giornoDisponibile);
                // Sorts by the elements' natural ordering; the next getAvailabilityList call also
                // applies sortByDate.
                CollectionsKt.sort(getAvailabilityList());
                if (fragment != null) {
                    fragment.notifyItemChangedAt(pos);
                }
                if (fragment != null) {
                    fragment.setAlwaysAvailable(false);
                }
            }
            updateViews();
        }
        @Override
        public PrenotazioneManager getPrenotazioneManager() {
            if(prenotazioneModel != null) {
                return prenotazioneModel;
            }
            throw new UninitializedPropertyAccessException("lateinit property prenotazioneModel has not been initialized");
        }
        @Override
        public PrestazioneRepository getPrestazioneRepository() {
            if(prestazioneModel != null) {
                return prestazioneModel;
            }
            throw new UninitializedPropertyAccessException("lateinit property prestazioneModel has not been initialized");
        }
        public Set<Date> getExcludedDates() {
            return CalendarDataSource.CalendarDayRulesDefaults.selectedEventDays(this);
        }
        public Set<Date> getUnavailableDates() {
            return CalendarDataSource.CalendarDayRulesDefaults.unselectedEventDays(this);
        }
        public Set<Date> getBlockedDates() {
            return CalendarDataSource.CalendarDayRulesDefaults.selectableUnbookedDays(this);
        }
        public Set<Date> getCalendarEventDates() {
            return CalendarDataSource.CalendarDayRulesDefaults.buildEventDays(this);
        }
        @Override
        public List<AvailabilityEvent> getEventsForDay(Date day) {
            return CalendarDataSource.CalendarDayRulesDefaults.eventsOn(this, day);
        }
        /**
         * Midnight-normalised date1 is used only for the dialog header; the availability check and
         * the list lookup receive the raw day.
         */
        public final void showDay(Date day) {
            WDate date = new WDate(day);
            date.atMidNight();
            Date date1 = date.getDate();
            // Only available days open a dialog; when reading events needs a missing permission,
            // the fallback events are used instead.
            if (isDayAvailable(day)) {
                List<AvailabilityEvent> events;
                try {
                    events = CalendarDataSource.CalendarDayRulesDefaults.eventsOnOrNull(this, day);
                } catch (MissingPermissionsException e) {
                    events = getFallbackEventsForDay(day);
                }
                if (fragment != null) {
                    fragment.showDayDialog(date1, getAvailabilityList().findByDay$app_prodDebug(day), events);
                }
            }
        }
        @Override
        public SearchRepository getSearchRepository() {
            if(strutturaModel != null) {
                return strutturaModel;
            }
            throw new UninitializedPropertyAccessException("lateinit property strutturaModel has not been initialized");
        }
        /**
         * With permission, event dates are rebuilt from calendar events. Without it, the default
         * dates are shown at once and the fragment is asked to request permission.
         */
        public final void refreshDates() {
            if (hasCalendarPermission()) {
                setSelectedDates(getCalendarEventDates());
            } else {
                setSelectedDates(getDefaultDates());
                if (fragment != null) {
                    fragment.requestCalendarPermission();
                }
            }
            updateViews();
        }
        @Override
        public HashSet<Date> buildDaySet(List<AvailabilityEvent> events) {
            return CalendarDataSource.CalendarDayRulesDefaults.collectEventDays(this, events);
        }
        public final boolean isDateSelected(Date date){
            // Truncating to midnight lets a date with a time part match an entry stored at
            // midnight of the same day.
            WDate wDate = new WDate(date);
            wDate.atMidNight();
            Date date1 = wDate.getDate();
            return getSelectedDates().contains(date1);
        }
        public final void addDay(AvailableDay giornoDisponibile){
            int pos;
            // A day with no hours is dropped silently, though the views still refresh.
            if(!giornoDisponibile.getHours().isEmpty()) {
                getAvailabilityList().add(giornoDisponibile);
                CollectionsKt.sort(getAvailabilityList());
                // The position is read after sorting; adding a day that sorts between two existing
                // ones, for example, yields position 1 for the insert notification.
                pos = getAvailabilityList().indexOf(giornoDisponibile);
                if (fragment != null) {
                    fragment.notifyItemInsertedAt(pos);
                }
                if (fragment != null) {
                    fragment.setAlwaysAvailable(false);
                }
            }
            updateViews();
        }
        public final boolean hasAvailableDays(){
            return !getAvailabilityList().isEmpty();
        }
        public final void showDayEvents(AvailableDay giornoDisponibile){
            List<AvailabilityEvent> events;
            Date date = giornoDisponibile.getDate();
            try {
                events = CalendarDataSource.CalendarDayRulesDefaults.eventsOnOrNull(this, date);
            } catch (MissingPermissionsException e) {
                events = getFallbackEventsForDay(date);
            }
            if (fragment != null) {
                fragment.showDayDialog(date, giornoDisponibile, events);
            }
        }
        public final void removeDay(AvailableDay giornoDisponibile){
            int pos;
            AvailableDay found = getAvailabilityList().findByDay$app_prodDebug(giornoDisponibile.getDate());
            if(found != null) {
                // The position must be read before removal, since it is the row the fragment has
                // to drop.
                pos = getAvailabilityList().indexOf(found);
                getAvailabilityList().remove(found);
                if (fragment != null) {
                    fragment.notifyItemRemovedAt(pos);
                }
                if (fragment != null) {
                    fragment.setAlwaysAvailable(false);
                }
            }
            updateViews();
        }
        public final boolean isAppBarActionEnabled(){
            // Always true, so updateViews always enables the app bar action.
            return true;
        }
    }
