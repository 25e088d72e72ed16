/*
 * Base binding of the thumbnail strip's add-picture cell; it has no views or variables of its own
 * and is created through inflate.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * Base of the add-picture cell of the thumbnail strip.
 */
public abstract class AttachPicturesAddListItemBinding extends ViewDataBinding {
  protected AttachPicturesAddListItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static AttachPicturesAddListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil returns the concrete binding for this layout; attachToRoot true adds the
    // view to root, while false only uses root for layout parameters.
    return DataBindingUtil.inflate(inflater, R.layout.attach_pictures_add_list_item, root, attachToRoot);
  }
}
