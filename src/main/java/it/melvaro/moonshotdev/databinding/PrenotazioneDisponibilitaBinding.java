/*
 * Declares the binding type for the prenotazione_disponibilita_fragment layout. It exposes two
 * SwipableMaterialCalendarView instances, a SlidingUpPanelLayout, a RecyclerView, a switch, two
 * text views and several layouts. The inflate pair loads the layout through
 * ViewDataBinding.inflateInternal, and the resulting subclass passes every view into the
 * constructor, which stores each one.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.widgets.SwipableMaterialCalendarView;
import it.melvaro.moonshotprod.R;

public abstract class PrenotazioneDisponibilitaBinding extends ViewDataBinding {
    /**
     * calendar and weekCalendar share a type, so only argument position keeps them apart: calendar
     * is the second view argument and weekCalendar the last.
     */
    public final SwipableMaterialCalendarView calendar;
    public final Switch availabilitySwitch;
    public final LinearLayout bottomLayout;
    public final LinearLayout emptyLayout;
    public final TextView monthText;
    public final TextView selectedDateText;
    public final RecyclerView slotsList;
    public final LinearLayout slotsLayout;
    public final SlidingUpPanelLayout slidingPanel;
    public final FrameLayout rootLayout;
    public final SwipableMaterialCalendarView weekCalendar;

    /**
     * Takes eleven views in slot order, root layout first, and stores all of them.
     */
    protected PrenotazioneDisponibilitaBinding(Object bindingComponent, View root, int localFieldCount, FrameLayout rootLayout, SwipableMaterialCalendarView calendar, TextView monthText, TextView selectedDateText, LinearLayout slotsLayout, Switch availabilitySwitch, LinearLayout emptyLayout, RecyclerView slotsList, LinearLayout bottomLayout, SlidingUpPanelLayout slidingPanel, SwipableMaterialCalendarView weekCalendar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.calendar = calendar;
        this.monthText = monthText;
        this.selectedDateText = selectedDateText;
        this.slotsLayout = slotsLayout;
        this.availabilitySwitch = availabilitySwitch;
        this.emptyLayout = emptyLayout;
        this.slotsList = slotsList;
        this.bottomLayout = bottomLayout;
        this.slidingPanel = slidingPanel;
        this.weekCalendar = weekCalendar;
    }

    public static PrenotazioneDisponibilitaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Delegates with DataBindingUtil's default component.
        return inflate(layoutInflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PrenotazioneDisponibilitaBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent, Object bindingComponent) {
        // The cast holds because this layout resource yields this binding type; attachToParent is
        // forwarded unchanged.
        return (PrenotazioneDisponibilitaBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.prenotazione_disponibilita_fragment, viewGroup, attachToParent, bindingComponent);
    }
}
