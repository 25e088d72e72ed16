/*
 * Binds one row to a TicketListViewHolder.TicketLayout item, writing its date label, icon,
 * background colour, title colour, subject and first message text into the row's views. The
 * constructor maps six view slots, passes the container, date text and icon to
 * ConversazioniListItemBinding, and keeps the rest in its own fields. setItem and setVariable
 * store the item and mark dirty bit 0x1, and invalidateAll marks bit 0x2. executeBindings pushes
 * the item's values to the views when either bit is set.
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

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotdev.ui.parlaconnoi.ticket.lista.TicketListViewHolder;
import it.melvaro.moonshotprod.R;

public class ConversazioneBinding extends ConversazioniListItemBinding {
  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only the container is found by id, at slot 5; mapBindings fills the other five slots from the
   * layout's bound views.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();

  static {
    viewsWithIds.put(R.id.conversazione_container_ll, 5);
  }

  /**
   * Bit 0x1 means the item changed and bit 0x2 means everything must be rebound; the initial -1
   * sets both.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout container2;

  /**
   * Shadows the superclass's titleText: inside this class the name means the subject view in slot
   * 2, while super.titleText is the view in slot 4.
   */
  private final TextView titleText;

  private final TextView subtitleText;

  /** The superclass's titleText and iconImage (slots 4 and 1), which this row uses as date and icon. */
  private final TextView dateText;

  private final ImageView titleImage;

  public ConversazioneBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
  }

  private ConversazioneBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[5]
        , (TextView) bindings[4]
        , (ImageView) bindings[1]
        );
    // Must name super.titleText explicitly, because this class's own titleText field is a
    // different view.
    this.dateText = super.titleText;
    this.titleImage = iconImage;
    this.dateText.setTag(null);
    this.titleImage.setTag(null);
    this.container2 = (LinearLayout) bindings[0];
    this.container2.setTag(null);
    this.titleText = (TextView) bindings[2];
    this.titleText.setTag(null);
    this.subtitleText = (TextView) bindings[3];
    this.subtitleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
  public void setItem(TicketListViewHolder.TicketLayout Item) {
      this.mItem = Item;
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      // 5 is the generated id of the bound variable
      notifyPropertyChanged(5);
      super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.String itemDateLabel = null;
    int itemBackgroundColor = 0;
    java.lang.String itemSubject = null;
    java.lang.String itemFirstMessageText = null;
    int itemIconResId = 0;
    // Reading mItem once into a local makes every getter below use the same item.
    TicketListViewHolder.TicketLayout item = mItem;
    int itemTitleColor = 0;

    // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so the getters run. If
    // the item is null they are skipped, and the views get null texts and 0 for the icon and
    // colours.
    if ((dirtyFlags & 0x3L) != 0) {
            if (item != null) {
                // read item.getBackgroundColor()
                itemBackgroundColor = item.getBackgroundColor();
                // read item.getSubject()
                itemSubject = item.getSubject();
                // read item.getDateLabel()
                itemDateLabel = item.getDateLabel();
                // read item.getIconResId()
                itemIconResId = item.getIconResId();
                // read item.getFirstMessageText()
                itemFirstMessageText = item.getFirstMessageText();
                // read item.getTitleColor()
                itemTitleColor = item.getTitleColor();
            }
    }
    // All six view writes run together whenever either bit is set; there is no per-field bit, so
    // one changed value rewrites the whole row.
    if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.dateText, itemDateLabel);
            ViewBindings.setImageResourceOrNull(this.titleImage, itemIconResId);
            ViewBindings.setCardOrBackgroundColor(this.container2, itemBackgroundColor);
            ViewBindings.setTextColorRes(this.titleText, itemTitleColor);
            TextViewBindingAdapter.setText(this.titleText, itemSubject);
            TextViewBindingAdapter.setText(this.subtitleText, itemFirstMessageText);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 5 is the same id setItem reports to notifyPropertyChanged; any other id returns false
        // as unknown.
        if (5 == variableId) {
            setItem((TicketListViewHolder.TicketLayout) variable);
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
