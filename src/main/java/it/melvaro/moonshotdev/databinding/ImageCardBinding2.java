/*
 * Binds an image thumbnail tile. setItem stores a ThumbnailModel and marks it dirty, and
 * executeBindings loads the model's URL into the thumbnail through the binding component's
 * PictureLoader and shows a second view only while the model is selected. The constructor requires
 * a component that supplies a PictureLoader, and it ends with invalidateAll so the first frame
 * runs a full pass.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.attachment.holder.ThumbnailViewHolder;
import it.melvaro.moonshotdev.image.PictureLoader;

public class ImageCardBinding2 extends FrameImageBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  private final FrameLayout rootFrame;

  /**
   * The plain View in slot 2, whose visibility follows the item's selected state.
   */
  private final View imageView;

  /**
   * All bits are set until the constructor's invalidateAll sets the value to 0x2.
   */
  private long mDirtyFlags = -1L;

  static {
    sIncludes = null;
    // No id map, so the three slots are filled from binding tags.
    sViewsWithIds = null;
  }

  public ImageCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  @Override
  public void setItem(ThumbnailViewHolder.ThumbnailModel item) {
    // Stored before the bit is set, so the scheduled pass reads the new model.
    this.mItem = item;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    // The flags are read and cleared atomically, so a concurrent setItem triggers another pass.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    it.melvaro.moonshotdev.attachment.holder.ThumbnailViewHolder.ThumbnailModel item = this.mItem;
    java.lang.String itemGetUrl = null;
    boolean itemIsSelected = false;
    // Set to View.VISIBLE when the model is selected and View.GONE otherwise.
    int itemIsSelectedViewGONEViewVISIBLE = 0;

    if ((dirtyFlags & 0x3L) != 0) {


      // With a null item the URL stays null and selected stays false, so showImage gets null and
      // the view is hidden.
      if (item != null) {
        // read item.url
        itemGetUrl = item.getUrl();
        // read item.isSelected()
        itemIsSelected = item.getSelected();
      }
      if((dirtyFlags & 0x3L) != 0) {
        if(itemIsSelected) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }


        // read item.isSelected() ? View.VISIBLE : View.GONE
        itemIsSelectedViewGONEViewVISIBLE = ((itemIsSelected) ? (View.VISIBLE) : (View.GONE));
    }
    // Example: a selected model with some URL passes that URL to showImage and makes imageView
    // VISIBLE. Calling setItem with an unselected model sets bit 0x1, and the next pass hides the
    // view.
    if ((dirtyFlags & 0x3L) != 0) {

        // mBindingComponent is not null-checked here; the constructor's
        // ensureBindingComponentIsNotNull covers it.
        mBindingComponent.getPictureLoader().showImage(this.thumbnail, itemGetUrl);
        this.imageView.setVisibility(itemIsSelectedViewGONEViewVISIBLE);
          }
  }
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-invalidation bit, distinct from setItem's 0x1.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // the item is only set through setItem
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // no observable fields are bound
    return false;
  }

  private ImageCardBinding2(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slot 1 becomes the base class's thumbnail image view.
    super(bindingComponent, root, 0, (ImageView) bindings[1]);
    // Throws if the binding component is null, because executeBindings calls getPictureLoader on
    // it without a check.
    this.ensureBindingComponentIsNotNull(PictureLoader.class);
    this.thumbnail.setTag(null);
    this.rootFrame = (FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
    this.imageView = (View) bindings[2];
    this.imageView.setTag(null);
    this.setRootTag(root);
    // rebind dirty flags
    invalidateAll();
  }
}
