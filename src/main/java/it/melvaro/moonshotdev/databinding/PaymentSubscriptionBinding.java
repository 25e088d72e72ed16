package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.ui.sottoscrizione.pagamento.CreditCardViewModel;
import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.editTexts.EditText;

/**
 * Binding for the subscription payment form, with option radio groups, card and IBAN fields, a
 * type spinner and a total.
 */
public abstract class PaymentSubscriptionBinding extends ViewDataBinding {
  public final RadioButton option1Radio;

  public final RadioGroup group1;

  public final RadioButton option2Radio;

  public final RadioButton option3Radio;

  public final RadioGroup group2;

  public final RadioButton option4Radio;

  public final LinearLayout container1;

  public final RecyclerView list;

  public final Button submitButton;

  /**
   * Fully qualified to match the imported EditText, so both name the same library type.
   */
  public final melvaro.it.uilibrary.editTexts.EditText cardNumberField;

  public final EditText expiryField;

  public final EditText cvvField;

  public final EditText holderField;

  public final AppCompatSpinner typeSpinner;

  public final melvaro.it.uilibrary.editTexts.EditText ibanField;

  public final LinearLayout formContainer;

  public final TextView totalLabel;

  public final TextView hintLabel;

  /**
   * The billing details set through setItem. It is null until the subclass stores a value.
   */
  protected CreditCardViewModel.BillingDetails mSubscriptionItem;

  protected PaymentSubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton option1Radio, RadioGroup group1, RadioButton option2Radio,
      RadioButton option3Radio, RadioGroup group2, RadioButton option4Radio,
      LinearLayout container1, RecyclerView list, Button submitButton,
      melvaro.it.uilibrary.editTexts.EditText cardNumberField, EditText expiryField,
      EditText cvvField, EditText holderField, AppCompatSpinner typeSpinner,
      melvaro.it.uilibrary.editTexts.EditText ibanField, LinearLayout formContainer,
      TextView totalLabel, TextView hintLabel, TextView hintText,
      LinearLayout stripe, ImageView stripeIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option1Radio = option1Radio;
    this.group1 = group1;
    this.option2Radio = option2Radio;
    this.option3Radio = option3Radio;
    this.group2 = group2;
    this.option4Radio = option4Radio;
    this.container1 = container1;
    this.list = list;
    this.submitButton = submitButton;
    this.cardNumberField = cardNumberField;
    this.expiryField = expiryField;
    this.cvvField = cvvField;
    this.holderField = holderField;
    this.typeSpinner = typeSpinner;
    this.ibanField = ibanField;
    this.formContainer = formContainer;
    this.totalLabel = totalLabel;
    this.hintLabel = hintLabel;
  }

  /**
   * Implementations store the item and schedule a rebind; views update on the next frame, not
   * during this call.
   */
  public abstract void setItem(CreditCardViewModel.BillingDetails item);

  public static PaymentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PaymentSubscriptionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // Callers get the concrete binding for this layout. Inflating another layout through this
    // method would not match the fields.
    return ViewDataBinding.inflateInternal(inflater, R.layout.sottoscrizione_pagamento_fragment, root, attachToRoot, component);
  }
}
