/*
 * Wraps a fixed title string as a TitleProvider, which ImpostazioniEsitoFragment uses for the
 * PRIVACY_REGISTRATO origin.
 */
package it.melvaro.moonshotdev.consent.fragment;

public final class PrivacyRegistratoTitle implements ImpostazioniEsitoFragment.TitleProvider {
    private final String title;

    PrivacyRegistratoTitle(String str) {
        this.title = str;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
