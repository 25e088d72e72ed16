/*
 * A zero-argument action that finishes the given activity when invoked; the filter fragment
 * installs it as the toolbar's back click listener.
 */
package it.melvaro.moonshotdev.ui.archivio.filtrodocumenti;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.melvaro.NavigationToolbarContract;

final class FinishActivityAction extends Lambda<Unit> implements Function0<Unit> {
    final NavigationToolbarContract toolbar;
    final FragmentActivity activity;

    public final void finishHost() {
        this.activity.finish();
    }

    @Override
    public Unit invoke() {
        this.finishHost();
        return Unit.INSTANCE;
    }

    /**
     * Only the toolbar and activity are kept; super(0) declares zero arity to match Function0.
     */
    FinishActivityAction(NavigationToolbarContract toolbar, FragmentActivity activity, FiltroDocumentiFragment fragment, Bundle savedInstanceState) {
        super(0);
        this.toolbar = toolbar;
        this.activity = activity;
    }

}
