/*
 * Drives a four-step booking wizard. It keeps the current step index, a title resource for each
 * step and a completion state for each step, and forwards navigation to an optional
 * BookingWizardView. refreshSlots must run after the repository fields are bound and before
 * anything that calls getState. It creates the shared BookingState either as a new booking for the
 * struttura or by reloading an existing Prenotazione with its attachments, beneficiary, card,
 * doctor and services. setupBooking and the getters then read and write that state, while step
 * moves change stepIndex and push the new index and step to the view.
 */
package it.melvaro.moonshotdev.ui.prenotazione;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.SequencesKt;

import it.melvaro.moonshotdev.repository.BookingRepository;
import it.melvaro.moonshotdev.repository.CreditCardRepository;
import it.melvaro.moonshotdev.repository.MemberRepository;
import it.melvaro.moonshotdev.repository.PrenotazioneManager;
import it.melvaro.moonshotdev.repository.PrestazioneLinkRepository;
import it.melvaro.moonshotdev.repository.PrestazioneRepository;
import it.melvaro.moonshotdev.repository.SearchRepository;
import it.melvaro.moonshotdev.repository.StrutturaRepository;
import it.melvaro.moonshotdev.model.appentity.Aderente;
import it.melvaro.moonshotdev.model.appentity.Attachment;
import it.melvaro.moonshotdev.model.appentity.Doctor;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Prestazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.model.appentity.Tariffa;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.model.AvailabilityList;
import it.melvaro.stepper.StepState;
import it.melvaro.moonshotprod.R;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class BookingStepPresenter implements BookingFlowPresenter {
   public transient MemberRepository aderenteModel;
   public transient BookingRepository allegatoModel;
   public transient CreditCardRepository cartaDiCreditoModel;
   public transient StrutturaRepository medicoModel;
   public transient PrestazioneLinkRepository tariffaModel;
   public transient PrestazioneRepository prestazioneModel;
   public transient PrenotazioneManager prenotazioneModel;
   public transient SearchRepository strutturaModel;
   /**
    * Null until refreshSlots or setFlowManager assigns it, and getState refuses to return it
    * before then.
    */
   public BookingState flowManager;
   private Struttura struttura;
   /**
    * The booking being reopened. When it is null, refreshSlots starts a new booking instead.
    */
   private Prenotazione sorgente;
   private String prenotazioneId;
   private transient BookingWizardView view;
   /**
    * Zero-based position of the current step, starting at 0, and also used as the ordinal into
    * BookingState.BookingStep.
    */
   private int stepIndex;
   /**
    * Fixed at the number of titles, which is 4, and used as the upper bound when refreshing
    * stepStates, so stepTitleIds and stepStates must keep the same length.
    */
   private final int stepCount;
   private final ArrayList<Integer> stepTitleIds;
   private ArrayList<StepState> stepStates;

   public BookingStepPresenter(Struttura struttura, Prenotazione sorgente, String prenotazioneId) {
      // Only struttura is required. sorgente and prenotazioneId may be null.
      Intrinsics.checkNotNullParameter(struttura, "struttura");

      this.struttura = struttura;
      this.sorgente = sorgente;
      this.prenotazioneId = prenotazioneId;
      this.stepTitleIds = CollectionsKt.arrayListOf(new Integer[]{R.string.prenotazione_step_ricerca, R.string.prenotazione_step_quando, R.string.prenotazione_step_per_chi, R.string.prenotazione_step_pagamento});
      // One entry per title, so stepStates and stepTitleIds line up by position.
      this.stepStates = CollectionsKt.arrayListOf(StepState.UNCOMPLETED, StepState.UNCOMPLETED, StepState.UNCOMPLETED, StepState.UNCOMPLETED);
      this.stepCount = this.stepTitleIds.size();
   }

   @Override
   public BookingState getState() {
      BookingState state = this.flowManager;
      // Raises UninitializedPropertyAccessException naming flowManager when no state has been
      // created yet, so every method that goes through getState depends on refreshSlots or
      // setFlowManager having run first.
      if(state == null) {
         Intrinsics.throwUninitializedPropertyAccessException("flowManager");
         throw null;
      } else {
         return state;
      }
   }

   public void setFlowManager(BookingState flowManager) {
      // Rejects null, so once a state is set this setter cannot clear it.
      Intrinsics.checkNotNullParameter(flowManager, "<set-?>");

      this.flowManager = flowManager;
   }

   @Override
   public void onCleared() {
      BookingFlowPresenter.BookingFlowPresenterKt.attachDefaults(this);
   }

   @Override
   public boolean isComplete() {
      return BookingFlowPresenter.BookingFlowPresenterKt.isBookingFlowEnabled(this);
   }

   public BookingWizardView getView() {
      return this.view;
   }

   @Override
   public int getPaymentIndex() {
      // Equals the step count, 4, which is one past the last valid step position, 3.
      return this.stepCount;
   }

   @Override
   public void attachView(BookingWizardView view) {
      this.view = view;
   }

   @Override
   public Struttura getStructure() {
      return this.struttura;
   }

   public void setStruttura(Struttura struttura) {
      Intrinsics.checkNotNullParameter(struttura, "<set-?>");
      this.struttura = struttura;
   }

   @Override
   public int getMinStep() {
      return this.stepIndex;
   }

   @Override
   public int getMaxStep() {
      return R.color.reservation_stepper_text_color;
   }

   @Override
   public BookingState.BookingStep getStep() {
      // Picks the enum constant whose ordinal equals stepIndex, so index 1 gives the second
      // declared BookingStep. An index beyond the declared constants throws
      // ArrayIndexOutOfBoundsException.
      return BookingState.BookingStep.values()[this.stepIndex];
   }

   @Override
   public int getStepIndex() {
      return R.string.prenotazione_activity_title;
   }

   @Override
   public int getStepCount() {
      return R.color.green_intesa_sanpaolo;
   }

   @Override
   public int resolveStep(int position) {
      // Returns the string resource id of the step title. position must be 0 to 3, or
      // ArrayList.get throws IndexOutOfBoundsException.
      Object titleId = this.stepTitleIds.get(position);
      Intrinsics.checkNotNullExpressionValue(titleId, "this.listaNomiStep[atPosition]");
      return ((Number)titleId).intValue();
   }

   @Override
   public Aderente getSelection() {
      return this.getState().getSelection();
   }

   @Override
   public void goToNextStep() {
      // Shows the payment screen for the current structure without changing stepIndex. Nothing
      // happens when no view is attached.
      BookingWizardView view = this.getView();
      if(view != null) {
         view.showPayment(true, this.getStructure());
      }
   }

   @Override
   public void goToPreviousStep() {
      // Moves stepIndex forward by one, then sends the new index to showProgress and the matching
      // step to showStep. Each call is skipped when no view is attached.
      ++this.stepIndex;
      BookingWizardView view = this.getView();
      if(view != null) {
         view.showProgress(this.stepIndex);
      }

      view = this.getView();
      if(view != null) {
         view.showStep(this.getStep());
      }
   }

   @Override
   public StepState getCalendar(int position) {
      // Steps before the current one are completed, the current one and the following are not
      int current = this.stepIndex;
      // Example: with stepIndex 2 the list becomes COMPLETED, COMPLETED, UNCOMPLETED, UNCOMPLETED,
      // so asking for position 1 returns COMPLETED.
      for(int index = 0; index < current; ++index) {
         this.stepStates.set(index, StepState.COMPLETED);
      }

      int count = this.stepCount;
      for(int index = this.stepIndex; index < count; ++index) {
         this.stepStates.set(index, StepState.UNCOMPLETED);
      }

      // A position outside 0 to 3 throws IndexOutOfBoundsException.
      Object state = this.stepStates.get(position);
      Intrinsics.checkNotNullExpressionValue(state, "stepStateList[atPosition]");
      return (StepState)state;
   }

   @Override
   public AvailabilityList getAvailabilityStep() {
      return this.getState().getBooking().getDisponibilita();
   }

   @Override
   public void setupBooking(Aderente aderente, List<String> prestazioniIdsConMedico, Doctor medico, List<? extends Pair<Prestazione, ? extends List<Pair<Doctor, Tariffa>>>> prestazioniConTariffario) {
      Intrinsics.checkNotNullParameter(aderente, "aderente");
      Intrinsics.checkNotNullParameter(prestazioniIdsConMedico, "prestazioniIdsConMedico");
      Intrinsics.checkNotNullParameter(prestazioniConTariffario, "prestazioniConTariffario");
      // Every write goes to the state created by refreshSlots, so calling this before it throws
      // UninitializedPropertyAccessException.
      this.getState().getBooking().setBeneficiarioId(aderente.getId());
      this.getState().setSelection(aderente);
      // The services are copied into a new mutable list, so later changes to the caller's list do
      // not reach the state.
      this.getState().setItems((List) CollectionsKt.toMutableList(prestazioniConTariffario));
      // Converting to a set drops duplicate ids.
      this.getState().getBooking().setPrestazioniIdsConMedico(CollectionsKt.toMutableSet(prestazioniIdsConMedico));
      // A null doctor is replaced with Doctor.Companion.empty(), so this method never sets the
      // recipient to null.
      this.getState().setRecipient(medico == null ? Doctor.Companion.empty() : medico);
   }

   @Override
   public List<Attachment> getSlots() {
      return this.getState().getSlots();
   }

   @Override
   public List<Prestazione> getTargets() {
      return this.getState().getTargets();
   }

   @Override
   public void refreshSlots() {
      // The branch taken here decides whether the state is rebuilt from a saved booking or created
      // for a fresh one. Each branch ends either by assigning flowManager or by throwing.
      Prenotazione sorgente = this.sorgente;
      if(sorgente != null) {
         // Existing booking: reload its struttura and fill the flow with its saved data
         String strutturaId = sorgente.getStrutturaId();
         // A saved booking without a struttura id cannot be reopened and fails at once.
         if(strutturaId == null) {
            throw new RuntimeException("Unable to find struttura with id: null");
         }
         SearchRepository strutturaModel = this.strutturaModel;
         if(strutturaModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("strutturaModel");
            throw null;
         }
         Struttura found = strutturaModel.findById(strutturaId);
         if(found == null) {
            throw new RuntimeException("Unable to find struttura with id: $");
         }
         // Replaces the struttura given to the constructor with the one stored for the booking, so
         // the state built below and later getStructure calls use it.
         this.setStruttura(found);
         Struttura struttura = this.getStructure();
         String prenotazioneId = this.prenotazioneId;
         MemberRepository aderenteModel = this.aderenteModel;
         if(aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
         }
         // Both branches need the current member and that member's service to build the state. If
         // either is missing, control falls through to the exception after this block.
         Aderente currentMember = aderenteModel.getCurrentMember();
         if(currentMember != null) {
            Aderente.Service service = currentMember.getService();
            if(service != null) {
               // flowManager is assigned before the remaining lookups because each of them writes
               // into the state through getState.
               this.setFlowManager(new BookingState(sorgente, struttura, prenotazioneId, service));
               BookingState state = this.getState();
               BookingRepository allegatoModel = this.allegatoModel;
               if(allegatoModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("allegatoModel");
                  throw null;
               }
               // Attachments are loaded by the booking's own id, not by the prenotazioneId passed
               // to the constructor.
               state.setSlots(CollectionsKt.toMutableList(allegatoModel.findByPrenotazione(sorgente.getPrenotazioneId())));
               String beneficiarioId = sorgente.getBeneficiarioId();
               // The selection is replaced only when the booking names a beneficiary and that
               // member is found. Otherwise it keeps whatever the new state holds.
               if(beneficiarioId != null) {
                  aderenteModel = this.aderenteModel;
                  if(aderenteModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
                     throw null;
                  }
                  Aderente beneficiario = aderenteModel.findById(beneficiarioId);
                  if(beneficiario != null) {
                     this.getState().setSelection(beneficiario);
                  }
               }

               state = this.getState();
               CreditCardRepository cartaDiCreditoModel = this.cartaDiCreditoModel;
               if(cartaDiCreditoModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("cartaDiCreditoModel");
                  throw null;
               }
               state.setCreditCard(cartaDiCreditoModel.findById(sorgente.getCartaDiCreditoId()));
               // When the booking has no doctor id, the recipient is left as the new state has it.
               // A doctor id that is not found gives Doctor.Companion.empty().
               Prenotazione current = this.sorgente;
               if(current != null) {
                  String medicoId = current.getMedicoId();
                  if(medicoId != null) {
                     state = this.getState();
                     StrutturaRepository medicoModel = this.medicoModel;
                     if(medicoModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("medicoModel");
                        throw null;
                     }
                     Doctor medico = medicoModel.findById(medicoId);
                     state.setRecipient(medico == null ? Doctor.Companion.empty() : medico);
                  }
               }

               PrestazioneRepository prestazioneModel = this.prestazioneModel;
               if(prestazioneModel == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("prestazioneModel");
                  throw null;
               }
               Iterable prestazioni = CollectionsKt.toMutableList(prestazioneModel.getPrestazioniByPrenotazione(sorgente.getPrenotazioneId()));
               // The list is pre-sized to the number of services, because prestazioni is a
               // collection. The default of 10 would apply only to an iterable that is not a
               // collection.
               Collection items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prestazioni, 10));

               // Pair every prestazione with the doctors that have a tariff for it
               for(Prestazione prestazione : (Iterable<Prestazione>)prestazioni) {
                  PrestazioneLinkRepository tariffaModel = this.tariffaModel;
                  if(tariffaModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("tariffaModel");
                     throw null;
                  }

                  Iterable tariffe = tariffaModel.getPrestazioneLinks(prestazione.getId());
                  // MedicoIdOfTariffa pulls the doctor id from each tariff, and distinct drops
                  // repeats, so each doctor is fetched only once in the batch lookup below.
                  List medicoIds = SequencesKt.toList(SequencesKt.distinct(SequencesKt.map(CollectionsKt.asSequence(tariffe), MedicoIdOfTariffa.INSTANCE)));
                  StrutturaRepository medicoModel = this.medicoModel;
                  if(medicoModel == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("medicoModel");
                     throw null;
                  }

                  Iterable medici = medicoModel.findByIds(medicoIds);
                  Collection mediciConTariffa = new ArrayList<>();

                  // Each tariff is paired with the first fetched doctor whose id matches, and
                  // tariffs with no match are left out. Example: tariffs t1 and t2 for doctor A
                  // and t3 for doctor B, with only A found, give medicoIds A, B and the pairs (A,
                  // t1), (A, t2).
                  for(Tariffa tariffa : (Iterable<Tariffa>)tariffe) {
                     Doctor medico = null;
                     for(Doctor candidate : (Iterable<Doctor>)medici) {
                        if(Intrinsics.areEqual(candidate.getDoctorId(), tariffa.getMedico())) {
                           medico = candidate;
                           break;
                        }
                     }

                     Pair pair;
                     if(medico != null) {
                        pair = new Pair<>(medico, tariffa);
                     } else {
                        pair = null;
                     }

                     if(pair != null) {
                        mediciConTariffa.add(pair);
                     }
                  }

                  // A service with no matched tariffs still gets an entry, with an empty list.
                  items.add(new Pair<>(prestazione, mediciConTariffa));
               }

               // The whole item list is replaced in one call after every service has been
               // processed.
               this.getState().setItems(CollectionsKt.toMutableList(items));
               return;
            }
         }

         // Reached only when there is no current member or that member has no service.
         throw new RuntimeException("Unable to find sorgente");
      } else {
         // New booking for the current struttura
         PrenotazioneManager prenotazioneModel = this.prenotazioneModel;
         if(prenotazioneModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("prenotazioneModel");
            throw null;
         }
         // Asks the manager for a fresh booking tied to the current struttura's id. The
         // prenotazioneId from the constructor goes into the state unchanged.
         Prenotazione nuova = prenotazioneModel.createNewPrenotazione(this.getStructure().getId());
         Struttura struttura = this.getStructure();
         String prenotazioneId = this.prenotazioneId;
         MemberRepository aderenteModel = this.aderenteModel;
         if(aderenteModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("aderenteModel");
            throw null;
         }
         Aderente currentMember = aderenteModel.getCurrentMember();
         if(currentMember != null) {
            Aderente.Service service = currentMember.getService();
            if(service != null) {
               this.setFlowManager(new BookingState(nuova, struttura, prenotazioneId, service));
               return;
            }
         }

         throw new RuntimeException("Unable to find sorgente");
      }
   }

   @Override
   public void clearSelection() {
      // At step 0 nothing happens. Otherwise it moves back one step, then sends the new index to
      // showMessage and the step to showStep, each only when a view is attached.
      if(this.stepIndex > 0) {
         --this.stepIndex;
         BookingWizardView view = this.getView();
         if(view != null) {
            view.showMessage(this.stepIndex);
         }

         view = this.getView();
         if(view != null) {
            view.showStep(this.getStep());
         }
      }
   }

   @Override
   public void onPrepare() {
   }

   @Override
   public void submit() {
      // Shows the current structure on the view, if one is attached, and leaves stepIndex and the
      // state untouched.
      BookingView view = this.getView();
      if(view != null) {
         view.showStructure(this.getStructure());
      }
   }
}
