/*
 * Shows one day's events in a scrollable panel: a header with the formatted day and an icon, then
 * one inflated row per event. Companion.newInstance stores the day as epoch millis and the events
 * as a parcelable list in the arguments. onCreate reads both back, throwing a RuntimeException if
 * either is missing, then injects dependencies and takes the parent fragment as confirm listener.
 * initViews needs day, events and configurations to be set, because each throws while null.
 * Tapping the header icon calls onConfirm on the listener, if there is one.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.core.AppConfiguration;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.databinding.PrenotazioneDisponibilitaEventiItemBinding;
import it.melvaro.moonshotdev.databinding.ScrollableHeaderBinding;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.adapters.TimeSlotViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityEvent;
import it.melvaro.moonshotprod.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public final class EventsDialogFragment extends ViewModelFragment implements BindingHost<ScrollableHeaderBinding> {
	public static final Companion Companion = new Companion(null);
	private Date day;
	private List<AvailabilityEvent> events;
	private OnEventConfirmListener listener;
	/**
	 * Set from outside, for example by EventsDialogFragmentInjector; currentLocale throws while it
	 * is still null.
	 */
	public transient AppConfiguration configurations;
	public ScrollableHeaderBinding binding;

	/**
	 * Gives the session locale used for both the header and the event rows, and fails fast with an
	 * uninitialized-property error if configurations was never set.
	 */
	private Locale currentLocale() {
		AppConfiguration configurations = this.configurations;
		if (configurations == null) {
			Intrinsics.throwUninitializedPropertyAccessException("configurations");
			throw null;
		}
		return configurations.getSessionStore().getLocale();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle eventArguments = this.getArguments();
		Object eventListTmp;
		if (eventArguments != null) {
			eventListTmp = eventArguments.get("ARG_EVENTS");
		} else {
			eventListTmp = null;
		}

		// A missing key and a value that is not a List both become null here and end in the
		// exception below; the element type is not checked.
		List eventList = (List) (!(eventListTmp instanceof List) ? null : eventListTmp);
		if (eventList == null) {
			throw new RuntimeException("Unable to show events fragment without a list of events");
		}
		this.events = eventList;

		Bundle dayArguments = this.getArguments();
		Object dayExtra;
		if (dayArguments != null) {
			dayExtra = dayArguments.get("ARG_DAY");
		} else {
			dayExtra = null;
		}

		// The day must arrive as a Long, which newInstance guarantees through putLong; any other
		// type counts as missing.
		Number dayLong = (Long) (!(dayExtra instanceof Long) ? null : dayExtra);
		if (dayLong == null) {
			throw new RuntimeException("Unable to show events fragment without a day");
		}
		long dayMillis = dayLong.longValue();
		this.day = new Date(dayMillis);
		// Injection runs only after both arguments were validated, so a bad argument bundle fails
		// before any dependency is touched.
		this.getAppComponent().inject(this);
		// the confirm click goes to the containing fragment when it listens for it
		Fragment parentFragment = this.getParentFragment();
		OnEventConfirmListener parentListener = (OnEventConfirmListener) (parentFragment instanceof OnEventConfirmListener ? parentFragment : null);
		// If the parent does not implement the interface, listener stays null and header taps are
		// ignored.
		if (parentListener != null) {
			this.listener = parentListener;
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.prenotazione_disponibilita_dialog_eventi_fragment;
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		// The listener is read when the tap happens, not when the handler is installed.
		this.getBinding().headerIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View v) {
				OnEventConfirmListener confirmListener = EventsDialogFragment.access$getListener$p(EventsDialogFragment.this);
				if (confirmListener != null) {
					confirmListener.onConfirm();
				}

			}
		});
		Locale locale = this.currentLocale();
		// The pattern gives the full weekday name, a two-digit day, the full month name and a
		// four-digit year, all in the session locale.
		SimpleDateFormat dateFormat = new SimpleDateFormat("EEEE dd MMMM yyyy", locale);
		TextView v = this.getBinding().headerText;
		Intrinsics.checkNotNullExpressionValue(v, "this.binding.prenotazioneDisponibilitaDayTxt");
		Date day = this.day;
		if (day == null) {
			Intrinsics.throwUninitializedPropertyAccessException("day");
			throw null;
		}
		v.setText(dateFormat.format(day));
		LinearLayout container = this.getBinding().headerContainer;
		Intrinsics.checkNotNullExpressionValue(container, "this.binding.prenotazion\u2026ponibilitaEventiContainer");
		// With no attached activity the header is still set, but no event rows are added.
		FragmentActivity activity = this.getActivity();
		if (activity != null) {
			List<AvailabilityEvent> eventList = this.events;
			if (eventList == null) {
				Intrinsics.throwUninitializedPropertyAccessException("events");
				throw null;
			}
			// Counts rows so each one can be told whether it is the last.
			int i = 0;

			for (AvailabilityEvent event : eventList) {
				// Inflated without attaching to the container; the row is added explicitly with
				// addView below.
				PrenotazioneDisponibilitaEventiItemBinding binding = PrenotazioneDisponibilitaEventiItemBinding.inflate(this.getLayoutInflater(), (ViewGroup) container, false);
				Intrinsics.checkNotNullExpressionValue(binding, "PrenotazioneDisponibilit\u2026flater, container, false)");
				TimeSlotViewHolder holder = new TimeSlotViewHolder(binding);
				Intrinsics.checkNotNullExpressionValue(activity, "activity");
				Date eventDay = this.day;
				if (eventDay == null) {
					Intrinsics.throwUninitializedPropertyAccessException("day");
					throw null;
				}

				Locale eventLocale = this.currentLocale();
				List<AvailabilityEvent> allEvents = this.events;
				if (allEvents == null) {
					Intrinsics.throwUninitializedPropertyAccessException("events");
					throw null;
				}

				// The final flag is true for every row except the last: with 3 events, i = 0 and i
				// = 1 pass true and i = 2 passes false.
				holder.bind(new TimeSlotViewHolder.EventTimeRange(activity, event.getTitle(), eventDay, event.getStartDate(), event.getEndDate(), eventLocale, i < allEvents.size() - 1));
				container.addView(holder.itemView);
				i++;
			}

		}
	}

	@Override
	public ScrollableHeaderBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
		Intrinsics.checkNotNullParameter(inflater, "inflater");
		Intrinsics.checkNotNullParameter(container, "container");
		return BindingHost.super.inflateBinding(inflater, container);
	}

	@Override
	public ScrollableHeaderBinding getBinding() {
		// Throws until setBinding has stored a binding.
		ScrollableHeaderBinding currentBinding = this.binding;
		if (currentBinding == null) {
			Intrinsics.throwUninitializedPropertyAccessException("binding");
			throw null;
		}

		return currentBinding;
	}

	@Override
	public void setBinding(ScrollableHeaderBinding binding) {
		Intrinsics.checkNotNullParameter(binding, "<set-?>");
		this.binding = binding;
	}

	public EventsDialogFragment() {
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// The view cache is emptied after the base class has torn down the view.
		this.clearViewCache();
	}

	private HashMap _$_findViewCache;

	@Override
	public void clearViewCache() {
		HashMap viewCache = this._$_findViewCache;
		if (viewCache != null) {
			viewCache.clear();
		}

	}

	/**
	 * Static accessor that lets the anonymous click handler in initViews read the private
	 * listener.
	 */
	public static final OnEventConfirmListener access$getListener$p(EventsDialogFragment $this) {
		return $this.listener;
	}

	/**
	 * Implemented by the parent fragment to learn that the header icon was tapped.
	 */
	public interface OnEventConfirmListener {
		void onConfirm();
	}

	public static final class Companion {
		/**
		 * The events are copied into an ArrayList because putParcelableArrayList takes that type;
		 * the keys must match the ones onCreate reads.
		 */
		public final EventsDialogFragment newInstance(Date day, List<AvailabilityEvent> events) {
			Intrinsics.checkNotNullParameter(day, "day");
			Intrinsics.checkNotNullParameter(events, "events");
			Bundle args = new Bundle();
			args.putParcelableArrayList("ARG_EVENTS", new ArrayList<>(events));
			args.putLong("ARG_DAY", day.getTime());
			EventsDialogFragment fragment = new EventsDialogFragment();
			fragment.setArguments(args);
			return fragment;
		}

		private Companion() {
		}

		public Companion(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}
}
