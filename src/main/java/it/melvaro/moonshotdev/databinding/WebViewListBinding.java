/*
 * Declares a binding type for a list screen that stores a root layout, a RecyclerView, a
 * SwipeRefreshLayout, an empty text, a footer layout and an action button.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class WebViewListBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;
    public final AppCompatTextView emptyText;
    public final RelativeLayout footerLayout;
    public final RecyclerView list;
    public final SwipeRefreshLayout refreshLayout;
    public final LinearLayout rootLayout;

    /**
     * Stores six of the seven views in slot order, root layout first and refresh layout last.
     */
    protected WebViewListBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rootLayout, RecyclerView list, AppCompatTextView emptyText, RelativeLayout footerLayout, AppCompatButton actionButton, SwipeRefreshLayout refreshLayout, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.list = list;
        this.emptyText = emptyText;
        this.footerLayout = footerLayout;
        this.actionButton = actionButton;
        this.refreshLayout = refreshLayout;
    }
}
