/*
 * Declares the base binding for a camera screen, holding its progress bar and camera view as
 * public final fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.otaliastudios.cameraview.CameraView;

public abstract class CameraBinding2 extends ViewDataBinding {
  public final ProgressBar progressBar;

  public final CameraView cameraView;

  protected CameraBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progressBar, CameraView cameraView, FrameLayout imagePreviewFl) {
    // Passes the binding component, root and observed field count to the library base.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.cameraView = cameraView;
  }
}
