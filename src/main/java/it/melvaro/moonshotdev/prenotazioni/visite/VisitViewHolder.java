/*
 * Shows one booking visit as a card row in a RecyclerView through a data-binding layout, and
 * builds the spoken text a screen reader gives for that row. Visit holds the card's display values
 * as ready-made strings and flags. bind hands the Visit to the layout and asks the shared
 * Describer for the row's content description. It then sets the header colour, the icon click
 * listeners, the visibility of the icons and the relative date, and the card click, and finally
 * flushes pending bindings. The three listener classes each forward the visit id to a callback
 * passed to bind. The Kotlin-style default-argument helpers let a caller leave out trailing
 * arguments by setting mask bits.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;

import it.melvaro.moonshotdev.navigation.common.diff.DiffItem;
import it.melvaro.moonshotdev.databinding.PrenotazioneCardListItemBinding;
import it.melvaro.moonshotdev.navigation.UiUtils;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class VisitViewHolder extends RecyclerView.ViewHolder {
    /**
     * A single Describer is shared by every holder; it has no fields, so reusing it across rows
     * carries nothing from one visit to the next.
     */
    public static final Describer describer = new Describer(null);
    /**
     * Kept so that bind can reach the card's child views; its root is the itemView given to the
     * RecyclerView.ViewHolder constructor.
     */
    private final PrenotazioneCardListItemBinding binding;

    /**
     * Display data for one card, Serializable so it can be written into a Bundle or Intent extra.
     * Equality and hashing cover all nineteen fields, so any difference, even in a single
     * visibility flag, makes two Visits unequal.
     */
    public static final class Visit implements Serializable, DiffItem {
        private final String visitId;
        /**
         * When null, bind leaves the header container's background as it is; otherwise this is the
         * colour int used for the rounded header fill.
         */
        private final Integer backgroundColor;
        private final String visitDate;
        /**
         * When non-null, bind hides both action icons whatever their flags say, and shows this
         * text only when relativeDateVisible is set.
         */
        private final String relativeVisitDate;
        private final String service;
        /**
         * Nullable; describe leaves out the "eseguita da" phrase when it is null.
         */
        private final String doctor;
        private final String address;
        private final String recipient;
        private final String visitTime;
        private final String facilityName;
        private final boolean centerNotificationPresent;
        private final String visitStatus;
        /**
         * When false, describe drops the date and time phrase from the spoken description.
         */
        private boolean dataPresent;
        private final boolean archived;
        private final int statusBackgroundColorResId;
        /**
         * bind reads this only when relativeVisitDate is null. describe always uses it to pick the
         * spoken action hint.
         */
        private boolean editIconVisible;
        private boolean deleteIconVisible;
        private boolean relativeDateVisible;
        /**
         * When true, describe adds the visitStatus text. This is the only field with a setter.
         */
        private boolean showStatus;

        public Visit(String visitId, Integer backgroundColor, String visitDate, String relativeVisitDate, String service, String doctor, String address, String recipient, String visitTime, String facilityName, boolean centerNotificationPresent, String visitStatus, boolean dataPresent, boolean archived, int statusBackgroundColorResId, boolean editIconVisible, boolean deleteIconVisible, boolean relativeDateVisible, boolean showStatus) {
            this.visitId = visitId;
            this.backgroundColor = backgroundColor;
            this.visitDate = visitDate;
            this.relativeVisitDate = relativeVisitDate;
            this.service = service;
            this.doctor = doctor;
            this.address = address;
            this.recipient = recipient;
            this.visitTime = visitTime;
            this.facilityName = facilityName;
            this.centerNotificationPresent = centerNotificationPresent;
            this.visitStatus = visitStatus;
            this.dataPresent = dataPresent;
            this.archived = archived;
            this.statusBackgroundColorResId = statusBackgroundColorResId;
            this.editIconVisible = editIconVisible;
            this.deleteIconVisible = deleteIconVisible;
            this.relativeDateVisible = relativeDateVisible;
            this.showStatus = showStatus;
        }

        public final boolean isCenterNotificationPresent() {
            return this.centerNotificationPresent;
        }

        public final boolean isEditIconVisible() {
            return this.editIconVisible;
        }

        public final boolean isDataPresent() {
            return this.dataPresent;
        }

        public final String getVisitTime() {
            return this.visitTime;
        }

        /**
         * equals and hashCode read this field, so changing it on a Visit already stored in a
         * hashed collection or a diffed list changes that Visit's hash and equality.
         */
        public final void setShowStatus(boolean showStatus) {
            this.showStatus = showStatus;
        }

        public final String getVisitId() {
            return this.visitId;
        }

        public final String getAddress() {
            return this.address;
        }

        public final String getService() {
            return this.service;
        }

        public final String getFacilityName() {
            return this.facilityName;
        }

        public final boolean isShowStatus() {
            return this.showStatus;
        }

        public final Integer getBackgroundColor() {
            return this.backgroundColor;
        }

        public final String getRelativeVisitDate() {
            return this.relativeVisitDate;
        }

        public final String getVisitDate() {
            return this.visitDate;
        }

        public final String getRecipient() {
            return this.recipient;
        }

        public final String getVisitStatus() {
            return this.visitStatus;
        }

        public final String getDoctor() {
            return this.doctor;
        }

        public final int getStatusBackgroundColorResId() {
            return this.statusBackgroundColorResId;
        }

        public final boolean isRelativeDateVisible() {
            return this.relativeDateVisible;
        }

        public final boolean isDeleteIconVisible() {
            return this.deleteIconVisible;
        }

        @Override
        public boolean equals(Object obj) {
            // The same instance returns true at once. Otherwise the object must be a Visit whose
            // every field matches, with null-safe equality for reference fields and == for the
            // booleans and the int.
            if (this != obj) {
                if (obj instanceof Visit) {
                    Visit other = (Visit) obj;
                    if (Intrinsics.areEqual(this.visitId, other.visitId) && Intrinsics.areEqual(this.backgroundColor, other.backgroundColor) && Intrinsics.areEqual(this.visitDate, other.visitDate) && Intrinsics.areEqual(this.relativeVisitDate, other.relativeVisitDate) && Intrinsics.areEqual(this.service, other.service) && Intrinsics.areEqual(this.doctor, other.doctor) && Intrinsics.areEqual(this.address, other.address) && Intrinsics.areEqual(this.recipient, other.recipient) && Intrinsics.areEqual(this.visitTime, other.visitTime) && Intrinsics.areEqual(this.facilityName, other.facilityName) && this.centerNotificationPresent == other.centerNotificationPresent && Intrinsics.areEqual(this.visitStatus, other.visitStatus) && this.dataPresent == other.dataPresent && this.archived == other.archived && this.statusBackgroundColorResId == other.statusBackgroundColorResId && this.editIconVisible == other.editIconVisible && this.deleteIconVisible == other.deleteIconVisible && this.relativeDateVisible == other.relativeDateVisible && this.showStatus == other.showStatus) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the fields in declaration order as result * 31 + fieldHash. A null reference
            // counts as 0, and a boolean counts as 1 or 0. Because this covers the same fields as
            // equals, equal Visits get equal hashes. Int overflow simply wraps. Example: a Visit
            // with only visitId "A" set (hash 65) and every other field null, false or 0 hashes to
            // 65 multiplied by 31 eighteen times, wrapped to 32 bits.
            int result = this.visitId != null ? this.visitId.hashCode() : 0;
            result = result * 31 + (this.backgroundColor != null ? this.backgroundColor.hashCode() : 0);
            result = result * 31 + (this.visitDate != null ? this.visitDate.hashCode() : 0);
            result = result * 31 + (this.relativeVisitDate != null ? this.relativeVisitDate.hashCode() : 0);
            result = result * 31 + (this.service != null ? this.service.hashCode() : 0);
            result = result * 31 + (this.doctor != null ? this.doctor.hashCode() : 0);
            result = result * 31 + (this.address != null ? this.address.hashCode() : 0);
            result = result * 31 + (this.recipient != null ? this.recipient.hashCode() : 0);
            result = result * 31 + (this.visitTime != null ? this.visitTime.hashCode() : 0);
            result = result * 31 + (this.facilityName != null ? this.facilityName.hashCode() : 0);
            result = result * 31 + (this.centerNotificationPresent ? 1 : 0);
            result = result * 31 + (this.visitStatus != null ? this.visitStatus.hashCode() : 0);
            result = result * 31 + (this.dataPresent ? 1 : 0);
            result = result * 31 + (this.archived ? 1 : 0);
            result = result * 31 + this.statusBackgroundColorResId;
            result = result * 31 + (this.editIconVisible ? 1 : 0);
            result = result * 31 + (this.deleteIconVisible ? 1 : 0);
            result = result * 31 + (this.relativeDateVisible ? 1 : 0);
            result = result * 31 + (this.showStatus ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // The output is prefixed "Layout" and uses Italian labels that differ from the field
            // names. For example, dataVisita is visitDate, prestazione is service and showStato is
            // showStatus.
            return "Layout(id=" + this.visitId + ", backgroundColor=" + this.backgroundColor + ", dataVisita=" + this.visitDate + ", dataRelativaVisita=" + this.relativeVisitDate + ", prestazione=" + this.service + ", dottore=" + this.doctor + ", indirizzo=" + this.address + ", destinatario=" + this.recipient + ", oraVisita=" + this.visitTime + ", nomeStruttura=" + this.facilityName + ", notificaCentroPresente=" + this.centerNotificationPresent + ", statoVisita=" + this.visitStatus + ", hasData=" + this.dataPresent + ", isArchiviata=" + this.archived + ", statoVisitaBackgroundColorResId=" + this.statusBackgroundColorResId + ", isEditIconVisible=" + this.editIconVisible + ", isDeleteIconVisible=" + this.deleteIconVisible + ", isDataRelativaVisible=" + this.relativeDateVisible + ", showStato=" + this.showStatus + ")";
        }

        // Applies the Kotlin default arguments selected by the mask bits.
        public Visit(String visitId, Integer backgroundColor, String visitDate, String relativeVisitDate, String service, String doctor, String address, String recipient, String visitTime, String facilityName, boolean centerNotificationPresent, String visitStatus, boolean dataPresent, boolean archived, int statusBackgroundColorResId, boolean editIconVisible, boolean deleteIconVisible, boolean relativeDateVisible, boolean showStatus, int mask, DefaultConstructorMarker marker) {
            // Each mask bit is 1 shifted left by the parameter's position. Bit 3 (8) makes
            // relativeVisitDate null. Bits 12 and 13 (4096, 8192) make dataPresent and archived
            // false. Bits 15 to 18 (32768 to 262144) make the edit, delete, relative-date and
            // status flags true. No other bit is tested. Example: mask 8 + 4096 = 4104 gives a
            // Visit with no relative date and dataPresent false, and every other value as passed.
            this(visitId, backgroundColor, visitDate, (mask & 8) != 0 ? null : relativeVisitDate, service, doctor, address, recipient, visitTime, facilityName, centerNotificationPresent, visitStatus, (mask & 4096) != 0 ? false : dataPresent, (mask & 8192) != 0 ? false : archived, statusBackgroundColorResId, (mask & 32768) != 0 ? true : editIconVisible, (mask & 65536) != 0 ? true : deleteIconVisible, (mask & 131072) != 0 ? true : relativeDateVisible, (mask & 262144) != 0 ? true : showStatus);
        }
    }

    /**
     * Turns a Visit into the Italian text a screen reader speaks for a card; it keeps no state
     * between calls.
     */
    public static final class Describer {
        private Describer() {
        }

        /**
         * Lets the static describer field create the instance while the no-argument constructor
         * stays private.
         */
        public Describer(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the spoken hint for the enabled icons. Both flags give the edit-and-delete
         * string, delete alone gives the delete string, edit alone gives the edit string, and
         * neither gives an empty string. The third test is reached only when deleteVisible is
         * false, so it reduces to !editVisible.
         */
        private String getActionLabel(Context context, boolean editVisible, boolean deleteVisible) {
            String label;
            if (deleteVisible && editVisible) {
                label = context.getString(R.string.prenotazioni_card_edit_and_delete_action);
            } else if (deleteVisible && !editVisible) {
                label = context.getString(R.string.prenotazioni_card_delete_action);
            } else if (!editVisible || deleteVisible) {
                label = "";
            } else {
                label = context.getString(R.string.prenotazioni_card_edit_action);
            }
            return label;
        }

        /**
         * The result depends only on the Visit's fields and the context's strings, not on the
         * views, so the same Visit always produces the same text.
         */
        public final String describe(Context context, Visit visit) {
            // Built first and then replaced with an empty string when dataPresent is false, so no
            // date or time is spoken in that case.
            String dateLabel = "per il giorno " + visit.getVisitDate() + ", " + visit.getVisitTime();
            if (!visit.isDataPresent()) {
                dateLabel = "";
            }
            // Chosen from the two icon flags alone.
            String actionLabel = getActionLabel(context, visit.isEditIconVisible(), visit.isDeleteIconVisible());
            String doctor = visit.getDoctor();
            String empty = "";
            // Each optional part falls back to an empty string instead of null, so the
            // concatenation below never prints the word "null" for these parts.
            String doctorLabel = doctor != null ? "eseguita da " + doctor : empty;
            String notificationsLabel = visit.isCenterNotificationPresent() ? "Sono presenti delle notifiche" : empty;
            String statusLabel = visit.isShowStatus() ? "il suo stato: " + visit.getVisitStatus() : empty;
            // The parts are joined in a fixed order: service, doctor, recipient, facility,
            // address, date, booking code, status, notifications and action hint. The booking code
            // is split into characters joined by single spaces, with no prefix or postfix. A limit
            // of -1 means no truncation, so "..." is never added. For example, id "AB12" is read
            // as "A B 1 2", so a screen reader spells it out character by character.
            return visit.getService() + ", " + doctorLabel + ", " + visit.getRecipient() + ", presso: " + visit.getFacilityName() + ", in " + visit.getAddress() + ", " + dateLabel + ". Il codice della prenotazione è: " + CollectionsKt.joinToString(kotlin.text.StringsKt.toList(visit.getVisitId()), " ", "", "", -1, "...", null) + ", " + statusLabel + ". " + notificationsLabel + ". " + actionLabel + ".";
        }
    }

    public VisitViewHolder(PrenotazioneCardListItemBinding binding) {
        // The binding's root becomes the holder's itemView.
        super(binding.getRoot());
        this.binding = binding;
    }

    // Applies the Kotlin default arguments: listeners whose mask bit is set become null.
    public static void bind$default(VisitViewHolder holder, Visit visit, Function1 onCardClick, Function1 onDeleteClick, Function1 onEditClick, int mask, Object obj) {
        // Bits 2, 4 and 8 match the card, delete and edit callbacks; bit 1 would be the visit,
        // which has no default. Example: mask 6 drops the card and delete callbacks, so bind
        // installs only the edit listener and leaves the actions layout untouched.
        if ((mask & 2) != 0) {
            onCardClick = null;
        }
        if ((mask & 4) != 0) {
            onDeleteClick = null;
        }
        if ((mask & 8) != 0) {
            onEditClick = null;
        }
        holder.bind(visit, onCardClick, onDeleteClick, onEditClick);
    }

    /**
     * Creates a fill in the given colour with the two top corners rounded by 8dp converted to
     * pixels and the bottom corners square. setCornerRadii takes an x and y radius per corner in
     * the order top-left, top-right, bottom-right, bottom-left, so the first four values cover the
     * top pair. A new drawable is built on each call.
     */
    private final GradientDrawable createBackground(Context context, int color) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        float radius = UiUtils.dpToPx(context, 8);
        gradientDrawable.setCornerRadii(new float[]{radius, radius, radius, radius, 0.0f, 0.0f, 0.0f, 0.0f});
        return gradientDrawable;
    }

    /**
     * Any callback may be null; a null callback installs no listener on its view.
     */
    public final void bind(Visit visit, Function1<? super String, Unit> onCardClick, Function1<? super String, Unit> onDeleteClick, Function1<? super String, Unit> onEditClick) {
        // Hands the Visit to the layout's binding expressions; the views take the new values when
        // executePendingBindings runs at the end of this method.
        this.binding.setItem(visit);
        View root = this.binding.getRoot();
        Context context = root.getContext();
        View root2 = this.binding.getRoot();
        Describer visitDescriber = describer;
        // Set on every bind, so a recycled row never speaks the previous visit's text.
        root2.setContentDescription(visitDescriber.describe(context, visit));
        Integer backgroundColor = visit.getBackgroundColor();
        // With no colour, the header background is not touched.
        if (backgroundColor != null) {
            int intValue = backgroundColor.intValue();
            LinearLayout linearLayout = this.binding.headerContainer;
            linearLayout.setBackground(createBackground(context, intValue));
        }
        // The delete callback goes on iconIv and the edit callback on secondIconIv, and each
        // listener captures this Visit's id now. Whether the icons can be seen is decided further
        // down, not here.
        if (onDeleteClick != null) {
            this.binding.iconIv.setOnClickListener(new DeleteClickListener(onDeleteClick, this, visit, context));
            ImageView imageView = this.binding.iconIv;
            imageView.setContentDescription(context.getString(R.string.prenotazioni_card_delete_icon_content_description));
        }
        if (onEditClick != null) {
            this.binding.secondIconIv.setOnClickListener(new EditClickListener(onEditClick, this, visit, context));
            ImageView imageView2 = this.binding.secondIconIv;
            imageView2.setContentDescription(context.getString(R.string.prenotazioni_card_edit_icon_content_description));
        }
        String relativeVisitDate = visit.getRelativeVisitDate();
        // A relative date takes the icons' place. Both icons become GONE (8) whatever the edit and
        // delete flags say, and the date text is VISIBLE (0) only when relativeDateVisible is set.
        if (relativeVisitDate != null) {
            if (visit.isRelativeDateVisible()) {
                TextView textView = this.binding.prenotazioneDataRelativaTv;
                textView.setText(relativeVisitDate);
                TextView textView2 = this.binding.prenotazioneDataRelativaTv;
                textView2.setVisibility(0);
            } else {
                TextView textView3 = this.binding.prenotazioneDataRelativaTv;
                textView3.setVisibility(8);
            }
            ImageView imageView3 = this.binding.iconIv;
            imageView3.setVisibility(8);
            ImageView imageView4 = this.binding.secondIconIv;
            imageView4.setVisibility(8);
        } else {
            // With no relative date, the text is GONE and each icon follows its own flag. For
            // example, deleteIconVisible true and editIconVisible false shows only iconIv.
            TextView textView4 = this.binding.prenotazioneDataRelativaTv;
            textView4.setVisibility(8);
            ImageView imageView5 = this.binding.iconIv;
            imageView5.setVisibility(visit.isDeleteIconVisible() ? 0 : 8);
            ImageView imageView6 = this.binding.secondIconIv;
            imageView6.setVisibility(visit.isEditIconVisible() ? 0 : 8);
        }
        // The actions layout becomes clickable and focusable only when there is a card callback,
        // so it can then be reached and triggered through keyboard and accessibility focus.
        if (onCardClick != null) {
            LinearLayout linearLayout2 = this.binding.actionsLayout;
            linearLayout2.setClickable(true);
            LinearLayout linearLayout3 = this.binding.actionsLayout;
            linearLayout3.setFocusable(true);
            this.binding.actionsLayout.setOnClickListener(new CardClickListener(onCardClick, this, visit));
        }
        // Runs the binding expressions now instead of on the next frame, so the row shows the new
        // Visit's values before RecyclerView measures and lays it out.
        this.binding.executePendingBindings();
    }
}
