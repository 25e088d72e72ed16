/*
 * Concrete data binding for the booking cart layout. It maps the layout's views into a 16-slot
 * array and hands them to the PrenotazioneCarrelloBinding2 base class. On each binding pass it
 * sets a chevron drawable on the left of one text view. No variables or observable fields are
 * bound, so the only state is the dirty flag: invalidateAll sets it, requestRebind schedules
 * executeBindings, and executeBindings clears the flag and applies the drawable.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotdev.navigation.ViewBindings;
import it.melvaro.moonshotprod.R;

public class PrenotazioneCarrelloBinding3 extends PrenotazioneCarrelloBinding2	 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the bindings array. The ids fill slots 2 to 15, while slots
     * 0 and 1 are the tagged root and text view read in the constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.prenotazione_carrello_black_content, 2);
        sViewsWithIds.put(R.id.prenotazione_carrello_container_fl, 3);
        sViewsWithIds.put(R.id.prenotazione_carrello_content, 4);
        sViewsWithIds.put(R.id.prenotazione_carrello_content_disponibilita, 5);
        sViewsWithIds.put(R.id.prenotazione_carrello_disponibilita_full_list_rv, 6);
        sViewsWithIds.put(R.id.prenotazione_carrello_content_summay, 7);
        sViewsWithIds.put(R.id.prenotazione_carrello_content_summay_nsv, 8);
        sViewsWithIds.put(R.id.prenotazioneSummary, 9);
        sViewsWithIds.put(R.id.prenotazione_carrello_risparmio_container_ll, 10);
        sViewsWithIds.put(R.id.prenotazione_carrello_risparmio_row_risparmio, 11);
        sViewsWithIds.put(R.id.prenotazione_carrello_header, 12);
        sViewsWithIds.put(R.id.textView6, 13);
        sViewsWithIds.put(R.id.prenotazione_carrello_header_totale, 14);
        sViewsWithIds.put(R.id.prenotazione_carrello_header_arrow, 15);
    }
    private final RelativeLayout mboundView0;

    public PrenotazioneCarrelloBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree under root and fills one entry per slot, so 16 must equal the
        // highest slot plus one (15 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private PrenotazioneCarrelloBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[2]
            , (FrameLayout) bindings[3]
            , (FrameLayout) bindings[4]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[7]
            , (it.melvaro.moonshotdev.ui.widgets.NestedScrollViewTouchEventInterceptor) bindings[8]
            , (TextView) bindings[1]
            , (it.melvaro.moonshotdev.ui.widgets.RecyclerViewTouchEventInterceptor) bindings[6]
            , (LinearLayout) bindings[12]
            , (ImageView) bindings[15]
            , (TextView) bindings[14]
            , (LinearLayout) bindings[10]
            , (TextView) bindings[11]
            , (it.melvaro.moonshotdev.ui.widgets.prenotazioneSummary.WidgetPrenotazioneSummary) bindings[9]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Data binding tags its bound views so mapBindings can find them; clearing the tags
        // afterwards leaves them free for the app.
        this.mboundView0.setTag(null);
        this.firstText.setTag(null);
        // setRootTag ties this binding to the root view so it can be retrieved from that view
        // later. invalidateAll then schedules the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is this layout's only flag, so plain assignment is enough. After the
                // constructor mDirtyFlags is 0x1, because field initializers run before the
                // constructor body and this replaces the all-ones starting value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means an invalidation that arrives during the
            // pass sets the flag again and schedules a new pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            ViewBindings.setCompoundDrawableLeft(this.firstText, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.firstText.getContext(), R.drawable.ic_chevron_left_black_24dp), androidx.databinding.ViewDataBinding.getColorFromResource(this.firstText, R.color.default_grey_dark_for_text));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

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
