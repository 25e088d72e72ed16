/*
 * Handles fetched settings after a successful login and picks the next step by comparing the
 * patient id stored before login with the fetched one. Matching ids lead to AderenteLoadCallback,
 * and a fetched id with nothing stored leads to AderenteCreateCallback. Mismatched or missing ids
 * cancel the login and post a popup step. Every later step reaches the presenter through this
 * callback's presenter field.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

final class SettingsLoadCallback extends Lambda<Unit> implements Function2<NotificationSettings, Throwable, Unit> {
   final LoginIspPresenter presenter;
   /**
    * The id read from settings before this login; null means none was stored.
    */
   final Long patientId;
   /**
    * Null when built by onLoginResult. It is set only on the copy made for a fetch error, which
    * SettingsLoadErrorHandler then forwards.
    */
   final Throwable error;

   @Override
   public Unit invoke(NotificationSettings settings, Throwable loadError) {
      this.onSettingsLoaded(settings, loadError);
      return Unit.INSTANCE;
   }

   public final void onSettingsLoaded(NotificationSettings settings, Throwable loadError) {
      if (loadError == null) {
         Number storedPatientId = this.patientId;
         Long loadedPatientId = null;
         String memberId = null;
         if (storedPatientId != null) {
            long codicePatient = storedPatientId.longValue();
            if (settings != null) {
               loadedPatientId = settings.getPatientId();
            }

            // Example: stored 42 and fetched 42 continue to fetchAndStore with "42". Stored 42
            // with fetched 7, or with no fetched id, cancel the login and show the different-user
            // error.
            if (loadedPatientId == null || codicePatient != loadedPatientId.longValue()) {
               this.presenter.getSecurityManager().cancelLogin();
               BackgroundExecutor.Companion.runOnMainThread(0L, new SettingsLoadUnauthorized(this, settings));
            } else {
               String storedId = String.valueOf(codicePatient);
               // The member id is set before fetchAndStore starts, so the repository already holds
               // it when the fetch runs.
               this.presenter.getAderenteModel().setMemberId(storedId);
               this.presenter.getAderenteModel().fetchAndStore(storedId, new AderenteLoadCallback(this, settings));
            }
         } else {
            if (settings != null) {
               Long settingsPatientId = settings.getPatientId();
               if (settingsPatientId != null) {
                  memberId = String.valueOf(settingsPatientId.longValue());
               }
            }

            // String.valueOf of a long is never blank, so this branch is taken when the settings
            // or their patient id are null.
            if (memberId == null || StringsKt.isBlank(memberId)) {
               this.presenter.getSecurityManager().cancelLogin();
               BackgroundExecutor.Companion.runOnMainThread(0L, new SettingsLoadNoCode(this, settings));
            } else {
               this.presenter.getAderenteModel().setMemberId(memberId);
               this.presenter.getAderenteModel().fetchAndStore(memberId, new AderenteCreateCallback(this, settings));
            }
         }
      } else {
         // A new callback is built to carry loadError, because the handler reads its error field
         // and this instance's error is the null one from onLoginResult.
         BackgroundExecutor.Companion.runOnMainThread(0L, new SettingsLoadErrorHandler(new SettingsLoadCallback(this.presenter, this.patientId, loadError)));
      }

   }

   SettingsLoadCallback(LoginIspPresenter presenter, Long patientId, Throwable error) {
      super(2);
      this.presenter = presenter;
      this.patientId = patientId;
      this.error = error;
   }
}
