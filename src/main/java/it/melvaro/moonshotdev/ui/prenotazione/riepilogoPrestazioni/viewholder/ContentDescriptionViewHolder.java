/*
 * Binds a pair made of visible text and a spoken content description to a header row through data
 * binding. ContentDescriptionLayout is an immutable value that holds both strings, and both must
 * be non-null. bind hands it to the binding's item variable, so the layout decides where each
 * string appears.
 */
package it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.viewholder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.RiepilogoIntestazioneBinding;

import java.io.Serializable;

public final class ContentDescriptionViewHolder extends RecyclerView.ViewHolder {
  private final RiepilogoIntestazioneBinding binding;

  public ContentDescriptionViewHolder(final RiepilogoIntestazioneBinding binding) {
    super(binding.getRoot());
    Intrinsics.checkNotNullParameter(binding, "binding");
    this.binding = binding;
  }

  /**
   * Serializable value with structural equality: two layouts with the same text and description
   * compare and hash the same.
   */
  public static final class ContentDescriptionLayout implements Serializable {
    private final String text;
    private final String contentDescription;

    public ContentDescriptionLayout(final String text, final String contentDescription) {
      Intrinsics.checkNotNullParameter(text, "text");
      Intrinsics.checkNotNullParameter(contentDescription, "contentDescription");
      this.text = text;
      this.contentDescription = contentDescription;
    }

    public final String getContentDescription() {
      return this.contentDescription;
    }

    public final String getText() {
      return this.text;
    }

    @Override
    public boolean equals(final Object o) {
      if (this == o) return true;
      if (!(o instanceof ContentDescriptionLayout)) return false;
      final ContentDescriptionLayout layout = (ContentDescriptionLayout)o;
      return Intrinsics.areEqual(text, layout.text) && Intrinsics.areEqual(contentDescription, layout.contentDescription);
    }

    @Override
    public int hashCode() {
      // Multiplies the text's hash by 31 and adds the description's hash. The null branches never
      // run, because the constructor rejects nulls.
      final int result = (text != null ? text.hashCode() : 0) * 31;

      return result + (contentDescription != null ? contentDescription.hashCode() : 0);
    }

    @Override
    public String toString() {
      return "Layout(text=" + text + ", contentDescription=" + contentDescription + ")";
    }
  }

  public final void bind(final ContentDescriptionLayout layout) {
    Intrinsics.checkNotNullParameter(layout, "layout");
    binding.setItem(layout);
  }
}
