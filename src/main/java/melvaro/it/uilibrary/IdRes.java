package melvaro.it.uilibrary;

import it.melvaro.moonshotprod.R;

/**
 * View ids of the ui library layouts.
 */
public final class IdRes {
    public static final int autoCompleteClear = R.id.auto_complete_clear;
    public static final int autoCompleteProgress = R.id.auto_complete_progress;
    public static final int autoCompleteItemText = R.id.edit_text__auto_complete__item_tv;
}
