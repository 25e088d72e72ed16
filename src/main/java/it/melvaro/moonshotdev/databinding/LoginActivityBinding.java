/*
 * Declares the binding of the login screen. It exposes the scroll view, the splash frame, a
 * divider, the guest text, two buttons and the logo image as final fields. inflate builds it from
 * the login activity layout through DataBindingUtil. A concrete subclass supplies the views
 * through the protected constructor.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.melvaro.moonshotprod.R;

/**
 * Binding of the login screen: the bank sign-in is the primary button, the username/password login the secondary
 * one, and the logo takes the triple click.
 */
public abstract class LoginActivityBinding extends ViewDataBinding {
    @NonNull
    public final ScrollView loginActivityLoginSc;
    @NonNull
    public final FrameLayout loginActivitySplashFl;
    @NonNull
    public final View loginDivider;
    @NonNull
    public final TextView loginGuest;
    @NonNull
    public final Button loginSecondaryButton;
    @NonNull
    public final Button loginPrimaryButton;
    @NonNull
    public final ImageView loginTripleClickTarget;

    /**
     * Each parameter is stored under a field name of its own: loginNonIspBtn becomes
     * loginSecondaryButton, loginSignInBtn becomes loginPrimaryButton and logoImageview becomes
     * loginTripleClickTarget, so callers use the field names.
     */
    protected LoginActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ScrollView loginActivityLoginSc, FrameLayout loginActivitySplashFl, View loginDivider, TextView loginGuest,
            Button loginNonIspBtn, Button loginSignInBtn, ImageView logoImageview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.loginActivityLoginSc = loginActivityLoginSc;
        this.loginActivitySplashFl = loginActivitySplashFl;
        this.loginDivider = loginDivider;
        this.loginGuest = loginGuest;
        this.loginSecondaryButton = loginNonIspBtn;
        this.loginPrimaryButton = loginSignInBtn;
        this.loginTripleClickTarget = logoImageview;
    }

    @NonNull
    public static LoginActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Returns the generated binding for the login layout; with attachToRoot false, the
        // inflated view is given root's layout params but not added to root.
        return DataBindingUtil.inflate(inflater, R.layout.login_activity, root, attachToRoot);
    }
}
