/*
 * Declares the base binding for a registration screen with four radio groups, two justified
 * description texts, an option radio button and a submit button, and inflates that layout through
 * the data binding library.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.uncopt.android.widget.text.justify.JustifiedTextView;

import it.melvaro.moonshotprod.R;

public abstract class RegistrazionePrivacyBinding extends ViewDataBinding {
  public final RadioGroup firstGroup;

  public final RadioGroup secondGroup;

  public final JustifiedTextView firstDescription;

  public final RadioGroup thirdGroup;

  public final JustifiedTextView secondDescription;

  public final RadioButton firstOption;

  public final RadioGroup fourthGroup;

  public final Button submitButton;

  /**
   * Subclasses pass each view in this order; arguments of the same type must not be swapped,
   * because the compiler cannot catch it.
   */
  protected RegistrazionePrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup firstGroup, RadioGroup secondGroup, JustifiedTextView firstDescription,
      RadioButton firstYES, RadioGroup thirdGroup, JustifiedTextView secondDescription,
      RadioButton secondYES, RadioButton firstNO, RadioButton firstOption, RadioButton secondNO,
      RadioGroup fourthGroup, Button submitButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.firstDescription = firstDescription;
    this.thirdGroup = thirdGroup;
    this.secondDescription = secondDescription;
    this.firstOption = firstOption;
    this.fourthGroup = fourthGroup;
    this.submitButton = submitButton;
  }

  public static RegistrazionePrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, which is null when the app never set
    // one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RegistrazionePrivacyBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object _bindingComponent) {
    // Inflates the registration privacy layout; the cast throws ClassCastException if the library
    // maps that layout to another binding type.
    return (RegistrazionePrivacyBinding) ViewDataBinding.inflateInternal(inflater, R.layout.registrazione_privacy_fragment, root, attachToRoot, _bindingComponent);
  }
}
