/*
 * Re-exports styleable arrays and attribute indexes from the app's R class; each int is the index
 * of one attribute in the array declared just above it.
 */
package melvaro.it.uilibrary;

import it.melvaro.moonshotprod.R;

/**
 * XML attributes of the ui library views.
 */
public final class StyleableIds {
    public static final int[] TextViewDistance = R.styleable.TextViewDistance;
    public static final int textDistance = R.styleable.TextViewDistance_textDistance;
    public static final int[] TextViewItemActionDate = R.styleable.TextViewItemActionDate;
    public static final int contentDescriptionResId = R.styleable.TextViewItemActionDate_contentDescriptionResId;
    public static final int[] badge = R.styleable.ServiceTextView;
    public static final int badgeText = R.styleable.ServiceTextView_badgeText;
}
