/*
 * Shows a single URL in a full-screen WebView under a navigation toolbar. Callers build the intent
 * with Companion.createIntent. onCreate then styles the toolbar, requires a non-null URL extra,
 * locks down the WebView settings while keeping JavaScript on, shows the loading indicator and
 * starts the load. A WebViewClient hides the indicator again once the page finishes. The toolbar,
 * loading and binding methods all pass this activity to helper objects, which work through the two
 * binding fields held here.
 */
package it.melvaro.moonshotdev.components.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.ContextCompat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import it.melvaro.LoadingHost;
import it.melvaro.NavigationToolbarContract;
import it.melvaro.databinding.ToolbarBinding;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.databinding.WebViewBinding;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotprod.R;

/**
 * The role of this activity is to display web pages within a WebView in fullscreen mode
 */
public final class WebViewFullScreenActivity extends BaseActivity implements BindingHost<WebViewBinding>, NavigationToolbarContract, LoadingHost {

	@Override
	public boolean isSecurityCheckRequired() {
		// Returns false for every instance of this activity.
		return false;
	}

	@Override
	public int getLayoutId() {
		return R.layout.webview_full_screen_activity;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Runs first; getBinding further down returns only what setBinding stored, so the binding
		// must be set by the time this returns.
		super.onCreate(savedInstanceState);

		// Set themes
		setToolbarBackgroundColor(ContextCompat.getColor(this, R.color.green_intesa_sanpaolo));
		// A missing or null ARGUMENT_TITLE falls back to login_error_title; for example,
		// createIntent(context, url, null) shows that fallback text.
		setToolbarTitle(getIntent().getStringExtra(Companion.ARGUMENT_TITLE) != null
			? getIntent().getStringExtra(Companion.ARGUMENT_TITLE)
			: getString(R.string.login_error_title)
		);
		setDoneVisible(false);
		setBackButtonVisible(true);
		setBackButtonText(getString(R.string.close));
		// Back simply finishes the activity, and the done button stays hidden.
		setBackClickListener(new FinishClickListener());

		// Retrieve and validate URL
		Intent intent = getIntent();
		String url;
		Bundle bundle = intent.getExtras();
		// Two separate failures are caught: an intent with no extras or no URL key, and one where
		// the key is present but holds null, as createIntent(context, null, title) produces.
		if (bundle == null || !bundle.containsKey(Companion.ARGUMENT_URL)) {
			throw new RuntimeException("An url must be passed as argument for the intent of WebViewFullScreenActivity");
		}
		if((url = bundle.getString(Companion.ARGUMENT_URL)) == null) {
			throw new RuntimeException("An url must be passed as argument for the intent of WebViewFullScreenActivity");
		}

		// Init loading listener
		WebViewClient loadingListener = new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				// Not used
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				// Hides the loading indicator that was started just before loadUrl.
				LoadingHost.LoadingHostHelper.animateLoading(WebViewFullScreenActivity.this, false, null);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				LoadingHost.LoadingHostHelper.animateLoading(WebViewFullScreenActivity.this, false, null);
			}
		};

		// Config the WebView
		WebView webView = getBinding().webView;
		WebSettings webSettings = webView.getSettings();
		// Turns off file and content provider access, file-URL cross-origin access, DOM storage
		// and web databases, and skips the cache so each load is fetched fresh, while JavaScript
		// stays enabled.
		webSettings.setAllowFileAccess(false);
		webSettings.setAllowContentAccess(false);
		webSettings.setAllowFileAccessFromFileURLs(false);
		webSettings.setAllowUniversalAccessFromFileURLs(false);
		webSettings.setDomStorageEnabled(false);
		webSettings.setDatabaseEnabled(false);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webSettings.setJavaScriptEnabled(true);

		// Set loading listener
		webView.setWebViewClient(loadingListener);

		// Start loading
		LoadingHost.LoadingHostHelper.animateLoading(this, true, null);
		// The client is attached and the indicator shown before loading starts, so the finish
		// callback for this load reaches loadingListener.
		webView.loadUrl(url);
	}

	// Helper class
	private final class FinishClickListener extends Lambda<Unit> implements Function0<Unit> {
		FinishClickListener() {
			// Arity 0 matches Function0, which takes no arguments.
			super(0);
		}

		@Override
		public Unit invoke() {
			finish();
			// Function0 must return a value, so Unit.INSTANCE is returned after finishing.
			return Unit.INSTANCE;
		}
	}

	/**
	 * Holds the extra keys and the intent factory, reached through the static companion field.
	 */
	public static final class Companion {

		// Constants
		public static final String ARGUMENT_URL = "ARGUMENT_URL";
		public static final String ARGUMENT_TITLE = "ARGUMENT_TITLE";

		private Companion() {
		}

		/**
		 * When bit 4 of i is set, the title is replaced by null; for example, i = 4 gives no title
		 * and the fallback text, while i = 0 keeps the given title.
		 */
		public static Intent createIntent(Companion compainion, Context context, String url, String title, int i, Object o) {
			return compainion.createIntent(context, url, (i & 4) != 0 ? null : title);
		}

		/**
		 * Both extras are always written, even when url or title is null, so the URL key is always
		 * present and a null URL hits the second check in onCreate.
		 */
		public final Intent createIntent(Context context, String url, String title) {
			Intent intent = new Intent(context, WebViewFullScreenActivity.class);
			intent.putExtra(Companion.ARGUMENT_URL, url);
			intent.putExtra(Companion.ARGUMENT_TITLE, title);
			return intent;
		}
	}

	// Fields
	public static final Companion companion = new Companion();
	/**
	 * Stays null until setBinding is called.
	 */
	private WebViewBinding binding;
	/**
	 * Read and written by NavigationToolbarHelper through the getter and setter below.
	 */
	private ToolbarBinding navigationToolbarBinding;

	/* Navigation toolbar methods */
	@Override
	public ToolbarBinding getNavigationToolbarBinding() {
		return navigationToolbarBinding;
	}

	@Override
	public void setNavigationToolbarBinding(ToolbarBinding navigationToolbarBinding) {
		this.navigationToolbarBinding = navigationToolbarBinding;
	}

	@Override
	public void setBackButtonText(String text) {
		NavigationToolbarContract.NavigationToolbarHelper.setBackText(this, text);
	}

	@Override
	public void setToolbarTitle(String title) {
		NavigationToolbarContract.NavigationToolbarHelper.setTitleText(this, title);
	}

	@Override
	public void setToolbarBackgroundColor(Integer color) {
		// Passes the colour to the helper's inflateToolbar, which is why onCreate calls this
		// before setting the title or the buttons.
		NavigationToolbarContract.NavigationToolbarHelper.inflateToolbar(this, color);
	}

	@Override
	public void setBackClickListener(Function0<Unit> onClick) {
		NavigationToolbarContract.NavigationToolbarHelper.bindBackClick(this, onClick);
	}

	@Override
	public void setDoneClickListener(Function0<Unit> onClick) {
		NavigationToolbarContract.NavigationToolbarHelper.bindDoneClick(this, onClick);
	}

	@Override
	public void setBackButtonVisible(boolean visible) {
		NavigationToolbarContract.NavigationToolbarHelper.setBackVisible(this, visible);
	}

	@Override
	public void setDoneVisible(boolean visible) {
		NavigationToolbarContract.NavigationToolbarHelper.setDoneVisibility(this, visible);
	}

	/* Loading host methods */
	@Override
	public void setLoadingEnabledWithAnimation(boolean loading, Function0<Unit> onFinish) {
		// onFinish may be null, as every call in onCreate passes it.
		LoadingHost.LoadingHostHelper.animateLoading(this, loading, onFinish);
	}

	@Override
	public void setContentEnabled(boolean enabled) {
		LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
	}

	@Override
	public int getLoadingState() {
		// Returns whatever visibility value the helper reports for this activity's loading view.
		return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
	}

	/* Binding host methods */
	@Override
	public WebViewBinding getBinding() {
		return binding;
	}

	@Override
	public void setBinding(WebViewBinding binding) {
		this.binding = binding;
	}

	@Override
	public WebViewBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
		// Uses the interface's default inflation, with this activity as the host.
		return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
	}
}
