/*
 * Keeps the toolbar layout's four views as final public fields that a subclass sets once through
 * the constructor. The four customNavigationToolbar fields are assigned from the same arguments,
 * so a change made through either name affects one view.
 */
package it.melvaro.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
  // views
  @NonNull
  public final TextView titleView;
  @NonNull
  public final Toolbar toolbar;
  @NonNull
  public final TextView actionView;
  @NonNull
  public final TextView subtitleView;

  /**
   * Argument order is title, subtitle, toolbar, action, which differs from the field declaration
   * order. Three of the four are TextView, so a subclass that swaps them compiles but binds the
   * wrong views.
   */
  protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView titleView, TextView subtitleView,
        Toolbar toolbar, TextView actionView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.subtitleView = subtitleView;
    this.toolbar = toolbar;
    this.actionView = actionView;
    this.customNavigationToolbarId = toolbar;
    this.customNavigationToolbarTitle = titleView;
    this.customNavigationToolbarBack = subtitleView;
    this.customNavigationToolbarDone = actionView;
  }
  /** The names NavigationToolbarContract reads: the same views as toolbar, titleView, subtitleView (the back text) and actionView. */
  @NonNull
  public final Toolbar customNavigationToolbarId;
  @NonNull
  public final TextView customNavigationToolbarTitle;
  @NonNull
  public final TextView customNavigationToolbarBack;
  @NonNull
  public final TextView customNavigationToolbarDone;
}
