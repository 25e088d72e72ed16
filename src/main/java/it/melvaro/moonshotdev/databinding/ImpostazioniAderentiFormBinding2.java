/*
 * Abstract binding for the impostazioni_aderenti_form_fragment layout. It exposes a label, an
 * icon, four library EditText fields, an error TextView and a save button, and declares two
 * variables, an AderenteData item and a String value. Subclasses apply these through setItem and
 * setValue. Static inflate methods build the concrete binding from the layout.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

import it.melvaro.moonshotdev.ui.impostazioni.informazionipersonali.aderenti.form.AderenteDataFragment.AderenteData;

public abstract class ImpostazioniAderentiFormBinding2 extends ViewDataBinding {
  public final TextView labelText;

  public final ImageView icon;

  public final EditText firstField;

  public final EditText secondField;

  public final TextView errorText;

  public final EditText thirdField;

  public final Button saveButton;

  public final EditText fourthField;

  /**
   * Holds the last AderenteData passed to setItem, read when bindings run.
   */
  protected AderenteData mItem;

  /**
   * Holds the last String passed to setValue; it is bound separately from the item, so either can
   * change alone.
   */
  protected String mValue;

  protected ImpostazioniAderentiFormBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, TextView labelText, ImageView icon, EditText firstField,
      EditText secondField, TextView errorText, EditText thirdField, Button saveButton,
      EditText fourthField) {
    // ViewDataBinding is set up before the views are stored. Subclasses must pass the eight views
    // in exactly this order, since several share a type.
    super(_bindingComponent, _root, _localFieldCount);
    this.labelText = labelText;
    this.icon = icon;
    this.firstField = firstField;
    this.secondField = secondField;
    this.errorText = errorText;
    this.thirdField = thirdField;
    this.saveButton = saveButton;
    this.fourthField = fourthField;
  }

  public abstract void setItem(AderenteData Item);

  public abstract void setValue(String Value);

  public static ImpostazioniAderentiFormBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component, which can be null, and forwards to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ImpostazioniAderentiFormBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Inflates impostazioni_aderenti_form_fragment; the cast depends on that layout producing a
    // binding of this type.
    return (ImpostazioniAderentiFormBinding2)ViewDataBinding.inflateInternal(inflater, R.layout.impostazioni_aderenti_form_fragment, root, attachToRoot, _bindingComponent);
  }
}
