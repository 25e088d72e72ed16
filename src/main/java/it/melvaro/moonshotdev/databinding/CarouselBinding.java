/*
 * Abstract binding that keeps the views of one layout as public final fields, set once in the
 * constructor. The views include a RecyclerView, a ViewPager with a CirclePageIndicator, an image,
 * texts and a button. It declares no variables, so callers fill these views themselves.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

public abstract class CarouselBinding extends ViewDataBinding {
  public final Button actionButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final RelativeLayout container;

  public final AppCompatImageView imageView;

  public final RecyclerView recyclerView;

  public final View divider;

  public final FrameLayout frame;

  public final CirclePageIndicator pageIndicator;

  public final ViewPager viewPager;

  protected CarouselBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button actionButton, TextView titleText, TextView subtitleText, RelativeLayout container,
      AppCompatImageView imageView, LinearLayout linearLayout, RecyclerView recyclerView,
      View divider, FrameLayout frame, CirclePageIndicator pageIndicator, ViewPager viewPager) {
    // The superclass is set up before any field is written. Each view is then stored exactly as
    // passed, with no null check. A subclass must match this long parameter order, because several
    // parameters share a type (two TextViews, for example), and the compiler will not catch a swap
    // between them.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.divider = divider;
    this.frame = frame;
    this.pageIndicator = pageIndicator;
    this.viewPager = viewPager;
  }
}
