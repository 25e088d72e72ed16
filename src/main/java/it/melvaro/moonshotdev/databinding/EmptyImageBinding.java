/*
 * Abstract binding base whose constructor forwards only the component, root and local field count
 * to ViewDataBinding and exposes no view fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class EmptyImageBinding extends ViewDataBinding {
  protected EmptyImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyContainer, ImageView emptyImage) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
