/*
 * Binds the conversations screen. The constructor resolves eight view slots, hands seven of them
 * to the base class and keeps the root frame. invalidateAll then schedules a pass. The only work
 * executeBindings does is set the green search icon as the search field's right compound drawable.
 * It does so only when dirty bit 0x1 is set, and both invalidateAll and the initial -1 flags
 * provide that bit. No variables or observable fields are bound.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.github.clans.fab.FloatingActionButton;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class ConversationsBinding extends ActivityConversazioniBinding {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found by id alone fill slots 2 to 7; slots 0 and 1, the root and the search field, are
     * not listed here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.conversazioni_filtro_filtro_iv, 2);
        sViewsWithIds.put(R.id.ticket_list_filtro_txt, 3);
        sViewsWithIds.put(R.id.conversazioni_numero_non_lette_tv, 4);
        sViewsWithIds.put(R.id.conversazioni_messaggi_srl, 5);
        sViewsWithIds.put(R.id.conversazioni_messaggi_rv, 6);
        sViewsWithIds.put(R.id.conversazioni_fab, 7);
    }

    private final FrameLayout rootLayout;
    private long mDirtyFlags = -1;

    public ConversationsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared under the lock, so an invalidateAll during the pass is
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The icon is set again on every pass that sees bit 0x1, for example after each
        // invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            // The drawable is loaded from the field's own context, so it resolves against that
            // view's theme.
            ViewBindings.setCompoundDrawableRight(this.searchEditText, AppCompatResources.getDrawable(this.searchEditText.getContext(), R.drawable.icn_search_green));
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings tests.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private ConversationsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order: slot 7 first, then 1, 2,
        // 6, 5, 4, 3.
        super(bindingComponent, root, 0
        , (FloatingActionButton) bindings[7]
        , (EditText) bindings[1]
        , (ImageView) bindings[2]
        , (RecyclerView) bindings[6]
        , (SwipeRefreshLayout) bindings[5]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        );
        // The search field is passed on to the base class, then read back through its field to
        // clear its tag.
        this.searchEditText.setTag(null);
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Returns false for every id, so no variable set on this layout is used.
     */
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
