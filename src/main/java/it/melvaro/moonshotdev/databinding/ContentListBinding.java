package it.melvaro.moonshotdev.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a list screen with empty, content and footer sections.
 */
public abstract class ContentListBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLayout;
    @NonNull
    public final LinearLayout emptyLayout;
    @NonNull
    public final LinearLayout footerLayout;
    @NonNull
    public final TextView footerText;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final RecyclerView recyclerList;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final TextView titleText;

    /** The view contentLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout avvisiMenuItem;
    /** The view rightIcon under the name its screen reads. */
    @NonNull
    public final ImageView drawerMenuFragmentAvvisiIv;
    /** The view subtitleText under the name its screen reads. */
    @NonNull
    public final TextView drawerMenuFragmentAvvisiTv;
    /** The view footerText under the name its screen reads. */
    @NonNull
    public final TextView drawerMenuFragmentNumeroAvvisiTv;
    /** The view emptyLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout archivioMenuItem;
    /** The view leftIcon under the name its screen reads. */
    @NonNull
    public final ImageView archivioMenuItemImage;
    /** The view titleText under the name its screen reads. */
    @NonNull
    public final TextView archivioMenuItemText;
    /** The view innerLayout under the name its screen reads. */
    @NonNull
    public final LinearLayout drawerMenuFragmentContainerLl;

    /**
     * innerLayout is kept as the drawer menu container.
     */
    protected ContentListBinding(Object _bindingComponent, View _root, int _localFieldCount
, LinearLayout emptyLayout, ImageView leftIcon, TextView titleText, LinearLayout contentLayout, LinearLayout innerLayout,
 ImageView rightIcon, TextView subtitleText, LinearLayout footerLayout, TextView footerText, RecyclerView recyclerList
) {
        super(_bindingComponent, _root, _localFieldCount
);
        // Fields are assigned by name, independent of the parameter order.
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.leftIcon = leftIcon;
        this.recyclerList = recyclerList;
        this.rightIcon = rightIcon;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
        this.avvisiMenuItem = contentLayout;
        this.drawerMenuFragmentAvvisiIv = rightIcon;
        this.drawerMenuFragmentAvvisiTv = subtitleText;
        this.drawerMenuFragmentNumeroAvvisiTv = footerText;
        this.archivioMenuItem = emptyLayout;
        this.archivioMenuItemImage = leftIcon;
        this.archivioMenuItemText = titleText;
        this.drawerMenuFragmentContainerLl = innerLayout;
    }
}
