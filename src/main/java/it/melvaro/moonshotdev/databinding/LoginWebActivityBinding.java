/*
 * Binds a web login layout: a root LinearLayout holding a WebView and a cancel Button, both found
 * by view id and handed to the parent WebViewBinding3. The layout has no variables, so
 * invalidateAll sets the dirty word to 1 and the scheduled pass only resets it to 0.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

public class LoginWebActivityBinding extends WebViewBinding3 {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Begins at -1 so hasPendingBindings is true before the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout rootLayout;

    static {
        // The WebView goes to slot 1 and the cancel Button to slot 2.
        sViewsWithIds.put(R.id.login_web_activity_web_view, 1);
        sViewsWithIds.put(R.id.login_web_activity_annulla_btn, 2);
    }

    public LoginWebActivityBinding(DataBindingComponent bindingComponent, View view) {
        // Three slots: the root LinearLayout at 0 plus the two id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
    }

    private LoginWebActivityBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The Button (slot 2) is passed before the WebView (slot 1), following the parent's
        // parameter order.
        super(bindingComponent, view, 0, (Button) bindings[2], (WebView) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's binding tag; setRootTag then attaches this binding to the root.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        // Nothing to bind, so the pass only clears the flag.
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // this layout has no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // no observable fields are bound
        return false;
    }
}
