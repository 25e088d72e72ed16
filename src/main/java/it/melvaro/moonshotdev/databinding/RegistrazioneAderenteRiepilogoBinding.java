package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * The registration summary with three checkboxes; setItem binds the RiepilogoData item.
 */
public abstract class RegistrazioneAderenteRiepilogoBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final CheckBox checkBox1;
    public final CheckBox checkBox2;
    public final TextView textView1;
    public final CheckBox checkBox3;
    public final TextView textView2;
    protected it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoFragment.RiepilogoData mItem;
    /**
     * The parameters come in layout order, which differs from the field order; two text views are
     * not stored.
     */
    protected RegistrazioneAderenteRiepilogoBinding(Object _bindingComponent, View _root, int _localFieldCount, Button confirmButton, CheckBox checkBox1, TextView checkSecondTextView, TextView modifyInfoTextView, CheckBox checkBox2, TextView privacyTextView, CheckBox checkBox3, TextView privacySecondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirmButton = confirmButton;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        // textView1 holds the privacy text view and textView2 holds the second privacy text view,
        // not the check or modify-info texts.
        this.textView1 = privacyTextView;
        this.checkBox3 = checkBox3;
        this.textView2 = privacySecondTextView;
    }
    public abstract void setItem(it.melvaro.moonshotdev.ui.registrazione.aderente.riepilogo.RegistrazioneAderenteRiepilogoFragment.RiepilogoData Item);
    public static RegistrazioneAderenteRiepilogoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static RegistrazioneAderenteRiepilogoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The cast depends on registrazione_aderente_riepilogo_fragment generating a subclass of
        // this binding.
        return (RegistrazioneAderenteRiepilogoBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.registrazione_aderente_riepilogo_fragment, root, attachToRoot, bindingComponent);
    }
}
