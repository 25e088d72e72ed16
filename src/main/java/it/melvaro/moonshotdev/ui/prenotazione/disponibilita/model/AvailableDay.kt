/*
 * Models one calendar day's available hours and classifies them against the EventType constants.
 * slotType is the first constant after the first declared one whose hours equal the day's set, or
 * CUSTOM otherwise. timeRanges, isCustom and toggleSlotType all build on that result. Ordering
 * compares dates alone.
 */
package it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model

import java.io.Serializable
import java.util.Date
import java.util.TreeSet

class AvailableDay(date: Date) : Comparable<AvailableDay>, Serializable {
    var date: Date = date
        private set
    var hours: TreeSet<Int> = TreeSet()
        private set

    val slotType: EventType
        get() = EventType.values().drop(1).find(this::matchesSlotType) ?: EventType.CUSTOM

    /**
     * Matches only when the sets are equal: a day with {9,10} fails against a type with {9}
     * because the sizes differ.
     */
    private fun matchesSlotType(type: EventType): Boolean {
        if (type.hours.any { !hours.contains(it) }) return false
        return hours.size == type.hours.size
    }

    override fun compareTo(other: AvailableDay): Int = date.compareTo(other.date)


    val timeRanges: List<Pair<Int, Int>>
        get() {
            // Example: hours {9,10,11,14} become spans 9-10, 10-11, 11-12, 14-15. At index 0 the
            // scan stops at index 2 because 12 < 14, which yields 9-12 and flags indexes 1 and 2.
            // Index 3 then yields 14-15. Empty hours give an empty list.
            if (slotType == EventType.CUSTOM) {
                // Each hour becomes a one-hour range; contiguous ranges are merged into the first one
                // and the absorbed entries are flagged so they can be filtered out.
                val customRanges = hours.map { Triple(it, it + 1, false) }
                val ranges = ArrayList<Triple<Int, Int, Boolean>>()
                var toIndex = 0
                for ((ix, range) in customRanges.withIndex()) {
                    if (ix == 0 || ix > toIndex) {
                        var end = -1
                        for (i in ix until hours.size) {
                            val current = customRanges[i]
                            if (i == hours.size - 1 || current.second < customRanges[i + 1].first) {
                                toIndex = i
                                end = current.second
                                break
                            }
                        }
                        ranges.add(Triple(range.first, end, false))
                    } else ranges.add(Triple(range.first, range.second, true))
                }
                return ranges.filter { !it.third }.map { Pair(it.first, it.second) }
            } else {
                // A matched type is reported as one span from the first hour to one past the last.
                return listOf(Pair(hours.first(), hours.last() + 1))
            }
        }


    val isCustom: Boolean get() = slotType == EventType.CUSTOM

    fun containsSlotType(fasciaOrariaType: EventType): Boolean = fasciaOrariaType.hours.all(hours::contains)
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        other as AvailableDay
        if (date != other.date) return false
        if (hours != other.hours) return false
        return true
    }

    override fun hashCode(): Int {
        return hours.hashCode()
    }

    /**
     * When the day is ALL_DAY, choosing ALL_DAY clears it and any other type replaces it.
     * Otherwise the type's hours are removed if all are present, else added, so {9} toggled with
     * {9,10} becomes {9,10}.
     */
    fun toggleSlotType(fasciaOrariaType: EventType) {
        val target = slotType
        if (target == EventType.ALL_DAY) {
            hours = if (fasciaOrariaType == EventType.ALL_DAY) {
                TreeSet()
            } else TreeSet(fasciaOrariaType.hours)
        } else {
            if (containsSlotType(fasciaOrariaType)) {
                fasciaOrariaType.hours.forEach(hours::remove)
            } else fasciaOrariaType.hours.forEach(hours::add)
        }
    }

    override fun toString(): String = "GiornoDisponibile(date=$date, orari=$hours)"

    /**
     * The new TreeSet keeps the copy's hours apart from the source, while the Date object is
     * shared.
     */
    constructor(giornoDisponibile: AvailableDay) : this(giornoDisponibile.date) {
        hours = TreeSet(giornoDisponibile.hours)
    }

    constructor(date: Date, type: EventType) : this(date) {
        hours = TreeSet(type.hours)
    }

    constructor(date: Date, orari: List<Int>) : this(date) {
        hours = TreeSet(orari)
    }
}
