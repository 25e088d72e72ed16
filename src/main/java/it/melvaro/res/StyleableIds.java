/*
 * Re-exports the StepperView styleable from the app's R class: the array lists its attributes, and
 * each int is the index of one of them in that array.
 */
package it.melvaro.res;

import it.melvaro.moonshotprod.R;

/**
 * StepperView's XML attributes.
 */
public final class StyleableIds {
    /**
     * Pass this array to obtainStyledAttributes, then read each attribute from the result at its
     * index below.
     */
    public static final int[] StepperView = R.styleable.StepperView;
    public static final int StepperView_animateStepToStepTransition = R.styleable.StepperView_animateStepToStepTransition;
    public static final int StepperView_clipContentBoundsToStep = R.styleable.StepperView_clipContentBoundsToStep;
    public static final int StepperView_equalContentSize = R.styleable.StepperView_equalContentSize;
    public static final int StepperView_selectedStepView = R.styleable.StepperView_selectedStepView;
    public static final int StepperView_stepComponentSideMargin = R.styleable.StepperView_stepComponentSideMargin;
    public static final int StepperView_stepToContentMargin = R.styleable.StepperView_stepToContentMargin;
}
