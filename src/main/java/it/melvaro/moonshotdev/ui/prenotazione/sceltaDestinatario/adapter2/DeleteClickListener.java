/*
 * Click listener for a row's delete icon. It passes the position captured at bind time, boxed as
 * an Integer, to the attachment's delete callback.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2;

import android.view.View;

final class DeleteClickListener implements View.OnClickListener {
    final AttachmentViewHolder.Attachment attachment;
    final int position;

    DeleteClickListener(AttachmentViewHolder.Attachment attachment, int i) {
        this.attachment = attachment;
        this.position = i;
    }

    @Override
    public final void onClick(View it) {
        this.attachment.getDeleteAction().invoke(Integer.valueOf(this.position));
    }
}
