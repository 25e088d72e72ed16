/*
 * Runs on the settings-fetch failure branch. It disables the login button if a view is attached,
 * then passes the fetch error held in the wrapped SettingsLoadCallback to the presenter's
 * handleError.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class SettingsLoadErrorHandler extends Lambda<Unit> implements Function0<Unit> {
   final SettingsLoadCallback settingsCallback;

   @Override
   public Unit invoke() {
      this.onSettingsError();
      return Unit.INSTANCE;
   }

   public final void onSettingsError() {
      IspLoginView view;
      if ((view = this.settingsCallback.presenter.getView()) != null) {
         view.setButtonEnabled(false);
      }

      // This error comes from the callback copy built in onSettingsLoaded, not from the original
      // onLoginResult call.
      LoginIspPresenter.forwardError(this.settingsCallback.presenter, this.settingsCallback.error);
   }

   SettingsLoadErrorHandler(SettingsLoadCallback settingsCallback) {
      super(0);
      this.settingsCallback = settingsCallback;
   }
}
