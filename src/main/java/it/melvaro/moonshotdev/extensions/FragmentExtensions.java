package it.melvaro.moonshotdev.extensions;

import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Fragment helpers that do nothing, or return null, when the fragment has no activity or view.
 */
public final class FragmentExtensions {
    /**
     * Restituisce il colore corrispondente all'ID di risorsa fornito, recuperato dal contesto di
     * un'attività corrente.
     *
     * @param colorResourceId l'ID della risorsa di colore.
     * @return il colore come Intero, o null se non è possibile recuperare il contesto.
     */
    public static final Integer getColor(Fragment fragment, int colorResourceId) {
        // The activity is null before attach and after detach, so callers must handle a null
        // color.
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            return ContextCompat.getColor(activity, colorResourceId);
        }
        return null;
    }


    /**
     * Intercetta l'evento di pressione del tasto "indietro" a livello di vista e esegue un'azione
     * specificata al momento della pressione del tasto.
     *
     * @param action l'azione da eseguire quando viene premuto il tasto "indietro".
     */
    public static final void interceptBackPressWithAction(Fragment fragment, Function0<Unit> action) {

        // Before onCreateView and after onDestroyView there is no view and the interception is
        // silently skipped.
        View view = fragment.getView();
        if (view != null) {
            // Without focus the view receives no key events, so back presses would never reach the
            // listener.
            view.setFocusableInTouchMode(true);
        }
        View view1 = fragment.getView();
        if (view1 != null) {
            view1.requestFocus();
        }

        View view2 = fragment.getView();
        if (view2 != null) {
            view2.setOnKeyListener(new View.OnKeyListener() {
                @Override
                public final boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        // Both ACTION_DOWN and ACTION_UP are consumed, but the action fires only
                        // on ACTION_UP, so it runs once per press.
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            action.invoke();
                        }
                        return true;
                    } else {
                        return false;
                    }
                }
            });
        }
    }
}
