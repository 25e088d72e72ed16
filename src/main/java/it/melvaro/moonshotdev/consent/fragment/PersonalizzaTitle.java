/*
 * Wraps a fixed title string as a TitleProvider, which ImpostazioniEsitoFragment uses for the
 * SOTTOSCRIZIONE_PERSONALIZZA origin.
 */
package it.melvaro.moonshotdev.consent.fragment;

public final class PersonalizzaTitle implements ImpostazioniEsitoFragment.TitleProvider {
    private final String title;

    PersonalizzaTitle(String str) {
        this.title = str;
    }

    @Override
    public String getTitle() {
        return this.title;
    }
}
