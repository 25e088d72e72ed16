/*
 * Base type for a call-to-action layout binding whose constructor forwards only the binding
 * component, root view and observed-field count to ViewDataBinding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CallToActionBinding extends ViewDataBinding {
  protected CallToActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView title, Button button, TextView link,
      ImageView icon, LinearLayout overlay, LinearLayout loading,
      LinearLayout error, LinearLayout content) {
    // _localFieldCount sizes the table of observable fields that the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
  }
}
