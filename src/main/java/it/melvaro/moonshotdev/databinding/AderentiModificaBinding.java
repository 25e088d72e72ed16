/*
 * Abstract data binding that keeps direct references to a button, an icon and a check box of one
 * layout, and declares setItem so a concrete subclass can take a StateProvider. The constructor
 * hands the component, root and field count to ViewDataBinding and keeps three of its six views;
 * contenitore and both labels are stored in no field.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.modifica.delega.ModificaAderenteDelegaFragment.StateProvider;

public abstract class AderentiModificaBinding extends ViewDataBinding {

    /**
     * Held for subclasses that implement setItem; nothing in this class assigns or reads it.
     */
    protected StateProvider mItem;
    public final Button actionButton;
    public final ImageView iconIv;
    public final CheckBox checkBox;

    /** The view checkBox under the name its screen reads. */
    @NonNull
    public final CheckBox delegaTitolare;

    protected AderentiModificaBinding(Object _bindingComponent, View _root, int _localFieldCount
        , CheckBox checkBox
        , Button actionButton
        , ImageView iconIv
        , LinearLayout contenitore
        , TextView firstLabel
        , TextView  secondLabel
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconIv = iconIv;
        this.checkBox = checkBox;
        // Same object as checkBox, so a checked state set through either name is seen through the
        // other.
        this.delegaTitolare = checkBox;
    }

    public abstract void setItem(StateProvider item);

}
