/*
 * Holds six views of one layout (two images, a title, a list and two buttons) as final public
 * fields. A concrete subclass supplies them once through the protected constructor. The class
 * keeps no dirty flags or variables of its own.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActionsBinding extends ViewDataBinding {
  public final ImageView firstImage;
  
  public final ImageView secondImage;
  
  public final TextView titleText;
  
  public final RecyclerView listView;
  
  public final Button primaryButton;
  
  public final Button secondaryButton;
  
  /**
   * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged. The views are
   * stored in final fields, so they cannot be swapped after construction.
   */
  protected ActionsBinding(Object bindingComponent, View root, int localFieldCount, ImageView firstImage, ImageView secondImage, TextView titleText, RecyclerView listView, Button primaryButton, Button secondaryButton) {
    super(bindingComponent, root, localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
    this.listView = listView;
    this.primaryButton = primaryButton;
    this.secondaryButton = secondaryButton;
  }
}
