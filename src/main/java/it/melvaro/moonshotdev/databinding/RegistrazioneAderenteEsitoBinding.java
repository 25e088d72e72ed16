/*
 * Abstract binding for the registration-result layout. It keeps the confirm Button and the message
 * TextView from its constructor and ignores the LinearLayout and AppCompatTextView arguments. The
 * static inflate methods create instances from the layout resource.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public abstract class RegistrazioneAderenteEsitoBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final TextView messageView;

    /**
     * The int is passed to the base class, and only button and textView are stored; the other view
     * arguments are dropped.
     */
    protected RegistrazioneAderenteEsitoBinding(Object bindingComponent, View view, int i, LinearLayout linearLayout, Button button, TextView textView, AppCompatTextView appCompatTextView) {
        super(bindingComponent, view, i);
        this.confirmButton = button;
        this.messageView = textView;
    }

    public static RegistrazioneAderenteEsitoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot) {
        // Delegates with the default binding component, so callers need not supply one.
        return inflate(layoutInflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RegistrazioneAderenteEsitoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates registrazione_aderente_esito_activity and returns its binding;
        // the cast throws ClassCastException if that binding is not this type.
        return (RegistrazioneAderenteEsitoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.registrazione_aderente_esito_activity, viewGroup, attachToRoot, bindingComponent);
    }
}
