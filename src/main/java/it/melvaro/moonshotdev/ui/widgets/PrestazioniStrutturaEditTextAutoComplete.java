/*
 * Extends the library's EditTextAutoComplete with a dropdown of facility services. The host sets a
 * SearchListener, receives debounced text to search with, and pushes the results back through
 * updateItems, which replaces the adapter's list and refreshes the dropdown. Picking a row hides
 * the keyboard and hands the listener both the position and the PrestazioneItem found there. The
 * adapter's items list is the state the field and its adapter share.
 */
package it.melvaro.moonshotdev.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;

import androidx.databinding.DataBindingUtil;

import it.melvaro.moonshotdev.databinding.PrestazioneRiepilogoRowBinding;
import it.melvaro.moonshotdev.extensions.PriceFormatter;
import it.melvaro.moonshotprod.R;

import kotlin.collections.CollectionsKt;

import java.util.List;

import melvaro.it.uilibrary.editTexts.EditTextAutoComplete;

/**
 * Service field of a facility's booking summary: each suggestion is a service row with its public
 * and reserved price, and position n of the list is suggestion n.
 */
public final class PrestazioniStrutturaEditTextAutoComplete extends EditTextAutoComplete {
   private PrestazioniStrutturaEditTextAutoComplete.SearchListener listener;
   private final PrestazioniStrutturaEditTextAutoComplete.SuggestionAdapter suggestionAdapter;

   public PrestazioniStrutturaEditTextAutoComplete(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.suggestionAdapter = new PrestazioniStrutturaEditTextAutoComplete.SuggestionAdapter(context);
      this.setAdapter(this.suggestionAdapter);
      // The click listener goes on the inner AutoCompleteTextView. The picked item is read from
      // suggestionAdapter.items at the clicked position, so it comes from whichever list
      // updateItems set last.
      this.getAutoCompleteTextView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            PrestazioniStrutturaEditTextAutoComplete.this.hideKeyboard();
            // With no listener set, a pick still hides the keyboard and does nothing else. The
            // text callback below has the same null check.
            if(listener != null) {
               listener.onItemSelected(position, suggestionAdapter.items.get(position));
            }
         }
      });
      // The debounced text is forwarded unchanged, together with the field that sent it.
      this.setOnTextChangeDebouncedListener(new EditTextAutoComplete.OnTextChangeDebouncedListener() {
         @Override
         public void onDebouncedTextChanged(EditTextAutoComplete editTextAutoComplete, String text) {
            if(listener != null) {
               listener.onTextChanged(editTextAutoComplete, text);
            }
         }
      });
   }

   public final void setListener(PrestazioniStrutturaEditTextAutoComplete.SearchListener listener) {
      this.listener = listener;
   }

   public final void updateItems(List<PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem> items) {
      // The list is kept by reference, not copied, and notifyDataSetChanged redraws the dropdown
      // from it. An empty list shows no rows.
      this.suggestionAdapter.items = items;
      this.suggestionAdapter.notifyDataSetChanged();
   }

   public interface SearchListener {
      void onTextChanged(EditTextAutoComplete editTextAutoComplete, String text);

      void onItemSelected(int position, PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem layout);
   }

   /** A service of the facility; costo, the reserved price, is null when the service has none. */
   public static final class PrestazioneItem {
      private final String id;
      private final String name;
      private final Double costo;
      private final double importo;
      private final boolean senzaMedico;

      public PrestazioneItem(String id, String name, Double costo, double importo, boolean senzaMedico) {
         this.id = id;
         this.name = name;
         this.costo = costo;
         this.importo = importo;
         this.senzaMedico = senzaMedico;
      }

      public final String getName() {
         return this.name;
      }

      /**
       * A service counts as reserved exactly when costo is set. importo, the public price, is a
       * primitive and is always present.
       */
      public final boolean isReserved() {
         return this.costo != null;
      }

      /**
       * Returns null for a service with no reserved price. Otherwise it returns
       * PriceFormatter.formatEuro of costo.
       */
      public final String getFormattedReservedPrice() {
         return this.costo != null ? PriceFormatter.formatEuro(this.costo) : null;
      }

      public final String getFormattedPublicPrice() {
         return PriceFormatter.formatEuro(this.importo);
      }
   }

   static final class SuggestionAdapter extends EditTextAutoComplete.AutoCompleteAdapter {
      private final Context context;
      /**
       * The field is private, yet the enclosing class reads and writes it directly, as Java allows
       * for nested classes. It starts empty, so getCount is 0 before the first updateItems.
       */
      private List<PrestazioniStrutturaEditTextAutoComplete.PrestazioneItem> items = CollectionsKt.emptyList();

      SuggestionAdapter(Context context) {
         this.context = context;
      }

      @Override
      public void clearSuggestions() {
         // Empties the list but sends no change notification here.
         this.items = CollectionsKt.emptyList();
      }

      @Override
      public int getCount() {
         return this.items.size();
      }

      @Override
      public Filter getFilter() {
         // Each call returns a new SuggestionFilter. The filtering itself is done by the library.
         return new EditTextAutoComplete.SuggestionFilter();
      }

      @Override
      public Object getItem(int position) {
         // Returns the service name, not the PrestazioneItem. For this reason the click handler
         // reads the item from items instead.
         return this.items.get(position).getName();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // Each row inflates a new binding and ignores convertView, so every getView call builds a
         // new view.
         PrestazioneRiepilogoRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context), R.layout.prenotazione_riepilogo_scelta_prestazione_row, parent, false);
         binding.setPrestazione(this.items.get(position));
         binding.executePendingBindings();
         return binding.getRoot();
      }
   }
}
