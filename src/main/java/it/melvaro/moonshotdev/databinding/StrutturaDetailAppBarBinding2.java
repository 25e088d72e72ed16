/*
 * Abstract binding for the struttura_detail_collapsible_app_bar layout. It exposes two images and
 * a title text, and holds an ImageTitle model for the subclass's setModel. Unlike an inflate
 * helper, its static bind methods attach to a view that is already inflated.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.struttura.dettaglio.appbar.ImageTitle;
import it.melvaro.moonshotprod.R;

public abstract class StrutturaDetailAppBarBinding2 extends ViewDataBinding {
  public final ImageView firstImage;

  public final ImageView secondImage;

  public final TextView titleText;

  protected ImageTitle mModel;

  protected StrutturaDetailAppBarBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView firstImage, ImageView secondImage,
      FrameLayout frameLayout, ConstraintLayout labelContainer, TextView titleText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.titleText = titleText;
  }

  public abstract void setModel(ImageTitle model);

  /**
   * Binds with the app's default component, which is null unless one has been set.
   */
  public static StrutturaDetailAppBarBinding2 bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static StrutturaDetailAppBarBinding2 bind(View view,
      Object component) {
    // ViewDataBinding.bind finds the binding for this layout id and the given view; the cast
    // assumes the view was inflated from that layout.
    return (StrutturaDetailAppBarBinding2) ViewDataBinding.bind(component, view, R.layout.struttura_detail_collapsible_app_bar);
  }
}
