/*
 * Abstract data binding for the non-bank payment methods screen: two radio groups with four radio
 * buttons, a methods RecyclerView, a save button and six uilibrary text fields in a form
 * container. It also holds a protected BillingDataSource view model, set through the abstract
 * setViewModel. The constructor copies each view argument into a public final field by position.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;

public abstract class MetodiPagamentoNonBancaBinding2 extends androidx.databinding.ViewDataBinding {

    /**
     * BillingDataSource is nested in PaymentMethodsViewModel. Nothing in this class assigns the
     * field, so a subclass supplies its value.
     */
    protected it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel.BillingDataSource mViewModel;

    public final RadioButton cardRadioButton;

    public final RadioGroup cardRadioGroup;

    public final RadioButton bankRadioButton;

    public final RadioButton cashRadioButton;

    public final RadioGroup methodRadioGroup;

    public final RadioButton otherRadioButton;

    public final android.widget.LinearLayout detailsContainer;

    public final androidx.recyclerview.widget.RecyclerView methodsRecyclerView;

    public final android.widget.Button saveButton;

    public final melvaro.it.uilibrary.editTexts.EditText ibanField;

    public final melvaro.it.uilibrary.editTexts.EditText holderField;

    public final melvaro.it.uilibrary.editTexts.EditText bankNameField;

    public final melvaro.it.uilibrary.editTexts.EditText branchField;

    public final melvaro.it.uilibrary.editTexts.EditText cityField;

    public final melvaro.it.uilibrary.editTexts.EditText postalCodeField;

    public final android.widget.LinearLayout formContainer;
    /**
     * Argument names differ from field names, so follow positions. radioGroup1 becomes
     * cardRadioGroup; radioButton2 to radioButton4 become bankRadioButton, cashRadioButton and
     * otherRadioButton; radioGroup3 becomes methodRadioGroup. linearLayout becomes
     * detailsContainer, and the last argument, linearDetailsLayout, becomes formContainer.
     */
    protected MetodiPagamentoNonBancaBinding2(Object bindingComponent, View root, int localFieldCount,
                                              RadioButton cardRadioButton, RadioGroup
                                                      radioGroup1, RadioButton radioButton2, RadioButton radioButton3, RadioGroup
                                                      radioGroup3, RadioButton radioButton4, android.widget.LinearLayout linearLayout,
                                              androidx.recyclerview.widget.RecyclerView
                                                      recyclerView, android.widget.Button buttonSavePaymentMethod, melvaro.it.uilibrary.editTexts.EditText
                                                      editIban, melvaro.it.uilibrary.editTexts.EditText editPaymentHolder, melvaro.it.uilibrary.editTexts.EditText
                                                      editPaymentBankName, melvaro.it.uilibrary.editTexts.EditText
                                                      editPaymentBranch, melvaro.it.uilibrary.editTexts.EditText
                                                      editPaymentCity, melvaro.it.uilibrary.editTexts.EditText
                                                      editPaymentPostalCode, android.widget.LinearLayout
                                                      linearDetailsLayout) {
        // localFieldCount sizes the superclass's table of observed fields; it is forwarded
        // unchanged.
        super(bindingComponent, root, localFieldCount);
        this.cardRadioButton = cardRadioButton;
        this.cardRadioGroup = radioGroup1;
        this.bankRadioButton = radioButton2;
        this.cashRadioButton = radioButton3;
        this.methodRadioGroup = radioGroup3;
        this.otherRadioButton = radioButton4;
        this.detailsContainer = linearLayout;
        this.methodsRecyclerView = recyclerView;
        this.saveButton = buttonSavePaymentMethod;
        // The six fields from here on all share the uilibrary EditText type, so swapping two of
        // their arguments still compiles but binds the wrong view.
        this.ibanField = editIban;
        this.holderField = editPaymentHolder;
        this.bankNameField = editPaymentBankName;
        this.branchField = editPaymentBranch;
        this.cityField = editPaymentCity;
        this.postalCodeField = editPaymentPostalCode;
        this.formContainer = linearDetailsLayout;
    }
    /**
     * Abstract, so the code that stores and binds the BillingDataSource comes from a subclass;
     * null is accepted.
     */
    @Nullable
    public abstract void setViewModel(@Nullable it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel.BillingDataSource viewModel);
}
