/*
 * Runs when the patient id stored before login differs from the fetched one, or the fetched one is
 * missing. It disables the login button and shows the different-user popup through
 * forwardDifferentUser. SettingsLoadCallback cancels the login before posting this step.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

final class SettingsLoadUnauthorized extends Lambda<Unit> implements Function0<Unit> {
   final SettingsLoadCallback settingsCallback;

   @Override
   public Unit invoke() {
      this.onSettingsUnauthorized();
      return Unit.INSTANCE;
   }

   public final void onSettingsUnauthorized() {
      IspLoginView view;
      if ((view = this.settingsCallback.presenter.getView()) != null) {
         view.setButtonEnabled(false);
      }

      LoginIspPresenter.forwardDifferentUser(this.settingsCallback.presenter);
   }

   SettingsLoadUnauthorized(SettingsLoadCallback settingsCallback, NotificationSettings settings) {
      super(0);
      this.settingsCallback = settingsCallback;
   }
}
