package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * Calendar with time slots, a month label, a toggle and a note field.
 */
public abstract class CalendarAvailabilityBinding extends androidx.databinding.ViewDataBinding {

    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendar;

    public final android.widget.LinearLayout container;

    public final androidx.recyclerview.widget.RecyclerView timesRecyclerView;

    public final android.widget.TextView monthText;

    public final android.widget.Switch availabilitySwitch;

    public final android.widget.LinearLayout headerContainer;

    /** The view calendar under the name its screen reads. */
    @NonNull
    public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarView;
    /** The view container under the name its screen reads. */
    @NonNull
    public final android.widget.LinearLayout contentWithPadding;
    /** The view monthText under the name its screen reads. */
    @NonNull
    public final android.widget.TextView modificaDisponibilitaIndicaDisponibilitaTv;
    /** The view availabilitySwitch under the name its screen reads. */
    @NonNull
    public final android.widget.Switch modificaDisponibilitaSempreDisponibileSwitch;
    /** The view noteEditText under the name its screen reads. */
    @NonNull
    public final android.widget.EditText prenotazioneModificaDisponibilitaNoteTv;
    /** The view headerContainer under the name its screen reads. */
    @NonNull
    public final android.widget.LinearLayout sempreDisponibileContainer;

    public final android.widget.EditText noteEditText;
    /** The view timesRecyclerView under the name its screen reads. */
    public final androidx.recyclerview.widget.RecyclerView disponibilitaList;
    /**
     * textMessageLabel is accepted but not stored.
     */
    protected CalendarAvailabilityBinding(Object bindingComponent, View root, int localFieldCount,
                                          com.prolificinteractive.materialcalendarview.MaterialCalendarView calendar, android.widget.LinearLayout
                                                  linearTopSection, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView
                                                  textViewCurrentMonth, android.widget.Switch switchCalendarEnabled, android.widget.LinearLayout
                                                  linearTopContainer,
                                          android.widget.EditText editMessage, android.widget.TextView textMessageLabel) {
        super(bindingComponent, root, localFieldCount);
        this.calendar = calendar;
        // linearTopSection becomes container and linearTopContainer becomes headerContainer.
        this.container = linearTopSection;
        this.timesRecyclerView = recyclerView;
        this.monthText = textViewCurrentMonth;
        this.availabilitySwitch = switchCalendarEnabled;
        this.headerContainer = linearTopContainer;
        // editMessage is stored as the note field.
        this.noteEditText = editMessage;
        this.calendarView = calendar;
        this.contentWithPadding = linearTopSection;
        this.modificaDisponibilitaIndicaDisponibilitaTv = textViewCurrentMonth;
        this.modificaDisponibilitaSempreDisponibileSwitch = switchCalendarEnabled;
        this.prenotazioneModificaDisponibilitaNoteTv = editMessage;
        this.sempreDisponibileContainer = linearTopContainer;
        this.disponibilitaList = recyclerView;
    }

}
