/*
 * Fills a visit card from a VisitViewHolder.Visit. It sets the text for title, date, time,
 * facility, address, status, recipient, doctor and relative date, a status background color, and
 * the visibility of several views. Seventeen slots are resolved, 12 to 16 by id and 0 to 11
 * through binding tags; twelve go to PrenotazioneCardListItemBinding and five are kept in private
 * fields. setItem marks bit 0x1 and invalidateAll marks bit 0x2. When either bit is set,
 * executeBindings reads every getter once, turns four booleans into VISIBLE or GONE, and writes
 * all the views in one block.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.melvaro.moonshotprod.R;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.prenotazioni.visite.VisitViewHolder;

public class PrenotazioneItemBinding extends PrenotazioneCardListItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only slots 12 to 16 come from ids; slots 0 to 11 are located by binding tag and have their
    // tags cleared in the constructor.
    sViewsWithIds.put(R.id.headerContainer, 12);
    sViewsWithIds.put(R.id.prenotazioni_in_programma_prenotazione_item_edit_btn, 13);
    sViewsWithIds.put(R.id.prenotazioni_in_programma_prenotazione_item_delete_btn, 14);
    sViewsWithIds.put(R.id.prenotazione_data_relativa_tv, 15);
    sViewsWithIds.put(R.id.prenotazioni_in_programma_prenotazione_item_card_ll, 16);
  }

  private final LinearLayout containerLayout;

  private final TextView primaryText;

  private final ImageView indicatorIcon;

  private final TextView secondaryText;

  private final TextView dateText;

  private long mDirtyFlags = -1L;

  public PrenotazioneItemBinding(DataBindingComponent bindingComponent, View root) {
    // 17 slots, because the highest index used is 16.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  private PrenotazioneItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The arguments follow the parent's parameter order, so the slot numbers are not sequential;
    // for example, the CardView at slot 0 is the third argument.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[12], (android.widget.TextView) bindings[5], (androidx.cardview.widget.CardView) bindings[0], (android.widget.TextView) bindings[15], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[9], (android.widget.LinearLayout) bindings[16], (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[13], (android.widget.TextView) bindings[8], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[11]);
    // containerLayout, at slot 10, is shown or hidden together with dateTv, based on
    // isDataPresent().
    this.containerLayout = (LinearLayout) bindings[10];
    this.containerLayout.setTag(null);
    this.primaryText = (TextView) bindings[2];
    this.primaryText.setTag(null);
    this.indicatorIcon = (ImageView) bindings[3];
    this.indicatorIcon.setTag(null);
    this.secondaryText = (TextView) bindings[4];
    this.secondaryText.setTag(null);
    this.dateText = (TextView) bindings[7];
    this.dateText.setTag(null);
    this.titleTv.setTag(null);
    this.cardView.setTag(null);
    this.dateTv.setTag(null);
    this.phoneTv.setTag(null);
    this.addressTv.setTag(null);
    this.statusTv.setTag(null);
    this.timeTv.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // 2 is the invalidate-all bit; tested with mask 0x3 in executeBindings, it forces every
        // view to be written.
        mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public void setItem(VisitViewHolder.Visit Item) {
    this.mItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The flags are copied and zeroed in one locked step, so a setItem that arrives during the
    // pass schedules a fresh one.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // Each local starts at a default (null, 0 or false), and that default is what the views
    // receive when the item is null.
    VisitViewHolder.Visit item = this.mItem;
    java.lang.String itemTitle = null;
    int itemStatusColor = 0;
    java.lang.String itemDateLabel = null;
    java.lang.String itemTime = null;
    java.lang.String itemDate = null;
    java.lang.String itemPhone = null;
    boolean itemIndicatorVisible = false;
    java.lang.String itemPrimaryText = null;
    java.lang.String itemSecondaryText = null;
    boolean itemStatusVisible = false;
    boolean itemContainerVisible = false;
    java.lang.String itemServicePrice = null;
    java.lang.String itemStatus = null;
    int indicatorIconVisibility = 0;
    int secondaryTextVisibility = 0;
    int statusTvVisibility = 0;
    int containerVisibility = 0;

    if ((dirtyFlags & 0x3L) != 0) {

                if (item != null) {
                    // Locals are matched to getters here, not by name: itemPhone holds
                    // getFacilityName() and itemServicePrice holds getAddress().
                    itemTitle = item.getService();
                    // A color resource id, passed later to ViewBindings.setBackgroundColorRes for
                    // the status label.
                    itemStatusColor = item.getStatusBackgroundColorResId();
                    itemDateLabel = item.getRelativeVisitDate();
                    itemTime = item.getVisitTime();
                    itemDate = item.getVisitDate();
                    itemPhone = item.getFacilityName();
                    itemIndicatorVisible = item.isCenterNotificationPresent();
                    itemPrimaryText = item.getRecipient();
                    itemSecondaryText = item.getDoctor();
                    itemStatusVisible = item.isShowStatus();
                    itemContainerVisible = item.isDataPresent();
                    itemServicePrice = item.getAddress();
                    itemStatus = item.getVisitStatus();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIndicatorVisible) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemStatusVisible) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
        }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemContainerVisible) {
                    dirtyFlags |= 0x200L;
            }
            else {
                    dirtyFlags |= 0x100L;
            }
        }

                // Example: isCenterNotificationPresent() true gives VISIBLE for the indicator
                // icon; false gives GONE, which also removes the icon from the layout.
                indicatorIconVisibility = itemIndicatorVisible ? View.VISIBLE : View.GONE;
                // The secondary text is shown only when getDoctor() returns a non-null value.
                boolean itemSecondaryTextNotNull = itemSecondaryText != null;
                statusTvVisibility = itemStatusVisible ? View.VISIBLE : View.GONE;
                // isDataPresent() drives both containerLayout and dateTv, so they appear and
                // disappear together.
                containerVisibility = itemContainerVisible ? View.VISIBLE : View.GONE;
        if((dirtyFlags & 0x3L) != 0) {
            if(itemSecondaryTextNotNull) {
                    dirtyFlags |= 0x8L;
            }
            else {
                    dirtyFlags |= 0x4L;
            }
        }
                // the secondary text is hidden when it is missing
                secondaryTextVisibility = itemSecondaryTextNotNull ? View.VISIBLE : View.GONE;
    }
    // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // All writes happen together, once per pass; the text is set whatever the visibility,
            // so hidden views still receive their values.
            this.containerLayout.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.primaryText, itemPrimaryText);
            this.indicatorIcon.setVisibility(indicatorIconVisibility);
            TextViewBindingAdapter.setText(this.secondaryText, itemSecondaryText);
            this.secondaryText.setVisibility(secondaryTextVisibility);
            TextViewBindingAdapter.setText(this.dateText, itemDateLabel);
            TextViewBindingAdapter.setText(this.titleTv, itemTitle);
            TextViewBindingAdapter.setText(this.dateTv, itemDate);
            this.dateTv.setVisibility(containerVisibility);
            TextViewBindingAdapter.setText(this.phoneTv, itemPhone);
            TextViewBindingAdapter.setText(this.addressTv, itemServicePrice);
            // The background color is applied before the status text and its visibility; with a
            // null item, the resource id passed is 0.
            ViewBindings.setBackgroundColorRes(this.statusTv, itemStatusColor);
            TextViewBindingAdapter.setText(this.statusTv, itemStatus);
            this.statusTv.setVisibility(statusTvVisibility);
            TextViewBindingAdapter.setText(this.timeTv, itemTime);
        }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
