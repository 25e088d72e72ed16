package it.melvaro;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

public interface StatusBarHost extends BindingHost {

	/**
	 * Colora la status bar con un colore dato
	 */
	void applyStatusBarColor(Activity activity, int color);

	/**
	 * Setup iniziale (con colore di default)
	 */
	void setupStatusBar(Activity activity);

	final class StatusBarHostHelper {
		/**
		 * Colora la status bar con un colore dato
		 */
		public static void setStatusBarColor(final StatusBarHost host, final Activity activity, final int color) {
			// Activity must be non-null; color is a color resource id, resolved through
			// ContextCompat before use.
			Intrinsics.checkNotNullParameter(activity, "activity");
			host.getLayoutBinding().drawerLayout.setStatusBarBackgroundColor(androidx.core.content.ContextCompat.getColor(activity, color));
		}

		/**
		 * Setup iniziale (con colore di default)
		 */
		public static void applyDefaultStatusBar(final StatusBarHost host, final Activity activity) {
			Intrinsics.checkNotNullParameter(activity, "activity");
			// Delegates through the host so an override of applyStatusBarColor also applies to the
			// default color.
			host.applyStatusBarColor(activity, MiscResourceIds.idTwo);
		}

	}

}
