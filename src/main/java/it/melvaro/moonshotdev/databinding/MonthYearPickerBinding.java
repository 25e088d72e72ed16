/*
 * Renders one month cell from a MonthViewHolder.Layout: a FrameLayout whose background, and a
 * TextView whose text and color, depend on whether the month is selected. With no id table, both
 * views are found through binding tags in a two-slot array and kept in private fields. setItem
 * marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings then reads isSelected() and
 * getMonthName() and applies the background drawable, label text and label color together.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import it.melvaro.moonshotprod.R;
import it.melvaro.moonshotdev.components.ui.monthyearpicker.MonthViewHolder;

public class MonthYearPickerBinding extends MonthYearPickerItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // With a null id table, mapBindings locates slot 0 and slot 1 only by their binding tags.
    sViewsWithIds = null;
  }

  private final FrameLayout container;

  private final TextView label;

  private long mDirtyFlags = -1L;

  public MonthYearPickerBinding(DataBindingComponent bindingComponent, View root) {
    // Two slots: 0 for the container and 1 for the label.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
  }

  private MonthYearPickerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent receives no views; the container and label are held only here.
    super(bindingComponent, root, 0
        );
    this.container = (FrameLayout) bindings[0];
    this.container.setTag(null);
    this.label = (TextView) bindings[1];
    this.label.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {

    synchronized(this) {
        // Value 2 sets the invalidate-all bit alone, replacing the initial -1.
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
  public void setItem(MonthViewHolder.Layout Item) {
    // Stores the item in the parent's mMonthYearPickerItem field, which executeBindings reads;
    // setVariable refuses every id, so this is the only way to set it.
    this.mMonthYearPickerItem = Item;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Snapshot and reset happen together under the lock, so an item set during a pass triggers
        // another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    MonthViewHolder.Layout monthYearPickerItem = this.mMonthYearPickerItem;
    boolean itemIsSelected = false;
    java.lang.String itemMonthName = null;
    android.graphics.drawable.Drawable javaLangObjectContainerAndroidContentContextGetDrawableRFbsAndroidColorBtnRippleDefaultGreen = null;
    int label1Color = 0;

    // Either bit triggers the full recomputation, because all three outputs depend on the same
    // item.
    if ((dirtyFlags & 0x3L) != 0) {

                // With a null item both reads are skipped, so the label gets null text and grey
                // color and the container gets the white ripple background.
                if (monthYearPickerItem != null) {
                    // read item.isSelected
                    itemIsSelected = monthYearPickerItem.isSelected();
                    // read item.monthName
                    itemMonthName = monthYearPickerItem.getMonthName();
                }
        if((dirtyFlags & 0x3L) != 0) {
            if(itemIsSelected) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
            }
        }

                // read item.isSelected ? @color/white : @color/grey
                label1Color = getColorFromResource(label, itemIsSelected ? R.color.white : R.color.grey);

                // read item.isSelected ? @drawable/btn_ripple_default_green : @drawable/btn_ripple_white
                javaLangObjectContainerAndroidContentContextGetDrawableRFbsAndroidColorBtnRippleDefaultGreen = androidx.appcompat.content.res.AppCompatResources.getDrawable(container.getContext(), itemIsSelected ? R.drawable.btn_ripple_default_green : R.drawable.btn_ripple_white);
    }
    // batch finished
    if ((dirtyFlags & 0x3L) != 0) {
        // Selected example: isSelected() true gives the green ripple background and a white label,
        // and false gives the white ripple and a grey label; the drawable is resolved through the
        // container's context and the color through the label's.
        ViewBindingAdapter.setBackground(this.container, javaLangObjectContainerAndroidContentContextGetDrawableRFbsAndroidColorBtnRippleDefaultGreen);
        TextViewBindingAdapter.setText(this.label, itemMonthName);
        // The color is applied as a resolved int, not as a resource id.
        this.label.setTextColor(label1Color);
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
