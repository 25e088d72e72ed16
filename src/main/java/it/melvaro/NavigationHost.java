/*
 * NavigationHost is the contract for an activity with a side drawer and two fragment containers:
 * menuContainer, filled by navigateTo, and contentContainer for content fragments.
 * NavigationHostHelper implements the shared steps through the host's getters. setupDrawer must
 * run first, since it stores the activity and the ActionBarDrawerToggle that the other helpers
 * read back through getActivity and getDrawerToggle. When there is no saved state it shows the
 * home menu without animation and then the default content fragment. Fragments are built by
 * reflection from their classes, and any failure becomes a RuntimeException.
 */
package it.melvaro;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import kotlin.jvm.internal.Intrinsics;

public interface NavigationHost extends BindingHost {

	/**
	 * FORWARD and BACKWARD select slide animations in replaceWithAnimation; NONE replaces the
	 * fragment with no custom animation.
	 */
	enum Transition {
		FORWARD,
		BACKWARD,
		NONE
	}

	void setHomeEnabled(boolean isEnabled);

	/**
	 * Accede all'activity
	 */
	androidx.appcompat.app.AppCompatActivity getActivity();
	void setActivity(androidx.appcompat.app.AppCompatActivity act);

	/**
	 * La classe di view di default
	 */
	Class<? extends Fragment> getDefaultFragmentClass();

	/**
	 * La classe di view del menu principale
	 */
	Class<? extends Fragment> getHomeFragmentClass();

	/**
	 * Dice se il drawer laterale è aperto o no
	 */
	void setDrawerOpened(boolean b);

	/**
	 * Mostra un fragment della classe data nel container del menu, con la transizione indicata
	 */
	void navigateTo(Class<? extends Fragment> menuViewClass, Transition animation);

	/**
	 * Crea e mostra un fragment della classe data come contenuto
	 */
	void showContentFragment(Class<? extends Fragment> contentViewClass, Bundle bundle);

	/**
	 * Associa l'elemento del menu alle rispettive azioni
	 */
	boolean handleMenuItem(MenuItem menuItem);

	void onConfigChanged(Configuration configuration);

	androidx.appcompat.app.ActionBarDrawerToggle getDrawerToggle();

	void setDrawerToggle(androidx.appcompat.app.ActionBarDrawerToggle toggler);

	/**
	 * Bootstrappa la navigazione all'interno dell'app mostrando il menu principale
	 */
	void setupNavigation(androidx.appcompat.app.AppCompatActivity activity, Bundle savedInstance);

	void onBackPressed2();
	/**
	 * Mostra un fragment nel container dei contenuti
	 *
	 * @param fragment: il fragment da mostrare
	 */
	void showFragment(Fragment fragment);

	/**
	 * Fired after the content fragment has been shown
	 */
	void onFragmentReady();

	final static class NavigationHostHelper {
		/**
		 * Mostra un nuovo fragment nel menu view
		 *
		 * @param menuViewClass: la classe del fragment da mostrare
		 * @param animation: the transition to perform
		 */
		public static void showMenuFragment(final NavigationHost host, final Class<? extends Fragment> menuViewClass, final Transition animation) {
			Intrinsics.checkNotNullParameter(menuViewClass, "menuViewClass");
			Intrinsics.checkNotNullParameter(animation, "animation");
			try {
				// newInstance needs an accessible no-argument constructor. Any exception,
				// including one from the transaction, is printed and rethrown with only the class
				// name; the original cause is not attached.
				Fragment newInstance = menuViewClass.newInstance();
				Intrinsics.checkNotNullExpressionValue(newInstance, "menuViewClass.newInstance()");
				replaceWithAnimation(host, newInstance, animation);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("Unable to create new instance of " + menuViewClass.getCanonicalName() + " fragment");
			}
		}


		public static void setupDrawer(final NavigationHost host, final androidx.appcompat.app.AppCompatActivity activity, Bundle savedInstance) {
			Intrinsics.checkNotNullParameter(activity, "activity");
			host.setActivity(activity);
			// The open and close callbacks rebuild the options menu and report the drawer state to
			// the host through setDrawerOpened.
			host.setDrawerToggle(new androidx.appcompat.app.ActionBarDrawerToggle(activity, host.getLayoutBinding().drawerLayout, StringIds.drawerOpen, StringIds.drawerClose) {
				@Override
				public void onDrawerOpened(View view) {
					Intrinsics.checkNotNullParameter(view, "drawerView");
					super.onDrawerOpened(view);
					activity.invalidateOptionsMenu();
					host.setDrawerOpened(true);
				}

				@Override
				public void onDrawerClosed(View view) {
					Intrinsics.checkNotNullParameter(view, "view");
					super.onDrawerClosed(view);
					activity.invalidateOptionsMenu();
					host.setDrawerOpened(false);
				}
			});
			// Registered after setDrawerToggle, so getDrawerToggle returns the toggle just built.
			host.getLayoutBinding().drawerLayout.addDrawerListener(host.getDrawerToggle());
			androidx.appcompat.app.ActionBar actionBar = activity.getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
			}
			androidx.appcompat.app.ActionBar actionBar2 = activity.getSupportActionBar();
			if (actionBar2 != null) {
				actionBar2.setHomeButtonEnabled(true);
			}
			// Fragments are added only when savedInstance is null; with saved state this method
			// adds nothing.
			if (savedInstance == null) {
				host.navigateTo(host.getHomeFragmentClass(), NavigationHost.Transition.NONE);
				// Mask 2 marks the bundle as omitted, so showContentFragment receives null.
				showContentFragmentDefault(host, host.getDefaultFragmentClass(), null, 2, null);
			}
		}


		public static boolean isDrawerOpen(final NavigationHost host) {
			// Reads the toggle's indicator flag, which setDrawerEnabled turns on and off, not
			// where the drawer currently sits.
			return host.getDrawerToggle().isDrawerIndicatorEnabled();
		}

		public static void closeDrawer(final NavigationHost host) {
			host.getLayoutBinding().drawerLayout.closeDrawers();
		}

		public static void onConfigChangedToggle(final NavigationHost host, final Configuration configuration) {
			host.getDrawerToggle().onConfigurationChanged(configuration);
		}


		public static boolean onToggleMenuItem(final NavigationHost host, final MenuItem menuItem) {
			return host.getDrawerToggle().onOptionsItemSelected(menuItem);
		}

		public static void syncToggleState(final NavigationHost host) {
			host.getDrawerToggle().syncState();
		}

		public static void createContentFragment(final NavigationHost host, final Class<? extends Fragment> contentViewClass, Bundle bundle) {
			Intrinsics.checkNotNullParameter(contentViewClass, "contentViewClass");

			try {
				Fragment newInstance = contentViewClass.newInstance();
				// With no bundle, the fragment receives the activity intent's extras, so a default
				// content fragment sees the launch arguments.
				if (bundle == null) {
					Intent intent = host.getActivity().getIntent();
					Intrinsics.checkNotNullExpressionValue(intent, "activity.intent");
					bundle = intent.getExtras();
				}
				Intrinsics.checkNotNullExpressionValue(newInstance, "fragment");
				newInstance.setArguments(bundle);
				host.showFragment(newInstance);
			} catch (Exception e) {
				e.printStackTrace();
				throw new RuntimeException("Unable to create new instance of " + contentViewClass.getCanonicalName() + " fragment");
			}
			// Runs after showFragment and outside the try, so it is reached only when creation and
			// display did not throw.
			host.onFragmentReady();
		}

		/**
		 * Same default-argument entry as in LoadingHost: mask 2 nulls the bundle, and a non-null
		 * marker is rejected.
		 */
		public static void showContentFragmentDefault(NavigationHost navigationHost, Class cls, Bundle bundle, int defaultsMask, Object marker) {
			if (marker != null) {
				throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setContentView");
			}
			if ((defaultsMask & 2) != 0) {
				bundle = null;
			}
			navigationHost.showContentFragment(cls, bundle);
		}

		private static void setNavigationDescription(final NavigationHost host, int i) {
			ViewGroup viewGroup = host.getLayoutBinding().toolbar;
			Intrinsics.checkNotNullExpressionValue(viewGroup, "layoutBinding.toolbar");
			// Every ImageButton child of the toolbar gets the description; other child views are
			// skipped.
			for (int i2 = 0; i2 < viewGroup.getChildCount(); i2 += 1) {
				View view = null;
				 {
					View childAt = host.getLayoutBinding().toolbar.getChildAt(i2);
					if (childAt instanceof ImageButton) {
						view = childAt;
					}
				}
				ImageButton imageButton = (ImageButton) view;
				if (imageButton != null) {
					imageButton.setContentDescription(host.getContext().getString(i));
				}
			}
		}

		public static void setDrawerEnabled(final NavigationHost host, boolean z) {
			if (z) {
				// Lock mode 0 unlocks the drawer and 1 locks it closed. Passing 0 to
				// setHomeAsUpIndicator restores the default up icon. Enabled mode shows the drawer
				// icon with the "drawer open" text; disabled mode shows the up arrow with the
				// "back" text.
				host.getLayoutBinding().drawerLayout.setDrawerLockMode(0);
				host.getDrawerToggle().setHomeAsUpIndicator(0);
				host.getDrawerToggle().setDrawerIndicatorEnabled(true);
				host.getDrawerToggle().syncState();
				setNavigationDescription(host, StringIds.drawerOpen);
				return;
			}
			host.getLayoutBinding().drawerLayout.setDrawerLockMode(1);
			host.getDrawerToggle().setHomeAsUpIndicator(0);
			host.getDrawerToggle().setDrawerIndicatorEnabled(false);
			host.getDrawerToggle().syncState();
			setNavigationDescription(host, StringIds.navigationBack);
		}

		/**
		 * Replace the content fragment container with a new content.
		 *
		 * @param fragment: il fragment da mostrare
		 */
		public static void replaceContent(final NavigationHost host, final Fragment fragment) {
			Intrinsics.checkNotNullParameter(fragment, "fragment");
			FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
			// A plain replace with no animation and no back-stack entry; commit schedules the
			// change rather than applying it immediately.
			transaction.replace(ResourceIds.contentContainer, fragment);
			transaction.commit();
		}

		private static void replaceWithAnimation(final NavigationHost host, final Fragment fragment, final Transition transition) {
			FragmentTransaction transaction = host.getActivity().getSupportFragmentManager().beginTransaction();
			Intrinsics.checkNotNullExpressionValue(transaction, "activity.supportFragmentManager.beginTransaction()");
			// Custom animations must be set before replace in the same transaction to take effect.
			switch (transition) {
				case FORWARD:
					transaction.setCustomAnimations(AnimIds.forwardEnter, AnimIds.slideOutLeftNoAlpha);
					Intrinsics.checkNotNullExpressionValue(transaction, "transaction.setCustomAni….slide_out_left_no_alpha)");
					break;
				case BACKWARD:
					transaction.setCustomAnimations(AnimIds.backwardEnter, AnimIds.slideOutRightNoAlpha);
					Intrinsics.checkNotNullExpressionValue(transaction, "transaction.setCustomAni…slide_out_right_no_alpha)");
					break;
				default:
					break;
			}
			// Menu fragments always go into menuContainer, separate from the content container
			// used by replaceContent.
			transaction.replace(ResourceIds.menuContainer, fragment);
			transaction.commit();
		}

	}

}
