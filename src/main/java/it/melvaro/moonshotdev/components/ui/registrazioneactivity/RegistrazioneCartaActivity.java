/*
 * Hosts a card-registration web flow in a WebView and turns its final redirect into an activity
 * result. Callers build the start intent through Launcher, passing a destination URL plus OK and
 * KO paths. onCreate joins those paths to the gateway base URL, locks down the WebView settings
 * and installs one of two WebViewClients depending on API level. Each client checks URLs as they
 * load: a KO URL with a query returns RESULT_KO with payment extras, an OK URL returns RESULT_OK
 * with wallet extras, and PDF links are rerouted through the Google Docs viewer. Back, the toolbar
 * up button and the exit popup otherwise end the flow with RESULT_CANCELED.
 */
package it.melvaro.moonshotdev.components.ui.registrazioneactivity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import timber.log.Timber;

import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.databinding.WebViewBinding;
import it.melvaro.moonshotdev.endpoints.ServerEndpoint;
import it.melvaro.moonshotprod.R;

import java.net.MalformedURLException;
import java.net.URL;

public final class RegistrazioneCartaActivity extends BaseActivity implements BindingHost<WebViewBinding>,
		BaseActivity.ActionListener
{

	/**
	 * Prefix joined to the OK and KO extras in onCreate, so those extras are paths relative to the
	 * gateway host rather than full URLs.
	 */
	private static final String baseUrl = "https://" + ServerEndpoint.GATEWAY.getHost() + "/";
	/**
	 * Custom result code returned when the KO URL carries a query; callers receive it alongside
	 * RESULT_OK and RESULT_CANCELED.
	 */
	public static final int RESULT_KO = 1213;
	public static final Launcher launcher = new Launcher();

	public WebViewBinding binding;

	/**
	 * Full URLs that are matched as case-insensitive substrings against every URL the WebView
	 * loads; onCreate sets them before any client is installed.
	 */
	private String okUrl;
	private String koUrl;
	private String destinationUrl;

	private final String logTag = RegistrazioneCartaActivity.class.getCanonicalName();

	/**
	 * Per versioni api < 24
	 */
	private final WebViewClient legacyWebViewClient = new WebViewClient()
	{
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			Timber.d("(!) onPageStarted " + url);

			if(url != null)
			{
				// This client does not intercept navigation, so result URLs are recognised here as
				// their load starts rather than being blocked.
				if(RegistrazioneCartaActivity.this.matchesResultUrl(url))
				{
					RegistrazioneCartaActivity.this.setActionBarVisible(false);

					// KO is tested before OK, so a URL containing both paths is treated as a
					// failure.
					if(RegistrazioneCartaActivity.this.matchesKoUrl(url))
					{
					/*
						url contenente la query con i codici di errore, nel momento
						in cui non riesco mi fermo visto che non e' recuperabile
					  */
						URL urlTemp;
						try
						{
							urlTemp = new URL(url);
						}
						catch(MalformedURLException e)
						{
							// rethrow's RuntimeException return type lets the call sit in a throw
							// statement, which ends this branch and keeps urlTemp definitely
							// assigned below.
							throw rethrow(e);
						}
						// A KO URL without a query has no error codes to report, so the activity
						// finishes without setting a result, leaving the caller with Android's
						// default RESULT_CANCELED.
						if(urlTemp.getQuery() == null) RegistrazioneCartaActivity.this.finish();
						else
						{
							Timber.d("(!) resultUrlKo url");
							RegistrazioneCartaActivity.this.setResult(RESULT_KO,
									RegistrazioneCartaActivity.this.buildPaymentResultIntent(url));
							RegistrazioneCartaActivity.this.finish();
						}
					}
					else if(RegistrazioneCartaActivity.this.matchesOkUrl(url))
					{
						Timber.d("(!) resultUrlOk url");
						RegistrazioneCartaActivity.this.setResult(RESULT_OK,
								RegistrazioneCartaActivity.this.buildWalletResultIntent(url));
						RegistrazioneCartaActivity.this.finish();
					}
				}
				else
				{
					// PDFs are shown through the Google Docs viewer
					if(RegistrazioneCartaActivity.this.matchesPdf(url) && !RegistrazioneCartaActivity.this.matchesGoogleDocs(url))
					{
						String google = "https://docs.google.com/gview?embedded=true&url=" + url;

						if(view != null) view.loadUrl(google);
					}
					else if(RegistrazioneCartaActivity.this.matchesGoogleDocs(url))
					{
						// Viewer pages and all other non-PDF pages need no action here because
						// onPageStarted lets the load already under way continue.
						;
					}
				}
			}
		}

		// Rethrows the checked exception unchanged
		@SuppressWarnings("unchecked")
		private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
		{
			// The cast is unchecked and erased, so the original checked exception propagates
			// without being declared or wrapped.
			throw (T) thrown;
		}
	};

	/**
	 * Per versioni api >= 24
	 */
	private final WebViewClient webViewClient = new WebViewClient()
	{

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request)
		{
			if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
			{
				Timber.d("(!) overriding shouldOverrideUrlLoading url: " + (request != null ? request.getUrl() : null));
				if(request != null)
				{
					Uri uri = request.getUrl();
					if(uri != null)
					{
						String url = uri.toString();
						if(RegistrazioneCartaActivity.this.matchesResultUrl(url))
						{
							RegistrazioneCartaActivity.this.setActionBarVisible(false);

							// Same KO-before-OK order as the legacy client, so both clients report
							// the same result for the same URL.
							if(RegistrazioneCartaActivity.this.matchesKoUrl(url))
							{
					/*
						url contenente la query con i codici di errore, nel momento
						in cui non riesco mi fermo visto che non e' recuperabile
					  */
								if(uri.getQuery() == null) RegistrazioneCartaActivity.this.finish();
								else
								{
									Timber.d("(!) resultUrlKo url");
									RegistrazioneCartaActivity.this.setResult(RESULT_KO,
											RegistrazioneCartaActivity.this.buildPaymentResultIntent(url));
									RegistrazioneCartaActivity.this.finish();
								}
							}
							else if(RegistrazioneCartaActivity.this.matchesOkUrl(url))
							{
								RegistrazioneCartaActivity.this.setResult(RESULT_OK,
										RegistrazioneCartaActivity.this.buildWalletResultIntent(url));
								Timber.d("(!) resultUrlOk url");
								RegistrazioneCartaActivity.this.finish();
							}
						}
						else
						{
							if(RegistrazioneCartaActivity.this.matchesPdf(url) && !RegistrazioneCartaActivity.this.matchesGoogleDocs(url))
							{
								String google = "https://docs.google.com/gview?embedded=true&url=" + url;
								if(view != null) view.loadUrl(google);
							}
							else
							{
								if(view != null) view.loadUrl(url);
							}
						}
					}
				}
			}
			// Returning true for every request means the WebView never navigates on its own:
			// ordinary pages continue only through the explicit loadUrl calls above, and result
			// URLs are never loaded at all.
			return true;
		}
	};

	private boolean matchesGoogleDocs(String url) {
		return StringsKt.contains(url, "docs.google.com", true);
	}

	private boolean matchesPdf(String url) {
		return StringsKt.contains(url, ".pdf", true);
	}

	private boolean matchesOkUrl(String url) {
		// Throws UninitializedPropertyAccessException if a client calls this before onCreate has
		// set okUrl; matchesKoUrl does the same for koUrl.
		if(okUrl == null) Intrinsics.throwUninitializedPropertyAccessException("resultUrlOk");
		return StringsKt.contains(url, okUrl, true);
	}

	private boolean matchesKoUrl(String url) {
		if(koUrl == null) Intrinsics.throwUninitializedPropertyAccessException("resultUrlKo");
		return StringsKt.contains(url, koUrl, true);
	}

	private boolean matchesResultUrl(String url) {
		return matchesOkUrl(url) || matchesKoUrl(url);
	}

	private Intent buildPaymentResultIntent(String resultUrl) {
		// Missing parameters are stored as null extras; for example ...?paymentid=9&esito=KO gives
		// paymentid "9", esito "KO" and desc null.
		String paymentId = Uri.parse(resultUrl).getQueryParameter("paymentid");
		String esito = Uri.parse(resultUrl).getQueryParameter("esito");
		String desc = Uri.parse(resultUrl).getQueryParameter("desc");
		Bundle bundle = new Bundle();
		bundle.putString("paymentid", paymentId);
		bundle.putString("esito", esito);
		bundle.putString("desc", desc);
		Intent resultIntent = new Intent();
		resultIntent.putExtras(bundle);
		return resultIntent;
	}

	private Intent buildWalletResultIntent(String resultUrlOk) {
		// Example: ...?walletId=7&numero=1234 yields walletId "7" and numero "1234", with circuito
		// and scadenza stored as null.
		String walletId = Uri.parse(resultUrlOk).getQueryParameter("walletId");
		String numero = Uri.parse(resultUrlOk).getQueryParameter("numero");
		String circuito = Uri.parse(resultUrlOk).getQueryParameter("circuito");
		String scadenza = Uri.parse(resultUrlOk).getQueryParameter("scadenza");
		Bundle bundle = new Bundle();
		bundle.putString("walletId", walletId);
		bundle.putString("numero", numero);
		bundle.putString("circuito", circuito);
		bundle.putString("scadenza", scadenza);
		Intent resultIntent = new Intent();
		resultIntent.putExtras(bundle);
		return resultIntent;
	}

	/**
	 * Called with false as soon as a result URL is seen, removing the up and home affordances
	 * while the activity closes; onCreate turns them on.
	 */
	private void setActionBarVisible(boolean visible) {
		ActionBar supportActionBar = getSupportActionBar();
		if(supportActionBar != null)
		{
			supportActionBar.setDisplayHomeAsUpEnabled(visible);
			supportActionBar.setDisplayShowHomeEnabled(visible);
		}
	}

	@Override
	public void onAction(BaseActivity.ActionType type, String dialogId, Bundle args)
	{
		switch(type)
		{
			case PRIMARY_ACTION:
			{
				if(dialogId != null)
				{
					// POPUP_MESSAGE_ID is the id the exit popup is shown with in
					// onOptionsItemSelected, so its primary action cancels the whole flow; other
					// action types and ids are ignored.
					switch(dialogId)
					{
						case "POPUP_MESSAGE_ID":
							RegistrazioneCartaActivity.this.setResult(RESULT_CANCELED);
							RegistrazioneCartaActivity.this.finish();
							break;
					}
					break;
				}

				break;
			}
		}

	}

	@Override
	@NonNull
	public WebViewBinding getBinding()
	{
		WebViewBinding binding = this.binding;
		// Throws UninitializedPropertyAccessException if setBinding has not run yet.
		if(binding == null) Intrinsics.throwUninitializedPropertyAccessException("binding");
		return binding;
	}

	@Override
	public void onBackPressed()
	{
		WebView webView = this.getBinding().webView;
		String currentUrl = webView.getUrl();
		// While a result URL is showing, back is swallowed so the activity finishes only through
		// the result handling. Before the WebView has loaded a page, back cancels.
		if(currentUrl == null || !this.matchesResultUrl(currentUrl))
		{
			this.setResult(RESULT_CANCELED);
			super.onBackPressed();
		}
	}

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		// super.onCreate must come first, since every getBinding call below throws unless
		// setBinding has already stored the inflated layout.
		super.onCreate(savedInstanceState);
		Intent intent = this.getIntent();
		Bundle extras = intent.getExtras();
		if(extras == null)
		{
			// The activity cannot run without the extras that Launcher.createIntent puts in.
			throw new RuntimeException("Missing intent extras");
		}
		else
		{
			this.okUrl = baseUrl + extras.getString("KEY_OK_URL");
			this.koUrl = baseUrl + extras.getString("KEY_KO_URL");

			String destinationUrl = extras.getString("KEY_DESTINATION_URL");
			if(destinationUrl == null)
			{
				Intrinsics.throwNpe();
			}
			else
			{
				this.destinationUrl = destinationUrl;
				WebView webView = this.getBinding().webView;
				WebSettings settings = webView.getSettings();
				// File, content and file-URL access, the database and caching are all turned off,
				// while JavaScript is turned on for the hosted pages.
				settings.setAllowFileAccess(false);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setAllowContentAccess(false);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setAllowFileAccessFromFileURLs(false);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setAllowUniversalAccessFromFileURLs(false);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setDatabaseEnabled(false);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setAppCacheEnabled(false);

				webView = this.getBinding().webView;
				settings = webView.getSettings();
				settings.setJavaScriptEnabled(true);

				// The WebResourceRequest overload of shouldOverrideUrlLoading is only called from
				// API 24, so older devices get the client that reacts in onPageStarted.
				if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
				{
					webView = this.getBinding().webView;
					webView.setWebViewClient(this.webViewClient);
				}
				else
				{
					webView = this.getBinding().webView;
					webView.setWebViewClient(this.legacyWebViewClient);
				}

				webView = this.getBinding().webView;
				// Loading starts only after a client is attached, so the first navigation already
				// passes through the result checks.
				webView.loadUrl(this.destinationUrl);

				String title = this.getString(R.string.registrazione_carta_activity_title);
				this.setToolbarTitle(title, true, true);
				this.setActionBarVisible(true);
			}
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.registrazione_carta_activity;
	}

	@Override
	public WebViewBinding inflateBinding(@NonNull LayoutInflater inflater,
										 @NonNull ViewGroup container) {
		return BindingHost.DefaultImpls.inflateBinding(this, inflater, container);
	}

	@Override
	public void setBinding(@NonNull WebViewBinding binding) {
		this.binding = binding;
	}

	@Override
	public boolean isSecurityCheckRequired() {
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(@NonNull MenuItem item)
	{
		switch(item.getItemId())
		{
			// For this item id, the WebView's history is walked back one page per press; only on
			// the first page does the exit confirmation popup appear, and its answer reaches
			// onAction through the listener registered in onResume.
			case 16908332:
			{
				if(this.getBinding().webView.canGoBack()) this.getBinding().webView.goBack();
				else
				{
					PopupConfig popup=new PopupConfig(
							  R.string.registrazione_carta_popup_esci_title
							, R.string.registrazione_carta_popup_esci_descr
							, R.drawable.icn_info_grey
							,R.string.yes
							,R.string.no
							,false,null,null,null,null,null,null,null,8160,null);
					if(logTag == null) Intrinsics.throwNpe();
					showPopUpMessageDialog(popup, logTag, "POPUP_MESSAGE_ID", null, true);
				}

				return true;
			}
			default:
			{
				return super.onOptionsItemSelected(item);
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Dialog callbacks reach onAction only while the activity is resumed: the listener is
		// registered under logTag in onResume and removed here.
		if(logTag != null) removeListener(logTag);
		else Intrinsics.throwNpe();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if(logTag != null) addListener(logTag, this);
		else Intrinsics.throwNpe();
	}

	public static final class Launcher {

		/**
		 * okUrl and koUrl are the relative paths that onCreate prefixes with the gateway base URL.
		 * SINGLE_TOP with CLEAR_TOP brings an existing instance in the task back to the top and
		 * drops the activities above it instead of stacking another.
		 */
		public final Intent createIntent(@NonNull Context context, @NonNull String destinationUrl,
										 @NonNull String okUrl, @NonNull String koUrl) {
			Intent intent = new Intent(context, RegistrazioneCartaActivity.class);
			intent.putExtra("KEY_DESTINATION_URL", destinationUrl);
			intent.putExtra("KEY_OK_URL", okUrl);
			intent.putExtra("KEY_KO_URL", koUrl);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
			return intent;
		}

		private Launcher() {
		}

		public Launcher(DefaultConstructorMarker $constructor_marker) {
			this();
		}
	}

}
