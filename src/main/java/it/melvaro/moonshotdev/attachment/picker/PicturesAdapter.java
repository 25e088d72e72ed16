/*
 * Feeds a RecyclerView with one thumbnail per Attachment, followed by a single add-picture item.
 * getItemCount and getItemViewType split positions by the list size, onCreateViewHolder inflates
 * the matching binding, and onBindViewHolder fills it in. The bind marks the attachment equal to
 * selectedPicture and wires clicks to the onSelected and onAddRequested callbacks. The setters
 * only replace the stored list, selection or flag, and nothing in the adapter refreshes rows, so
 * views already bound keep their old state until they are bound again.
 */
package it.melvaro.moonshotdev.attachment.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.attachment.holder.AddPictureViewHolder;
import it.melvaro.moonshotdev.attachment.holder.ThumbnailViewHolder;
import it.melvaro.moonshotdev.databinding.AttachPicturesAddListItemBinding;
import it.melvaro.moonshotdev.databinding.FrameImageBinding;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotprod.R;

import java.util.List;

public final class PicturesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final Function1<Attachment, Unit> onSelected;
    private final Function0<Unit> onAddRequested;
    /**
     * Created once from the constructor's context and reused for every holder the adapter
     * inflates.
     */
    private final LayoutInflater inflater;

    private List<Attachment> pictures;
    /**
     * May be null, in which case no thumbnail is marked. Matching goes through
     * Intrinsics.areEqual, so equals decides which attachment is selected, not identity.
     */
    private Attachment selectedPicture;
    /**
     * Hides the add item instead of removing it, so the item count is the same either way.
     */
    private boolean showAddButton;

    public PicturesAdapter(Context context, List<Attachment> pictures, Attachment selectedPicture, boolean showAddButton,
            Function1<? super Attachment, Unit> onSelected, Function0<Unit> onAddRequested) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(pictures, "pictures");
        Intrinsics.checkNotNullParameter(onSelected, "onSelected");
        Intrinsics.checkNotNullParameter(onAddRequested, "onAddRequested");
        this.context = context;
        this.pictures = pictures;
        this.selectedPicture = selectedPicture;
        this.showAddButton = showAddButton;
        // Narrows the wildcard parameter type so the listener can pass an Attachment directly. The
        // function object itself is kept as given.
        this.onSelected = (Function1<Attachment, Unit>)onSelected;
        this.onAddRequested = onAddRequested;
        LayoutInflater from = LayoutInflater.from(context);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(context)");
        this.inflater = from;
    }

    // Accessors used by the click listeners below.
    public static final Function0 getOnAddRequested(PicturesAdapter adapter) {
        return adapter.onAddRequested;
    }

    public static final Function1 getOnSelected(PicturesAdapter adapter) {
        return adapter.onSelected;
    }

    public final void setShowAddButton(boolean b) {
        this.showAddButton = b;
    }

    public final void setPictures(List<Attachment> pictures) {
        Intrinsics.checkNotNullParameter(pictures, "<set-?>");
        this.pictures = pictures;
    }

    public final void setSelectedPicture(Attachment selectedPicture) {
        this.selectedPicture = selectedPicture;
    }

    @Override
    public int getItemCount() {
        // The extra slot is always the add item. For example, 3 pictures give 4 items: positions 0
        // to 2 are thumbnails and position 3 is the add item. An empty list still gives 1.
        return this.pictures.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // Only the position equal to the list size is ADD (ordinal 1). Every earlier position is
        // THUMBNAIL (ordinal 0), and onCreateViewHolder compares against these same ordinals.
        return ((i == this.pictures.size()) ? ViewType.ADD : ViewType.THUMBNAIL).ordinal();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        if (holder instanceof ThumbnailViewHolder) {
            final Attachment attachment = this.pictures.get(position);
            // The selected flag is recomputed on every bind from the current selectedPicture. A
            // new selection therefore shows only after that row is bound again.
            final ThumbnailViewHolder.ThumbnailModel layout = new ThumbnailViewHolder.ThumbnailModel(attachment.getUrl(), Intrinsics.areEqual(attachment, this.selectedPicture));
            final ThumbnailViewHolder thumbnailViewHolder = (ThumbnailViewHolder)holder;
            thumbnailViewHolder.bind(layout);
            // The listener captures this bind's attachment, so a recycled holder reports the item
            // it was last bound to.
            thumbnailViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PicturesAdapter.getOnSelected(PicturesAdapter.this).invoke(attachment);
                }
            });
            final View root = thumbnailViewHolder.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "holder.binding.root");
            // Passes a one-based position, the total count and a marker for the selected item. For
            // example, position 0 of 3 while selected gives 1, 3, "Selezionato". Unselected rows
            // pass an empty string.
            root.setContentDescription(this.context.getString(R.string.image_selected_cd, new Object[] { position + 1, this.pictures.size(), Intrinsics.areEqual(attachment, this.selectedPicture) ? "Selezionato" : "" }));
        }
        else if (holder instanceof AddPictureViewHolder) {
            final AddPictureViewHolder addPictureViewHolder = (AddPictureViewHolder)holder;
            final View root2 = addPictureViewHolder.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root2, "holder.binding.root");
            // The values 0 and 8 are View.VISIBLE and View.GONE. A hidden add item still occupies
            // its position in the adapter.
            root2.setVisibility(this.showAddButton ? 0 : 8);
            addPictureViewHolder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    PicturesAdapter.getOnAddRequested(PicturesAdapter.this).invoke();
                }
            });
            final View root3 = addPictureViewHolder.getBinding().getRoot();
            Intrinsics.checkNotNullExpressionValue(root3, "holder.binding.root");
            root3.setContentDescription(this.context.getString(R.string.add_image_cd));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup viewGroup, final int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        RecyclerView.ViewHolder holder;
        if (viewType == ViewType.THUMBNAIL.ordinal()) {
            final FrameImageBinding binding = FrameImageBinding.inflate(this.inflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(binding, "AttachPicturesThumbnailL\u2026tInflater, parent, false)");
            holder = new ThumbnailViewHolder(binding);
        }
        else {
            if (viewType != ViewType.ADD.ordinal()) {
                // Any view type other than the two ordinals produced by getItemViewType throws
                // here.
                throw new RuntimeException("Unsupported disponibilitaView tipoAllegato");
            }
            final AttachPicturesAddListItemBinding attachPicturesAddListItemBinding = AttachPicturesAddListItemBinding.inflate(this.inflater, viewGroup, false);
            Intrinsics.checkNotNullExpressionValue(attachPicturesAddListItemBinding, "AttachPicturesAddListIte\u2026tInflater, parent, false)");
            holder = new AddPictureViewHolder(attachPicturesAddListItemBinding);
        }
        return holder;
    }

    public enum ViewType
    {
        THUMBNAIL, 
        ADD;
    }
}
