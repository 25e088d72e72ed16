package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The base binding for the notice detail screen; subclasses implement setPresenter to bind
 * mPresenter.
 */
public abstract class DettaglioAvvisoBinding extends ViewDataBinding {

    /** The view footerLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout containerController;
    /** The view containerLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout containerPrestazioni;
    /** The view scrollView under the name its screen reads. */
    @NonNull
    public final androidx.core.widget.NestedScrollView dettaglioAvvisoMainContainerNsv;
    /** The view summaryView under the name its screen reads. */
    @NonNull
    public final TextView tvAlertMessage;
    public final TextView titleView;
    public final ImageView iconImage;
    public final TextView subtitleView;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final LinearLayout containerLayout;
    public final RecyclerView recyclerView;
    public final LinearLayout footerLayout;
    public final TextView summaryView;
    /**
     * This field holds the presenter last set through setPresenter and is read during bindings.
     */
    protected it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetail mPresenter;
    protected DettaglioAvvisoBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleView, ImageView iconImage, TextView subtitleView, androidx.core.widget.NestedScrollView scrollView, LinearLayout containerLayout, RecyclerView recyclerView, LinearLayout footerLayout, TextView summaryView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.iconImage = iconImage;
        this.subtitleView = subtitleView;
        this.scrollView = scrollView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.summaryView = summaryView;
        this.containerController = footerLayout;
        this.containerPrestazioni = containerLayout;
        this.dettaglioAvvisoMainContainerNsv = scrollView;
        this.tvAlertMessage = summaryView;
    }
    public abstract void setPresenter(it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetail Presenter);

    /** The screen sets the notice as avviso: it is the presenter of this binding. */
    public it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetail getAvviso() {
        return mPresenter;
    }

    public void setAvviso(it.melvaro.moonshotdev.ui.avvisi.dettaglio.AvvisoDetail avviso) {
        setPresenter(avviso);
    }
}
