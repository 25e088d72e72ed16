package it.melvaro.moonshotdev.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List that lets a delegate see each touch event before the interception decision.
 */
public final class RecyclerViewTouchEventInterceptor extends RecyclerView {
   private RecyclerViewTouchEventInterceptor.TouchInterceptDelegate delegate;

   public RecyclerViewTouchEventInterceptor(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   // the delegate only observes the event, the list still decides interception
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      RecyclerViewTouchEventInterceptor.TouchInterceptDelegate interceptor = this.delegate;
      if(interceptor != null) {
         interceptor.onTouchIntercept(event);
      }

      return super.onInterceptTouchEvent(event);
   }

   public final void setDelegate(RecyclerViewTouchEventInterceptor.TouchInterceptDelegate delegate) {
      this.delegate = delegate;
   }

   public interface TouchInterceptDelegate {
      boolean onTouchIntercept(MotionEvent event);
   }
}
