/*
 * Binds a fixed billing data source to the inflated settings layout and checks the text of five of
 * the binding's fields. The data source is an anonymous BillingDataSource whose getters answer
 * constants, so each expected text traces to one getter: address, house number, postal code, city
 * and province. executePendingBindings runs before the asserts, since data binding otherwise
 * applies changes on a later frame.
 */
package it.melvaro.moonshotdev.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.nonbanca.PaymentMethodsViewModel;
import it.melvaro.moonshotprod.R;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PaymentMethodsSettingsBindingTest {

    /** The billing form shows each stored value in the field its save reads that value back from. */
    @Test
    public void billingFieldsShowWhatTheSaveReadsBack() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.impostazioni_metodi_di_pagamento_non_banca_fragment, null);
        PaymentMethodsSettingsBinding binding = new PaymentMethodsSettingsBinding(null, root);
        // Every getter answers a distinct value, so a field filled from the wrong getter fails its
        // assert; company, validation, country and customer id are not checked here.
        binding.setViewModel(new PaymentMethodsViewModel.BillingDataSource() {
            public String getAddress() { return "Via Roma"; }
            public boolean isCompany() { return false; }
            public boolean isValidated() { return true; }
            public String getProvince() { return "TO"; }
            public String getPostalCode() { return "10121"; }
            public String getCity() { return "Torino"; }
            public String getHouseNumber() { return "12"; }
            public String getCountry() { return "Italy"; }
            public String getCustomerId() { return "-1"; }
        });
        // Runs the pending binding expressions now, on this thread, so the fields hold their text
        // before they are read.
        binding.executePendingBindings();

        assertEquals("Via Roma", binding.ibanField.getText().toString());
        assertEquals("12", binding.holderField.getText().toString());
        assertEquals("10121", binding.postalCodeField.getText().toString());
        assertEquals("Torino", binding.bankNameField.getText().toString());
        assertEquals("TO", binding.cityField.getText().toString());
    }
}
