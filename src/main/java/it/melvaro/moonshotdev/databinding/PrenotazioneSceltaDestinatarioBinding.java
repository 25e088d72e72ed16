/*
 * Binds the recipient-choice step of a booking, whose NestedScrollView root holds a
 * SpinnerWithIcon, an attachments area (container, label, divider and RecyclerView), an ImageView
 * and a notes label with its EditText. The public constructor fills a nine-slot array with
 * mapBindings, and the private constructor casts slots 1 to 8 into the
 * PrenotazioneScegliDestinatarioFragmentBinding constructor. With no variables, executeBindings
 * only clears dirtyFlags; invalidateAll sets it and requests a rebind, and hasPendingBindings
 * reports whether it is nonzero.
 */
package it.melvaro.moonshotdev.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import it.melvaro.moonshotprod.R;

import melvaro.it.uilibrary.spinners.SpinnerWithIcon;

public class PrenotazioneSceltaDestinatarioBinding extends PrenotazioneScegliDestinatarioFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the eight view ids to slots 1 to 8; slot 0 is kept for the root.
     */
    private static final SparseIntArray viewsWithIds;
    
    /**
     * All bits set initially, so a rebind is reported pending until the first executeBindings.
     */
    private long dirtyFlags = -1L;
    private final NestedScrollView scrollView;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.prenotazione_scelta_destinatario_spinner, 1);
        viewsWithIds.put(R.id.prenotazione_scelta_destinatario_allegati_container, 2);
        viewsWithIds.put(R.id.prenotazione_scelta_destinatario_label_allega, 3);
        viewsWithIds.put(R.id.prenotazione_scelta_destinatario_allegato_divider, 4);
        viewsWithIds.put(R.id.prenotazione_scelta_destinatario_allegati_list, 5);
        viewsWithIds.put(R.id.imageView11, 6);
        viewsWithIds.put(R.id.prenotazione_note_label, 7);
        viewsWithIds.put(R.id.prenotazioneNoteEditText, 8);
    }
    
    public PrenotazioneSceltaDestinatarioBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight ids; keep this in step with viewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, includes, viewsWithIds));
    }
    
    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing bound by expressions, so this only resets the flags.
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) 
                return true;
            return false;
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Nonzero means dirty; the rebind requested next clears it again.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    
    private PrenotazioneSceltaDestinatarioBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order: slot 6 (ImageView)
        // first, then the notes EditText at 8 and its label at 7, and the spinner at slot 1 last.
        super(bindingComponent, root , 0
            , (ImageView) bindings[6], (EditText) bindings[8], (TextView) bindings[7], (LinearLayout) bindings[2], (RecyclerView) bindings[5], (View) bindings[4], (TextView) bindings[3], (SpinnerWithIcon) bindings[1]);
        
        this.scrollView = (NestedScrollView) bindings[0];
        // Clears the binding tag the layout put on the NestedScrollView root.
        this.scrollView.setTag(null);
        
        // Stores this binding on root so the data binding library can retrieve it from the view.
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
