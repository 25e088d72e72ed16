package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the documents-archive binding: the document list and the all-documents link.
 */
public abstract class ViewBindingHost extends ViewDataBinding {
  protected ViewBindingHost(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerView,
      LinearLayout linearLayout, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
