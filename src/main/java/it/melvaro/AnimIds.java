/*
 * Gives the transition animations of the hosts plain names, each holding the anim resource id from
 * the R class it is assigned.
 */
package it.melvaro;

import it.melvaro.moonshotprod.R;

/**
 * Animations of the navigation and loader hosts.
 */
public final class AnimIds {
    public static final int forwardEnter = R.anim.slide_in_right_no_alpha;
    public static final int backwardEnter = R.anim.slide_in_left_no_alpha;
    public static final int slideOutLeftNoAlpha = R.anim.slide_out_left_no_alpha;
    public static final int slideOutRightNoAlpha = R.anim.slide_out_right_no_alpha;
    public static final int spinnerRotation = R.anim.rotate_infinite;
}
