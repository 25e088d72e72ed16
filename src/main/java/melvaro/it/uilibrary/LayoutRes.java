/*
 * Re-exports layout resource ids for the ui library views, each field read from the app's
 * R.layout, for use with LayoutInflater.
 */
package melvaro.it.uilibrary;

import it.melvaro.moonshotprod.R;

/**
 * Layouts of the ui library views.
 */
public final class LayoutRes {
    public static final int editTextAutoComplete = R.layout.edit_text_auto_complete;
    public static final int editTextAutoCompleteItem = R.layout.edit_text__auto_complete__item;
    public static final int editTextPassword = R.layout.edit_text_password;
    public static final int aderente_model = R.layout.separator_arrow_down;
    public static final int credit_card_model = R.layout.separator_arrow_up;
    public static final int service_text_view = R.layout.service_text_view;
    public static final int spinner_with_icon = R.layout.spinner_with_icon;
}
