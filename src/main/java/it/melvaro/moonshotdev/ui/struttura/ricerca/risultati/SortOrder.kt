package it.melvaro.moonshotdev.ui.struttura.ricerca.risultati

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import it.melvaro.moonshotprod.R

/** How the facilities found are ordered, with the icon the sort button shows for it and its name in the sort dialog. */
enum class SortOrder(@DrawableRes val iconRes: Int, @StringRes val labelRes: Int) {
    DISTANCE(R.drawable.search_struttura_order_distance, R.string.search_struttura_order_distance),
    NAME(R.drawable.search_struttura_order_alphabetic, R.string.search_struttura_order_alphabetic),
    PRICE_ASC(R.drawable.search_struttura_order_price_asc, R.string.search_struttura_order_price_asc),
    PRICE_DESC(R.drawable.search_struttura_order_price_desc, R.string.search_struttura_order_price_desc)
}
