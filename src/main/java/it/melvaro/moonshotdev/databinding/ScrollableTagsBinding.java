package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import org.apmem.tools.layouts.FlowLayout;

/**
 * Holds the title, scroll container, tag flow layout and footer; the root linear layout is not
 * kept.
 */
public abstract class ScrollableTagsBinding extends ViewDataBinding {
    public final TextView footerView;
    public final NestedScrollView scrollView;
    public final FlowLayout tagsLayout;
    public final TextView titleView;

    /** The view titleView under the name its screen reads. */
    @NonNull
    public final TextView strutturaDetailDescrizioneTv;
    /** The view scrollView under the name its screen reads. */
    @NonNull
    public final NestedScrollView strutturaDetailNsv;
    /** The view tagsLayout under the name its screen reads. */
    @NonNull
    public final FlowLayout strutturaDetailPrestazioniContainer;
    /** The view footerView under the name its screen reads. */
    @NonNull
    public final TextView tipologiaPrestazioniHeader;

    protected ScrollableTagsBinding(Object bindingComponent, View view, int i, LinearLayout linearLayout, TextView textView, NestedScrollView nestedScrollView, FlowLayout flowLayout, TextView textView2) {
        super(bindingComponent, view, i);
        this.titleView = textView;
        this.scrollView = nestedScrollView;
        this.tagsLayout = flowLayout;
        this.footerView = textView2;
        this.strutturaDetailDescrizioneTv = textView;
        this.strutturaDetailNsv = nestedScrollView;
        this.strutturaDetailPrestazioniContainer = flowLayout;
        this.tipologiaPrestazioniHeader = textView2;
    }
}
