/*
 * Abstract binding for the widget_prenotazione_carrello layout. It exposes fourteen views as
 * public final fields, among them a NestedScrollViewTouchEventInterceptor, a
 * RecyclerViewTouchEventInterceptor and a WidgetPrenotazioneSummary. The static inflate methods
 * inflate that layout and cast the result to this type. There is no model or variable to set.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.ui.widgets.NestedScrollViewTouchEventInterceptor;
import it.melvaro.moonshotdev.ui.widgets.RecyclerViewTouchEventInterceptor;
import it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary;
import it.melvaro.moonshotprod.R;

/**
 * Cart summary binding; titleText is received but not stored.
 */
public abstract class PrenotazioneCarrelloBinding2 extends ViewDataBinding {
  public final FrameLayout firstFrame;

  public final LinearLayout firstList;

  public final TextView firstText;

  public final ImageView icon;

  public final FrameLayout secondFrame;

  public final LinearLayout secondList;

  public final TextView secondText;

  /**
   * Declared with the interceptor's own type, so callers can use its methods without a cast.
   */
  public final NestedScrollViewTouchEventInterceptor scrollView;

  public final LinearLayout summaryContainer;

  public final WidgetPrenotazioneSummary summaryWidget;

  public final RecyclerViewTouchEventInterceptor touchInterceptor;

  public final LinearLayout thirdList;

  public final TextView thirdText;

  public final View topView;

  /**
   * The constructor takes fifteen views in an order that differs from the field declarations; for
   * example, scrollView is the sixth view argument and touchInterceptor the eighth. Subclasses
   * must pass the views in exactly this sequence.
   */
  protected PrenotazioneCarrelloBinding2(Object _bindingComponent, View _root,
      int _localFieldCount, View topView, FrameLayout firstFrame, FrameLayout secondFrame,
      LinearLayout firstList, LinearLayout secondList, NestedScrollViewTouchEventInterceptor scrollView,
      TextView firstText, RecyclerViewTouchEventInterceptor touchInterceptor, LinearLayout thirdList,
      ImageView icon, TextView secondText, LinearLayout summaryContainer, TextView thirdText,
      WidgetPrenotazioneSummary summaryWidget, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topView = topView;
    this.firstFrame = firstFrame;
    this.secondFrame = secondFrame;
    this.firstList = firstList;
    this.secondList = secondList;
    this.scrollView = scrollView;
    this.firstText = firstText;
    this.touchInterceptor = touchInterceptor;
    this.thirdList = thirdList;
    this.icon = icon;
    this.secondText = secondText;
    this.summaryContainer = summaryContainer;
    this.thirdText = thirdText;
    this.summaryWidget = summaryWidget;
  }

  public static PrenotazioneCarrelloBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless one has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PrenotazioneCarrelloBinding2 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Casts whatever binding inflateInternal returns for widget_prenotazione_carrello;
    // attachToRoot decides whether the inflated view is added to root.
    return (PrenotazioneCarrelloBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.widget_prenotazione_carrello, root, attachToRoot, component);
  }
}
