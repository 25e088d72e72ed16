/*
 * Holds the views of the attach-pictures screen: its ConstraintLayout container, a header image,
 * the RecyclerView of preview thumbnails and the main preview image. These are final references
 * set once by a concrete subclass through the protected constructor; there is no binding state
 * here.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the attach-pictures screen: the preview, the delete image and the thumbnail strip.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout allegaFotoContainer;

  @NonNull
  public final ImageView headerImage;

  @NonNull
  public final RecyclerView allegaFotoPreviewThumbnails;

  @NonNull
  public final ImageView mainPreview;

  /**
   * Receives five views but keeps four of them as fields; the RecyclerView and the main preview
   * are stored under the names shown.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout allegaFotoContainer,
      ImageView headerImage, RecyclerView allegaFotoPreviewThumbnails, LinearLayout linearLayout7,
      ImageView mainPreview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allegaFotoContainer = allegaFotoContainer;
    this.headerImage = headerImage;
    this.allegaFotoPreviewThumbnails = allegaFotoPreviewThumbnails;
    this.mainPreview = mainPreview;
  }
}
