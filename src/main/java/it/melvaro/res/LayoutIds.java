/*
 * Re-exports the stepper's layout resource ids under it.melvaro.res, each field reading its value
 * from the app's R.layout.
 */
package it.melvaro.res;

import it.melvaro.moonshotprod.R;

/**
 * Layouts inflated by StepperView.
 */
public final class LayoutIds {
    public static final int stepper_view = R.layout.stepper_view;
    public static final int step_container = R.layout.step_container;
    public static final int step_completed_component = R.layout.step_completed_component;
    public static final int step_uncompleted_component = R.layout.step_uncompleted_component;
    public static final int step_content_component = R.layout.step_content_component;
    /**
     * The separator inflated by the default createStepView of StepperDataSource.
     */
    public static final int step_separator_component = R.layout.step_separator_component;
    public static final int step_tap_hit_box = R.layout.step_tap_hit_box;
}
