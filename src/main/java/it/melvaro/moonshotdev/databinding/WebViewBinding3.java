/*
 * Base binding that exposes a Button and a WebView, passing root and local field count to
 * ViewDataBinding and keeping both views as final public fields.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

public abstract class WebViewBinding3 extends ViewDataBinding {
    public final Button button;
    public final WebView webView;

    protected WebViewBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, WebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.webView = webView;
    }

}
