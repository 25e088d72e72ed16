/*
 * Adapter that shows a list of Attachment items, each in an AttachmentViewHolder built from an
 * inflated binding. onBindViewHolder lets the holder bind the item and its position, then sets the
 * delete icon's spoken description from a string resource that takes the attachment name. The list
 * is held by reference and read on each count and bind.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SceltaDestinatarioAllegatiBinding;
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2.AttachmentViewHolder;
import it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2.AttachmentViewHolder.Attachment;
import it.melvaro.moonshotprod.R;

import java.util.List;

public final class AttachmentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    /**
     * Not copied, so later changes to the caller's list show up in getItemCount and binding.
     */
    private List<Attachment> attachments;

    public AttachmentAdapter(Context context, List<Attachment> attachmentsList) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(attachmentsList, "attachmentsList");
        this.context = context;
        this.attachments = attachmentsList;
    }

    /**
     * Swaps the list reference only. Nothing here notifies the RecyclerView, so rows already on
     * screen stay as they were until the adapter is notified.
     */
    public final void setAttachments(List<Attachment> list) {
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.attachments = list;
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type, which is why onBindViewHolder can cast every holder to
        // AttachmentViewHolder.
        return 0;
    }

    @Override
    public int getItemCount() {
        return this.attachments.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        Attachment attachment = this.attachments.get(position);
        // The cast holds only because onCreateViewHolder creates nothing but AttachmentViewHolder.
        AttachmentViewHolder tHolder = (AttachmentViewHolder) holder;
        tHolder.bind(attachment, position);
        ImageView imageView =  tHolder.getBinding().iconaSecondaria;
        Intrinsics.checkExpressionValueIsNotNull(imageView, "holder.binding.prenotazi…DestinatarioAllegatiTrash");
        imageView.setContentDescription(this.context.getString(R.string.prenotazione_riepilogo_destinatario_elimina_allegato_cd, new Object[]{attachment.getName()}));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToParent is false because the RecyclerView adds the row view itself.
        SceltaDestinatarioAllegatiBinding dataBinding = SceltaDestinatarioAllegatiBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkExpressionValueIsNotNull(dataBinding, "PrenotazioneSceltaDestin….context), parent, false)");
        return new AttachmentViewHolder(dataBinding);
    }
}
