package it.melvaro.moonshotdev.ui.prenotazione;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import it.melvaro.moonshotdev.AppApplication;
import it.melvaro.moonshotdev.TestBackend;
import it.melvaro.moonshotdev.booking.BookingViewModel;
import it.melvaro.moonshotdev.components.ui.WebViewFullScreenActivity;
import it.melvaro.moonshotdev.components.ui.attachPictures.AttachPicturesActivity;
import it.melvaro.moonshotdev.components.ui.registrazioneactivity.RegistrazioneCartaActivity;
import it.melvaro.moonshotdev.components.ui.takePicture.TakePictureActivity;
import it.melvaro.moonshotdev.components.ui.dialog.PopupMessageFragment;
import it.melvaro.moonshotdev.dashboard.contract.HomeDashboardFragment;
import it.melvaro.moonshotdev.databinding.PopupMessageFragmentBinding;
import it.melvaro.moonshotdev.databinding.PrenotazionePagamentoFragmentBinding;
import it.melvaro.moonshotdev.databinding.TextButtonBinding2;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.model.appentity.Struttura;
import it.melvaro.moonshotdev.service.SendPrenotazioneService;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.esitoerrore.EsitoErroreActivity;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.PaymentMethodsTest;
import it.melvaro.moonshotdev.ui.impostazioni.metodidipagamento.banca.dialogs.RegistrazioneCartaFallitaDialogFragment;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.AvailabilityViewModel;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.PrenotazioneDisponibilitaFragment;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.dialog.PrenotazioneDisponibilitaFasceOrarieFragment;
import it.melvaro.moonshotdev.ui.prenotazione.pagamento.carta.PrenotazionePagamentoPresenter;
import it.melvaro.moonshotdev.ui.prenotazione.protezione.XmeProtectionActivity;
import it.melvaro.moonshotdev.ui.prenotazione.riepilogoPrestazioni.PrenotazioneRiepilogoPrestazioniFragment;
import it.melvaro.moonshotdev.ui.prenotazione.thankYou.PrenotazioneThankYouActivity;
import it.melvaro.moonshotdev.ui.struttura.dettaglio.StrutturaDetailActivity;
import it.melvaro.moonshotdev.ui.widgets.PrestazioniStrutturaEditTextAutoComplete;
import it.melvaro.moonshotprod.R;
import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.UUID;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The booking screen of a facility, opened as the facility detail opens it, for the seed's non-bank member signed
 * in through the app's own sign-in, against the backend replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PrenotazioneActivityTest {
    private TestBackend backend;
    private PrenotazioneActivity screen;
    private Struttura duomo;

    @Before
    public void openBooking() throws InterruptedException {
        backend = new TestBackend();
        TestBackend.login("giulia.verdi@example.com", "Farmacia2024!");
        // As the facility detail gives it: a local random id beside the backend's ids.
        duomo = new Struttura(UUID.randomUUID().toString(), "101", "101-1", "1", "STR-101", "Centro Medico Duomo", null, "Piazza Duomo 1",
                "Milano", "MI", null, List.of("Poliambulatorio"), List.of("P100"), null, false, Struttura.Type.DEFAULT);
        screen = Robolectric.buildActivity(PrenotazioneActivity.class,
                PrenotazioneActivity.IntentFactory.createStrutturaIntent(RuntimeEnvironment.getApplication(), duomo, null, "Elettrocardiogramma")).setup().get();
        ShadowLooper.idleMainLooper();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The flow starts on the services step, with the facility in the cart. */
    @Test
    public void bookingStartsOnTheServicesStepWithTheFacilityInTheCart() {
        assertEquals(screen.getString(R.string.prenotazione_prestazioni_stepper_view),
                screen.findViewById(R.id.prenotazione_stepperview).getContentDescription());
        assertEquals("Centro Medico Duomo", ((TextView) screen.findViewById(R.id.prenotazione_summary_struttura_nome)).getText().toString());
        // the summary's saving reads the cart's; its total row stays hidden (the cart's header shows the total)
        assertEquals("0 €", ((TextView) screen.findViewById(R.id.prenotazione_summary_risparmio)).getText().toString());
        assertEquals(View.GONE, screen.findViewById(R.id.prenotazione_summary_totale_container).getVisibility());
        // with no service in it yet, the cart's services part says so
        assertEquals("Nessuna prestazione scelta", ((TextView) screen.findViewById(R.id.prenotazione_summary_prestazioni_empty_view)).getText().toString());
    }

    /** Continuing with no service in the cart is refused with the "no service selected" popup. */
    @Test
    public void continuingWithAnEmptyCartIsRefused() {
        screen.findViewById(R.id.rightAction).performClick();
        ShadowLooper.idleMainLooper();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("NoPrestazioniSelected"));
    }

    /**
     * On the start's screen the cart, opened by a touch at its header, lies between the toolbar and the header, whose arrow
     * shows: its savings row stands above the header; the facility's info icon, touched, opens the facility's detail.
     */
    @Test
    public void theOpenedCartShowsItsSavingAboveItsHeaderAndOpensTheFacility() throws InterruptedException {
        cartOfTwo();
        TestBackend.touch(screen.findViewById(R.id.prenotazione_carrello_header));
        idle();
        int[] cart = new int[2], panel = new int[2], saving = new int[2];
        screen.findViewById(R.id.prenotazione_carrello).getLocationInWindow(cart);
        screen.findViewById(R.id.prenotazione_carrello_container_fl).getLocationInWindow(panel);
        View savingRow = screen.findViewById(R.id.prenotazione_carrello_risparmio_row_risparmio);
        savingRow.getLocationInWindow(saving);
        assertTrue(panel[1] >= cart[1] && saving[1] + savingRow.getHeight() <= headerTop());
        assertTrue(screen.findViewById(R.id.prenotazione_carrello_header).findViewById(R.id.prenotazione_carrello_header_arrow).getHeight() > 0);
        TestBackend.touch(screen.findViewById(R.id.prenotazione_summary_struttura_info));
        assertNotNull(opened(StrutturaDetailActivity.class));
    }

    /** Picking a time band of a day (all day, morning, afternoon, late afternoon) ticks that row only; picking it again clears it. */
    @Test
    public void aPickedTimeSlotShowsItsTick() {
        PrenotazioneDisponibilitaFasceOrarieFragment slots = PrenotazioneDisponibilitaFasceOrarieFragment.Companion.newInstance(new Date(), null, null);
        screen.getSupportFragmentManager().beginTransaction().add(R.id.nav_host_fragment, slots).commitNow();
        ViewGroup rows = slots.getBinding().prenotazioneDisponibilitaFasceOrarieContainer;
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, View.INVISIBLE), ticks(rows));
        rows.getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(View.INVISIBLE, View.INVISIBLE, View.INVISIBLE, View.INVISIBLE), ticks(rows));
    }

    /** Two chosen days are refused (at least three are asked for); with a third, the flow goes on to the recipient step. */
    @Test
    public void chosenDaysLeadToTheRecipientStep() throws InterruptedException {
        toDays();
        pickDays(2);
        // The days step lists both chosen days on the screen.
        assertEquals(2, ((RecyclerView) step().requireView().findViewById(R.id.reservationAvailability_recyclerView)).getChildCount());
        // above the calendar the step asks for three days; the chosen days stand under their heading
        assertEquals(screen.getString(R.string.prenotazione_disponiblita_header_hint), ((TextView) step().requireView().findViewById(R.id.prenotazione_disponibilita_header_tv)).getText().toString());
        TextView chosenHeading = step().requireView().findViewById(R.id.prenotazione_disponibilita_label);
        assertTrue(chosenHeading.getVisibility() == View.VISIBLE && "Giorni in cui sei disponibile".equals(chosenHeading.getText().toString()));
        screen.findViewById(R.id.rightAction).performClick();
        idle();
        assertNotNull(screen.getSupportFragmentManager().findFragmentByTag("CannotGoToNextStepPopupIdentifier"));
        pickDays(1);
        // the toolbar's Continua, touched
        assertEquals("Continua", ((TextView) screen.findViewById(R.id.rightAction)).getText().toString());
        TestBackend.touch(screen.findViewById(R.id.rightAction));
        idle();
        assertEquals(screen.getString(R.string.prenotazione_beneficiario_stepper_view),
                screen.findViewById(R.id.prenotazione_stepperview).getContentDescription());
        // the cart lists the chosen days, each under its date
        RecyclerView chosen = screen.findViewById(R.id.prenotazione_carrello_disponibilita_full_list_rv);
        RecyclerView.ViewHolder first = chosen.getAdapter().createViewHolder(chosen, 0);
        chosen.getAdapter().bindViewHolder(first, 0);
        assertEquals(new SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(screen.getViewModel().getAvailabilityStep().get(0).getDate()),
                ((TextView) ((ViewGroup) first.itemView).getChildAt(0)).getText().toString());
    }

    /** A chosen day comes into the list of chosen days as a new row; another band ticked for that day changes its row. */
    @Test
    public void aChosenDayIsANewRowAndAnotherBandChangesThatRow() throws InterruptedException {
        toDays();
        List<String> told = new ArrayList<>();
        ((RecyclerView) step().requireView().findViewById(R.id.reservationAvailability_recyclerView)).getAdapter()
                .registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                    public void onItemRangeInserted(int start, int count) { told.add("inserted " + start); }
                    public void onItemRangeChanged(int start, int count) { told.add("changed " + start); }
                });
        pickDays(1);
        tickBand((PrenotazioneDisponibilitaFragment) step(), screen.getViewModel().getAvailabilityStep().get(0).getDate(), 2);
        assertEquals(List.of("inserted 0", "changed 0"), told);
    }

    /** On the start's screen a chosen day's delete icon, touched and confirmed, takes the day off the list. */
    @Test
    public void aChosenDayIsDeletedByItsIcon() throws InterruptedException {
        toDays();
        pickDays(1);
        View delete = step().requireView().findViewById(R.id.prenotazione_disponibilita_giorni_liberi_delete);
        TestBackend.swipeUpTo(delete, headerTop());
        TestBackend.touch(delete);
        confirmPopup();
        assertTrue(screen.getViewModel().getAvailabilityStep().isEmpty());
    }

    /** With a day chosen, the always-available switch, touched, asks first; confirmed, every day is chosen and the switch is on. */
    @Test
    public void theAlwaysAvailableSwitchChoosesEveryDayOnceConfirmed() throws InterruptedException {
        toDays();
        pickDays(1);
        // swiped to the step's foot, the chosen days, where the swipe's glide ends
        TestBackend.swipeUpTo(step().requireView().findViewById(R.id.reservationAvailability_recyclerView), headerTop());
        idle();
        Switch always = step().requireView().findViewById(R.id.prenotazione_disponibilita_sempre_disponibile_switch);
        TestBackend.touch(always);
        confirmPopup();
        assertTrue(always.isChecked() && screen.getViewModel().getAvailabilityStep().size() > 1);
    }

    /**
     * Opened as on a phone, where what the screen posts while it is built runs before its first layout, the cart's
     * availability list waits beyond its right edge instead of lying over the summary.
     */
    @Test
    public void theCartsAvailabilityListWaitsBeyondItsRightEdge() {
        ActivityController<PrenotazioneActivity> opening = Robolectric.buildActivity(PrenotazioneActivity.class,
                PrenotazioneActivity.IntentFactory.createStrutturaIntent(RuntimeEnvironment.getApplication(), duomo, null, "Elettrocardiogramma")).create();
        ShadowLooper.idleMainLooper();
        PrenotazioneActivity phone = opening.start().postCreate(null).resume().visible().get();
        idle();
        assertTrue(phone.findViewById(R.id.prenotazione_carrello_content_disponibilita).getX() >= phone.findViewById(R.id.prenotazione_carrello).getWidth());
    }

    /** The non-bank member pays with her saved card: the booking is sent, the server lists it to confirm, the thank-you screen opens. */
    @Test
    public void aSavedCardPaysAndTheServerListsTheBooking() throws InterruptedException {
        Prenotazione sent = (Prenotazione) payWithSavedCard().getSerializableExtra("ArgumentPrenotazione");
        AtomicReference<List<Prenotazione>> listed = new AtomicReference<>();
        CountDownLatch done = new CountDownLatch(1);
        BookingViewModel bookings = new BookingViewModel();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(bookings);
        bookings.getPrenotazioneModel().updatePrenotazioniDaConfermare(false, (list, error) -> { listed.set(list); done.countDown(); return Unit.INSTANCE; });
        assertTrue(TestBackend.await(listed, done).stream().anyMatch(p -> p.getId().equals(sent.getId())));
    }

    /** The thank-you screen shows the booking's code and opens the protection offer, whose button leads to the insurer's page. */
    @Test
    public void theThankYouScreenShowsTheCodeAndOffersProtection() throws InterruptedException {
        Intent thanks = payWithSavedCard();
        PrenotazioneThankYouActivity thankYou = Robolectric.buildActivity(PrenotazioneThankYouActivity.class, thanks).setup().get();
        assertEquals(((Prenotazione) thanks.getSerializableExtra("ArgumentPrenotazione")).getId(), thankYou.binding.titleText.getText().toString());
        // its summary reads the booking's saving and its total under its word
        assertEquals("15 €", ((TextView) thankYou.findViewById(R.id.prenotazione_summary_risparmio)).getText().toString());
        assertTrue(thankYou.findViewById(R.id.textView6).isShown());
        assertEquals(thankYou.getString(R.string.prenotazione_summary_totale_label), ((TextView) thankYou.findViewById(R.id.textView6)).getText().toString());
        assertEquals("45 €", ((TextView) thankYou.findViewById(R.id.prenotazione_summary_totale)).getText().toString());
        // its saving row says what she saved
        TextView saved = thankYou.findViewById(R.id.prenotazioneThankYouHaiRisparmiatoTxt);
        TestBackend.swipeUpTo(saved);
        assertTrue(saved.isShown() && saved.getHeight() > 0);
        assertEquals("Hai risparmiato 15 €", saved.getText().toString());
        // the assistance numbers and the summary stand under their headings; the booking has no attachment, and its summary says so
        assertEquals("Per assistenza chiamaci", ((TextView) thankYou.findViewById(R.id.prenotazioneThankYouAssistenzaTxt)).getText().toString());
        assertEquals("Riepilogo della prenotazione", ((TextView) thankYou.findViewById(R.id.prenotazioneThankYouRiepilogoTxt)).getText().toString());
        assertEquals("Nessun allegato", ((TextView) thankYou.findViewById(R.id.prenotazione_summary_allegati_empty_view)).getText().toString());
        Intent offer = shadowOf(thankYou).getNextStartedActivity();
        assertEquals(XmeProtectionActivity.class.getName(), offer.getComponent().getClassName());
        XmeProtectionActivity protection = Robolectric.buildActivity(XmeProtectionActivity.class, offer).setup().get();
        protection.getBinding().avantiBtn.performClick();
        assertEquals(WebViewFullScreenActivity.class.getName(), shadowOf(protection).getNextStartedActivity().getComponent().getClassName());
    }

    /** On the bank's payment step (its presenter as the step fills it), picking the saved card puts it on the booking and makes the payment valid. */
    @Test
    public void theBankPaymentStepTakesTheSavedCard() throws InterruptedException {
        PrenotazionePagamentoPresenter payment = new PrenotazionePagamentoPresenter();
        ((AppApplication) RuntimeEnvironment.getApplication()).getComponent().inject(payment);
        payment.setFlowManager(screen.getViewModel().getState());
        payment.loadCards();
        TestBackend.awaitUntil(() -> !payment.getCardItems().isEmpty());
        payment.changePaymentMethod(Prenotazione.MetodoPagamento.CARTA_DI_CREDITO);
        assertTrue(payment.hasValidPayment());
        assertEquals("2", screen.getViewModel().getState().getBooking().getCartaDiCreditoId());
    }

    /** On the recipient step, a prescription photo taken with the camera of the attach screen goes in the cart, and the step's row shows it. */
    @Test
    public void aPrescriptionPhotoTakenWithTheCameraGoesInTheCart() throws InterruptedException {
        toDays();
        pickDays(3);
        screen.findViewById(R.id.rightAction).performClick();
        idle();
        // the attach row says what it does and takes a touch
        TextView attachRow = find(step().requireView(), TextView.class).stream().filter(View::hasOnClickListeners).findFirst().get();
        assertEquals(screen.getString(R.string.allega_documentazione), attachRow.getText().toString());
        // the note field keeps its own word above it
        EditText note = find(step().requireView(), EditText.class).get(0);
        ViewGroup box = (ViewGroup) note.getParent();
        assertEquals(screen.getString(R.string.prenotazione_note_label), ((TextView) box.getChildAt(box.indexOfChild(note) - 1)).getText().toString());
        TestBackend.swipeUpTo(attachRow, headerTop());
        TestBackend.touch(attachRow);
        Intent attaching = opened(AttachPicturesActivity.class);
        AttachPicturesActivity attach = Robolectric.buildActivity(AttachPicturesActivity.class, attaching).setup().get();
        Intent shooting = shadowOf(attach).getNextStartedActivity();
        TakePictureActivity camera = Robolectric.buildActivity(TakePictureActivity.class, shooting).setup().get();
        TestBackend.touch(camera.binding.cameraView);
        idle();
        shadowOf(attach).receiveResult(shooting, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        attach.getNavigationToolbarBinding().actionView.performClick();
        shadowOf(screen).receiveResult(attaching, shadowOf(attach).getResultCode(), shadowOf(attach).getResultIntent());
        idle();
        assertEquals(1, screen.getViewModel().getState().getSlots().size());
        // the step's row shows the picture, and a touch at the row's middle opens its preview, not the question to delete it
        View row = find(step().requireView(), RecyclerView.class).get(0).getChildAt(0);
        ImageView picture = find(row, ImageView.class).get(0);
        TestBackend.awaitUntil(() -> {
            idle();
            return picture.getDrawable() instanceof BitmapDrawable;
        });
        TestBackend.swipeUpTo(row, headerTop());
        TestBackend.touch(row);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing() && ((ViewGroup) preview.findViewById(android.R.id.content)).getChildAt(0) instanceof ImageView);
    }

    /** A booking the server refuses (the facility's contract is unknown to it) opens the failure outcome, whose helpline is called once confirmed. */
    @Test
    public void aRefusedBookingOpensTheFailureOutcomeWithTheHelpline() throws InterruptedException {
        EsitoErroreActivity outcome = refusedBookingOutcome();
        // the outcome says the booking failed, and the helpline's row reads its label before the number
        assertEquals(outcome.getString(R.string.esito_errore_attivo_pharma), outcome.binding.titleText.getText().toString());
        assertEquals(outcome.getString(R.string.esito_errore_assistenza_pharma_hint) + ": " + outcome.binding.esitoErroreNumeroVerdeTv.getContentDescription(),
                outcome.binding.esitoErroreNumeroVerdeLl.getContentDescription().toString());
        outcome.binding.esitoErroreNumeroVerdeTv.performClick();
        outcome.onPositiveClick("POPUP_MESSAGE_CALL_ID", null);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        outcome.onRequestPermissionsResult(166, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_GRANTED});
        Intent call = shadowOf(outcome).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + outcome.binding.esitoErroreNumeroVerdeTv.getText(), call.getDataString());
    }

    /** In the cart, a chosen doctor closes its dialog; of two services, the one ticked in the delete dialog leaves the cart. */
    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void aChosenDoctorClosesItsDialogAndATickedServiceLeavesTheCart() throws InterruptedException {
        Fragment cart = cartOfTwo();
        // The cart's header sits at the foot of the step; tapped, it opens the cart on its two services.
        screen.findViewById(R.id.prenotazione_carrello_header).performClick();
        idle();
        assertTrue(screen.findViewById(R.id.prenotazione_carrello_header).getGlobalVisibleRect(new Rect())
                && ((RecyclerView) screen.findViewById(R.id.prenotazione_summary_prestazioni_rv)).getChildAt(1).getGlobalVisibleRect(new Rect()));
        RecyclerView rows = cart.requireView().findViewById(R.id.prenotazione_prestazioni_list);
        // Rows: header, the two services, the delete row, the prices note.
        find(laidOut(rows).getChildAt(3), View.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        idle();
        View delete = ((DialogFragment) cart.getChildFragmentManager().findFragmentByTag("elimina_prestazioni")).requireView();
        // the dialog says what it does and what to do
        assertEquals("Elimina prestazioni", ((TextView) delete.findViewById(R.id.prenotazione_riepilogo_elimina_dialog_title)).getText().toString());
        assertEquals("Seleziona le prestazioni da eliminare dalla prenotazione.", ((TextView) delete.findViewById(R.id.prenotazione_riepilogo_elimina_dialog_subtitle)).getText().toString());
        // The first service's check box, touched, ticks it.
        TestBackend.touch(((ViewGroup) ((RecyclerView) delete.findViewById(R.id.prenotazione_riepilog_elimina_dialog_lista)).getChildAt(0)).getChildAt(0));
        TestBackend.touch(delete.findViewById(R.id.prenotazione_riepilogo_elimina_dialog_done_button));
        idle();
        assertEquals(List.of("Elettrocardiogramma"), screen.getViewModel().getState().getItems().stream().map(item -> item.getFirst().getNome()).collect(Collectors.toList()));
    }

    /** A cart of two left with "save" is kept: the home shows the dashboard, whose resume opens the booking with its cart. */
    @Test
    public void aBookingLeftWithSaveIsResumedFromTheDashboard() throws InterruptedException {
        cartOfTwo();
        screen.findViewById(R.id.rightText).performClick();
        idle();
        screen.onPositiveClick(PrenotazioneRiepilogoPrestazioniFragment.TAG_EXIT_CONFIRMATION, null);
        TestBackend.awaitUntil(() -> { idle(); return screen.isFinishing(); });
        DrawerActivity drawer = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        assertTrue(drawer.getSupportFragmentManager().findFragmentById(R.id.main_container) instanceof HomeDashboardFragment);
        shadowOf(drawer).clickMenuItem(R.id.home_dashboard_menu_item_carrello);
        PrenotazioneActivity resumed = Robolectric.buildActivity(PrenotazioneActivity.class, opened(PrenotazioneActivity.class)).setup().get();
        assertEquals(2, resumed.getViewModel().getState().getItems().size());
    }

    /** On the non-bank payment step, a new card the payment page refuses is told with the registration-failed dialog. */
    @Test
    public void aRefusedNewCardIsToldOnThePaymentStep() throws Exception {
        Fragment payment = toPayment();
        // Past the permission requests of the earlier steps, to the card page the step opens.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) { }
        // the step asks how to pay
        assertEquals("Come vuoi pagare?", ((TextView) payment.requireView().findViewById(R.id.prenotazione_pagamento_header_title_tv)).getText().toString());
        ViewGroup newCard = payment.requireView().findViewById(R.id.prenotazione_pagamento_non_isp_registra_carta_ll);
        assertEquals(screen.getString(R.string.metodi_di_pagamento_registra_carta), ((TextView) newCard.getChildAt(0)).getText().toString());
        newCard.performClick();
        RegistrazioneCartaActivity refused = PaymentMethodsTest.followCardPage(shadowOf(RuntimeEnvironment.getApplication()));
        shadowOf(screen).receiveResult(refused.getIntent(), shadowOf(refused).getResultCode(), shadowOf(refused).getResultIntent());
        idle();
        Fragment failed = payment.getParentFragmentManager().findFragmentByTag(RegistrazioneCartaFallitaDialogFragment.class.getCanonicalName());
        // its title says the card was not registered
        assertEquals(screen.getString(R.string.impostazioni_metodi_di_pagamento_impossibile_registrare_carta_title),
                ((TextButtonBinding2) DataBindingUtil.getBinding(failed.requireView())).text.getText().toString());
    }

    /** On the bank member's payment step, a new card the payment page refuses is told with the registration-failed dialog too. */
    @Test
    public void aRefusedNewCardIsToldOnTheBankPaymentStep() throws Exception {
        PaymentMethodsTest.signInBankCustomer(backend);
        screen = Robolectric.buildActivity(PrenotazioneActivity.class, PrenotazioneActivity.IntentFactory.createStrutturaIntent(
                RuntimeEnvironment.getApplication(), duomo, null, "Elettrocardiogramma")).setup().get();
        Fragment payment = toPayment();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivityForResult() != null) { }
        // the step asks how to pay, then offers the account and the card
        assertEquals(screen.getString(R.string.prenotazione_pagamento_header_subtitle),
                ((PrenotazionePagamentoFragmentBinding) DataBindingUtil.getBinding(payment.requireView())).prenotazionePagamentoHeaderSubtitleTv.getText().toString());
        // the info icon, touched, shows its note
        View info = find(payment.requireView(), ImageView.class).stream().filter(View::hasOnClickListeners).findFirst().get();
        TestBackend.swipeUpTo(info, headerTop());
        TestBackend.touch(info);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        // the "register a card" row, the step's only tappable row
        find(payment.requireView(), LinearLayout.class).stream().filter(View::hasOnClickListeners).findFirst().get().performClick();
        RegistrazioneCartaActivity refused = PaymentMethodsTest.followCardPage(shadowOf(RuntimeEnvironment.getApplication()));
        shadowOf(screen).receiveResult(refused.getIntent(), shadowOf(refused).getResultCode(), shadowOf(refused).getResultIntent());
        idle();
        assertNotNull(payment.getParentFragmentManager().findFragmentByTag(RegistrazioneCartaFallitaDialogFragment.class.getCanonicalName()));
    }

    /** The searched service, then Visita cardiologica with its doctor, whose dialog closes once he is on the cart; answers the cart step. */
    private Fragment cartOfTwo() throws InterruptedException {
        Fragment cart = step();
        pick(null);
        pick("cardiologica");
        DialogFragment doctor = (DialogFragment) cart.getChildFragmentManager().findFragmentByTag("scegli_medico");
        doctor.requireView().findViewById(R.id.prenotazione_riepilogo_scelta_medico_done_button).performClick();
        TestBackend.awaitUntil(() -> { idle(); return cart.getChildFragmentManager().findFragmentByTag("scegli_medico") == null; });
        assertEquals(2, screen.getViewModel().getState().getItems().size());
        return cart;
    }

    /** Where the cart's header, lying over the screen's foot, begins in the window. */
    private int headerTop() {
        int[] at = new int[2];
        screen.findViewById(R.id.prenotazione_carrello_header).getLocationInWindow(at);
        return at[1];
    }

    /** Touches the confirm button of the popup the screen shows. */
    private void confirmPopup() {
        idle();
        Fragment popup = screen.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof PopupMessageFragment).findFirst().get();
        TestBackend.touch(((PopupMessageFragmentBinding) DataBindingUtil.getBinding(popup.requireView())).confirmButton);
        idle();
    }

    private static RecyclerView laidOut(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 480, 2000);
        return list;
    }

    private Fragment step() {
        return screen.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Runs the main looper for two seconds of its clock (step animations, answers posted from other threads). */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    private static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(view)) found.add(type.cast(view));
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }

    /** The screen the booking screen opened last of that class (earlier ones are passed over), waited for. */
    private Intent opened(Class<?> screenClass) throws InterruptedException {
        AtomicReference<Intent> next = new AtomicReference<>();
        TestBackend.awaitUntil(() -> {
            idle();
            for (Intent started; (started = shadowOf(screen).getNextStartedActivity()) != null; ) {
                if (started.getComponent() != null && started.getComponent().getClassName().equals(screenClass.getName())) next.set(started);
            }
            return next.get() != null;
        });
        return next.get();
    }

    /** Types the service in the cart's search (none: the one searched on opening) and picks the first suggestion. */
    private void pick(String service) throws InterruptedException {
        AutoCompleteTextView search = find(step().requireView(), PrestazioniStrutturaEditTextAutoComplete.class).get(0).getAutoCompleteTextView();
        if (service != null) search.setText(service);
        TestBackend.awaitUntil(() -> { idle(); return search.getAdapter() != null && search.getAdapter().getCount() > 0; });
        search.getOnItemClickListener().onItemClick(null, null, 0, 0);
        idle();
    }

    /** Picks the searched service from the suggestions and continues to the days step. */
    private void toDays() throws InterruptedException {
        pick(null);
        screen.findViewById(R.id.rightAction).performClick();
        idle();
    }

    /** Taps the next free working days on the calendar and ticks their morning band. */
    private void pickDays(int count) {
        PrenotazioneDisponibilitaFragment days = (PrenotazioneDisponibilitaFragment) step();
        AvailabilityViewModel calendar = new ViewModelProvider(days).get(AvailabilityViewModel.class);
        Calendar day = Calendar.getInstance();
        for (int picked = 0; picked < count; day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (!calendar.isDayAvailable(day.getTime()) || calendar.getAvailabilityList().findByDay$app_prodDebug(day.getTime()) != null) continue;
            tickBand(days, day.getTime(), 1);
            picked++;
        }
    }

    /** Taps the day on the days step's calendar and ticks a band (1 the morning, 2 the afternoon) in the day's dialog. */
    private static void tickBand(PrenotazioneDisponibilitaFragment days, Date day, int band) {
        days.onDateSelected(null, CalendarDay.from(day), true);
        idle();
        PrenotazioneDisponibilitaFasceOrarieFragment bands = (PrenotazioneDisponibilitaFasceOrarieFragment) days.getChildFragmentManager()
                .findFragmentByTag("AvailabilityDialogTag").getChildFragmentManager().findFragmentById(R.id.prenotazione_disponibilita_dialog_content);
        bands.getBinding().prenotazioneDisponibilitaFasceOrarieContainer.getChildAt(band).performClick();
        bands.getBinding().prenotazioneDisponibilitaCloseBtn.performClick();
        idle();
    }

    /** Service, three days, the first member of the list; answers the payment step. */
    private Fragment toPayment() throws InterruptedException {
        toDays();
        pickDays(3);
        screen.findViewById(R.id.rightAction).performClick();
        idle();
        chooseFirst(step());
        screen.findViewById(R.id.rightAction).performClick();
        idle();
        return step();
    }

    /** Picks the first entry (after the placeholder) of the step's spinner once its entries have come. */
    private static void chooseFirst(Fragment step) throws InterruptedException {
        Spinner spinner = find(step.requireView(), Spinner.class).get(0);
        TestBackend.awaitUntil(() -> { idle(); return spinner.getAdapter().getCount() > 1; });
        spinner.setSelection(1);
        idle();
    }

    /** Picks the saved card, continues and runs the send service the payment step starts; answers the thank-you screen's intent. */
    private Intent payWithSavedCard() throws InterruptedException {
        return payWithSavedCard(PrenotazioneThankYouActivity.class);
    }

    private Intent payWithSavedCard(Class<?> outcome) throws InterruptedException {
        chooseFirst(toPayment());
        screen.findViewById(R.id.rightAction).performClick();
        idle();
        Robolectric.buildService(SendPrenotazioneService.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService())
                .create().startCommand(0, 1);
        return opened(outcome);
    }

    /** Books at a facility whose contract the server doesn't know, paying with the saved card: the refusal's failure outcome. */
    private EsitoErroreActivity refusedBookingOutcome() throws InterruptedException {
        duomo = new Struttura("101", "101", "101", "1", "STR-999", "Centro Medico Duomo", null, "Piazza Duomo 1",
                "Milano", "MI", null, List.of("Poliambulatorio"), List.of("P100"), null, false, Struttura.Type.DEFAULT);
        screen = Robolectric.buildActivity(PrenotazioneActivity.class, PrenotazioneActivity.IntentFactory.createStrutturaIntent(
                RuntimeEnvironment.getApplication(), duomo, null, "Elettrocardiogramma")).setup().get();
        return Robolectric.buildActivity(EsitoErroreActivity.class, payWithSavedCard(EsitoErroreActivity.class)).setup().get();
    }

    private static List<Integer> ticks(ViewGroup rows) {
        Integer[] shown = new Integer[rows.getChildCount()];
        for (int i = 0; i < shown.length; i++) {
            shown[i] = ((ViewGroup) rows.getChildAt(i)).getChildAt(0).getVisibility();
        }
        return List.of(shown);
    }

    /** On the thank-you screen and on the failure outcome, with the call permission refused before, the popup that says so opens the app's settings from its settings button. */
    @Test
    public void theRefusedCallPermissionPopupOpensTheSettingsFromItsSettingsButton() throws InterruptedException {
        PrenotazioneThankYouActivity thankYou = Robolectric.buildActivity(PrenotazioneThankYouActivity.class, payWithSavedCard()).setup().get();
        shadowOf(thankYou).getNextStartedActivity(); // the protection offer
        refusedCallPermissionOpensTheSettings(thankYou, thankYou.binding.secondValue);
        EsitoErroreActivity outcome = refusedBookingOutcome();
        refusedCallPermissionOpensTheSettings(outcome, outcome.binding.esitoErroreNumeroVerdeTv);
    }

    /** Touches the number and confirms the call; on the popup that says the permission was refused before, its settings button opens the app's settings. */
    private static void refusedCallPermissionOpensTheSettings(FragmentActivity from, View number) {
        shadowOf(from.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CALL_PHONE, true);
        TestBackend.touch(number);
        idle();
        TestBackend.touch(((PopupMessageFragmentBinding) DataBindingUtil.getBinding(from.getSupportFragmentManager().findFragmentByTag("POPUP_MESSAGE_CALL_ID").requireView())).confirmButton);
        idle();
        PopupMessageFragmentBinding denied = DataBindingUtil.getBinding(from.getSupportFragmentManager().findFragmentByTag("POPUP_MESSAGE_CALL_PERMISSION_ID").requireView());
        assertEquals(from.getString(R.string.all_settings), denied.cancelButton.getText().toString());
        TestBackend.touch(denied.cancelButton);
        idle();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(from).getNextStartedActivity().getAction());
    }
}
