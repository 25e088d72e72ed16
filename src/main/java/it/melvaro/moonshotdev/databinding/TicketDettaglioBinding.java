/*
 * Binds one chat message row to a MessageLayout item. setItem (or setVariable with id 5) stores
 * the item, sets bit 0x1, notifies property 5 and requests a rebind. executeBindings then reads
 * the owner name, time, text and isMine flag and applies them to the six views this class holds.
 * isMine decides which side icon is shown and which background color the message text gets.
 * invalidateAll sets bit 0x2, so the constructor's call makes the first pass bind the row even
 * before any item is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.dettaglio.TicketDetailViewHolder.MessageLayout;
import it.melvaro.moonshotprod.R;

public class TicketDettaglioBinding extends ParlaConNoiTicketDettaglioMessaggioItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView leftIcon;
    @NonNull
    private final TextView ownerText;
    @NonNull
    private final TextView timeText;
    @NonNull
    private final TextView messageText;
    @NonNull
    private final ImageView rightIcon;
    /**
     * Bit 0x1 comes from setItem and bit 0x2 from invalidateAll. The initial -1 is replaced by 0x2
     * in the constructor.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container at slot 6 is found by id. Slots 1 to 5 are located through their
        // binding tags and slot 0 is the root, which gives the size of 7.
        sViewsWithIds.put(R.id.parla_con_noi_ticket_dettaglio_messaggio_container, 6);
    }

    public TicketDettaglioBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    @Override
    public void setItem(@Nullable MessageLayout Item) {
        // The item may be null. executeBindings then leaves every text null and treats the row as
        // not mine.
        this.mItem = Item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // Snapshots and resets the flags under the same lock as setItem, so an item set during
        // this pass leaves its bit set for the next one.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        MessageLayout item = this.mItem;
        String ownerName = null;
        boolean isMine = false;
        String text = null;
        String formattedTime = null;

        // Mask 3 matches either setItem (0x1) or invalidateAll (0x2), so both routes reach the
        // same refresh of all six views.
        if ((dirtyFlags & 3) != 0) {

            // With a null item, the locals keep their defaults: null texts and isMine false.
            if (item != null) {
                ownerName = item.getOwnerName();
                text = item.getText();
                formattedTime = item.getFormattedTime();
                isMine = item.isMine();
            }

            if ((dirtyFlags & 3) != 0) {
                if (isMine) {
                    dirtyFlags |= 8L | 0x20L;
                } else {
                    dirtyFlags |= 4L | 0x10L;
                }

                if (isMine) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
        }

        int rightIconVisibility = 0;
        int leftIconVisibility = 0;
        int messageBackgroundColor = 0;

        if ((dirtyFlags & 3) != 0) {
            // The values 0 and 8 are View.VISIBLE and View.GONE. For example, isMine true gives
            // the right icon 0 and the left icon 8, so only the right icon shows; false reverses
            // this.
            rightIconVisibility = isMine ? 0 : 8;
            leftIconVisibility = isMine ? 8 : 0;
            // The color is resolved through messageText's context, so it follows the current
            // theme. The sent color is used when isMine is true and the received color otherwise,
            // which includes a null item.
            messageBackgroundColor = isMine ? ViewDataBinding.getColorFromResource(this.messageText, R.color.parla_con_noi_messaggio_inviato_bg) : ViewDataBinding.getColorFromResource(this.messageText, R.color.parla_con_noi_messaggio_ricevuto_bg);
        }

        if ((dirtyFlags & 3) != 0) {
            this.leftIcon.setVisibility(leftIconVisibility);
            TextViewBindingAdapter.setText(this.ownerText, ownerName);
            TextViewBindingAdapter.setText(this.timeText, formattedTime);
            // The resolved int color is wrapped in a drawable and applied as the message
            // background before the text is set.
            ViewBindingAdapter.setBackground(this.messageText, Converters.convertColorToDrawable(messageBackgroundColor));
            TextViewBindingAdapter.setText(this.messageText, text);
            this.rightIcon.setVisibility(rightIconVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 0x2 rather than ORing it, so a pending 0x1 is replaced. Because mask 3
            // covers 0x2, the next pass still rebinds the current item.
            this.mDirtyFlags = 0x2;
        }
        requestRebind();
    }

    private TicketDettaglioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the container goes to the superclass; the other five views become fields of this
        // class below, each with its lookup tag cleared.
        super(bindingComponent, root, 0, (LinearLayout) bindings[6]);

        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        leftIcon = (ImageView) bindings[1];
        leftIcon.setTag(null);
        ownerText = (TextView) bindings[2];
        ownerText.setTag(null);
        timeText = (TextView) bindings[3];
        timeText.setTag(null);
        messageText = (TextView) bindings[4];
        messageText.setTag(null);
        rightIcon = (ImageView) bindings[5];
        rightIcon.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only id 5 is handled. A value that is not a MessageLayout fails at the cast, and every
        // other id returns false.
        if (5 == variableId) {
            setItem((MessageLayout) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
