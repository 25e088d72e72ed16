/*
 * A shared zero-argument Kotlin function whose invoke does nothing and returns Unit, for callers
 * that require a callback but want no effect.
 */
package it.melvaro.moonshotdev.ui.registrazione.titolare.esito;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class NoopAction extends Lambda<Unit> implements Function0<Unit> {
   public static final NoopAction INSTANCE = new NoopAction();

   @Override
   public Unit invoke() {
      doNothing();
      return Unit.INSTANCE;
   }

   NoopAction() {
      super(0);
   }

   public final void doNothing() {
   }
}
