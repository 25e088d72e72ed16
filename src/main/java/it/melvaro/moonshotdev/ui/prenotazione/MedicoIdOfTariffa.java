/*
 * Maps a Tariffa to the doctor id returned by its getMedico, using one shared instance. The
 * presenter uses it as the mapping function when it collects the distinct doctor ids from a
 * service's tariffs.
 */
package it.melvaro.moonshotdev.ui.prenotazione;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.moonshotdev.model.appentity.Tariffa;

final class MedicoIdOfTariffa extends Lambda<String> implements Function1<Tariffa, String> {
   public static final MedicoIdOfTariffa INSTANCE = new MedicoIdOfTariffa();

   MedicoIdOfTariffa() {
      super(1);
   }

   @Override
   public final String invoke(Tariffa tariffa) {
      Intrinsics.checkNotNullParameter(tariffa, "it");
      return tariffa.getMedico();
   }
}
