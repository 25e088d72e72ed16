/*
 * Receives the result of fetchAndStore on the branch where the stored patient id matches the
 * fetched one. It wraps the member and any error in an AderenteLoadRetry and hands that to
 * runOnMainThread, which either saves the member or reports the error.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

final class AderenteLoadCallback extends Lambda<Unit> implements Function2<Aderente, Throwable, Unit> {
   /**
    * This is the link that the retry and result steps follow back to the presenter and its
    * repositories.
    */
   final SettingsLoadCallback settingsCallback;

   @Override
   public Unit invoke(Aderente aderente, Throwable error) {
      this.onAderenteLoaded(aderente, error);
      return Unit.INSTANCE;
   }

   public final void onAderenteLoaded(final Aderente aderente, final Throwable error) {
      BackgroundExecutor.Companion.runOnMainThread(0L, new AderenteLoadRetry(this, error, aderente));
   }

   AderenteLoadCallback(SettingsLoadCallback settingsCallback, NotificationSettings settings) {
      super(2);
      this.settingsCallback = settingsCallback;
   }
}
