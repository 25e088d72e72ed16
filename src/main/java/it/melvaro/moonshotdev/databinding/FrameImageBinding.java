/*
 * Declares the binding of a thumbnail cell: one ImageView and a bindable thumbnail model. setItem
 * is left abstract, setLayout forwards to it, and inflate builds the cell from its layout resource
 * through DataBindingUtil.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.attachment.holder.ThumbnailViewHolder;
import it.melvaro.moonshotprod.R;

/**
 * Base of a thumbnail cell: one image bound to its thumbnail model.
 */
public abstract class FrameImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView thumbnail;

  /**
   * Starts as null, and nothing in this class assigns it, so its value depends on what the
   * subclass's setItem does.
   */
  @Bindable
  protected ThumbnailViewHolder.ThumbnailModel mItem;

  protected FrameImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView thumbnail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.thumbnail = thumbnail;
  }

  public abstract void setItem(@Nullable ThumbnailViewHolder.ThumbnailModel item);

  /** The holders bind their row through this name. */
  public void setLayout(@Nullable ThumbnailViewHolder.ThumbnailModel item) {
    // Pure delegation: whatever setItem does with a null or a model happens here too.
    setItem(item);
  }

  @NonNull
  public static FrameImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the thumbnail list-item layout and returns its generated binding.
    // With attachToRoot false, the view gets the layout params of root but is not added to it.
    return DataBindingUtil.inflate(inflater, R.layout.attach_pictures_thumbnail_list_item, root, attachToRoot);
  }
}
