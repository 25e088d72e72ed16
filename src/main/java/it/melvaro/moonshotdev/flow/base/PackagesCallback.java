/*
 * Two-argument function object that receives a package list and an error from a package refresh;
 * FlowPresenter.loadPackages passes its single shared instance.
 */
package it.melvaro.moonshotdev.flow.base;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.HealthPackage;

import java.util.List;

final class PackagesCallback extends Lambda<Unit> implements Function2<List<? extends HealthPackage>, Throwable, Unit> {
    public static final PackagesCallback INSTANCE = new PackagesCallback();

    @Override
    public Unit invoke(List<? extends HealthPackage> packages, Throwable throwable) {
        onPackagesLoaded((List<HealthPackage>) packages, throwable);
        return Unit.INSTANCE;
    }

    PackagesCallback() {
        // 2 is the function's arity, matching the two parameters of invoke.
        super(2);
    }

    public final void onPackagesLoaded(List<HealthPackage> packages, Throwable throwable) {
        // Only rejects a null list; neither the list nor the error is used otherwise.
        Intrinsics.checkNotNullParameter(packages, "packages");
    }
}
