/*
 * Holds ten views of a detail layout: a root RelativeLayout, three RecyclerViews, two title texts
 * and four buttons, plus a @Bindable DettaglioPrenotazioniLayout model. Callers use the
 * three-argument inflate, which supplies the default binding component to the four-argument form.
 * That form inflates R.layout.dettaglio_prenotazioni_fragment through inflateInternal and returns
 * the binding for that layout. A subclass passes the views into the constructor by position.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.model.DettaglioPrenotazioniLayout;
import it.melvaro.moonshotprod.R;

public abstract class DettaglioPrenotazioniBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RecyclerView listRecyclerView;
    @NonNull
    public final Button primaryButton;
    @NonNull
    public final Button secondaryButton;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final RecyclerView firstRecyclerView;
    @NonNull
    public final TextView secondTitleView;
    @NonNull
    public final RecyclerView secondRecyclerView;
    @NonNull
    public final Button confirmButton;
    @NonNull
    public final Button cancelButton;
    @Bindable
    protected DettaglioPrenotazioniLayout mViewModel;

    /**
     * Parameters are matched by position. Inserting or reordering one shifts every later view, and
     * swapping two of the same type, such as confirmButton and cancelButton, compiles but puts
     * each button in the other's field.
     */
    protected DettaglioPrenotazioniBinding(Object bindingComponent, View root, int localFieldCount, RelativeLayout rootLayout, RecyclerView listRecyclerView, Button primaryButton, AppCompatImageView headerIcon, Button secondaryButton, TextView titleView, RecyclerView firstRecyclerView, TextView secondTitleView, RecyclerView secondRecyclerView, ImageView closeIcon, LinearLayout headerLayout, Button confirmButton, Button cancelButton, NestedScrollView scrollView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.listRecyclerView = listRecyclerView;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.firstRecyclerView = firstRecyclerView;
        this.secondTitleView = secondTitleView;
        this.secondRecyclerView = secondRecyclerView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
    }

    /**
     * Abstract, so the subclass for the layout decides which views the model feeds. The annotation
     * allows null.
     */
    public abstract void setViewModel(@Nullable DettaglioPrenotazioniLayout viewModel);

    @NonNull
    public static DettaglioPrenotazioniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever component was last set through DataBindingUtil,
        // which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DettaglioPrenotazioniBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true, the inflated view is added to root. With false, root only
        // supplies layout parameters, and the caller must add the view itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.dettaglio_prenotazioni_fragment, root, attachToRoot, component);
    }
}
