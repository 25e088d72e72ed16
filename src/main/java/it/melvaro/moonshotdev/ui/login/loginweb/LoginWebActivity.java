/*
 * Loads the login URL from the launching intent in a WebView and waits for the page to post a
 * login result. onCreate restricts file and content access, turns on JavaScript, registers a
 * bridge object as JAVASCRIPT_OBJ and installs a client that toggles the loading overlay. Every
 * finished page gets a script that forwards window.webkit.messageHandlers.loginResponse posts to
 * that bridge. The bridge reads the code field from the posted JSON and passes it to
 * returnToLogin, which starts the login activity with it and finishes. Confirming the close popup
 * takes the same exit with a null code, and back presses are ignored.
 */
package it.melvaro.moonshotdev.ui.login.loginweb;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.LoadingHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.dialog.PopupConfig;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.databinding.WebViewBinding3;
import it.melvaro.moonshotdev.extensions.JsonUtils;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotprod.R;

public final class LoginWebActivity extends BaseActivity implements BindingHost<WebViewBinding3>, BaseActivity.ActionListener, LoadingHost {
    /**
     * Set once in onCreate from the intent extra; a missing extra throws before anything loads.
     */
    private String loginUrl;
    /**
     * Filled through setBinding; getBinding throws an uninitialized-property exception if it is
     * read first.
     */
    public WebViewBinding3 binding;
    @Override
    public boolean isSecurityCheckRequired() {
        return false;
    }

    /**
     * Static hook that lets the anonymous WebView client reach the private injection method.
     */
    static final void handlePageFinished(LoginWebActivity activity) {
        activity.injectJavascriptBridge();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setSwipeEnabled(false);
        // The extra is required: without it the activity throws a NullPointerException instead of
        // showing an empty page.
        String loginUrlExtra = this.getIntent().getStringExtra("EXTRA_LOGIN_URL");

        if (loginUrlExtra == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            this.loginUrl = loginUrlExtra;
            // Each setting is applied through a fresh getSettings call on the same WebView. File
            // access, content access and cross access from file URLs are turned off. JavaScript
            // must be on, or neither the page nor the injected bridge script can run.
            WebSettings settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setAllowFileAccess(false);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setAllowContentAccess(false);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setAllowFileAccessFromFileURLs(false);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setDomStorageEnabled(true);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setDatabaseEnabled(false);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setCacheMode(2);
            settings = getBinding().webView.getSettings();
            Intrinsics.checkExpressionValueIsNotNull(settings, "binding.loginWebActivityWebView.settings");
            settings.setJavaScriptEnabled(true);

            // Turns the bridge's string result into a call to returnToLogin. A posted message that
            // fails JSON parsing or is not an object still gets here, with null, and still ends
            // this screen.
            final class LoginResultCallback extends Lambda<Unit> implements Function1<String, Unit> {
                LoginResultCallback() {
                    super(1);
                }

                @Override
                public Unit invoke(String loginResult) {
                    this.onUrlReceived(loginResult);
                    return Unit.INSTANCE;
                }

                public final void onUrlReceived(String loginResult) {
                    LoginWebActivity.this.returnToLogin(loginResult);
                }
            }
            LoginWebActivity.JavascriptBridge javascriptBridge = new LoginWebActivity.JavascriptBridge(new LoginResultCallback());
            // Registered before loadUrl so the object exists in the first loaded page; the
            // injected script calls it by this exact name.
            this.getBinding().webView.addJavascriptInterface(javascriptBridge, "JAVASCRIPT_OBJ");
            WebView clientWebView = getBinding().webView;
            Intrinsics.checkExpressionValueIsNotNull(clientWebView, "binding.loginWebActivityWebView");
            // Set before loadUrl, so the client sees the first page's start and finish and can
            // inject the bridge after it.
            clientWebView.setWebViewClient(viewClient);

            WebView urlWebView = this.getBinding().webView;
            String url = this.loginUrl;
            if (url == null) {
                Intrinsics.throwUninitializedPropertyAccessException("loginUrl");
                throw null;
            } else {
                urlWebView.loadUrl(url);
                // The close button asks for confirmation first instead of leaving at once.
                this.getBinding().button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        showCloseDialog();
                    }
                });
            }
        }
    }

    // Maps window.webkit.messageHandlers.loginResponse onto the JAVASCRIPT_OBJ bridge.
    private final void injectJavascriptBridge() {
        // Runs after every finished page, because a newly loaded document starts with a fresh
        // window object. The shim JSON-stringifies whatever the page posts and hands the string to
        // the bridge's onMessageReceived.
        this.getBinding().webView.evaluateJavascript("javascript: window.webkit = {messageHandlers:{loginResponse:{postMessage:function(message) {var str = JSON.stringify(message);JAVASCRIPT_OBJ.onMessageReceived(str);}}}}", null);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before base teardown, so page script can no longer reach the bridge.
        this.getBinding().webView.removeJavascriptInterface("JAVASCRIPT_OBJ");
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The listener is keyed by the class-name tag and held only while resumed, so popup
        // answers reach onAction only while the screen is in front.
        String listenerTag = this.tag;
        if (listenerTag == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            this.removeListener(listenerTag);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        String listenerTag = this.tag;
        if (listenerTag == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            this.addListener(listenerTag, (BaseActivity.ActionListener)this);
        }
    }

    private final void showCloseDialog() {
        // Yes is the primary button: pressing it reaches onAction for this popup and returns to
        // login without a code.
        PopupConfig popup = new PopupConfig(R.string.login_web_close_title, R.string.login_web_close_description, R.drawable.icn_info_grey, R.string.yes, R.string.no, false, null, null, null, null, null, null, null, (int)8160, (DefaultConstructorMarker)null);
        String dialogTag = this.tag;
        if (dialogTag == null) {
            Intrinsics.throwNpe();
            throw null;
        } else {
            // The POPUP_MESSAGE_ID given here is the tag onAction matches to recognise this
            // popup's answer.
            this.showPopUpMessageDialog(popup, dialogTag, "POPUP_MESSAGE_ID", (Bundle)null, true);
        }
    }

    private final void returnToLogin(String code) {

        // Passes the code to the login activity, null when the user closed the page or the message
        // had no readable code. It then finishes, so this screen leaves the back stack.
        startActivity(LoginActivity.factory.createWithCode(this, code));
        this.finish();
    }

    @Override
    public void onAction(BaseActivity.ActionType type, String tag, Bundle buttonData) {
        Intrinsics.checkParameterIsNotNull(type, "type");
        if (tag != null) {
            // The hashCode switch only narrows the cases; equals confirms the tag. The only
            // reaction is to the close popup's primary action.
            switch(tag.hashCode()) {
            case 1604407814:
                if (tag.equals("POPUP_MESSAGE_ID")) {
                    switch(type) {
                    case PRIMARY_ACTION:
                        this.returnToLogin((String)null);
                        break;
                    default:
                        break;
                    }
                }
            }
        }

    }

    // Back navigation is disabled; leaving goes through the close button.
    @Override
    public void onBackPressed() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.login_web_activity;
    }


    /**
     * Shows the loading overlay when each page starts and hides it when the page finishes or hits
     * an SSL error. Finishing also reinjects the bridge shim.
     */
    private final WebViewClient viewClient = new WebViewClient() {
        @Override
        public void onPageFinished( WebView view,  String url) {
            timber.log.Timber.d("(!) onPageFinished " + url);
            LoginWebActivity.handlePageFinished(LoginWebActivity.this);
            LoadingHost.LoadingHostHelper.animateLoading(LoginWebActivity.this, false, null);
        }

        @Override
        public void onPageStarted( WebView view,  String url,  Bitmap favicon) {
            timber.log.Timber.d("(!) onPageStarted " + url);
            LoadingHost.LoadingHostHelper.animateLoading(LoginWebActivity.this, true, null);
        }

        @Override
        public void onReceivedSslError( WebView view,  SslErrorHandler handler,  SslError error) {
            timber.log.Timber.d("(!) onReceivedSslError " + error);
            // Hides the overlay that onPageStarted turned on, since the load will not reach
            // onPageFinished normally.
            LoadingHost.LoadingHostHelper.animateLoading(LoginWebActivity.this, false, null);
            // Only builds other than moonshotprod accept certificate errors.
            if (!Intrinsics.areEqual("moonshotprod", "moonshotprod") && handler != null) {
                handler.proceed();
            }

        }
    };


    /**
     * These LoadingHost members all forward to LoadingHostHelper with this activity as the host.
     */
    @Override
    public void setLoadingEnabledWithAnimation(boolean z, Function0<Unit> a1) {
        LoadingHost.LoadingHostHelper.animateLoading(this, z, a1);
    }

    @Override
    public WebViewBinding3 getBinding() {
        WebViewBinding3 binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            return binding;
        }
    }

    @Override
    public void setContentEnabled(boolean enabled) {
        LoadingHost.LoadingHostHelper.setLoadingEnabled(this, enabled);
    }

    @Override
    public int getLoadingState() {
        return LoadingHost.LoadingHostHelper.getLoadingVisibility(this);
    }
    @Override
    public WebViewBinding3 inflateBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        Intrinsics.checkParameterIsNotNull(container, "container");
        // Uses the BindingHost interface's default inflation after the null checks.
        return BindingHost.super.inflateBinding(inflater, container);
    }

    @Override
    public void setBinding(WebViewBinding3 binding) {
        Intrinsics.checkParameterIsNotNull(binding, "<set-?>");
        this.binding = binding;
    }

    /**
     * The canonical name of this named class, used both as the action listener key and as the
     * popup tag. It is never null here, so the null checks around its uses do not trigger.
     */
    private final String tag = LoginWebActivity.class.getCanonicalName();


    public static final class IntentFactory {

        private IntentFactory() {
        }

        /**
         * Builds the launch intent; loginUrl must be non-null and is read back in onCreate under
         * EXTRA_LOGIN_URL.
         */
        public Intent createIntent(Context context, String loginUrl) {
            Intrinsics.checkParameterIsNotNull(context, "context");
            Intrinsics.checkParameterIsNotNull(loginUrl, "loginUrl");
            Intent intent = new Intent(context, LoginWebActivity.class);
            intent.putExtra("EXTRA_LOGIN_URL", loginUrl);
            intent.addFlags(603979776);
            return intent;
        }

        public IntentFactory(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Object exposed to page script. Its annotated method is called by WebView on a background
     * thread, not the main thread.
     */
    private final class JavascriptBridge {
        private final Function1<String, Unit> callback;

        @JavascriptInterface
        public final void onMessageReceived( String message) {
            Intrinsics.checkParameterIsNotNull(message, "message");
            try {
                // Any posted text is handled. A JSON object gives whatever JsonUtils.parseString
                // reads for code, and other JSON such as [1] gives null. Malformed syntax is
                // caught and also gives null.
                JsonElement codeJson = new JsonParser().parse(message);
                Intrinsics.checkExpressionValueIsNotNull(codeJson, "codeJson");
                String code;
                if (!codeJson.isJsonNull() && codeJson.isJsonObject()) {
                    JsonObject jsonObject = codeJson.getAsJsonObject();
                    Intrinsics.checkExpressionValueIsNotNull(jsonObject, "codeJson.asJsonObject");
                    code = JsonUtils.parseString(jsonObject, "code");
                } else {
                    code = null;
                }

                this.callback.invoke(code);
            } catch (com.google.gson.JsonSyntaxException e) {
                this.callback.invoke(null);
            }

        }

        /**
         * Stored with a narrowed generic type; it is only ever invoked with a String or null.
         */
        public JavascriptBridge( Function1<? super String, Unit> completion) {
            Intrinsics.checkParameterIsNotNull(completion, "completion");
            this.callback = (Function1<String, Unit>) completion;
        }
    }
    /**
     * Shared factory, used as LoginWebActivity.factory.createIntent(context, url).
     */
    public static final LoginWebActivity.IntentFactory factory = new LoginWebActivity.IntentFactory((DefaultConstructorMarker)null);
}
