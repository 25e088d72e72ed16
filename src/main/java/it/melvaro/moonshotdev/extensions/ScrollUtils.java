package it.melvaro.moonshotdev.extensions;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import it.melvaro.moonshotdev.ui.widgets.NestedScrollViewTouchEventInterceptor;

/**
 * Scroll helpers for NestedScrollViewTouchEventInterceptor.
 */
public final class ScrollUtils {

    /**
     * Imposta un listener per rilevare quando l'utente ha fatto scorrere la vista fino alla cima
     * tramite un gesto di scorrimento verso il basso.
     *
     * @param onScrollFromTopEdgeListener La funzione da eseguire quando l'utente scorre dall'alto
     *                                    verso il basso.
     */
    public static final void setOnScrollFromTopEdgeListener(NestedScrollViewTouchEventInterceptor $this,
                                                            final Function0<Unit> onScrollFromTopEdgeListener) {

        // Flag booleano per rilevare se la NestedScrollView era in cima al rilevamento
        // del tocco
        /* Boolean flag to detect if the NestedScrollView was at top upon touch detection */
        Ref.BooleanRef wasAtTop = new Ref.BooleanRef();
        // The flag and start position are shared by the interceptor and the touch listener, so
        // whichever sees the event last overwrites them.
        wasAtTop.element = false;

        // Stato iniziale Y in cui rilevare il tocco dal listener dell'intercettore
        /* Initial y state to detect touch from the interceptor listener */
        Ref.FloatRef startY = new Ref.FloatRef();
        startY.element = 0.0f;

        // La stessa gestione viene applicata sia dal delegato dell'intercettore sia dal
        // listener di tocco
        $this.setDelegate(new NestedScrollViewTouchEventInterceptor.TouchInterceptor() {

            @Override
            public boolean intercept(MotionEvent event) {
                Integer motionAction = event != null ? event.getAction() : null;
                if (motionAction != null && motionAction == MotionEvent.ACTION_DOWN) {

                    // La vista è considerata in cima se lo scroll Y non supera 10
                    /* The view counts as at top if scrollY is at most 10 */
                    boolean isCurrentScrollPositionEdge = $this.getScrollY() <= 10;
                    startY.element = event.getY();
                    wasAtTop.element = isCurrentScrollPositionEdge;
                    return false;
                } else if (motionAction != null && motionAction == MotionEvent.ACTION_UP) {

                    // Il gesto scatta se il tocco è iniziato in cima, la vista è ancora a
                    // scroll 0 e il dito è sceso di oltre 200
                    /* Fires if the touch started at top, the view is still at scrollY 0
                     and the finger moved down by more than 200 */
                    int scrollY = $this.getScrollY();
                    float yDragDiff = event.getY() - startY.element;
                    // Because of scrollY == 0, a touch that started at scrollY 5 still fails
                    // unless the view ended exactly at 0.
                    if (wasAtTop.element && scrollY == 0 && yDragDiff > 200) {
                        onScrollFromTopEdgeListener.invoke();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }
        });

        // The listener also receives the events the interceptor let pass, so the gesture may be
        // detected by both paths.
        $this.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                Integer motionAction = event != null ? event.getAction() : null;
                if (motionAction != null && motionAction == MotionEvent.ACTION_DOWN) {

                    // La vista è considerata in cima se lo scroll Y non supera 10
                    /* The view counts as at top if scrollY is at most 10 */
                    boolean isCurrentScrollPositionEdge = $this.getScrollY() <= 10;
                    startY.element = event.getY();
                    wasAtTop.element = isCurrentScrollPositionEdge;
                    return false;
                } else if (motionAction != null && motionAction == MotionEvent.ACTION_UP) {

                    // Il gesto scatta se il tocco è iniziato in cima, la vista è ancora a
                    // scroll 0 e il dito è sceso di oltre 200
                    /* Fires if the touch started at top, the view is still at scrollY 0
                     and the finger moved down by more than 200 */
                    int scrollY = $this.getScrollY();
                    float yDragDiff = event.getY() - startY.element;
                    if (wasAtTop.element && scrollY == 0 && yDragDiff > 200) {
                        onScrollFromTopEdgeListener.invoke();
                        return true;
                    }
                    return false;
                } else {
                    return false;
                }
            }

        });
    }

}
