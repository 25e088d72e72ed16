/*
 * Maps a reservation (Prenotazione) to the Visit card model shown in the booking lists.
 * Implementations supply lookups for category, clinic, service and doctor, plus a locale from
 * which the date and time formats are built. toBookingItem, buildModel and toAppointmentItem all
 * route to ReservationCardMapper.toCardModel, so they give the same card. The mapper fills the
 * card's texts, colour and flags, gives empty date and time text when the reservation has no date,
 * and adds a relative day label only for appointments that are close.
 */
package it.melvaro.moonshotdev.components.ui.card

import date.time.api.util.WDate
import android.graphics.Color
import android.text.format.DateUtils
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder.Visit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface ReservationCardSource {
    /**
     * Each access builds a new SimpleDateFormat from locale, so no formatter instance is shared
     * between calls.
     */
    val dateFormat: SimpleDateFormat
        get() = ReservationCardMapper.createDayFormat(this)
    val timeFormat: SimpleDateFormat
        get() = ReservationCardMapper.createTimeFormat(this)

    fun getCategory(reservation: Prenotazione): Aderente?
    fun getClinic(reservation: Prenotazione): Struttura?
    fun getService(reservation: Prenotazione): Prestazione?
    fun getDoctor(reservation: Prenotazione): Doctor?
    val locale: Locale

    /** The card model of one reservation. */
    fun toBookingItem(prenotazione: Prenotazione): Visit = ReservationCardMapper.toCardModel(this, prenotazione)

    fun buildModel(prenotazione: Prenotazione): Visit = toBookingItem(prenotazione)

    fun toAppointmentItem(prenotazione: Prenotazione): Visit = toBookingItem(prenotazione)

    object ReservationCardMapper {
        fun createDayFormat(source: ReservationCardSource) = SimpleDateFormat("EEE, dd MMM yyyy", source.locale)

        fun createTimeFormat(source: ReservationCardSource) = SimpleDateFormat("HH:mm", source.locale)

        // A null from any lookup leaves the matching card field null; the Visit arguments are
        // positional, so their order must match its constructor.
        fun toCardModel(source: ReservationCardSource, prenotazione: Prenotazione): Visit {
            val category = source.getCategory(prenotazione)
            val clinic = source.getClinic(prenotazione)
            val doctor = source.getDoctor(prenotazione)
            val relativeDate = formatRelativeDate(prenotazione.data)

            return Visit(
                prenotazione.prenotazioneId,
                category?.colorTag?.let { value -> Color.parseColor(value) },
                prenotazione.data?.let { source.dateFormat.format(it).replaceFirstChar { c -> c.titlecase(source.locale) } } ?: "",
                relativeDate,
                source.getService(prenotazione)?.nome,
                doctor?.displayName,
                clinic?.getIndirizzoCompleto(),
                "Per ${category?.fullName}",
                prenotazione.data?.let { "Alle ${source.timeFormat.format(it)}" } ?: "",
                clinic?.nome,
                prenotazione.aggiornabile,
                prenotazione.stato.label.uppercase(),
                prenotazione.data != null,
                prenotazione.getArchiviata(),
                prenotazione.stato.colorRes,
                prenotazione.getModificabile(),
                prenotazione.getEliminabile(),
                relativeDate != null,
                true
            )
        }

        // Keeps only dates in the future or earlier today, then only those with
        // WDate.getNumDaysBetween under 2, and formats them at day resolution. For example, an
        // appointment this morning that has already passed still passes the first check through
        // isToday, while one yesterday fails both tests and gives null. A null result also sets
        // the card's relative-date flag to false.
        private fun formatRelativeDate(appointmentDate: Date?): String? =
            appointmentDate
                ?.takeIf { date ->
                    val calendar = WDate(date)
                    date.after(Date()) || calendar.isToday()
                }?.takeIf { date ->
                    WDate(date).getNumDaysBetween(Date()) < 2
                }?.let { date ->
                    DateUtils.getRelativeTimeSpanString(
                        date.getTime(),
                        System.currentTimeMillis(),
                        DateUtils.DAY_IN_MILLIS
                    ).toString()
                }
    }
}
