/*
 * Holds the binding of the single add-picture row. PicturesAdapter reaches the root view through
 * getBinding to set its visibility, its click listener and its content description.
 */
package it.melvaro.moonshotdev.attachment.holder;

import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotdev.databinding.AttachPicturesAddListItemBinding;

public final class AddPictureViewHolder extends RecyclerView.ViewHolder {
    private final AttachPicturesAddListItemBinding binding;

    public AddPictureViewHolder(AttachPicturesAddListItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final AttachPicturesAddListItemBinding getBinding() {
        return this.binding;
    }
}
