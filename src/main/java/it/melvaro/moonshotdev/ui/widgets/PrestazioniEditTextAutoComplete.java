/*
 * A procedure-search autocomplete field built on the library's EditTextAutoComplete. It is set up
 * like the location field, with clear icon, hint, three-character threshold and a
 * SuggestionAdapter, but without a leading current-location row. Adapter positions therefore equal
 * suggestion indices. Item clicks and text changes go to an optional three-method Listener, and
 * callers feed results back through updateSuggestions.
 */
package it.melvaro.moonshotdev.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Filter;
import android.widget.ListAdapter;
import android.widget.TextView;

import it.melvaro.moonshotprod.R;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import java.util.List;

import melvaro.it.uilibrary.editTexts.EditTextAutoComplete;
import melvaro.it.uilibrary.text.TextHighlighter;

public final class PrestazioniEditTextAutoComplete extends EditTextAutoComplete {
   /**
    * Nullable; every callback below checks it and does nothing while it is unset.
    */
   private PrestazioniEditTextAutoComplete.Listener listener;

   public PrestazioniEditTextAutoComplete(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setClearEnabled(true);
      String clearDescription = context.getString(R.string.search_struttura_accessibilita_cancella_prestazione);
      this.setClearIconContentDescription(clearDescription);
      // Tapping the clear icon also empties the cached suggestions when an adapter is present.
      this.setOnClearIconClicked(new Function0<Unit>() {
         public final void clearAdapter() {
            EditTextAutoComplete.AutoCompleteAdapter adapter = PrestazioniEditTextAutoComplete.this.getAdapter();
            if(adapter != null) {
               adapter.clearSuggestions();
            }

         }

         @Override
         public Unit invoke() {
            clearAdapter();
            return Unit.INSTANCE;
         }
      });
      String hint = context.getString(R.string.search_struttura_inserisci_prestazione_hint);
      this.setHint(hint);
      // Suggestions appear only once at least three characters are typed.
      this.setMinNumCharactersToShowSuggestions(3);
      this.setAdapter(new PrestazioniEditTextAutoComplete.SuggestionAdapter(context));
      this.getAutoCompleteTextView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The keyboard is hidden and the clear layout refreshed even when no Listener is set.
            PrestazioniEditTextAutoComplete.this.hideKeyboard();
            PrestazioniEditTextAutoComplete.this.updateClearLayout();
            // If the view's adapter is not this widget's SuggestionAdapter, the click is ignored.
            ListAdapter listAdapter = PrestazioniEditTextAutoComplete.this.getAutoCompleteTextView().getAdapter();
            if(!(listAdapter instanceof PrestazioniEditTextAutoComplete.SuggestionAdapter)) {
               listAdapter = null;
            }

            PrestazioniEditTextAutoComplete.SuggestionAdapter adapter = (PrestazioniEditTextAutoComplete.SuggestionAdapter)listAdapter;
            if(adapter != null) {
               // Positions map straight to suggestion indices; example: position 0 reads the first
               // pair.
               Pair<String, String> suggestion = adapter.getSuggestions().get(position);
               PrestazioniEditTextAutoComplete.Listener listener = PrestazioniEditTextAutoComplete.this.getListener();
               if(listener != null) {
                  listener.onSuggestionSelected(suggestion);
                  return;
               }
            }

         }
      });
      this.setOnTextChangedListener(new EditTextAutoComplete.OnTextChangedListener() {
         @Override
         public void onTextChanged(EditTextAutoComplete editTextAutoComplete, String text, String textBefore, String difference) {
            PrestazioniEditTextAutoComplete.Listener listener = PrestazioniEditTextAutoComplete.this.getListener();
            if(listener != null) {
               listener.onTextChanged(editTextAutoComplete, text, textBefore, difference);
            }

         }
      });
      this.setOnTextChangeDebouncedListener(new EditTextAutoComplete.OnTextChangeDebouncedListener() {
         @Override
         public void onDebouncedTextChanged(EditTextAutoComplete editTextAutoComplete, String text) {
            PrestazioniEditTextAutoComplete.Listener listener = PrestazioniEditTextAutoComplete.this.getListener();
            if(listener != null) {
               listener.onTextDebounced(editTextAutoComplete, text);
            }

         }
      });
   }

   public final PrestazioniEditTextAutoComplete.Listener getListener() {
      return this.listener;
   }

   public final void setListener(PrestazioniEditTextAutoComplete.Listener listener) {
      this.listener = listener;
   }

   /**
    * Does nothing unless the view's adapter is a SuggestionAdapter; otherwise it stores the
    * pattern and list and redraws.
    */
   public final void updateSuggestions(String pattern, List<Pair<String, String>> suggerimenti) {
      ListAdapter listAdapter = this.getAutoCompleteTextView().getAdapter();
      if(!(listAdapter instanceof PrestazioniEditTextAutoComplete.SuggestionAdapter)) {
         listAdapter = null;
      }

      PrestazioniEditTextAutoComplete.SuggestionAdapter adapter = (PrestazioniEditTextAutoComplete.SuggestionAdapter)listAdapter;
      if(adapter != null) {
         adapter.updateItems(pattern, suggerimenti);
      }

   }

   public interface Listener {
      void onSuggestionSelected(Pair<String, String> suggestion);

      void onTextChanged(EditTextAutoComplete editTextAutoComplete, String text, String textBefore, String difference);

      void onTextDebounced(EditTextAutoComplete editTextAutoComplete, String text);
   }

   /**
    * Adapter with one row per suggestion pair, showing the pair's second element with the current
    * pattern highlighted.
    */
   public static final class SuggestionAdapter extends EditTextAutoComplete.AutoCompleteAdapter {
      private final Context context;
      private String pattern;
      private List<Pair<String, String>> suggestions;

      public SuggestionAdapter(Context context) {
         super();
         this.context = context;
         // A fresh adapter has no rows until updateItems is called.
         this.pattern = "";
         this.suggestions = CollectionsKt.emptyList();
      }

      @Override
      public void clearSuggestions() {
         // Only the list is emptied; the stored pattern is kept.
         this.suggestions = CollectionsKt.emptyList();
      }

      public final List<Pair<String, String>> getSuggestions() {
         return this.suggestions;
      }

      public final void updateItems(String pattern, List<Pair<String, String>> suggerimenti) {
         this.pattern = pattern;
         // The caller's list is kept by reference and read by the other adapter methods until the
         // next update.
         this.suggestions = suggerimenti;
         this.notifyDataSetChanged();
      }

      @Override
      public int getCount() {
         // With an empty list the count is 0, so no rows are shown.
         return this.suggestions.size();
      }

      @Override
      public Filter getFilter() {
         // Filtering is delegated to the library's SuggestionFilter.
         return new EditTextAutoComplete.SuggestionFilter();
      }

      @Override
      public Object getItem(int position) {
         // Returns the shown text, the pair's second element.
         return this.suggestions.get(position).getSecond();
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // convertView is not reused; each call inflates a new row.
         View view = LayoutInflater.from(this.context).inflate(R.layout.edit_text__auto_complete__item, parent, false);
         Pair<String, String> suggestion = this.suggestions.get(position);
         View textView = view.findViewById(R.id.edit_text__auto_complete__item_tv);
         // Marks the stored pattern inside the suggestion's shown text using colorPrimary.
         TextHighlighter.highlight((TextView)textView, suggestion.getSecond(), this.pattern, null, R.color.colorPrimary, null, false);
         return view;
      }
   }
}
