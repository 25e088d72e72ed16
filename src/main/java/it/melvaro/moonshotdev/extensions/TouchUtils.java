package it.melvaro.moonshotdev.extensions;

import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

/**
 * Touch helpers for layouts that have no scroll position of their own.
 */
public final class TouchUtils {
    /**
     * Imposta un listener per rilevare quando l'utente ha fatto scorrere il layout fino alla cima
     * tramite un gesto di scorrimento verso il basso.
     *
     * @param onScrollFromTopEdgeListener La funzione da eseguire quando l'utente scorre dall'alto
     *                                    verso il basso.
     */
    public static final void setOnScrollFromTopEdgeListener(FrameLayout $this,
                                                            final Function0<Unit> onScrollFromTopEdgeListener) {

        // Posizione Y iniziale rilevata all'evento di touch
        // Initial y position recorded upon the touch event
        Ref.FloatRef startY = new Ref.FloatRef();
        // The start position is shared by every event passing through the handler, so only the
        // latest ACTION_DOWN is measured.
        startY.element = 0f;

        final class TopEdgeTouchHandler extends Lambda<Boolean> implements Function1<MotionEvent, Boolean> {
            public final boolean handle(MotionEvent motionEvent) {

                //Intercettiamo i MotionEvent.ACTION_DOWN e .ACTION_UP
                //We intercept MotionEvent.ACTION_DOWN and MotionEvent.ACTION_UP

                Integer motionAction = motionEvent != null ? motionEvent.getAction() : null;
                // getAction() includes the pointer index bits, so multi-touch down events do not
                // match ACTION_DOWN here.
                if (motionAction != null && motionAction == MotionEvent.ACTION_DOWN) {

                    // Salviamo il y iniziale
                    // Save the initial y position
                    startY.element = motionEvent.getY();
                    // Returns false for ACTION_DOWN so the layout does not consume it; a view that
                    // does not consume ACTION_DOWN usually receives no further events of that
                    // gesture.
                    return false;

                } else if (motionAction != null && motionAction == MotionEvent.ACTION_UP) {

                    // Differenza tra la y in .ACTION_UP e la y iniziale
                    //The difference between the y in .ACTION_UP and the initial y

                    float delta = motionEvent.getY() - startY.element;

                    // Il gesto conta solo se il dito è sceso di oltre 200
                    if (delta > 200) {
                        // The threshold is in raw pixels, so the required drag distance varies
                        // with screen density.
                        onScrollFromTopEdgeListener.invoke();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }

            TopEdgeTouchHandler() {
                super(1);
            }

            @Override
            public Boolean invoke(MotionEvent motionEvent) {
                return handle(motionEvent);
            }

        }

        final TopEdgeTouchHandler topEdgeTouchHandler = new TopEdgeTouchHandler();

        // Invochiamo il gestore personalizzato nell'implementazione del callback dell'evento
        // di touch
        // We invoke the custom handler in the implementation of the touch event callback

        $this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent motionEvent) {
                return topEdgeTouchHandler.handle(motionEvent);
            }
        });
    }
}
