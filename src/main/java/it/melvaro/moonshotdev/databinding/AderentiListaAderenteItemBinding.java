package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.details.AderenteViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Abstract base for a list row of members with name, surname, detail, avatar and an action button.
 */
public abstract class AderentiListaAderenteItemBinding extends ViewDataBinding {
    @NonNull
    public final Button actionButton;
    @NonNull
    public final ImageView avatarImage;
    @NonNull
    public final LinearLayout container;
    @NonNull
    public final TextView detailText;
    @NonNull
    public final TextView nameText;
    @NonNull
    public final TextView surnameText;
    /**
     * The item last set; may be null.
     */
    protected AderenteViewHolder.AderenteItem mItem;

    /** The view actionButton under the name its screen reads. */
    @NonNull
    public final Button btnReinviaInvito;
    /** The view detailText under the name its screen reads. */
    @NonNull
    public final TextView impostazioniDatiAderenteCardTitleTv;
    /** The view surnameText under the name its screen reads. */
    @NonNull
    public final TextView emailTv;
    /** The view nameText (the e-mail's label; emailTv holds the address AdherentInfoBinding binds) under the name its screen reads. */
    @NonNull
    public final TextView emailValueTv;
    /** The view avatarImage under the name its screen reads. */
    @NonNull
    public final ImageView impostazioniDatiAderenteEliminaIv;
    /** The view container under the name its screen reads. */
    @NonNull
    public final LinearLayout messaggioInvito;

    /**
     * The parameter order differs from the field declaration order; subclasses must pass views in
     * this order.
     */
    protected AderentiListaAderenteItemBinding(Object _bindingComponent, View _root, int _localFieldCount
, Button actionButton, TextView nameText, TextView surnameText, TextView detailText, ImageView avatarImage,
 LinearLayout container
) {
        super(_bindingComponent, _root, _localFieldCount
);
        this.actionButton = actionButton;
        this.nameText = nameText;
        this.surnameText = surnameText;
        this.detailText = detailText;
        this.avatarImage = avatarImage;
        this.container = container;
        this.btnReinviaInvito = actionButton;
        this.impostazioniDatiAderenteCardTitleTv = detailText;
        this.emailTv = surnameText;
        this.emailValueTv = nameText;
        this.impostazioniDatiAderenteEliminaIv = avatarImage;
        this.messaggioInvito = container;
    }
    /**
     * Implementations store the item and schedule a rebind.
     */
    public abstract void setItem(@Nullable AderenteViewHolder.AderenteItem item);

    @NonNull
    public static AderentiListaAderenteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static AderentiListaAderenteItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The cast relies on this layout id producing an AderentiListaAderenteItemBinding
        // subclass.
        return (AderentiListaAderenteItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_aderenti_lista_aderente_list_item, root, attachToRoot, bindingComponent);
    }
}
