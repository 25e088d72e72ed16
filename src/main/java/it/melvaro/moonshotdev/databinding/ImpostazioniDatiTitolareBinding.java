/*
 * Holds five views: a check box, a card with edit and delete icons, and a label, plus a @Bindable
 * PersonalInfoFragment.PersonalInfoData model. The three-argument inflate fills in the default
 * binding component. The four-argument form inflates R.layout.impostazioni_dati_titolare_fragment
 * through inflateInternal. A subclass passes the views positionally into the constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.riepilogo.PersonalInfoFragment;
import it.melvaro.moonshotprod.R;

public abstract class ImpostazioniDatiTitolareBinding extends ViewDataBinding {
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final ImageView editIcon;
    @NonNull
    public final ImageView deleteIcon;
    @NonNull
    public final TextView labelView;
    /**
     * Protected so the subclass can read it while binding. Nothing in this class assigns it, so it
     * starts as null.
     */
    @Bindable
    protected PersonalInfoFragment.PersonalInfoData mViewModel;

    /**
     * Views are matched by position, so they must arrive in exactly this order, the check box
     * first and valueView last.
     */
    protected ImpostazioniDatiTitolareBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkBox, CardView cardView, ImageView editIcon, TextView titleView, ImageView deleteIcon, TextView labelView, TextView valueView) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox = checkBox;
        this.cardView = cardView;
        this.editIcon = editIcon;
        this.deleteIcon = deleteIcon;
        this.labelView = labelView;
    }

    public abstract void setViewModel(@Nullable PersonalInfoFragment.PersonalInfoData viewModel);

    @NonNull
    public static ImpostazioniDatiTitolareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ImpostazioniDatiTitolareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only lends layout parameters and the caller adds the view.
        return ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_dati_titolare_fragment, root, attachToRoot, component);
    }
}
