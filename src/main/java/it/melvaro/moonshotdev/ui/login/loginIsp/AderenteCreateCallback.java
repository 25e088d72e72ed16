/*
 * Receives the result of fetchAndStore on the branch where no patient id was stored before login.
 * It wraps the member and any error in an AderenteCreateRetry and hands that to runOnMainThread,
 * which either saves the member or reports the error.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

final class AderenteCreateCallback extends Lambda<Unit> implements Function2<Aderente, Throwable, Unit> {
   /**
    * This is the link that the retry and result steps follow back to the presenter and its
    * repositories.
    */
   final SettingsLoadCallback settingsCallback;

   @Override
   public Unit invoke(Aderente aderente, Throwable createError) {
      this.onAderenteCreated(aderente, createError);
      return Unit.INSTANCE;
   }

   public final void onAderenteCreated(final Aderente aderente, final Throwable createError) {
      BackgroundExecutor.Companion.runOnMainThread(0L, new AderenteCreateRetry(this, createError, aderente));
   }

   AderenteCreateCallback(SettingsLoadCallback settingsCallback, NotificationSettings settings) {
      super(2);
      this.settingsCallback = settingsCallback;
   }
}
