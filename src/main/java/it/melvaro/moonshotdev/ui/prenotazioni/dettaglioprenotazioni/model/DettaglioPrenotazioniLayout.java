/*
 * Serializable value object that carries what a booking-detail screen shows: identifiers, service,
 * doctor and facility names, appointment date, recipient and its colour, status with a background
 * resource id, notes, the list of service price changes, and payment details. Most values are
 * fixed at construction and read through getters. Only reference and the read, sent and checked
 * flags can change later, through setters. A status message and a spaced-out id are derived from
 * stored values. Equality, hashing and toString cover the fourteen constructor values and leave
 * out the mutable fields and the derived message, so flipping a flag never changes how an instance
 * compares or hashes.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.model;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.items.PriceViewHolder;

import java.io.Serializable;
import java.util.List;

public final class DettaglioPrenotazioniLayout implements Serializable {
    private String dataAppuntamento;
    private String indirizzoStruttura;
    private String notePerIlCentro;
    private String nomeMedico;
    private String nomePrestazione;
    private String nomeStruttura;
    private String prenotazioneId;
    /**
     * Not set by the constructor, so it stays null until setReference is called. It takes no part
     * in equals, hashCode or toString.
     */
    private String reference;
    private String statoPrenotazione;
    /**
     * The three flags start false and change only through their setters. They sit outside equality
     * and hashing.
     */
    private boolean readFlag;
    private boolean sentFlag;
    private boolean checkedFlag;
    /**
     * May be null because the constructor does not check it. hashCode counts a null here as 0.
     */
    private Integer coloreDestinatario;
    /**
     * May be null for the same reason as the recipient colour, and it is compared and hashed
     * null-tolerantly.
     */
    private Integer statoPrenotazioneBackgroundResId;
    private List<PriceViewHolder.ServiceChange> prestazioniLayout;
    /**
     * Built once in the constructor from statoPrenotazione. Because it is final, it would not
     * follow a later change of status, but no setter for the status exists here.
     */
    private final String statoMessaggio;
    private String scadenzaCartaCredito;
    private String pagamentoValue;
    private String destinatario;

    /**
     * Only id, nomePrestazione, dataAppuntamento, notePerIlCentro, prestazioniLayout and
     * pagamentoValue are checked for null. The doctor, facility, address, recipient, colour,
     * status, background id and card-expiry arguments may be null. The list is stored as given,
     * not copied, so later edits by the caller show through getPrestazioniLayout.
     */
    public DettaglioPrenotazioniLayout(String id, String nomePrestazione, String nomeMedico, String nomeStruttura, String indirizzoStruttura, String dataAppuntamento, String destinatario, Integer coloreDestinatario, String statoPrenotazione, Integer statoPrenotazioneBackgroundResId, String notePerIlCentro, List<PriceViewHolder.ServiceChange> prestazioniLayout, String pagamentoValue, String scadenzaCartaCredito) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(nomePrestazione, "nomePrestazione");
        Intrinsics.checkNotNullParameter(dataAppuntamento, "dataAppuntamento");
        Intrinsics.checkNotNullParameter(notePerIlCentro, "notePerIlCentro");
        Intrinsics.checkNotNullParameter(prestazioniLayout, "prestazioniLayout");
        Intrinsics.checkNotNullParameter(pagamentoValue, "pagamentoValue");
        // The id argument is stored as prenotazioneId, and toString still prints it under the
        // label id.
        this.prenotazioneId = id;
        this.nomePrestazione = nomePrestazione;
        this.nomeMedico = nomeMedico;
        this.nomeStruttura = nomeStruttura;
        this.indirizzoStruttura = indirizzoStruttura;
        this.dataAppuntamento = dataAppuntamento;
        this.destinatario = destinatario;
        this.coloreDestinatario = coloreDestinatario;
        this.statoPrenotazione = statoPrenotazione;
        this.statoPrenotazioneBackgroundResId = statoPrenotazioneBackgroundResId;
        this.notePerIlCentro = notePerIlCentro;
        this.prestazioniLayout = prestazioniLayout;
        this.pagamentoValue = pagamentoValue;
        this.scadenzaCartaCredito = scadenzaCartaCredito;
        // Java string concatenation turns a null status into the text null. A missing status
        // therefore gives a message ending in null rather than an exception.
        this.statoMessaggio = "Lo stato della prenotazione è: " + this.statoPrenotazione;
    }

    public final String getNomeMedico() {
        return this.nomeMedico;
    }

    public final Integer getStatoPrenotazioneBackgroundResId() {
        return this.statoPrenotazioneBackgroundResId;
    }

    public final String getPrenotazioneId() {
        return this.prenotazioneId;
    }

    public final String getNomeStruttura() {
        return this.nomeStruttura;
    }

    public final String getStatoMessaggio() {
        return this.statoMessaggio;
    }

    /**
     * Splits the id into characters and joins them with single spaces, using no prefix, no postfix
     * and no transform. The limit of -1 means no truncation, so the "..." marker never appears.
     * For example, AB12 becomes A B 1 2.
     */
    public final String getFormattedId() {
        return CollectionsKt.joinToString(StringsKt.toList(this.prenotazioneId), " ", "", "", -1, "...", null);
    }

    public final String getReference() {
        return this.reference;
    }

    public final boolean getSentFlag() {
        return this.sentFlag;
    }

    public final void setReference(String reference) {
        this.reference = reference;
    }

    public final String getPagamentoValue() {
        return this.pagamentoValue;
    }

    public final String getIndirizzoStruttura() {
        return this.indirizzoStruttura;
    }

    public final Integer getColoreDestinatario() {
        return this.coloreDestinatario;
    }

    public final void setCheckedFlag(boolean checkedFlag) {
        this.checkedFlag = checkedFlag;
    }

    public final String getDestinatario() {
        return this.destinatario;
    }

    public final String getStatoPrenotazione() {
        return this.statoPrenotazione;
    }

    public final String getNomePrestazione() {
        return this.nomePrestazione;
    }

    public final boolean getReadFlag() {
        return this.readFlag;
    }

    public final void setSentFlag(boolean sentFlag) {
        this.sentFlag = sentFlag;
    }

    public final void setReadFlag(boolean readFlag) {
        this.readFlag = readFlag;
    }

    /**
     * Returns the very list instance held by this object, so a caller that modifies it changes
     * this object's equality and hash.
     */
    public final List<PriceViewHolder.ServiceChange> getPrestazioniLayout() {
        return this.prestazioniLayout;
    }

    public final String getNotePerIlCentro() {
        return this.notePerIlCentro;
    }

    public final String getScadenzaCartaCredito() {
        return this.scadenzaCartaCredito;
    }

    public final boolean getCheckedFlag() {
        return this.checkedFlag;
    }

    public final String getDataAppuntamento() {
        return this.dataAppuntamento;
    }

    /**
     * Compares the fourteen constructor values with null-tolerant equality and ignores reference,
     * the three flags and statoMessaggio. statoMessaggio can be ignored because it follows from
     * statoPrenotazione. prestazioniLayout is compared with List.equals, so element order and each
     * ServiceChange's own equals decide the result.
     */
    @Override
    public boolean equals(Object obj) {
        // The same reference returns true straight away. Any object of another type, null
        // included, falls through to false.
        if (this != obj) {
            if (obj instanceof DettaglioPrenotazioniLayout) {
                DettaglioPrenotazioniLayout dettaglioPrenotazioniLayout = (DettaglioPrenotazioniLayout) obj;
                if (Intrinsics.areEqual(this.prenotazioneId, dettaglioPrenotazioniLayout.prenotazioneId) && Intrinsics.areEqual(this.nomePrestazione, dettaglioPrenotazioniLayout.nomePrestazione) && Intrinsics.areEqual(this.nomeMedico, dettaglioPrenotazioniLayout.nomeMedico) && Intrinsics.areEqual(this.nomeStruttura, dettaglioPrenotazioniLayout.nomeStruttura) && Intrinsics.areEqual(this.indirizzoStruttura, dettaglioPrenotazioniLayout.indirizzoStruttura) && Intrinsics.areEqual(this.dataAppuntamento, dettaglioPrenotazioniLayout.dataAppuntamento) && Intrinsics.areEqual(this.destinatario, dettaglioPrenotazioniLayout.destinatario) && Intrinsics.areEqual(this.coloreDestinatario, dettaglioPrenotazioniLayout.coloreDestinatario) && Intrinsics.areEqual(this.statoPrenotazione, dettaglioPrenotazioniLayout.statoPrenotazione) && Intrinsics.areEqual(this.statoPrenotazioneBackgroundResId, dettaglioPrenotazioniLayout.statoPrenotazioneBackgroundResId) && Intrinsics.areEqual(this.notePerIlCentro, dettaglioPrenotazioniLayout.notePerIlCentro) && Intrinsics.areEqual(this.prestazioniLayout, dettaglioPrenotazioniLayout.prestazioniLayout) && Intrinsics.areEqual(this.pagamentoValue, dettaglioPrenotazioniLayout.pagamentoValue) && Intrinsics.areEqual(this.scadenzaCartaCredito, dettaglioPrenotazioniLayout.scadenzaCartaCredito)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Hashes the same fourteen values in the same order as equals, so equal objects hash alike.
     * Each step computes (running + fieldHash) * 31, counting null as 0, and the last field is
     * added without the final multiply. For example, if the first two fields had hashes 1 and 2
     * and the rest were null, the result would be (1*31 + 2) * 31^12, wrapped to int.
     */
    @Override
    public int hashCode() {
        String prenotazioneId = this.prenotazioneId;
        int prenotazioneIdHash = (prenotazioneId != null ? prenotazioneId.hashCode() : 0) * 31;
        String nomePrestazione = this.nomePrestazione;
        int nomePrestazioneHash = (prenotazioneIdHash + (nomePrestazione != null ? nomePrestazione.hashCode() : 0)) * 31;
        String nomeMedico = this.nomeMedico;
        int nomeMedicoHash = (nomePrestazioneHash + (nomeMedico != null ? nomeMedico.hashCode() : 0)) * 31;
        String nomeStruttura = this.nomeStruttura;
        int nomeStrutturaHash = (nomeMedicoHash + (nomeStruttura != null ? nomeStruttura.hashCode() : 0)) * 31;
        String indirizzoStruttura = this.indirizzoStruttura;
        int indirizzoStrutturaHash = (nomeStrutturaHash + (indirizzoStruttura != null ? indirizzoStruttura.hashCode() : 0)) * 31;
        String dataAppuntamento = this.dataAppuntamento;
        int dataAppuntamentoHash = (indirizzoStrutturaHash + (dataAppuntamento != null ? dataAppuntamento.hashCode() : 0)) * 31;
        String destinatario = this.destinatario;
        int destinatarioHash = (dataAppuntamentoHash + (destinatario != null ? destinatario.hashCode() : 0)) * 31;
        Integer coloreDestinatario = this.coloreDestinatario;
        int coloreDestinatarioHash = (destinatarioHash + (coloreDestinatario != null ? coloreDestinatario.hashCode() : 0)) * 31;
        String statoPrenotazione = this.statoPrenotazione;
        int statoPrenotazioneHash = (coloreDestinatarioHash + (statoPrenotazione != null ? statoPrenotazione.hashCode() : 0)) * 31;
        Integer statoPrenotazioneBackgroundResId = this.statoPrenotazioneBackgroundResId;
        int statoPrenotazioneBackgroundResIdHash = (statoPrenotazioneHash + (statoPrenotazioneBackgroundResId != null ? statoPrenotazioneBackgroundResId.hashCode() : 0)) * 31;
        String notePerIlCentro = this.notePerIlCentro;
        int notePerIlCentroHash = (statoPrenotazioneBackgroundResIdHash + (notePerIlCentro != null ? notePerIlCentro.hashCode() : 0)) * 31;
        List<PriceViewHolder.ServiceChange> prestazioniLayout = this.prestazioniLayout;
        int prestazioniLayoutHash = (notePerIlCentroHash + (prestazioniLayout != null ? prestazioniLayout.hashCode() : 0)) * 31;
        String pagamentoValue = this.pagamentoValue;
        int pagamentoValueHash = (prestazioniLayoutHash + (pagamentoValue != null ? pagamentoValue.hashCode() : 0)) * 31;
        String scadenzaCartaCredito = this.scadenzaCartaCredito;
        return pagamentoValueHash + (scadenzaCartaCredito != null ? scadenzaCartaCredito.hashCode() : 0);
    }

    @Override
    public String toString() {
        // prenotazioneId is printed under the label id, and reference, the flags and
        // statoMessaggio are left out, matching the fields used by equals.
        return "DettaglioPrenotazioniLayout(id=" + this.prenotazioneId + ", nomePrestazione=" + this.nomePrestazione + ", nomeMedico=" + this.nomeMedico + ", nomeStruttura=" + this.nomeStruttura + ", indirizzoStruttura=" + this.indirizzoStruttura + ", dataAppuntamento=" + this.dataAppuntamento + ", destinatario=" + this.destinatario + ", coloreDestinatario=" + this.coloreDestinatario + ", statoPrenotazione=" + this.statoPrenotazione + ", statoPrenotazioneBackgroundResId=" + this.statoPrenotazioneBackgroundResId + ", notePerIlCentro=" + this.notePerIlCentro + ", prestazioniLayout=" + this.prestazioniLayout + ", pagamentoValue=" + this.pagamentoValue + ", scadenzaCartaCredito=" + this.scadenzaCartaCredito + ")";
    }
}
