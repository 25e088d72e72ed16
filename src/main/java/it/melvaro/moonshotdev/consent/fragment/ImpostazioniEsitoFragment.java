/*
 * Shows an outcome screen whose icon, text styling, visible text views and confirm-button label
 * depend on an origin string, and whose button opens the next activity for that origin.
 * Companion.newInstance packs a title and the origin into the fragment arguments. onCreate sets
 * the toolbar title and an up button with a close icon, and onCreateView inflates the binding.
 * initData then reads both arguments back, styles the views through the binding and registers the
 * click listener. The binding field is the shared state: it is set in onCreateView, nulled in
 * onDestroyView, and every view access goes through getBinding, which throws outside that window.
 */
package it.melvaro.moonshotdev.consent.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseActivity;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.databinding.ImpostazioniEsitoFragmentBinding;
import it.melvaro.moonshotdev.ui.drawer.DrawerActivity;
import it.melvaro.moonshotdev.ui.drawer.DrawerView;
import it.melvaro.moonshotdev.ui.impostazioni.riepilogo.ImpostazioniRiepilogoActivity;
import it.melvaro.moonshotdev.ui.sottoscrizione.SottoscrizioneActivity;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;

public final class ImpostazioniEsitoFragment extends BaseFragment {
    /**
     * Single static holder through which callers reach newInstance; it is built with a null marker
     * through the delegating constructor.
     */
    public static final Companion Companion = new Companion(null);
    private HashMap viewCache;
    /**
     * Holds views only while the fragment's view exists, so the fragment keeps no view references
     * after onDestroyView.
     */
    private ImpostazioniEsitoFragmentBinding binding;

    /**
     * Passed to the layout binding through setItem. Four implementations in this package each
     * return the string given to their constructor, and which class is used follows the origin
     * branch chosen in initData.
     */
    public interface TitleProvider {
        String getTitle();
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Both arguments must be non-null, or checkNotNullParameter throws before any fragment is
         * built. initData reads back the keys "ARG_TITLE" and "ACTIVITY_ORIGIN". If one side
         * changes without the other, initData throws for the title or falls back to HOME for the
         * origin.
         */
        public static ImpostazioniEsitoFragment newInstance(String str, String str2) {
            Intrinsics.checkNotNullParameter(str, "title");
            Intrinsics.checkNotNullParameter(str2, "origin");
            ImpostazioniEsitoFragment impostazioniEsitoFragment = new ImpostazioniEsitoFragment();
            Bundle bundle = new Bundle();
            bundle.putString("ARG_TITLE", str);
            bundle.putString("ACTIVITY_ORIGIN", str2);
            impostazioniEsitoFragment.setArguments(bundle);
            return impostazioniEsitoFragment;
        }

        /**
         * Only delegates to the private constructor; the marker argument is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Returns the activity only if it is a BaseActivity, and null otherwise, including when the
     * fragment is not attached; onCreate uses it to reach the support action bar.
     */
    private final BaseActivity getHostActivity() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof BaseActivity)) {
            activity = null;
        }
        return (BaseActivity) activity;
    }

    /**
     * Valid only between onCreateView and onDestroyView; a call outside that window throws instead of
     * returning null.
     */
    private final ImpostazioniEsitoFragmentBinding getBinding() {
        ImpostazioniEsitoFragmentBinding impostazioniEsitoFragmentBinding = this.binding;
        if (impostazioniEsitoFragmentBinding != null) {
            return impostazioniEsitoFragmentBinding;
        }
        Intrinsics.throwNpe();
        throw null;
    }

    /**
     * Null when the host activity does not implement ToolbarHost, in which case onCreate skips the
     * toolbar setup.
     */
    private final ToolbarHost getNavigator() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ToolbarHost)) {
            activity = null;
        }
        return (ToolbarHost) activity;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself. The field is assigned before getBinding is called, so the next line
        // cannot throw.
        this.binding = ImpostazioniEsitoFragmentBinding.inflate(layoutInflater, viewGroup, false);
        return getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super so the views can be collected while the fragment instance lives on, for
        // example on the back stack; any getBinding call from here until the next onCreateView
        // throws.
        this.binding = null;
        clearViewCache();
    }

    @Override
    public void initData(Bundle bundle) {
        Object obj;
        Object obj2;
        Bundle titleArgs = getArguments();
        if (titleArgs != null) {
            obj = titleArgs.get("ARG_TITLE");
        } else {
            obj = null;
        }
        // A missing Bundle, a missing key and a non-String value all end as null here, which leads
        // to the RuntimeException at the end of the method.
        if (!(obj instanceof String)) {
            obj = null;
        }
        String str = (String) obj;
        if (str != null) {
            Bundle originArgs = getArguments();
            if (originArgs != null) {
                obj2 = originArgs.get("ACTIVITY_ORIGIN");
            } else {
                obj2 = null;
            }
            if (!(obj2 instanceof String)) {
                obj2 = null;
            }
            String str2 = (String) obj2;
            // A missing or non-String origin becomes "HOME", which matches no case and takes the
            // default branch. For example, arguments without ACTIVITY_ORIGIN give the riepilogo
            // button label and open ImpostazioniRiepilogoActivity on click.
            if (str2 == null) {
                str2 = "HOME";
            }
            // Each case sets the button label, the icon and which text views are visible (8 is
            // View.GONE, 0 is View.VISIBLE). Only the two deactivation cases make messageTv green
            // and bold (typeface style 1). The other four cases hide messageTv and pass the title
            // through setItem instead.
            switch (str2) {
                case "DISATTIVAZIONE":
                    Button button = getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(button, "this.binding.impostazioniEsitoRiepilogoBtn");
                    button.setText(getString(R.string.impostazioni_esito_home_btn));
                    getBinding().iconIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_hearth_check, null));
                    TextView textView = getBinding().messageTv;
                    Context context = getContext();
                    // getContext is null once the fragment is detached; this branch then throws an
                    // NPE rather than skipping the styling.
                    if (context != null) {
                        textView.setTextColor(ContextCompat.getColor(context, R.color.green_intesa_sanpaolo));
                        getBinding().messageTv.setTypeface(null, 1);
                        TextView textView2 = getBinding().detailTv;
                        Intrinsics.checkNotNullExpressionValue(textView2, "this.binding.impostazioniEsitoTitleTv");
                        // In this case subtitleTv is shown, while detailTv and titleTv are hidden;
                        // titleTv still receives the title text below.
                        textView2.setVisibility(8);
                        TextView textView3 = getBinding().subtitleTv;
                        Intrinsics.checkNotNullExpressionValue(textView3, "this.binding.impostazioniEsitoDisServizioTv");
                        textView3.setVisibility(0);
                        TextView textView4 = getBinding().titleTv;
                        Intrinsics.checkNotNullExpressionValue(textView4, "this.binding.impostazioniEsitoDisDataTv");
                        textView4.setVisibility(8);
                        TextView textView5 = getBinding().titleTv;
                        Intrinsics.checkNotNullExpressionValue(textView5, "this.binding.impostazioniEsitoDisDataTv");
                        textView5.setText(str);
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case "GIA_DISATTIVATO":
                    Button button2 = getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(button2, "this.binding.impostazioniEsitoRiepilogoBtn");
                    button2.setText(getString(R.string.impostazioni_esito_home_btn));
                    getBinding().iconIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_hearth_check, null));
                    // Unlike DISATTIVAZIONE, this case sets a fixed message text from resources
                    // and leaves the visibility of subtitleTv unchanged.
                    getBinding().messageTv.setText(R.string.impostazioni_disattivazione_messaggio_gia_disattivato);
                    TextView textView7 = getBinding().messageTv;
                    Context context2 = getContext();
                    if (context2 != null) {
                        textView7.setTextColor(ContextCompat.getColor(context2, R.color.green_intesa_sanpaolo));
                        getBinding().messageTv.setTypeface(null, 1);
                        TextView textView8 = getBinding().detailTv;
                        Intrinsics.checkNotNullExpressionValue(textView8, "this.binding.impostazioniEsitoTitleTv");
                        textView8.setVisibility(8);
                        TextView textView9 = getBinding().titleTv;
                        Intrinsics.checkNotNullExpressionValue(textView9, "this.binding.impostazioniEsitoDisDataTv");
                        textView9.setVisibility(8);
                        TextView textView10 = getBinding().titleTv;
                        Intrinsics.checkNotNullExpressionValue(textView10, "this.binding.impostazioniEsitoDisDataTv");
                        textView10.setText(str);
                        break;
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                case "NUOVA_PRIVACY":
                    // NUOVA_PRIVACY and SOTTOSCRIZIONE_PERSONALIZZA get the close label and
                    // PRIVACY_REGISTRATO gets the home label. Apart from the label, these three
                    // branches differ only in the TitleProvider class passed to setItem.
                    Button button3 = getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(button3, "this.binding.impostazioniEsitoRiepilogoBtn");
                    button3.setText(getString(R.string.impostazioni_esito_chiudi_btn));
                    // Typeface style 0 resets detailTv to normal weight.
                    getBinding().detailTv.setTypeface(null, 0);
                    getBinding().iconIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_hearth_check, null));
                    TextView textView11 = getBinding().messageTv;
                    Intrinsics.checkNotNullExpressionValue(textView11, "this.binding.impostazioniEsitoTitle2Tv");
                    textView11.setVisibility(8);
                    TextView textView12 = getBinding().subtitleTv;
                    Intrinsics.checkNotNullExpressionValue(textView12, "this.binding.impostazioniEsitoDisServizioTv");
                    textView12.setVisibility(8);
                    TextView textView13 = getBinding().titleTv;
                    Intrinsics.checkNotNullExpressionValue(textView13, "this.binding.impostazioniEsitoDisDataTv");
                    textView13.setVisibility(8);
                    getBinding().setItem(new NuovaPrivacyTitle(str));
                    break;
                case "PRIVACY_REGISTRATO":
                    Button button4 = getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(button4, "this.binding.impostazioniEsitoRiepilogoBtn");
                    button4.setText(getString(R.string.impostazioni_esito_home_btn));
                    getBinding().detailTv.setTypeface(null, 0);
                    getBinding().iconIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_hearth_check, null));
                    TextView textView14 = getBinding().messageTv;
                    Intrinsics.checkNotNullExpressionValue(textView14, "this.binding.impostazioniEsitoTitle2Tv");
                    textView14.setVisibility(8);
                    TextView textView15 = getBinding().subtitleTv;
                    Intrinsics.checkNotNullExpressionValue(textView15, "this.binding.impostazioniEsitoDisServizioTv");
                    textView15.setVisibility(8);
                    TextView textView16 = getBinding().titleTv;
                    Intrinsics.checkNotNullExpressionValue(textView16, "this.binding.impostazioniEsitoDisDataTv");
                    textView16.setVisibility(8);
                    getBinding().setItem(new PrivacyRegistratoTitle(str));
                    break;
                case "SOTTOSCRIZIONE_PERSONALIZZA":
                    Button button5 = getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(button5, "this.binding.impostazioniEsitoRiepilogoBtn");
                    button5.setText(getString(R.string.impostazioni_esito_chiudi_btn));
                    getBinding().detailTv.setTypeface(null, 0);
                    getBinding().iconIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_hearth_check, null));
                    TextView textView17 = getBinding().messageTv;
                    Intrinsics.checkNotNullExpressionValue(textView17, "this.binding.impostazioniEsitoTitle2Tv");
                    textView17.setVisibility(8);
                    TextView textView18 = getBinding().subtitleTv;
                    Intrinsics.checkNotNullExpressionValue(textView18, "this.binding.impostazioniEsitoDisServizioTv");
                    textView18.setVisibility(8);
                    TextView textView19 = getBinding().titleTv;
                    Intrinsics.checkNotNullExpressionValue(textView19, "this.binding.impostazioniEsitoDisDataTv");
                    textView19.setVisibility(8);
                    getBinding().setItem(new PersonalizzaTitle(str));
                    break;
                // Reached for "HOME" and for any origin not listed above; it uses the riepilogo
                // label and wraps the title in DefaultTitle.
                default:
                    Button button6 = getBinding().confirmButton;
                    Intrinsics.checkNotNullExpressionValue(button6, "this.binding.impostazioniEsitoRiepilogoBtn");
                    button6.setText(getString(R.string.impostazioni_esito_riepilogo_btn));
                    getBinding().detailTv.setTypeface(null, 0);
                    TextView textView20 = getBinding().messageTv;
                    Intrinsics.checkNotNullExpressionValue(textView20, "this.binding.impostazioniEsitoTitle2Tv");
                    textView20.setVisibility(8);
                    getBinding().iconIv.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.icn_hearth_check, null));
                    TextView textView21 = getBinding().subtitleTv;
                    Intrinsics.checkNotNullExpressionValue(textView21, "this.binding.impostazioniEsitoDisServizioTv");
                    textView21.setVisibility(8);
                    TextView textView22 = getBinding().titleTv;
                    Intrinsics.checkNotNullExpressionValue(textView22, "this.binding.impostazioniEsitoDisDataTv");
                    textView22.setVisibility(8);
                    getBinding().setItem(new DefaultTitle(str));
                    break;
            }
            // Copied into a final local so the anonymous listener can capture it. The listener
            // switches on the same value as the styling switch, which keeps each button label
            // paired with its destination.
            final String origin = str2;
            // Opens the next screen depending on the flow that led here
            getBinding().confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    Intent intent;
                    // For example, origin "GIA_DISATTIVATO" builds a DrawerActivity intent for the
                    // HOME item. "HOME", or any other unlisted value, builds an
                    // ImpostazioniRiepilogoActivity intent with the origin forwarded.
                    switch (origin) {
                        case "SOTTOSCRIZIONE_PERSONALIZZA": {
                            SottoscrizioneActivity.Companion companion = SottoscrizioneActivity.Companion;
                            Intrinsics.checkNotNullExpressionValue(view, "view");
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "view.context");
                            intent = companion.createIntent(context);
                            break;
                        }
                        case "NUOVA_PRIVACY":
                        case "DISATTIVAZIONE":
                        case "PRIVACY_REGISTRATO":
                        case "GIA_DISATTIVATO": {
                            DrawerActivity.Companion companion = DrawerActivity.Companion;
                            Intrinsics.checkNotNullExpressionValue(view, "view");
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "view.context");
                            // Only the HOME item is passed; no argument and no popup.
                            intent = companion.createIntent(context, DrawerView.DrawerMenuItem.HOME,
                                    null, null);
                            break;
                        }
                        default: {
                            ImpostazioniRiepilogoActivity.Companion companion = ImpostazioniRiepilogoActivity.Companion;
                            Intrinsics.checkNotNullExpressionValue(view, "view");
                            Context context = view.getContext();
                            Intrinsics.checkNotNullExpressionValue(context, "view.context");
                            intent = companion.createIntent(context, origin);
                            break;
                        }
                    }
                    ImpostazioniEsitoFragment.this.startActivity(intent);
                    // Only the SOTTOSCRIZIONE_PERSONALIZZA path finishes the host activity after
                    // starting the next one, so pressing back does not return to this screen; the
                    // other paths leave the host on the stack.
                    if (Intrinsics.areEqual(origin, "SOTTOSCRIZIONE_PERSONALIZZA")) {
                        Activity activity = ImpostazioniEsitoFragment.this.getActivity();
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                }
            });
            return;
        }
        // Reached only when the title argument is absent or not a String; the origin is never read
        // in that case.
        throw new RuntimeException("A title must be passed as argument to ImpostazioniEsitoFragment");
    }

    @Override
    public void initLayout(Bundle bundle) {
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Runs before onCreateView, so it touches only the host activity and never the binding.
        super.onCreate(bundle);
        ToolbarHost navigator = getNavigator();
        if (navigator != null) {
            String toolbarTitle = getString(R.string.impostazioni_esito);
            Intrinsics.checkNotNullExpressionValue(toolbarTitle, "getString(R.string.impostazioni_esito)");
            navigator.setToolbarTitle(toolbarTitle, false, false);
        }
        // Skipped silently when the host is not a BaseActivity or has no support action bar.
        AppCompatActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            ActionBar actionBar = hostActivity.getSupportActionBar();
            if (actionBar != null) {
                // Turns the home button into an up button showing a close icon, with a content
                // description from R.string.indietro.
                actionBar.setHomeButtonEnabled(true);
                actionBar.setDisplayHomeAsUpEnabled(true);
                actionBar.setHomeActionContentDescription(R.string.indietro);
                actionBar.setHomeAsUpIndicator(R.drawable.icn_close_white);
            }
        }
    }

    @Override
    public void clearViewCache() {
        // Called from onDestroyView; it does nothing while the map is null.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }
}
