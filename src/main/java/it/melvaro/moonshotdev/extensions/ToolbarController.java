package it.melvaro.moonshotdev.extensions;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import it.melvaro.moonshotdev.ui.widgets.RecyclerViewTouchEventInterceptor;

/**
 * Top-edge pull gesture for RecyclerViewTouchEventInterceptor.
 */
public final class ToolbarController {


    /**
     * Imposta un listener per rilevare quando l'utente ha fatto scorrere la vista fino alla cima
     * tramite un gesto di scorrimento verso il basso.
     *
     * @param onScrollFromTopEdgeListener La funzione da eseguire quando l'utente scorre dall'alto
     *                                    verso il basso.
     */
    public static final void setOnScrollFromTopEdgeListener(RecyclerViewTouchEventInterceptor $this,
                                                            final Function0<Unit> onScrollFromTopEdgeListener) {

        // Ci servono due proprietà per mantenere gli stati iniziali dei layout al rilevamento
        // dell'evento di touch
        /* We need two properties that represent the initial state of layouts upon
        the touch event */

        // Flag booleano per rilevare se il RecyclerView era in cima al rilevamento del tocco
        /* Boolean flag to detect if the RecyclerView was at top upon touch detection */
        Ref.BooleanRef wasAtTop = new Ref.BooleanRef();
        wasAtTop.element = false;

        // Posizione Y iniziale della vista per rilevare il tocco
        /* Initial y position of the view to detect touch */
        Ref.FloatRef startY = new Ref.FloatRef();
        startY.element = 0.0F;

        final class AtTopCheck extends Lambda<Boolean> implements Function0<Boolean> {
            public final boolean isAtTop() {

                // Restituisce true se il LayoutManager lineare riporta la posizione 0,
                // cioè se la lista è in cima
                /* Returns true if the linear LayoutManager reports position 0,
                i.e. the list is at top */
                RecyclerView.LayoutManager layoutManager = $this.getLayoutManager();
                LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
                // Any layout manager that is not linear makes the list never count as at top, so
                // the gesture never fires.
                if (linearLayoutManager != null && linearLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    return true;
                }
                return false;
            }

            AtTopCheck() {
                super(0);
            }

            @Override
            public Boolean invoke() {
                return isAtTop();
            }

        }

        final AtTopCheck atTopCheck = new AtTopCheck();

        final class TouchHandler extends Lambda<Boolean> implements Function1<MotionEvent, Boolean> {
            public final boolean handle(MotionEvent motionEvent) {

                // Intercettiamo i MotionEvent.ACTION_DOWN e .ACTION_UP e
                // calcoliamo la differenza tra il y iniziale e quello in .ACTION_UP.
                // Il gesto scatta se la differenza è maggiore di 200.
                /* We intercept MotionEvent.ACTION_DOWN and MotionEvent.ACTION_UP and calculate
                 the difference between initial y and the y in .ACTION_UP.
                 The gesture fires if the difference is greater than 200. */

                Integer motionEventAction = motionEvent != null ? motionEvent.getAction() : null;
                if (motionEventAction != null && motionEventAction == MotionEvent.ACTION_DOWN) {

                    // Salviamo il y iniziale e se l'elenco è in cima.
                    /* Save the initial y and whether the list is at top. */
                    startY.element = motionEvent.getY();
                    // Top state is sampled at touch start and again at release; both must hold.
                    wasAtTop.element = atTopCheck.isAtTop();
                    return false;
                } else if (motionEventAction != null && motionEventAction == MotionEvent.ACTION_UP) {

                    float yDragDiff = motionEvent.getY() - startY.element;
                    // The 200 threshold is in raw pixels and is measured from the latest
                    // ACTION_DOWN.
                    if (wasAtTop.element && atTopCheck.isAtTop() && yDragDiff > 200) {
                        onScrollFromTopEdgeListener.invoke();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }

            TouchHandler() {
                super(1);
            }

            @Override
            public Boolean invoke(MotionEvent motionEvent) {
                return handle(motionEvent);
            }

        }

        final TouchHandler touchHandler = new TouchHandler();
        // The interceptor delegate and the touch listener share one handler and one set of state,
        // so a release seen by both can run the listener twice.
        $this.setDelegate(new RecyclerViewTouchEventInterceptor.TouchInterceptDelegate() {
            @Override
            public boolean onTouchIntercept(MotionEvent motionEvent) {
                return touchHandler.handle(motionEvent);
            }
        });

        // Invochiamo il gestore personalizzato nell'implementazione del callback dell'evento
        // di touch
        /* We invoke the custom handler in the implementation of the touch event callback */
        $this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return touchHandler.handle(motionEvent);
            }
        });

    }
}
