/*
 * Re-exports the view ids that stepper code looks up in the stepper_view layout, each read from
 * the app's R.id.
 */
package it.melvaro.res;

import it.melvaro.moonshotprod.R;

/**
 * Views of the stepper_view layout.
 */
public final class ViewIds {
    public static final int steps_and_separators_container_ll = R.id.steps_and_separators_container_ll;
    public static final int steps_main_container_rl = R.id.steps_main_container_rl;
    public static final int text_container_ll = R.id.text_container_ll;
}
