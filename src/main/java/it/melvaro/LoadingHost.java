/*
 * Default methods let any LoadingHost drive a full-screen loader through LoadingHostHelper. The
 * loader lives in the host's layout binding: headerLayout is the loader container, logoImage the
 * spinner and fragmentContainer the main content. Showing the loader sets its visibility and
 * alpha, starts the spinner and makes the container consume touches. It also announces a string
 * and hides the content from accessibility; hiding the loader reverses each step. The animated
 * path does the same over a 200 ms fade, splitting the steps between the start and end actions.
 * The views are the only state, so getLoadingState reads headerLayout's visibility.
 */
package it.melvaro;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Interfaccia per il loader view
 */
public interface LoadingHost extends BindingHost {

	/**
	 * Attiva o disattiva il loader fullscreen con un'animazione di fading.
	 *
	 * @param isEnabled when true the loader will be shown
	 */
	default void setLoadingEnabledWithAnimation(boolean isEnabled, Function0<Unit> afterAnimation) {
		// Passes a null afterAnimation through unchanged; the helper checks for null before
		// invoking it.
		LoadingHostHelper.animateLoading(this, isEnabled, afterAnimation);
	}

	default int getLoadingState() {
		return LoadingHostHelper.getLoadingVisibility(this);
	}

	default void setContentEnabled(boolean isEnabled) {
		LoadingHostHelper.setTouchBlocked(this, isEnabled);
	}

	/** The content is enabled again when the loader has faded out, and disabled under a fading-in loader. */
	default void setContentEnabledAnimated(boolean isEnabled) {
		// Content is enabled exactly when the loader is hidden, so the flag is inverted before
		// fading.
		setLoadingEnabledWithAnimation(!isEnabled, null);
	}

	default void setLoadingVisible(boolean isVisible) {
		LoadingHostHelper.setLoadingEnabled(this, isVisible);
	}

	default void animateLoading(boolean isEnabled) {
		setLoadingEnabledWithAnimation(isEnabled, null);
	}

	/** The content takes touches while the loader is not shown. */
	default boolean getContentEnabled() {
		// GONE and INVISIBLE both count as enabled; only VISIBLE disables content.
		return getLoadingState() != View.VISIBLE;
	}


	/**
	 * Interface fields are implicitly static final, so initialize runs once when the interface is
	 * initialized; it touches LoadingHostSingleton and always yields true.
	 */
	boolean initialized = initialize();

	final static class LoadingHostSingleton {
		static final LoadingHostSingleton INSTANCE = new LoadingHostSingleton();

		private LoadingHostSingleton() {}
	}

	static boolean initialize() {
		LoadingHostSingleton instance = LoadingHostSingleton.INSTANCE;
		return true;
	}



	final static class LoadingHostHelper {
		private static void announceText(final LoadingHost host, String text) {
			// The text is announced through the spinner image, so the spinner view must exist in
			// the binding.
			host.getLayoutBinding().logoImage.announceForAccessibility(text);
		}

		private static void setMainContentAccessible(final LoadingHost host, boolean isEnabled) {
			FrameLayout frameLayout = host.getLayoutBinding().fragmentContainer;
			Intrinsics.checkNotNullExpressionValue(frameLayout, "layoutBinding.mainContainer");
			// 1 is IMPORTANT_FOR_ACCESSIBILITY_YES and 4 is NO_HIDE_DESCENDANTS, so while the
			// loader shows, screen readers skip the whole content subtree.
			frameLayout.setImportantForAccessibility(isEnabled ? 1 : 4);
		}

		private static void blockTouches(final LoadingHost host, final boolean isEnabled) {
			// Each call replaces the previous listener. Returning true consumes the event, so
			// isEnabled false makes the loader container swallow every touch.
			host.getLayoutBinding().headerLayout.setOnTouchListener(new View.OnTouchListener() {
				public final boolean onTouch(View view, MotionEvent motionEvent) {
					return !isEnabled;
				}
			});
		}

		private static void updateSpinner(final LoadingHost host, boolean isEnabled) {
			if (isEnabled) {
				ImageView imageView = host.getLayoutBinding().logoImage;
				Intrinsics.checkNotNullExpressionValue(imageView, "layoutBinding.loadingSpinnerIv");
				// The rotation is loaded fresh on each enable, and a linear interpolator keeps its
				// speed constant through every turn.
				imageView.setAnimation(AnimationUtils.loadAnimation(host.getContext(), AnimIds.spinnerRotation));
				ImageView imageView2 = host.getLayoutBinding().logoImage;
				Intrinsics.checkNotNullExpressionValue(imageView2, "layoutBinding.loadingSpinnerIv");
				imageView2.getAnimation().setInterpolator(new LinearInterpolator());
				ImageView imageView3 = host.getLayoutBinding().logoImage;
				Intrinsics.checkNotNullExpressionValue(imageView3, "layoutBinding.loadingSpinnerIv");
				imageView3.getAnimation().start();
				return;
			}
			ImageView imageView4 = host.getLayoutBinding().logoImage;
			Intrinsics.checkNotNullExpressionValue(imageView4, "layoutBinding.loadingSpinnerIv");
			// getAnimation is null if the spinner was never started, hence the check before
			// cancelling.
			Animation animation = imageView4.getAnimation();
			if (animation != null) {
				animation.cancel();
			}
		}

		/**
		 * Returns the visibility of the loading
		 */
		public static int getLoadingVisibility(final LoadingHost host) {
			RelativeLayout relativeLayout = host.getLayoutBinding().headerLayout;
			Intrinsics.checkNotNullExpressionValue(relativeLayout, "layoutBinding.loadingContainer");
			return relativeLayout.getVisibility();
		}

		public static void setTouchBlocked(final LoadingHost host, boolean isEnabled) {
			blockTouches(host, isEnabled);
		}

		public static void announce(final LoadingHost host, String str) {
			announceText(host, str);
		}

		/**
		 * Attiva o disattiva il loader.
		 *
		 * @param isEnabled when true the loader will be shown
		 */
		public static void setLoadingEnabled(final LoadingHost host, boolean isEnabled) {
			RelativeLayout loadingView = host.getLayoutBinding().headerLayout;
			Intrinsics.checkNotNullExpressionValue(loadingView, "layoutBinding.loadingContainer");
			// 0 is VISIBLE and 8 is GONE. Alpha is set to match, so this instant switch overrides
			// whatever alpha an earlier fade left.
			loadingView.setVisibility(isEnabled ? 0 : 8);
			RelativeLayout loadingView2 = host.getLayoutBinding().headerLayout;
			Intrinsics.checkNotNullExpressionValue(loadingView2, "layoutBinding.loadingContainer");
			loadingView2.setAlpha(isEnabled ? 1.0f : 0.0f);
			// Touch blocking is inverted: an enabled loader gets a listener returning true.
			blockTouches(host, !isEnabled);
			updateSpinner(host, isEnabled);
			View root = host.getLayoutBinding().getRoot();
			Intrinsics.checkNotNullExpressionValue(root, "layoutBinding.root");
			Context context = root.getContext();
			String str;
			if (isEnabled) {
				str = context.getString(StringIds.loadingDescription);
			} else {
				str = context.getString(StringIds.loadingFinishedDescription);
			}
			// The announcement matches the new state: the loading text when shown, the finished
			// text when hidden.
			Intrinsics.checkNotNullExpressionValue(str, "if (isEnabled) context.g…on_caricamento_terminato)");
			announceText(host, str);
			setMainContentAccessible(host, !isEnabled);
		}

		/**
		 * Attiva o disattiva il loader fullscreen con un'animazione di fading.
		 *
		 * @param isEnabled when true the loader will be shown
		 */
		public static void animateLoading(final LoadingHost host, final boolean isEnabled, final Function0<Unit> callback) {
			// The spinner starts or stops at once, before the fade begins.
			updateSpinner(host, isEnabled);
			if (isEnabled) {
				RelativeLayout loadingView = host.getLayoutBinding().headerLayout;
				Intrinsics.checkNotNullExpressionValue(loadingView, "layoutBinding.loadingContainer");
				// Fade-in starts from alpha 0, and the view becomes VISIBLE only in the start
				// action. So the loader rises from transparent to opaque over 200 ms, and the
				// callback runs after the fade ends.
				loadingView.setAlpha(0.0f);
				host.getLayoutBinding().headerLayout.animate().alpha(1.0f).setDuration(200).withEndAction(new Runnable() {
					@Override
					public final void run() {
						if (callback != null) {
							Unit unit = (Unit) callback.invoke();
						}
					}
				}).withStartAction(new Runnable() {
					@Override
					public final void run() {
						String string = host.getContext().getString(StringIds.loadingDescription);
						Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…_description_caricamento)");
						announce(host, string);
						// With isEnabled true this passes false, so the loader consumes touches as
						// soon as the fade starts.
						setTouchBlocked(host, !isEnabled);
						RelativeLayout loadingView = host.getLayoutBinding().headerLayout;
						Intrinsics.checkNotNullExpressionValue(loadingView, "layoutBinding.loadingContainer");
						loadingView.setVisibility(0);
					}
				}).start();
			} else {
				RelativeLayout loadingView2 = host.getLayoutBinding().headerLayout;
				Intrinsics.checkNotNullExpressionValue(loadingView2, "layoutBinding.loadingContainer");
				// Fade-out starts from alpha 1, and the view stays VISIBLE until the end action
				// sets it GONE. The callback therefore runs only once the loader is fully hidden.
				loadingView2.setAlpha(1.0f);
				host.getLayoutBinding().headerLayout.animate().alpha(0.0f).setDuration(200).withEndAction(new Runnable() {
					@Override
					public final void run() {
						String string = host.getContext().getString(StringIds.loadingFinishedDescription);
						Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.stri…on_caricamento_terminato)");
						announce(host, string);
						setTouchBlocked(host, !isEnabled);
						RelativeLayout loadingView = host.getLayoutBinding().headerLayout;
						Intrinsics.checkNotNullExpressionValue(loadingView, "layoutBinding.loadingContainer");
						loadingView.setVisibility(8);
						if (callback != null) {
							Unit unit = (Unit) callback.invoke();
						}
					}
				}).start();
			}
			// This runs right away, not in an end action, so content accessibility changes while
			// the fade is still in progress.
			setMainContentAccessible(host, !isEnabled);
		}

		/**
		 * Entry for calls with default arguments. A non-null marker is rejected. Bit 2 of
		 * defaultsMask means afterAnimation was omitted, so mask 2 yields a null callback, while
		 * mask 0 keeps the one passed.
		 */
		public static void setLoadingEnabledWithAnimationDefault(LoadingHost loadingHost, boolean isEnabled, Function0 afterAnimation, int defaultsMask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setLoadingEnabledWithAnimation");
			}
			if ((defaultsMask & 2) != 0) {
				afterAnimation = null;
			}
			loadingHost.setLoadingEnabledWithAnimation(isEnabled, afterAnimation);
		}
	}

}
