/*
 * Adapts a Kotlin Function0 to Runnable: run invokes the function and throws if it returns null.
 */
package it.melvaro;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionRunnable implements Runnable {
    private final Function0 function;

    public FunctionRunnable(Function0 function) {
        this.function = function;
    }

    @Override
    public final void run() {
        Intrinsics.checkNotNullExpressionValue(function.invoke(), "invoke(...)");
    }
}
