/*
 * A location autocomplete field built on the library's EditTextAutoComplete. The constructor sets
 * up the clear icon, the hint, a three-character threshold and a SuggestionAdapter, then routes
 * item clicks and text changes to an optional Listener. The adapter's list always starts with a
 * fixed current-location row followed by suggestion pairs whose second element is the shown text,
 * so adapter positions are one ahead of suggestion indices. Callers push results back through
 * updateSuggestions, and the adapter redraws with the new pattern highlighted. Each Listener
 * callback is skipped while no Listener is set.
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

public final class LocalitaEditTextAutoComplete extends EditTextAutoComplete {
   /**
    * Nullable; stays null until setListener is called after construction.
    */
   private LocalitaEditTextAutoComplete.Listener listener;

   public LocalitaEditTextAutoComplete(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.setClearEnabled(true);
      String clearDescription = context.getString(R.string.search_struttura_accessibilita_cancella_localita);
      this.setClearIconContentDescription(clearDescription);
      // Tapping the clear icon also drops the cached suggestions; getAdapter may return null,
      // hence the check.
      this.setOnClearIconClicked(new Function0<Unit>() {
         public final void clearAdapter() {
            EditTextAutoComplete.AutoCompleteAdapter adapter = LocalitaEditTextAutoComplete.this.getAdapter();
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
      String hint = context.getString(R.string.search_struttura_posizione_corrente_o_localita_hint);
      this.setHint(hint);
      // Suggestions appear only once at least three characters are typed.
      this.setMinNumCharactersToShowSuggestions(3);
      this.setAdapter(new LocalitaEditTextAutoComplete.SuggestionAdapter(context));
      this.getAutoCompleteTextView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
         @Override
         public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // The keyboard is hidden and the clear layout refreshed before either branch notifies
            // the Listener.
            LocalitaEditTextAutoComplete.this.hideKeyboard();
            LocalitaEditTextAutoComplete.this.updateClearLayout();
            // position 0 is the current-location entry, the suggestions follow it
            if(position == 0) {
               LocalitaEditTextAutoComplete.Listener listener = LocalitaEditTextAutoComplete.this.getListener();
               if(listener != null) {
                  listener.onCurrentPositionSelected();
               }
            } else {
               // If the view's adapter is not this widget's SuggestionAdapter, the click is
               // ignored.
               ListAdapter listAdapter = LocalitaEditTextAutoComplete.this.getAutoCompleteTextView().getAdapter();
               if(!(listAdapter instanceof LocalitaEditTextAutoComplete.SuggestionAdapter)) {
                  listAdapter = null;
               }

               LocalitaEditTextAutoComplete.SuggestionAdapter adapter = (LocalitaEditTextAutoComplete.SuggestionAdapter)listAdapter;
               if(adapter != null) {
                  // Example: a click at position 3 reads suggestion index 2; position 1 is the
                  // first suggestion.
                  Pair<String, String> suggestion = adapter.getSuggestions().get(position - 1);
                  LocalitaEditTextAutoComplete.Listener listener = LocalitaEditTextAutoComplete.this.getListener();
                  if(listener != null) {
                     listener.onSuggestionSelected(suggestion);
                     return;
                  }
               }
            }

         }
      });
      this.setOnTextChangedListener(new EditTextAutoComplete.OnTextChangedListener() {
         @Override
         public void onTextChanged(EditTextAutoComplete editTextAutoComplete, String text, String textBefore, String difference) {
            LocalitaEditTextAutoComplete.Listener listener = LocalitaEditTextAutoComplete.this.getListener();
            if(listener != null) {
               listener.onTextChanged(editTextAutoComplete, text, textBefore, difference);
            }

         }
      });
      this.setOnTextChangeDebouncedListener(new EditTextAutoComplete.OnTextChangeDebouncedListener() {
         @Override
         public void onDebouncedTextChanged(EditTextAutoComplete editTextAutoComplete, String text) {
            LocalitaEditTextAutoComplete.Listener listener = LocalitaEditTextAutoComplete.this.getListener();
            if(listener != null) {
               listener.onTextDebounced(editTextAutoComplete, text);
            }

         }
      });
   }

   public final LocalitaEditTextAutoComplete.Listener getListener() {
      return this.listener;
   }

   public final void setListener(LocalitaEditTextAutoComplete.Listener listener) {
      this.listener = listener;
   }

   /**
    * Does nothing unless the view's adapter is a SuggestionAdapter; otherwise it stores the
    * pattern for highlighting and the new list, then redraws.
    */
   public final void updateSuggestions(String pattern, List<Pair<String, String>> suggerimenti) {
      ListAdapter listAdapter = this.getAutoCompleteTextView().getAdapter();
      if(!(listAdapter instanceof LocalitaEditTextAutoComplete.SuggestionAdapter)) {
         listAdapter = null;
      }

      LocalitaEditTextAutoComplete.SuggestionAdapter adapter = (LocalitaEditTextAutoComplete.SuggestionAdapter)listAdapter;
      if(adapter != null) {
         adapter.updateItems(pattern, suggerimenti);
      }

   }

   public interface Listener {
      void onCurrentPositionSelected();

      void onSuggestionSelected(Pair<String, String> suggestion);

      void onTextChanged(EditTextAutoComplete editTextAutoComplete, String text, String textBefore, String difference);

      void onTextDebounced(EditTextAutoComplete editTextAutoComplete, String text);
   }

   /**
    * Adapter with one leading current-location row plus one row per suggestion pair; pattern is
    * the text highlighted in each suggestion row.
    */
   public static final class SuggestionAdapter extends EditTextAutoComplete.AutoCompleteAdapter {
      private final Context context;
      private String pattern;
      private List<Pair<String, String>> suggestions;

      public SuggestionAdapter(Context context) {
         super();
         this.context = context;
         // A fresh adapter has an empty pattern and no suggestions, so it shows only the
         // current-location row.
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
         // The caller's list is kept by reference and read by getCount, getItem and getView until
         // the next update.
         this.suggestions = suggerimenti;
         this.notifyDataSetChanged();
      }

      // one extra row for the current-location entry
      @Override
      public int getCount() {
         // Example: with two suggestions the count is 3, and positions 1 and 2 map to indices 0
         // and 1.
         return this.suggestions.size() + 1;
      }

      @Override
      public Filter getFilter() {
         // Filtering is delegated to the library's SuggestionFilter.
         return new EditTextAutoComplete.SuggestionFilter();
      }

      @Override
      public Object getItem(int position) {
         String item;
         if(position == 0) {
            // Position 0 yields the localized current-location label; any other position yields
            // the suggestion's second element.
            item = this.context.getString(R.string.home_prenotazione_prestazione_posizione_corrente);
         } else {
            item = this.suggestions.get(position - 1).getSecond();
         }

         return item;
      }

      @Override
      public View getView(int position, View convertView, ViewGroup parent) {
         // convertView is not reused; each call inflates a new row, and position 0 uses its own
         // layout with no text bound.
         LayoutInflater inflater = LayoutInflater.from(this.context);
         if(position == 0) {
            View currentPositionView = inflater.inflate(R.layout.view_posizione_corrente_autocomplete_item, parent, false);
            return currentPositionView;
         } else {
            View view = inflater.inflate(R.layout.edit_text__auto_complete__item, parent, false);
            Pair<String, String> suggestion = this.suggestions.get(position - 1);
            View textView = view.findViewById(R.id.edit_text__auto_complete__item_tv);
            // Marks the stored pattern inside the suggestion's shown text using colorPrimary.
            TextHighlighter.highlight((TextView)textView, suggestion.getSecond(), this.pattern, null, R.color.colorPrimary, null, false);
            return view;
         }
      }
   }
}
