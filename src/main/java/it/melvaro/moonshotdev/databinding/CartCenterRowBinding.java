package it.melvaro.moonshotdev.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

/**
 * Base of the centre row of the cart.
 */
public abstract class CartCenterRowBinding extends ViewDataBinding {
  protected CartCenterRowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
