/*
 * Binds the payment-methods layout, which holds a SwipeRefreshLayout, a RecyclerView, a WebView
 * and several supporting views. mapBindings fills eight slots: the FrameLayout root at 0 and seven
 * views found by id. The private constructor hands those seven to the superclass and keeps the
 * root. With no variables or observed fields, mDirtyFlags is the only state, set by invalidateAll,
 * cleared by executeBindings and read by hasPendingBindings.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import it.melvaro.moonshotprod.R;

public class MetodiPagamentoBinding extends WebViewListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final FrameLayout frameRoot;
    /**
     * Every bit is set initially, so the binding is pending from the start. The constructor's
     * invalidateAll then replaces this value with 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Maps ids to slots 1 to 7. Together with the root at slot 0, this gives the size of 8
        // passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.metodi_di_pagamento_swipe_refresh, 1);
        sViewsWithIds.put(R.id.metodi_di_pagamento_placeholder_rl, 2);
        sViewsWithIds.put(R.id.metodi_di_pagamento_carte_ll, 3);
        sViewsWithIds.put(R.id.metodi_di_pagamento_carte_rv, 4);
        sViewsWithIds.put(R.id.metodi_di_pagamento_elimina_carta_hint_tv, 5);
        sViewsWithIds.put(R.id.metodi_di_pagamento_registra_carta_btn, 6);
        sViewsWithIds.put(R.id.webView, 7);
    }

    public MetodiPagamentoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        // The read and the reset share one lock with invalidateAll and hasPendingBindings, so a
        // bit set concurrently is not dropped. No view is bound here, so the only effect is to
        // clear the pending state.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single bit 0x1, discarding whatever was pending
            // before.
            mDirtyFlags = 0x1;
        }
        requestRebind();
    }

    private MetodiPagamentoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the superclass in its parameter order, starting with slot 3. The 0 declares
        // that no observable fields are tracked, which matches onFieldChange always returning
        // false.
        super(bindingComponent, root, 0, (LinearLayout) bindings[3], (RecyclerView) bindings[4], (AppCompatTextView) bindings[5], (RelativeLayout) bindings[2], (AppCompatButton) bindings[6], (SwipeRefreshLayout) bindings[1], (WebView) bindings[7]);

        frameRoot = (FrameLayout) bindings[0];
        // Clears the root's lookup tag and attaches this binding to the root view. invalidateAll
        // comes after every field assignment so the scheduled pass finds them set.
        frameRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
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
