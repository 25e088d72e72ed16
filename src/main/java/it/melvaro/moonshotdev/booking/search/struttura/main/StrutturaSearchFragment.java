/*
 * Hosts a tabbed ViewPager and keeps the tabs, the pager and the view model in step. initLayout
 * obtains the view model and registers the fragment as its listener. initViews then installs a
 * SearchPagerAdapter, adds and binds the tabs, and links page changes to tab selection. A tap goes
 * through onTabSelected to the view model's searchByType, which calls back showNomeSearch or
 * showPrestazioneSearch, and selectTab then moves the pager. The listener link is cut in
 * onDestroyView, and the view model, binding and analytics fields throw on access while unset.
 */
package it.melvaro.moonshotdev.booking.search.struttura.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import kotlin.jvm.internal.Intrinsics;

import it.melvaro.ToolbarHost;
import it.melvaro.NavigationHost;
import it.melvaro.StatusBarHost;
import it.melvaro.moonshotdev.analytics.AnalyticsLogger;
import it.melvaro.moonshotdev.search.tabs.SearchPagerAdapter;
import it.melvaro.moonshotdev.search.contract.StrutturaSearchByNomeFragment;
import it.melvaro.moonshotdev.facilitysearch.presenter.RicercaPerPrestazioneFragment;
import it.melvaro.moonshotdev.navigation.UiUtils;
import it.melvaro.moonshotdev.binding.BindingHost;
import it.melvaro.moonshotdev.common.SearchType;
import it.melvaro.moonshotdev.components.ui.base.ViewModelFragment;
import it.melvaro.moonshotdev.viewmodel2.StrutturaSearchViewModelRequest;
import it.melvaro.moonshotdev.viewmodel2.StrutturaSearchViewModelKt;
import it.melvaro.moonshotdev.viewmodel2.ViewModelFactory;
import it.melvaro.moonshotdev.viewmodel.StateRestorable;
import it.melvaro.moonshotdev.databinding.TabbedPagerBinding;

import java.util.HashMap;
import java.util.UUID;

public final class StrutturaSearchFragment extends ViewModelFragment implements SearchTypeListener, StateRestorable, BindingHost<TabbedPagerBinding>, TabLayout.OnTabSelectedListener {
    /**
     * Shared by every instance in the process. The static block sets it once to a random UUID, so
     * createViewModelId returns the same id for each fragment instance.
     */
    private static UUID instanceId;

    public AnalyticsLogger analyticsManager;

    public TabbedPagerBinding binding;

    public StrutturaSearchViewModel viewModel;

    /**
     * Only ever cleared here; while it is null, clearViewCache does nothing.
     */
    private HashMap cachedViews;

    public void hideKeyboard() {
        UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the field is read below; a null analyticsManager throws
        // through Intrinsics.throwUninitializedPropertyAccessException.
        getAppComponent().inject(this);
        AnalyticsLogger analyticsLogger = this.analyticsManager;
        if (analyticsLogger != null) {
            // Logs the fixed event once per onCreate call, with null as the second argument.
            analyticsLogger.logEvent("AND_Ric_110", null);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("analyticsManager");
            throw null;
        }
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.cachedViews;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public TabbedPagerBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        // Both arguments must be non-null; either being null throws before the shared default
        // builds the binding.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Intrinsics.checkNotNullParameter(container, "container");
        return BindingHost.DefaultImpls.createBinding(this, inflater, container);
    }

    @Override
    public UUID createViewModelId() {
        // Returns the class-wide id, so all instances report the same value.
        return instanceId;
    }

    @Override
    public TabbedPagerBinding getBinding() {
        // Filled through setBinding. Reading before that throws, and afterwards it cannot be null
        // because setBinding rejects null.
        TabbedPagerBinding tabbedPagerBinding = this.binding;
        if (tabbedPagerBinding != null) {
            return tabbedPagerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    private final ToolbarHost getHostActivity() {
        // Returns null when the fragment is detached or the activity does not implement
        // ToolbarHost. Every caller null-checks the result.
        FragmentActivity activity = getActivity();
        if (!(activity instanceof ToolbarHost)) {
            activity = null;
        }
        return (ToolbarHost) activity;
    }

    @Override
    public int getLayoutId() {
        return it.melvaro.moonshotprod.R.layout.struttura_search_fragment;
    }

    private final NavigationHost getNavigationHost() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof NavigationHost)) {
            activity = null;
        }
        return (NavigationHost) activity;
    }

    private final SearchPagerAdapter getPagerAdapter() {
        // Null until initViews installs the adapter, or when the pager holds another adapter type.
        // getBinding throws first if no binding is set.
        ViewPager viewPager = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "this.binding.viewPager");
        PagerAdapter adapter = viewPager.getAdapter();
        return (SearchPagerAdapter) (adapter instanceof SearchPagerAdapter ? adapter : null);
    }

    private final StatusBarHost getToolbarHost() {
        FragmentActivity activity = getActivity();
        if (!(activity instanceof StatusBarHost)) {
            activity = null;
        }
        return (StatusBarHost) activity;
    }

    public StrutturaSearchViewModel getViewModel() {
        StrutturaSearchViewModel strutturaSearchViewModel = this.viewModel;
        if (strutturaSearchViewModel != null) {
            return strutturaSearchViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        TabLayout.Tab tab2 = tab;
        // Focus moves to the root view on every call, even for a null tab or an unrecognised page.
        getBinding().getRoot().requestFocus();
        if (tab2 != null) {
            int position = tab2.getPosition();
            SearchPagerAdapter pagerAdapter = getPagerAdapter();
            if (pagerAdapter != null) {
                Fragment item = pagerAdapter.getItem(position);
                if (item != null) {
                    // The page is identified by its class name. For example, if tab 0 holds a
                    // StrutturaSearchByNomeFragment, PER_NOME goes to the view model, which calls
                    // showNomeSearch, and selectTab moves the pager to that fragment's position.
                    // Pages of any other class skip the view model but still have their tab state
                    // set to selected.
                    String name = item.getClass().getName();
                    if (Intrinsics.areEqual(name, StrutturaSearchByNomeFragment.class.getName())) {
                        hideKeyboard();
                        // This round trip is the only way a tap moves the pager, because initViews
                        // registers no direct tab-to-pager listener.
                        getViewModel().searchByType(SearchType.PER_NOME);
                    } else if (Intrinsics.areEqual(name, RicercaPerPrestazioneFragment.class.getName())) {
                        hideKeyboard();
                        getViewModel().searchByType(SearchType.PER_PRESTAZIONE);
                    }
                    SearchPagerAdapter pagerAdapter2 = getPagerAdapter();
                    if (pagerAdapter2 != null) {
                        pagerAdapter2.updateTabState(position, true);
                    }
                }
            }
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
        TabLayout.Tab tab2 = tab;
        if (tab2 != null) {
            SearchPagerAdapter pagerAdapter = getPagerAdapter();
            if (pagerAdapter != null) {
                // Passes the tab's own selected flag rather than forcing true, so a reselect keeps
                // whatever state the tab reports.
                pagerAdapter.updateTabState(tab2.getPosition(), tab2.isSelected());
            }
        }
    }

    private final void selectTab(String tag) {
        SearchPagerAdapter pagerAdapter = getPagerAdapter();
        if (pagerAdapter != null) {
            // The adapter resolves the class name to an index; with no adapter, the request is
            // ignored.
            int positionByFragmentName = pagerAdapter.getPositionByFragmentName(tag);
            ViewPager viewPager = getBinding().viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager, "this.binding.viewPager");
            viewPager.setCurrentItem(positionByFragmentName);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the listener stops searchByType from calling back into a fragment whose view
        // is gone. getViewModel throws here if initLayout never ran.
        getViewModel().setListener(null);
        clearViewCache();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        TabLayout.Tab tab2 = tab;
        if (tab2 != null) {
            SearchPagerAdapter pagerAdapter = getPagerAdapter();
            if (pagerAdapter != null) {
                pagerAdapter.updateTabState(tab2.getPosition(), false);
            }
        }
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
        // Must run before initViews, which reads the view model for the toolbar title. If the
        // factory returns any other type for the RICERCA_STRUTTURA request, the cast throws
        // ClassCastException.
        setViewModel((StrutturaSearchViewModel) StrutturaSearchViewModelKt.getStrutturaSearchViewModel(new ViewModelFactory(getViewModelProvider()), this, getArguments(), StrutturaSearchViewModelRequest.RICERCA_STRUTTURA));
        // Registering here is what lets searchByType reach showNomeSearch and
        // showPrestazioneSearch on this fragment.
        getViewModel().setListener(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        FragmentActivity activity = getActivity();
        // Nothing is set up when the fragment has no activity.
        if (activity != null) {
            ToolbarHost hostActivity = getHostActivity();
            if (hostActivity != null) {
                String title = getString(getViewModel().getAppBarTitleResId());
                Intrinsics.checkNotNullExpressionValue(title, "getString(this.viewModel.getAppBarTitleResId())");
                hostActivity.setToolbarTitle(title, false, false);
            }
            ToolbarHost hostActivity2 = getHostActivity();
            if (hostActivity2 != null) {
                hostActivity2.hideKeyboard();
            }
            NavigationHost navigationHost = getNavigationHost();
            if (navigationHost != null) {
                navigationHost.setHomeEnabled(true);
            }
            StatusBarHost toolbarHost = getToolbarHost();
            if (toolbarHost != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "it");
                toolbarHost.setupStatusBar(activity);
            }
            Intrinsics.checkNotNullExpressionValue(activity, "it");
            FragmentManager childFragmentManager = getChildFragmentManager();
            Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
            // The adapter must be installed before the tab loop below, which asks it to build each
            // tab's view.
            setPagerAdapter(new SearchPagerAdapter(activity, childFragmentManager));
            // Two tabs are added. The first becomes selected as it is added, before this fragment
            // listens, so onTabSelected is not called for it and the view model is not told about
            // the initial page.
            getBinding().tabLayout.addTab(getBinding().tabLayout.newTab());
            getBinding().tabLayout.addTab(getBinding().tabLayout.newTab());
            TabLayout tabLayout = getBinding().tabLayout;
            Intrinsics.checkNotNullExpressionValue(tabLayout, "binding.tabLayout");
            int tabCount = tabLayout.getTabCount();
            for (int i2 = 0; i2 < tabCount; i2++) {
                TabLayout.Tab tab = getBinding().tabLayout.getTabAt(i2);
                if (tab != null) {
                    SearchPagerAdapter pagerAdapter = getPagerAdapter();
                    // Index 0 is bound as selected and index 1 as not, matching the tab that
                    // TabLayout selected on the first add. Without an adapter, the tab gets no
                    // custom view.
                    tab.setCustomView(pagerAdapter != null ? SearchPagerAdapter.bindTabView$default(pagerAdapter, Integer.valueOf(i2), i2 == 0, null, 4, null) : null);
                }
            }
            ViewPager viewPager = getBinding().viewPager;
            TabLayout tabLayout2 = getBinding().tabLayout;
            // Swiping the pager updates the selected tab, which then fires onTabSelected once this
            // fragment is registered below.
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout2));
            // Registered last, so the tab additions above do not trigger this fragment's
            // callbacks.
            getBinding().tabLayout.addOnTabSelectedListener(this);
        }
    }

    @Override
    public void setBinding(TabbedPagerBinding binding) {
        // Rejecting null is what keeps getBinding from ever returning null.
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    private final void setPagerAdapter(SearchPagerAdapter adapter) {
        ViewPager viewPager = getBinding().viewPager;
        Intrinsics.checkNotNullExpressionValue(viewPager, "this.binding.viewPager");
        viewPager.setAdapter(adapter);
    }

    public void setViewModel(StrutturaSearchViewModel strutturaSearchViewModel) {
        Intrinsics.checkNotNullParameter(strutturaSearchViewModel, "<set-?>");
        this.viewModel = strutturaSearchViewModel;
    }

    @Override
    public void showNomeSearch() {
        // Called back by the view model for PER_NOME; the adapter is asked to find this class
        // name's position.
        String name = StrutturaSearchByNomeFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "StrutturaSearchByNomeFragment::class.java.name");
        selectTab(name);
    }

    @Override
    public void showPrestazioneSearch() {
        String name = RicercaPerPrestazioneFragment.class.getName();
        Intrinsics.checkNotNullExpressionValue(name, "RicercaStrutturaPerPrest\u2026Fragment::class.java.name");
        selectTab(name);
    }

    static {
        // Runs once when the class loads, fixing the id for the rest of the process.
        UUID randomUUID = UUID.randomUUID();
        Intrinsics.checkNotNullExpressionValue(randomUUID, "UUID.randomUUID()");
        instanceId = randomUUID;
    }
}
