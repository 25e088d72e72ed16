/*
 * Re-exports string resource ids for the ui library's text views, each read from the app's
 * R.string, so views resolve their text without importing R.
 */
package melvaro.it.uilibrary;

import it.melvaro.moonshotprod.R;

/**
 * Strings of the ui library text views.
 */
public final class StringIds {
    public static final int address = R.string.uilibrary_address;
    public static final int distance = R.string.uilibrary_distance;
    public static final int distanceUnknown = R.string.uilibrary_distance_unknown;
    public static final int actionDateCd = R.string.uilibrary_item_action_date_cd;
    public static final int actionDateTodayCd = R.string.uilibrary_item_action_date_today_at_cd;
    public static final int actionDateYesterday = R.string.uilibrary_item_action_date_yesterday;
}
