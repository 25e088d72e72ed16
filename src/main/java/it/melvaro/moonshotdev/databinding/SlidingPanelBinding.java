/*
 * Abstract binding for a layout built around a SlidingUpPanelLayout. It exposes the panel, an
 * icon, a title TextView and a RecyclerView, and the panel, title and list are each reachable
 * under two field names.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.sothree.slidinguppanel.SlidingUpPanelLayout;

public abstract class SlidingPanelBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SlidingUpPanelLayout slidingPanel;

  @NonNull
  public final TextView title;

  /** The view list under the name its screen reads. */
  @NonNull
  public final RecyclerView recyclerView;

  /** The view slidingPanel under the name its screen reads. */
  @NonNull
  public final SlidingUpPanelLayout slidingLayout;

  /** The view title under the name its screen reads. */
  @NonNull
  public final TextView anchorLabel;

  /**
   * Each alias field is set from the same argument as its primary, so recyclerView, slidingLayout
   * and anchorLabel are the same instances as list, slidingPanel and title. Changing one
   * assignment without the other would make the two names refer to different views.
   */
  protected SlidingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView title, FrameLayout content, LinearLayout draggable,
      RecyclerView list, RelativeLayout sliding, SlidingUpPanelLayout slidingPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.title = title;
    this.list = list;
    this.slidingPanel = slidingPanel;
    this.recyclerView = list;
    this.slidingLayout = slidingPanel;
    this.anchorLabel = title;
  }
}
