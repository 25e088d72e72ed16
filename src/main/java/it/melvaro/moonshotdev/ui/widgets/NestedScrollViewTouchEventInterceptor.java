/*
 * A NestedScrollView that lets an optional delegate see each touch event passing through
 * onInterceptTouchEvent, before the superclass runs its own interception logic.
 */
package it.melvaro.moonshotdev.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class NestedScrollViewTouchEventInterceptor extends NestedScrollView {
   /**
    * Null until setDelegate is called; while null, touch handling is plain NestedScrollView
    * behaviour.
    */
   private NestedScrollViewTouchEventInterceptor.TouchInterceptor delegate;

   public NestedScrollViewTouchEventInterceptor(Context context, AttributeSet attrs) {
      super(context, attrs);
   }

   public final NestedScrollViewTouchEventInterceptor.TouchInterceptor getDelegate() {
      return this.delegate;
   }

   // the delegate only observes the event, the scroll view still decides interception
   @Override
   public boolean onInterceptTouchEvent(MotionEvent event) {
      NestedScrollViewTouchEventInterceptor.TouchInterceptor interceptor = this.delegate;
      if(interceptor != null) {
         // Called before super, so the delegate sees the event ahead of the scroll view's own
         // handling.
         interceptor.intercept(event);
      }

      return super.onInterceptTouchEvent(event);
   }

   public final void setDelegate(NestedScrollViewTouchEventInterceptor.TouchInterceptor delegate) {
      this.delegate = delegate;
   }

   public interface TouchInterceptor {
      /**
       * Receives each intercepted event; the returned boolean has no effect on interception here.
       */
      boolean intercept(MotionEvent event);
   }
}
