/*
 * Binds one thumbnail row. ThumbnailModel carries an image url and a selected flag, and bind hands
 * the model to the layout variable of the FrameImageBinding.
 */
package it.melvaro.moonshotdev.attachment.holder;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.FrameImageBinding;

public final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    private final FrameImageBinding binding;

    /**
     * Rejects a null model. The null check names the parameter "layout", which matches the binding
     * setter it feeds.
     */
    public final void bind(ThumbnailModel thumbnailModel) {
        Intrinsics.checkNotNullParameter(thumbnailModel, "layout");
        this.binding.setLayout(thumbnailModel);
    }

    public final FrameImageBinding getBinding() {
        return this.binding;
    }

    public ThumbnailViewHolder(FrameImageBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * PicturesAdapter builds a new one on every bind. Both fields are private and have no setters,
     * so a model never changes after it is constructed.
     */
    public static final class ThumbnailModel {
        private boolean selected;
        private String url;

        public ThumbnailModel(String url, boolean selected) {
            Intrinsics.checkNotNullParameter(url, "url");
            this.url = url;
            this.selected = selected;
        }

        public final boolean getSelected() {
            return this.selected;
        }

        public final String getUrl() {
            return this.url;
        }
    }
}
