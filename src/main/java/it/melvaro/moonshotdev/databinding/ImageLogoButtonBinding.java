/*
 * Binds a LinearLayout holding an ImageView and a Button, and colours the button during a binding
 * pass. The constructor fills a three-slot array, hands the image and the button to
 * ImageButtonBinding, and calls invalidateAll, which sets bit 0x1. The first executeBindings sees
 * that bit and applies ViewUtils.setButtonColors with two colour resources. No setter here sets
 * the bit, so the colours are only applied again after another invalidateAll.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class ImageLogoButtonBinding extends ImageButtonBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // Only the image has an id entry. Slot 1, the button, is found through its binding tag, and
    // slot 0 is the root.
    sViewsWithIds.put(R.id.imageLogo, 2);
  }

  // views
  private final LinearLayout rootLayout;

  private long mDirtyFlags = -1L;

  public ImageLogoButtonBinding(DataBindingComponent _bindingComponent,
      View _root) {
    // 3 slots: the root, the button and the image.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, sIncludes, sViewsWithIds));
  }
  private ImageLogoButtonBinding(DataBindingComponent _bindingComponent, View _root,
      Object[] bindings) {
    // Slot 2 goes in as the ImageView and slot 1 as the Button, matching ImageButtonBinding's
    // parameter order.
    super(_bindingComponent, _root, 0
        , (ImageView) bindings[2]
        , (Button) bindings[1]
        );
    // The button's tag is cleared because its binding-time colours have now been captured, along
    // with the view itself.
    this.actionButton.setTag(null);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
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
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    // The bit is copied out and cleared under the lock before it is tested. A concurrent
    // invalidateAll therefore sets it again and triggers a new pass instead of being lost.
    if ((dirtyFlags & 0x1L) != 0) {
      // colorPrimaryDark and default_green_for_button are passed as resource ids. The colouring
      // itself is done by ViewUtils.setButtonColors.
      it.melvaro.moonshotdev.extensions.ViewUtils.setButtonColors(this.actionButton, R.color.colorPrimaryDark, R.color.default_green_for_button);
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
