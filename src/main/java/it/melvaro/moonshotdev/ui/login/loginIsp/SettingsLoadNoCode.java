/*
 * Runs when nothing was stored before login and the fetched settings give no patient id either. It
 * disables the login button and shows the generic error popup. SettingsLoadCallback has already
 * cancelled the login before posting this step.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.model.appentity.NotificationSettings;

final class SettingsLoadNoCode extends Lambda<Unit> implements Function0<Unit> {
   final SettingsLoadCallback settingsCallback;

   @Override
   public Unit invoke() {
      this.onSettingsNoCode();
      return Unit.INSTANCE;
   }

   public final void onSettingsNoCode() {
      IspLoginView view;
      if ((view = this.settingsCallback.presenter.getView()) != null) {
         view.setButtonEnabled(false);
      }

      IspLoginView popupView;
      // The view is read again, so the popup is skipped on its own when no view is attached.
      if ((popupView = this.settingsCallback.presenter.getView()) != null) {
         popupView.showErrorPopup(PopupConfig.Companion.genericErrorPopup());
      }

   }

   SettingsLoadNoCode(SettingsLoadCallback settingsCallback, NotificationSettings settings) {
      super(0);
      this.settingsCallback = settingsCallback;
   }
}
