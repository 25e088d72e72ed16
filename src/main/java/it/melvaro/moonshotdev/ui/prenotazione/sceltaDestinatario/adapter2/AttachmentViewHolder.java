/*
 * Binds one attachment row: the binding gets the Attachment as its view model. The trash icon gets
 * a tinted vector drawable and a DeleteClickListener that reports the row position. A tap on the
 * whole row passes the main image view to the attachment's tap callback. Attachment is the
 * serializable row value, with name, url and the two callbacks.
 */
package it.melvaro.moonshotdev.ui.prenotazione.sceltaDestinatario.adapter2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.SceltaDestinatarioAllegatiBinding;
import it.melvaro.moonshotdev.navigation.ResourceTinter;
import it.melvaro.moonshotprod.R;

import java.io.Serializable;

public final class AttachmentViewHolder extends RecyclerView.ViewHolder {
    private final SceltaDestinatarioAllegatiBinding binding;

    public AttachmentViewHolder(SceltaDestinatarioAllegatiBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkParameterIsNotNull(binding, "binding");
        this.binding = binding;
    }

    public final SceltaDestinatarioAllegatiBinding getBinding() {
        return binding;
    }

    /**
     * The position is captured at bind time, so the delete callback receives the index from the
     * latest bind even if items have moved since.
     */
    public final void bind(Attachment layout, int position) {
        Attachment attachment = layout;
        Intrinsics.checkParameterIsNotNull(attachment, "layout");
        this.binding.setViewModel(attachment);
        this.binding.iconaSecondaria.setOnClickListener(new DeleteClickListener(attachment, position));
        View view = this.binding.getRoot();
        Intrinsics.checkExpressionValueIsNotNull(view, "binding.root");
        Context context = view.getContext();
        Intrinsics.checkExpressionValueIsNotNull(context, "binding.root.context");
        // create may return null; in that case the trash icon keeps whatever drawable it already
        // had.
        VectorDrawableCompat icon = VectorDrawableCompat.create(context.getResources(), R.drawable.icn_cestino, null);
        if (icon != null) {
            ResourceTinter resourceTinter = ResourceTinter.instance;
            View view2 = this.binding.getRoot();
            Intrinsics.checkExpressionValueIsNotNull(view2, "binding.root");
            Context view2Context = view2.getContext();
            Intrinsics.checkExpressionValueIsNotNull(view2Context, "binding.root.context");
            this.binding.iconaSecondaria.setImageDrawable(resourceTinter.tintDrawable(icon, R.color.green_intesa_sanpaolo, view2Context));
        }
        // Reads the tap callback when the click happens, not at bind time. It hands over the main
        // image view so the callback can act on the shown picture.
        this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                Function1<ImageView, Unit> tapAction = attachment.getTapAction();
                ImageView imageView =  AttachmentViewHolder.this.getBinding().icona;
                Intrinsics.checkExpressionValueIsNotNull(imageView, "this.binding.prenotazion…DestinatarioAllegatiImage");
                tapAction.invoke(imageView);
            }
        });
    }

    /**
     * All four constructor arguments are required. The callbacks take part in equals and hashCode,
     * so equality also depends on how those function objects compare.
     */
    public static final class Attachment implements Serializable {
        private final Function1<Integer, Unit> deleteAction;
        private final String name;
        private final Function1<ImageView, Unit> tapAction;
        private final String url;

        public Attachment(String name, String url, Function1<? super ImageView, Unit> tapAction, Function1<? super Integer, Unit> deleteAction) {
            Intrinsics.checkParameterIsNotNull(name, "name");
            Intrinsics.checkParameterIsNotNull(url, "url");
            Intrinsics.checkParameterIsNotNull(tapAction, "tapAction");
            Intrinsics.checkParameterIsNotNull(deleteAction, "deleteAction");
            this.name = name;
            this.url = url;
            // Casts the wildcard-typed callbacks to exact types so the getters can return
            // Function1<ImageView, Unit> and Function1<Integer, Unit>.
            this.tapAction = (Function1<ImageView, Unit>) tapAction;
            this.deleteAction = (Function1<Integer, Unit>) deleteAction;
        }

        public final Function1<Integer, Unit> getDeleteAction() {
            return this.deleteAction;
        }

        public final String getName() {
            return this.name;
        }

        public final Function1<ImageView, Unit> getTapAction() {
            return this.tapAction;
        }

        public final String getUrl() {
            return this.url;
        }

        @Override
        public String toString() {
            return "Layout(name=" + this.name + ", url=" + this.url + ", tapAction=" + this.tapAction + ", deleteAction=" + this.deleteAction + ")";
        }

        @Override
        public int hashCode() {
            String str = this.name;
            int result = str != null ? str.hashCode() : 0;
            String str2 = this.url;
            // Same 31-multiplier scheme over name, url, tapAction and deleteAction in that order.
            // The null checks yield 0 for a null field.
            int result2 = 31 * ((31 * result) + (str2 != null ? str2.hashCode() : 0));
            Function1 function1 = this.tapAction;
            int i = 0;
            int result3 = 31 * (result2 + (function1 != null ? function1.hashCode() : 0));
            Function1 function12 = this.deleteAction;
            if (function12 != null) {
                i = function12.hashCode();
            }
            return result3 + i;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof AttachmentViewHolder.Attachment)) {
                    return false;
                }
                AttachmentViewHolder.Attachment attachment = (AttachmentViewHolder.Attachment) other;
                if (!Intrinsics.areEqual(this.name, attachment.name)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.url, attachment.url)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.tapAction, attachment.tapAction)) {
                    return false;
                }
                if (!Intrinsics.areEqual(this.deleteAction, attachment.deleteAction)) {
                    return false;
                }
            }
            return true;
        }
    }
}
