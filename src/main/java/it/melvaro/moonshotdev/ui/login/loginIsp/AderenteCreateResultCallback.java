/*
 * Ends the branch where no id was stored, once saveMember reports back. On success it shows the
 * login form; on error it disables the login button and routes the error through the presenter's
 * handleError.
 */
package it.melvaro.moonshotdev.ui.login.loginIsp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Aderente;

final class AderenteCreateResultCallback extends Lambda<Unit> implements Function2<Aderente, Throwable, Unit> {
   final AderenteCreateRetry retry;

   @Override
   public Unit invoke(Aderente aderente, Throwable createError) {
      this.onAderenteCreateResult(aderente, createError);
      return Unit.INSTANCE;
   }

   public final void onAderenteCreateResult(Aderente aderente, Throwable createError) {
      // A null error means the save succeeded and nothing more is needed here.
      if (createError == null) {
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
         LoginIspPresenter.forwardError(this.retry.aderenteCallback.settingsCallback.presenter, createError);
      }

   }

   AderenteCreateResultCallback(AderenteCreateRetry retry) {
      super(2);
      this.retry = retry;
   }
}
