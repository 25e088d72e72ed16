/*
 * Orders CountryInfo values by their countryNameIt using compareValues, which sorts null before
 * any non-null value; each argument is cast to CountryInfo, so any other type fails with a cast
 * exception.
 */
package it.melvaro.moonshotdev.ui.sottoscrizione.personalizzazione.titolare

import it.melvaro.moonshotdev.navigation.CountryInfo
import java.util.Comparator

internal class CountryNameComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        val country1 = o1 as CountryInfo
        val country2 = o2 as CountryInfo

        return compareValues(country1.countryNameIt, country2.countryNameIt)
    }
}
