/*
 * Displays one notice row in a RecyclerView. AvvisoItem holds the row's immutable data and derives
 * display values from it, and the holder hands that item to the data-binding layout and paints the
 * row background. The read flag drives both colours: a white background with black text when read,
 * a grey background with green text when unread. The title and note getters wrap matches of the
 * optional query through EmailValidator.spellOccurrences and fall back to the raw text.
 */
package it.melvaro.moonshotdev.ui.prenotazioni.storiconotifiche;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.StoricoNotificaItemBinding;
import it.melvaro.moonshotdev.extensions.EmailValidator;
import it.melvaro.moonshotdev.extensions.ViewUtils;
import it.melvaro.moonshotprod.R;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class AvvisoViewHolder extends RecyclerView.ViewHolder {
   private final StoricoNotificaItemBinding binding;

   public AvvisoViewHolder(StoricoNotificaItemBinding binding) {
      super(binding.getRoot());
      Intrinsics.checkNotNullParameter(binding, "binding");
      this.binding = binding;
   }

   /**
    * Sets the item as the binding's view model so the layout reads its getters, then colours the
    * row container with R.color.divider_dark and the item's read-dependent resource id.
    */
   public final void bind(AvvisoViewHolder.AvvisoItem layout) {
      Intrinsics.checkNotNullParameter(layout, "layout");
      this.binding.setViewModel(layout);
      int backgroundColor = layout.getBackgroundColor();
      RelativeLayout container = this.binding.rgStoricoNotifiche;
      Intrinsics.checkNotNullExpressionValue(container, "binding.avvisiRowContainerRl");
      ViewUtils.setBackgroundColor(container, R.color.divider_dark, backgroundColor);
   }

   public static class AvvisoItem {
      private final String avvisoId;
      private final String titolo;
      private final String note;
      private final Date date;
      private final boolean read;
      private final int position;
      private final String highlightQuery;

      /**
       * avvisoId, titolo and date must be non-null or the constructor throws; note and
       * highlightQuery may be null and are handled by the highlighted getters.
       */
      public AvvisoItem(String avvisoId, String titolo, String note, Date date, boolean read, int position, String highlightQuery) {
         Intrinsics.checkNotNullParameter(avvisoId, "avvisoId");
         Intrinsics.checkNotNullParameter(titolo, "titolo");
         Intrinsics.checkNotNullParameter(date, "data");
         this.avvisoId = avvisoId;
         this.titolo = titolo;
         this.note = note;
         this.date = date;
         this.read = read;
         this.position = position;
         this.highlightQuery = highlightQuery;
      }

      public final String getAvvisoId() {
         return this.avvisoId;
      }

      /**
       * Returns a colour resource id, not a colour value: white for read rows and the unread grey
       * otherwise.
       */
      public final int getBackgroundColor() {
         return this.read ? R.color.white : R.color.default_grey_unread_row;
      }

      public final Date getDate() {
         return this.date;
      }

      public final String getNote() {
         return this.note;
      }

      // Falls back to the plain note when there is nothing to highlight.
      public final String getNoteHighlighted() {
         String fallback;
         String highlighted;
         // The labelled block leaves highlighted non-null only when both the query and the note
         // exist and spellOccurrences returns a value. Every other path ends with null, so the
         // plain note is returned, and that note may itself be null.
         highlight: {
            if (this.highlightQuery != null) {
               highlighted = this.note;
               if (highlighted != null) {
                  highlighted = EmailValidator.spellOccurrences(highlighted, this.highlightQuery);
                  break highlight;
               }
            }

            highlighted = null;
         }

         if (highlighted != null) {
            return highlighted;
         } else {
            fallback = this.note;
            return fallback;
         }
      }

      public final int getPosition() {
         return this.position;
      }

      public final String getTitolo() {
         return this.titolo;
      }

      /**
       * Read rows use the default black text and unread rows the green text, matching the
       * background switch in getBackgroundColor.
       */
      public final int getTextColor() {
         return this.read ? R.color.default_black_for_text : R.color.default_green_for_text;
      }

      // Falls back to the plain title when there is nothing to highlight.
      public final String getTitoloHighlighted() {
         String highlighted;
         String value;
         // titolo is never null, so only a null query skips highlighting. value holds the query
         // first and then the result.
         highlight: {
            if (this.highlightQuery != null) {
               highlighted = this.titolo;
               value = this.highlightQuery;
               if (value != null) {
                  highlighted = EmailValidator.spellOccurrences(highlighted, value);
                  break highlight;
               }
            }

            highlighted = null;
         }

         if (highlighted != null) {
            value = highlighted;
         } else {
            value = this.titolo;
         }

         return value;
      }
   }
}
