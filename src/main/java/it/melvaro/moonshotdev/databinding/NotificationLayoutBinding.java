/*
 * Binds a notification banner layout to a BannerContent, writing three of its strings into three
 * text views. The icon and close images are found by id and left unbound. setViewModel stores the
 * model and sets dirty bit 0x1, and invalidateAll sets 0x2. executeBindings copies and clears the
 * flags under the lock, then reads the model and sets the texts if either bit is set.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.components.ui.notification.NotificationBanner.BannerContent;
import it.melvaro.moonshotprod.R;

public class NotificationLayoutBinding extends NotificaLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the two images are mapped by id. The text views in slots 1 to 3 come from their binding
    // tags, and the root takes slot 0, for an array of 6.
    sViewsWithIds.put(R.id.notification_layout_icon_iv, 4);
    sViewsWithIds.put(R.id.notification_layout_close_iv, 5);
  }

  // views
  @NonNull
  private final LinearLayout rootLayout;

  private long dirtyFlags = -1;
  public NotificationLayoutBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private NotificationLayoutBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ImageView) bindings[5]
        , (TextView) bindings[3]
        , (ImageView) bindings[4]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the views found by binding tag get their tag cleared; the two images were found by id.
    this.bodyText.setTag(null);
    this.titleText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigning 2 instead of ORing drops bit 0x1, which has no effect on the outcome because
      // mask 0x3 treats both bits the same.
      dirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public void setViewModel(@Nullable BannerContent viewModel) {
    // For example, flags are 0 after a pass; this makes them 1, and the scheduled pass rebinds all
    // three texts.
    this.mViewModel = viewModel;
    synchronized(this) {
      dirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing under the lock lets a model set during the pass trigger a fresh pass
    // instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    String viewModelSubtitle = null;
    String viewModelAction = null;
    it.melvaro.moonshotdev.components.ui.notification.NotificationBanner.BannerContent viewModel = this.mViewModel;
    String viewModelBody = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null model leaves all three strings null, which clears the text views.
        if (viewModel != null) {
          // read viewModel.subtitle
          viewModelSubtitle = viewModel.getSubtitle();
          // read viewModel.action
          viewModelAction = viewModel.getAction();
          // read viewModel.body
          viewModelBody = viewModel.getBody();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // The body view shows the action, the title view the body, and the date view the subtitle.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelAction);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, viewModelBody);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateText, viewModelSubtitle);
    }
  }

    /**
     * Returning false reports the id as unhandled; the banner content must arrive through
     * setViewModel.
     */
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
