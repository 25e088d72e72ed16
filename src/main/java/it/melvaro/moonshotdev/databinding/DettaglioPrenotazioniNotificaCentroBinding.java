/*
 * Abstract data binding for a notification cell in booking details, pairing a
 * PrenotazioneNotificaViewHolder.Layout view model with containers, a RecyclerView, two radio
 * buttons, a card spinner, two buttons and two texts. The constructor copies views from a long
 * positional argument list into public final fields, and getViewModel reads the protected
 * mViewModel directly. inflate loads dettaglio_prenotazioni_notifica_centro_item with the default
 * or a given binding component.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base class for PrenotazioniNotificaCentroItem cell.
 */
public abstract class DettaglioPrenotazioniNotificaCentroBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Nothing in this class assigns this field, so getViewModel returns null unless a subclass
     * sets it.
     */
    protected it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder.Layout mViewModel;

    public final android.widget.LinearLayout detailsContainer;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final android.widget.LinearLayout footerContainer;
    public final androidx.appcompat.widget.AppCompatRadioButton secondRadioButton;
    public final androidx.appcompat.widget.AppCompatRadioButton radioButton;
    public final it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon cardSpinner;
    public final android.widget.Button confirmButton;
    public final android.widget.Button cancelButton;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout notificationContainer;


    /**
     * Arguments are positional, and their order differs from the field order: addNewCard, the
     * third, becomes cardSpinner, buttonPay becomes confirmButton and linearButtons becomes
     * footerContainer. Neighbours of the same type, such as the two buttons, can be swapped
     * without a compile error.
     */
    protected DettaglioPrenotazioniNotificaCentroBinding(Object bindingComponent, View root, int localFieldCount,
                                                         android.widget.LinearLayout notificationContainer, androidx.appcompat.widget.AppCompatRadioButton radioButton,
                                                         it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner.CartaDiCreditoSpinnerWithIcon addNewCard, android.widget.Button buttonPay, android.widget.Button buttonCancel, android.widget.TextView titleText, android.widget.TextView subtitleText,
                                                         android.widget.LinearLayout linearDetailsLayout, androidx.recyclerview.widget.RecyclerView recyclerView,
                                                         android.widget.LinearLayout linearButtons, androidx.appcompat.widget.AppCompatRadioButton radioButton2, android.view.View cardSeparator, android.widget.TextView costText, android.widget.TextView nouValiditate, android.view.View buttonSeparator) {
        super(bindingComponent, root, localFieldCount);
        this.notificationContainer = notificationContainer;
        this.radioButton = radioButton;
        this.cardSpinner = addNewCard;
        this.confirmButton = buttonPay;
        this.cancelButton = buttonCancel;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailsContainer = linearDetailsLayout;
        this.recyclerView = recyclerView;
        this.footerContainer = linearButtons;
        // radioButton2, the twelfth argument, lands in secondRadioButton, while radioButton, the
        // second argument, lands in radioButton.
        this.secondRadioButton = radioButton2;
    }
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder.Layout viewModel);

    @Nullable
    public it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PrenotazioneNotificaViewHolder.Layout getViewModel() {
        // Marked @Nullable because mViewModel has no value until something assigns it.
        return mViewModel;
    }

    @NonNull
    public static DettaglioPrenotazioniNotificaCentroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // getDefaultComponent returns whatever was registered with
        // DataBindingUtil.setDefaultComponent, or null if nothing was.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DettaglioPrenotazioniNotificaCentroBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout, attaches it to root only when attachToRoot is true,
        // and returns its binding. The cast assumes that binding extends this class.
        return (DettaglioPrenotazioniNotificaCentroBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.dettaglio_prenotazioni_notifica_centro_item, root, attachToRoot, bindingComponent);
    }
}
