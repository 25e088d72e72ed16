/*
 * Abstract binding for the registrazione_aderente_fragment form. It exposes a title, a scrolling
 * container, name, contact and address inputs, two spinners, a checkbox and a yes/no radio group
 * as public final fields. Callers read and fill these views directly, since the class declares no
 * variables. Static inflate methods build the concrete binding from the layout.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

public abstract class RegistrazioneAderenteFragmentBinding extends ViewDataBinding {
  public final TextView titleText;

  public final LinearLayout container;

  public final ScrollView scrollView;

  /**
   * The unqualified EditText is melvaro.it.uilibrary.editTexts.EditText. Fields typed
   * android.widget.EditText are a different class, so code that handles both kinds must not assume
   * one API.
   */
  public final EditText birthdateEdit;

  public final AppCompatSpinner spinner;

  /**
   * Fully qualified to tell the platform EditText apart from the library class imported under the
   * same simple name.
   */
  public final android.widget.EditText nameEdit;

  public final android.widget.EditText surnameEdit;

  public final Button submitButton;

  public final android.widget.EditText emailEdit;

  public final CheckBox checkBox;

  public final android.widget.EditText phoneEdit;

  public final android.widget.EditText addressEdit;

  public final EditText cityEdit;

  public final EditText zipEdit;

  public final EditText provinceEdit;

  public final AppCompatSpinner countrySpinner;

  public final EditText noteEdit;

  /**
   * radioYes and radioNo sit in radioGroup. The group, not each button, is what reports which one
   * is checked.
   */
  public final RadioButton radioYes;

  public final RadioGroup radioGroup;

  public final RadioButton radioNo;

  protected RegistrazioneAderenteFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, LinearLayout container, ScrollView scrollView,
      EditText birthdateEdit, AppCompatSpinner spinner, android.widget.EditText nameEdit,
      android.widget.EditText surnameEdit, Button submitButton, android.widget.EditText emailEdit,
      CheckBox checkBox, TextView consentText, android.widget.EditText phoneEdit,
      android.widget.EditText addressEdit, EditText cityEdit, EditText zipEdit,
      EditText provinceEdit, AppCompatSpinner countrySpinner, EditText noteEdit,
      RadioButton radioYes, RadioGroup radioGroup, RadioButton radioNo, TextView errorText) {
    // ViewDataBinding is set up before the fields are stored. Only the twenty listed views are
    // kept. Subclasses must pass all arguments in exactly this order, because many share a type,
    // such as the two EditText kinds and the two spinners.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.container = container;
    this.scrollView = scrollView;
    this.birthdateEdit = birthdateEdit;
    this.spinner = spinner;
    this.nameEdit = nameEdit;
    this.surnameEdit = surnameEdit;
    this.submitButton = submitButton;
    this.emailEdit = emailEdit;
    this.checkBox = checkBox;
    this.phoneEdit = phoneEdit;
    this.addressEdit = addressEdit;
    this.cityEdit = cityEdit;
    this.zipEdit = zipEdit;
    this.provinceEdit = provinceEdit;
    this.countrySpinner = countrySpinner;
    this.noteEdit = noteEdit;
    this.radioYes = radioYes;
    this.radioGroup = radioGroup;
    this.radioNo = radioNo;
  }

  public static RegistrazioneAderenteFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's global default component, which is null unless one was set, and
    // delegates to the overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrazioneAderenteFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Inflates registrazione_aderente_fragment; the cast holds only while that layout's binding
    // class extends this type.
    return (RegistrazioneAderenteFragmentBinding)ViewDataBinding.inflateInternal(inflater, R.layout.registrazione_aderente_fragment, root, attachToRoot, _bindingComponent);
  }
}
