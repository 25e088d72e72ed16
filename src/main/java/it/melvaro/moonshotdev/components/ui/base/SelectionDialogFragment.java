/*
 * Dialog fragment that reports a stored result string to an optional listener when the dialog is
 * dismissed. setResult and setListener must be called before dismissal for the listener to be
 * notified. A null result makes the dismissal silent.
 */
package it.melvaro.moonshotdev.components.ui.base;

import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;

public class SelectionDialogFragment extends DialogFragment {
    private DismissListener listener;
    private String result;
    private HashMap savedValues;

    public interface DismissListener {
        void onDismissed(String str);
    }

    public void clearSavedValues() {
        HashMap hashMap = this.savedValues;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    public final void setListener(DismissListener dismissListener) {
        this.listener = dismissListener;
    }

    public final void setResult(String str) {
        this.result = str;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        // The listener runs before super.onDismiss, and only when both the result and the listener
        // are set.
        String str = this.result;
        if (str != null) {
            DismissListener dismissListener = this.listener;
            if (dismissListener != null) {
                dismissListener.onDismissed(str);
            }
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown, and clears the map only if it exists.
        clearSavedValues();
    }
}
