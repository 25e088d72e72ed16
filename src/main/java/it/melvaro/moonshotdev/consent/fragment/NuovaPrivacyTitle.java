/*
 * Wraps a fixed title string as a TitleProvider, which ImpostazioniEsitoFragment uses for the
 * NUOVA_PRIVACY origin.
 */
package it.melvaro.moonshotdev.consent.fragment;

public final class NuovaPrivacyTitle implements ImpostazioniEsitoFragment.TitleProvider {
    private final String title;

    NuovaPrivacyTitle(String str) {
        this.title = str;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
