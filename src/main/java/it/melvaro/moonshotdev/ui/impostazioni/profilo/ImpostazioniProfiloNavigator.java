/*
 * Callbacks the profile view model uses to open the two sub-screens.
 */
package it.melvaro.moonshotdev.ui.impostazioni.profilo;

public interface ImpostazioniProfiloNavigator {
    void openChangePassword();

    void openPersonalData();
}
