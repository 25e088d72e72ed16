/*
 * Builds Android task back stacks so a detail screen can be opened with a sensible parent screen
 * beneath it. Each build method creates a TaskStackBuilder, adds a DrawerActivity intent opened on
 * a given menu item, then adds a detail activity intent, and returns the builder without starting
 * it. Because the drawer intent is added first, it sits below the detail screen, so going back
 * from the detail lands on the drawer. The shared factory field holds the one Builder instance
 * callers use.
 */
package it.melvaro.moonshotdev.navigation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.TaskStackBuilder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.prenotazioni.visite.PrenotazioniFragment;
import it.melvaro.moonshotdev.ui.avvisi.dettaglio.DettaglioAvvisoActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.prenotazioni.dettaglioprenotazioni.DettaglioPrenotazioniActivity;

public final class BackStackFactory {
   /**
    * Builder keeps no state, so its four methods can be called on this shared instance in any
    * order and any number of times.
    */
   public static final BackStackFactory.Builder factory = new BackStackFactory.Builder((DefaultConstructorMarker)null);

   public static final class Builder {
      private Builder() {
      }

      /**
       * Lets the static field reach the private constructor; the marker argument is ignored.
       */
      public Builder(DefaultConstructorMarker constructorMarker) {
         this();
      }

      // Default-argument bridge: bit 4 of the mask leaves the filter unset.
      public static TaskStackBuilder buildPrenotazioneStackWithVisits$default(BackStackFactory.Builder builder, Context context, String prenotazioneId, Prenotazione.TipoPrenotazione filterPrenotazioni, int mask, Object marker) {
         // With mask 4 (or any mask with that bit set, such as 5) the given filter is discarded
         // and null is used; with mask 0 the filter passes through unchanged.
         return builder.buildPrenotazioneStackWithVisits(context, prenotazioneId, (mask & 4) != 0 ? null : filterPrenotazioni);
      }

      public final TaskStackBuilder buildAvvisoStack(Context context, String avvisoId) {
         // Both parameters are checked up front, so a null context or id throws before any intent
         // is built.
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(avvisoId, "avvisoId");
         // Nothing here launches activities; the caller must start the returned stack or turn it
         // into a pending intent.
         TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
         Intrinsics.checkExpressionValueIsNotNull(stackBuilder, "TaskStackBuilder.create(context)");
         stackBuilder.addNextIntent(DrawerActivity.Companion.createIntent(context, DrawerView.DrawerMenuItem.AVVISI, null, null));
         stackBuilder.addNextIntent(DettaglioAvvisoActivity.IntentFactory.createIntent(context, avvisoId));
         return stackBuilder;
      }

      public final TaskStackBuilder buildPrenotazioneStack(Context context, String prenotazioneId) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(prenotazioneId, "prenotazioneId");
         TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
         Intrinsics.checkExpressionValueIsNotNull(stackBuilder, "TaskStackBuilder.create(context)");
         Intent drawerIntent = DrawerActivity.Companion.createIntent(context, DrawerView.DrawerMenuItem.AVVISI, null, null);
         Intent detailIntent = DettaglioPrenotazioniActivity.Companion.newIntent(context, prenotazioneId);
         // The order of these two calls sets the stack: the first intent is the bottom and the
         // last is the screen shown on top.
         stackBuilder.addNextIntent(drawerIntent);
         stackBuilder.addNextIntent(detailIntent);
         return stackBuilder;
      }

      public final TaskStackBuilder buildHomePrenotazioneStack(Context context, String prenotazioneId) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(prenotazioneId, "prenotazioneId");
         TaskStackBuilder taskStackBuilder = TaskStackBuilder.create(context);
         Intrinsics.checkExpressionValueIsNotNull(taskStackBuilder, "TaskStackBuilder.create(context)");
         // Created before the drawer intent but added after it; only the order of addNextIntent
         // decides the position in the stack.
         Intent detailIntent = DettaglioPrenotazioniActivity.Companion.newIntent(context, prenotazioneId);
         taskStackBuilder.addNextIntent(DrawerActivity.Companion.createIntent(context, DrawerView.DrawerMenuItem.HOME, null, null));
         taskStackBuilder.addNextIntent(detailIntent);
         return taskStackBuilder;
      }

      public final TaskStackBuilder buildPrenotazioneStackWithVisits(Context context, String prenotazioneId, Prenotazione.TipoPrenotazione filterPrenotazioni) {
         Intrinsics.checkParameterIsNotNull(context, "context");
         Intrinsics.checkParameterIsNotNull(prenotazioneId, "prenotazioneId");
         TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
         Intrinsics.checkExpressionValueIsNotNull(stackBuilder, "TaskStackBuilder.create(context)");
         Intent detailIntent = DettaglioPrenotazioniActivity.Companion.newIntent(context, prenotazioneId);
         // A non-null filter becomes a Bundle from PrenotazioniFragment.newArguments, handed to
         // the drawer opened on LE_MIE_VISISTE; with no filter that call is skipped.
         Bundle arguments = filterPrenotazioni != null ? PrenotazioniFragment.Companion.newArguments(filterPrenotazioni) : null;
         // The arguments value is passed as given, including null when no filter was supplied.
         stackBuilder.addNextIntent(DrawerActivity.Companion.createIntent(context, DrawerView.DrawerMenuItem.LE_MIE_VISISTE, arguments, null));
         stackBuilder.addNextIntent(detailIntent);
         return stackBuilder;
      }
   }
}
