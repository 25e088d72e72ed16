/*
 * Turns navigation requests into Android activity launches through the Context given at
 * construction. The login screens open from intents built by their activity factories.
 * openComponentView builds an explicit VIEW intent, checks that it resolves, and hands it to
 * startActivitySafely.
 */
package it.melvaro.moonshotdev.analytics;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import it.melvaro.moonshotdev.core.Navigator;
import it.melvaro.moonshotdev.ui.login.loginIsp.LoginActivity;
import it.melvaro.moonshotdev.ui.login.loginweb.LoginWebActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AppNavigator implements Navigator {
    private Context context;

    public AppNavigator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public void openLoginWeb(String loginUrl) {
        Intrinsics.checkNotNullParameter(loginUrl, "loginUrl");
        // The URL is passed to LoginWebActivity's factory unchanged, and startActivity is called
        // directly, so a launch failure reaches the caller.
        Intent intent = LoginWebActivity.factory.createIntent(this.context, loginUrl);
        this.context.startActivity(intent);
    }

    @Override
    public void openLogin() {
        Intent intent = LoginActivity.factory.createRelogin(this.context, true);
        this.context.startActivity(intent);
    }

    @Override
    public void openComponentView(Uri dataUri, String packageName, String componentClassName) {
        Intrinsics.checkNotNullParameter(dataUri, "dataUri");
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        Intrinsics.checkNotNullParameter(componentClassName, "componentClassName");
        Intent intent = new Intent("android.intent.action.VIEW");
        // FLAG_ACTIVITY_SINGLE_TOP
        intent.addFlags(536870912);
        intent.setComponent(new ComponentName(packageName, componentClassName));
        intent.setData(dataUri);
        boolean noResult = false;
        // With no flags, resolveActivityInfo returns null when no activity matches this component.
        // In that case the method throws a RuntimeException with no message instead of launching.
        if (null != intent.resolveActivityInfo(this.context.getPackageManager(), 0)) {
            noResult = true;
        }

        if (!noResult) {
            throw new RuntimeException();
        } else {
            this.startActivitySafely(intent);
        }
    }

    /**
     * Every Exception from the launch is caught and only its stack trace is printed, so the caller
     * gets no result or error to act on.
     */
    public void startActivitySafely(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");

        try {
            this.context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
