/*
 * Adapter that feeds a Spinner with a non-selectable placeholder row followed by one row per card.
 * Position 0 always maps to the placeholder because selectedPosition keeps its default of 0. Every
 * other position p reads items[p - 1]. getView and getDropDownView both build rows through
 * createView. They differ only in how they style the placeholder: a light typeface in the closed
 * spinner, grey text in the open list. isEnabled disables that row, so only real cards can be
 * picked.
 */
package it.melvaro.moonshotdev.ui.prenotazione.pagamento.spinner;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotprod.R;

import java.util.List;

public final class CreditCardSpinnerAdapter extends BaseAdapter implements SpinnerAdapter {

  private List<CreditCardData> items;
  private final String placeholder;
  // Never assigned, so the placeholder always occupies the first row
  private int selectedPosition;

  /**
   * The list is kept by reference, so a later change to that list shows up on the next getCount or
   * bind.
   */
  public CreditCardSpinnerAdapter(final String placeHolderString,
      final List<CreditCardData> dataLayoutList) {

    super();

    this.placeholder = placeHolderString;
    this.items = dataLayoutList;

  }

  /**
   * Shifts spinner positions past the placeholder. For example, with two cards, position 2 returns
   * 1, the last card.
   */
  private int toDataIndex(final int position) {

    return position - 1;

  }

  /**
   * The comparison is against selectedPosition, which is 0, so only the first row counts as the
   * placeholder.
   */
  private boolean isPlaceholderPosition(final int position) {

    return position == this.selectedPosition;

  }

  /**
   * A fresh view is inflated on every call and convertView is never used. Because of this, styling
   * from an earlier placeholder row cannot leak into a card row.
   */
  private View createView(final int position, final ViewGroup parent) {

    final View view;

    if (this.isPlaceholderPosition(position)) {

      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.prenotazione_pagamento_carta_di_credito_spinner_placeholder_item,
              parent, false);

      if (view == null) {

        Intrinsics.throwUninitializedPropertyAccessException("view");

      }

      // The placeholder text and black colour are applied only when the inflated layout's root is
      // itself a TextView.
      final TextView placeHolderTextView = (TextView) (view instanceof TextView ? view : null);

      if (placeHolderTextView != null) {

        placeHolderTextView.setText(this.placeholder);
        placeHolderTextView
            .setTextColor(ContextCompat.getColor(parent.getContext(), R.color.default_black_for_text));

      }

    } else {

      // For card rows, the title and its spoken description go on the same TextView and the
      // subtitle on a second one, all read from items[position - 1].
      view = LayoutInflater.from(parent.getContext())
          .inflate(R.layout.prenotazione_pagamento_carta_di_credito_spinner_item, parent, false);

      if (view == null) {

        Intrinsics.throwUninitializedPropertyAccessException("view");

      }

      ((TextView) view.findViewById(
          R.id.prenotazione_pagamento_carta_credito_spinner_nome_numero_tv))
          .setText(this.items.get(this.toDataIndex(position)).getTitle());
      ((TextView) view.findViewById(
          R.id.prenotazione_pagamento_carta_credito_spinner_nome_numero_tv))
          .setContentDescription(this.items.get(this.toDataIndex(position)).getContentDescription());
      ((TextView) view.findViewById(
          R.id.prenotazione_pagamento_carta_credito_spinner_data_scadenza_tv))
          .setText(this.items.get(this.toDataIndex(position)).getSubTitle());

    }

    return view;

  }

  public void setItems(final List<CreditCardData> items) {

    // Only the reference is replaced; no change notification is sent from here.
    this.items = items;

  }

  @Override
  public int getCount() {

    // The extra row is the placeholder. An empty list still yields a count of 1, showing only the
    // placeholder.
    return this.items.size() + 1;

  }

  @Override
  public long getItemId(final int position) {

    return position;

  }

  @Override
  public View getDropDownView(final int position, final View convertView,
      final ViewGroup parent) {

    final View view = this.createView(position, parent);
    final TextView viewItems = (TextView) (view instanceof TextView ? view : null);

    // In the open list, the placeholder's black colour from createView is overridden with grey so
    // it reads as a hint.
    if (view != null && viewItems != null && this.isPlaceholderPosition(position)) {

      viewItems
          .setTextColor(ContextCompat.getColor(viewItems.getContext(), R.color.default_grey_for_text));

    }

    return view;

  }

  @Override
  public Object getItem(final int position) {

    // Returns the placeholder String for position 0 and a CreditCardData otherwise, so callers
    // must check the type before casting.
    return this.isPlaceholderPosition(position) ? this.placeholder
        : this.items.get(this.toDataIndex(position));

  }

  @Override
  public View getView(final int position, final View convertView,
      final ViewGroup parent) {

    final View view = this.createView(position, parent);
    final TextView viewItems = (TextView) (view instanceof TextView ? view : null);

    if (view != null && viewItems != null && this.isPlaceholderPosition(position)) {

      viewItems.setTypeface(Typeface.create("sans-serif-light", Typeface.NORMAL));

    }

    return view;

  }

  @Override
  public boolean isEnabled(final int position) {

    // Disabling position 0 keeps the placeholder from being picked as a card.
    return !this.isPlaceholderPosition(position);

  }

}
