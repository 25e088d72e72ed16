/*
 * Ends the matching-id branch of the login chain once saveMember reports back. Success shows the
 * login form, while an error disables the login button and goes to the presenter's handleError.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Aderente;

final class AderenteLoadResultCallback extends Lambda<Unit> implements Function2<Aderente, Throwable, Unit> {
   final AderenteLoadRetry retry;

   @Override
   public Unit invoke(Aderente aderente, Throwable error) {
      this.onAderenteLoadResult(aderente, error);
      return Unit.INSTANCE;
   }

   public final void onAderenteLoadResult(Aderente aderente, Throwable error) {
      // A null error means the save succeeded and nothing more is needed here.
      if (error == null) {
         IspLoginView view;
         if ((view = this.retry.aderenteCallback.settingsCallback.presenter.getView()) != null) {
            view.showLoginForm();
         }
      } else {
         IspLoginView view;
         if ((view = this.retry.aderenteCallback.settingsCallback.presenter.getView()) != null) {
            view.setButtonEnabled(false);
         }

         // The error is forwarded even with no view attached, because handleError can still cancel
         // the login for several error types.
         LoginIspPresenter.forwardError(this.retry.aderenteCallback.settingsCallback.presenter, error);
      }

   }

   AderenteLoadResultCallback(AderenteLoadRetry retry) {
      super(2);
      this.retry = retry;
   }
}
