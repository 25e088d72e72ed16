package it.melvaro.moonshotdev.components.ui.card

import date.time.api.util.WDate
import android.graphics.Color
import android.text.format.DateUtils
import it.melvaro.moonshotdev.model.appentity.Aderente
import it.melvaro.moonshotdev.model.appentity.Doctor
import it.melvaro.moonshotdev.model.appentity.Prenotazione
import it.melvaro.moonshotdev.model.appentity.Prestazione
import it.melvaro.moonshotdev.model.appentity.Struttura
import it.melvaro.moonshotdev.prenotazioni.visite.Visit
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

interface ReservationCardSource {
    /**
     * A new formatter is built on every read, so calls never share SimpleDateFormat state.
     */
    val dateFormat: SimpleDateFormat
        get() = SimpleDateFormat("EEE, dd MMM yyyy", getLocale())
    val timeFormat: SimpleDateFormat
        get() = SimpleDateFormat("HH:mm", getLocale())

    fun getCategory(reservation: Prenotazione): Aderente?
    fun getClinic(reservation: Prenotazione): Struttura?
    fun getService(reservation: Prenotazione): Prestazione?
    fun getDoctor(reservation: Prenotazione): Doctor?
    fun getLocale(): Locale


    /**
     * Builds the card model from one reservation; date fields fall back to empty strings when the
     * date is null.
     */
    fun toCardModel(prenotazione: Prenotazione): Visit {
        val category = getCategory(prenotazione)
        val clinic = getClinic(prenotazione)
        val doctor = getDoctor(prenotazione)

        // parseColor throws IllegalArgumentException if colorTag is not a valid color string.
        return Visit(
            id = prenotazione.prenotazioneId,
            categoryColorTag = category?.colorTag?.let { value -> Color.parseColor(value) },
            dateText = prenotazione.data?.let { dateFormat.format(it).capitalize() } ?: "",
            relativeDateText = formatRelativeDate(prenotazione.data),
            timeText = prenotazione.data?.let { "Alle ${timeFormat.format(it)}" } ?: "",
            timeAvailable = prenotazione.data != null,
            recipientText = "Per ${category?.fullName()}",
            reservationLabel = getService(prenotazione)?.name,
            doctorDisplayName = doctor?.displayName,
            clinicAddress = clinic?.indirizzoCompleto,
            clinicTitle = clinic?.nome,
            updatable = prenotazione.isAggiornabile,
            stateDescription = prenotazione.stato.descrizione.toUpperCase(),
            archived = prenotazione.isArchiviata,
            stateColor = prenotazione.stato.colorResId,
            deletable = prenotazione.isEliminabile,
            modifiable = prenotazione.isModificabile
        )
    }

    /**
     * Returns null unless the date passes both filters below; only then is a day-granular relative
     * text such as "tomorrow" produced.
     */
    private fun formatRelativeDate(appointmentDate: Date?): String? =
        appointmentDate
            ?.takeIf { date ->
                val calendar = WDate(date)
                // Past dates pass only when the calendar check on them holds.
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
