/*
 * Screen contract for the doctor search. Besides the loading behaviour it gets from LoadingHost,
 * it shows results, an error or the search prompt, and it defines StrutturaInfo, the header data
 * the presenter builds. DefaultImpls forwards each loading method to
 * LoadingHost.LoadingHostHelper, passing the view itself.
 */
package it.melvaro.moonshotdev.ui.struttura.cercamedico;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.navigation.ValueHolder;

public interface CercaMedicoView extends LoadingHost {

    /**
     * Immutable header pair; the name is required and the second value may be null.
     */
    public static final class StrutturaInfo {
        private final String nomeStruttura;
        private final ValueHolder address;

        public StrutturaInfo(String nomeStruttura, ValueHolder address) {
            Intrinsics.checkParameterIsNotNull(nomeStruttura, "nomeStruttura");
            this.nomeStruttura = nomeStruttura;
            this.address = address;
        }

        public final ValueHolder getAddress() {
            return this.address;
        }

        public final String getNomeStruttura() {
            return this.nomeStruttura;
        }
    }

    void showError();

    /**
     * Receives the query together with the rows built from it, so the screen can show which text
     * they match.
     */
    void showResults(String searchParameter, List<CercaMedicoViewHolder.MedicoItem> medici);

    void showSearchPrompt();

    public final class DefaultImpls {
        public static int getLoadingVisibility(CercaMedicoView view) {
            return LoadingHost.LoadingHostHelper.getLoadingVisibility(view);
        }

        public static void setLoadingEnabled(CercaMedicoView view, boolean enabled) {
            LoadingHost.LoadingHostHelper.setLoadingEnabled(view, enabled);
        }

        public static void animateLoading(CercaMedicoView view, boolean enabled, Function0<Unit> callback) {
            // The callback is handed to the helper unchanged.
            LoadingHost.LoadingHostHelper.animateLoading(view, enabled, callback);
        }
    }
}
