/*
 * Abstract data binding for the availability-change result fragment, exposing two LinearLayout
 * containers. The constructor keeps the LinearLayouts passed first and third, each of which is
 * followed by a RelativeLayout argument. inflate loads esito_modifica_disponibilita_fragment
 * through ViewDataBinding.inflateInternal, with the default component unless one is given.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class EsitoModificaDisponibilitaBinding extends androidx.databinding.ViewDataBinding {

    public final android.widget.LinearLayout firstContainer;

    public final android.widget.LinearLayout secondContainer;
    protected EsitoModificaDisponibilitaBinding(Object bindingComponent, View root, int localFieldCount,
                                                android.widget.LinearLayout firstContainer, android.widget.RelativeLayout relativeLayout2,
                                                android.widget.LinearLayout secondContainer, android.widget.RelativeLayout relativeLayout4) {
        super(bindingComponent, root, localFieldCount);
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    @NonNull
    public static EsitoModificaDisponibilitaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in DataBindingUtil's default binding component and forwards to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static EsitoModificaDisponibilitaBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not added to it.
        return (EsitoModificaDisponibilitaBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater,  it.melvaro.moonshotprod.R.layout.esito_modifica_disponibilita_fragment, root, attachToRoot, bindingComponent);
    }
}
