/*
 * Abstract base that exposes one WebView as a final field, set once by subclasses through the
 * constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding4 extends ViewDataBinding {

  @NonNull
  public final WebView webView;

  protected WebViewBinding4(Object _bindingComponent, View _root, int _localFieldCount, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.webView = webView;
  }
}
