/*
 * Abstract data-binding base for a dashboard booking row built from the
 * home_dashboard_prenotazione_item layout. A caller inflates it through the static methods and
 * then passes the row's item to setItem, which a subclass implements and which fills mItem for
 * binding.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class HomeDashboardPrenotazioneItemBinding extends ViewDataBinding {
    protected it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder.PrenotazioneItem mItem;
    protected HomeDashboardPrenotazioneItemBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout homeDashboardPrenotazioneDataContainer, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setItem(it.melvaro.moonshotdev.dashboard.prenotazioni.PrenotazioneViewHolder.PrenotazioneItem Item);
    /**
     * Short form: fills in the default binding component and returns whatever the four-argument
     * overload inflates, cast to this type.
     */
    public static HomeDashboardPrenotazioneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeDashboardPrenotazioneItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (HomeDashboardPrenotazioneItemBinding)inflateInternal(inflater, it.melvaro.moonshotprod.R.layout.home_dashboard_prenotazione_item, root, attachToRoot, bindingComponent);
    }
    }
