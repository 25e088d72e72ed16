/*
 * Shows bookings in two parts: a three-tab ViewPager filled by PrenotazioniPagerAdapter, and a
 * sliding-up panel that holds a pager of visit cards. initData sets up the tabs, picks the
 * starting tab from the "ArgsTipo" argument and starts with the panel collapsed. showVisits fills
 * the card pager and then expands the panel. The select and open card callbacks first collapse the
 * panel and store a pendingAction, which onPanelStateChanged runs once COLLAPSED is reached. The
 * binding exists only between onCreateView and onDestroyView, so each posted runnable checks the
 * raw field before it touches a view.
 */
package it.melvaro.moonshotdev.prenotazioni.visite;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.viewpagerindicator.CirclePageIndicator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import it.melvaro.NavigationHost;
import it.melvaro.StatusBarHost;
import it.melvaro.ToolbarHost;
import it.melvaro.moonshotdev.components.ui.base.BaseFragment;
import it.melvaro.moonshotdev.data.BackgroundExecutor;
import it.melvaro.moonshotdev.databinding.VisitFragmentBinding;
import it.melvaro.moonshotdev.model.appentity.Prenotazione;
import it.melvaro.moonshotdev.navigation.UiUtils;
import it.melvaro.moonshotdev.prenotazioni.callback.PrenotazioniActionListener;
import it.melvaro.moonshotdev.prenotazioni.calendar.adapter.PrenotazioniCardPagerAdapter;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.TouchInterceptor;
import it.melvaro.moonshotdev.ui.prenotazione.disponibilita.TouchInterceptorRegistry;
import it.melvaro.moonshotdev.ui.widgets.SwipableLinearLayout;
import it.melvaro.moonshotprod.R;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * It provides a user interface to display the {@link Prenotazione} in an horizontal way (using a
 * ViewPager).
 */
public final class PrenotazioniFragment extends BaseFragment implements
        VisitsView,
        SwipableLinearLayout.SwipeListener,
        SlidingUpPanelLayout.PanelSlideListener,
        TouchInterceptor
{
    /**
     * Holds newArguments, which builds the argument bundle that initData reads.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Non-null only between onCreateView and onDestroyView; requireBinding throws outside that
     * window.
     */
    private VisitFragmentBinding binding;
    /**
     * The host activity as a ToolbarHost, stored in onAttach, which rejects any other context.
     */
    private ToolbarHost uiComponent;
    /**
     * Becomes true when a swipe arrives while the panel is EXPANDED and false again when the panel
     * reports COLLAPSED; dispatchTouchEvent returns it.
     */
    private boolean panelExpanded;
    /**
     * Action to run once the panel next reaches COLLAPSED; it runs at most once and is then
     * cleared. Setting a new one replaces an earlier one that has not run yet.
     */
    private Function0<Unit> pendingAction;
    /**
     * Emptied by clearViewCache; while it is null there is nothing to clear.
     */
    private HashMap viewCache;

    /**
     * Static accessor used by the inner classes and PanelCollapseAction; it throws if the view has
     * been destroyed.
     */
    public static final VisitFragmentBinding getBindingOf(PrenotazioniFragment fragment) {
        return fragment.requireBinding();
    }

    /**
     * Returns the raw field, which may be null; posted runnables use it to skip their work after
     * onDestroyView.
     */
    public static final VisitFragmentBinding getBindingField(PrenotazioniFragment fragment) {
        return fragment.binding;
    }

    /**
     * Lets the card callbacks queue an action, overwriting any previous one.
     */
    public static final void setPendingAction(PrenotazioniFragment fragment, Function0 pendingAction) {
        fragment.pendingAction = pendingAction;
    }

    /**
     * `throw null` raises a NullPointerException when this is called before onCreateView or after
     * onDestroyView.
     */
    private final VisitFragmentBinding requireBinding() {
        if (this.binding == null)
            throw null;
        return this.binding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        this.binding = VisitFragmentBinding.inflate(inflater, container, false);
        return this.requireBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the binding makes the delayed runnables skip their work instead of touching
        // views that no longer exist.
        this.binding = null;
        clearViewCache();
    }

    @Override
    public boolean isEmpty() {
        // Returns true only for EXPANDED; COLLAPSED, ANCHORED, HIDDEN and DRAGGING all give false.
        SlidingUpPanelLayout slidingPanel = this.requireBinding().slidingPanel;
        Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "this.binding.slidingLayout");
        return slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED;
    }

    @Override
    public void refreshVisits() {
        SlidingUpPanelLayout slidingPanel = this.requireBinding().slidingPanel;
        Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "this.binding.slidingLayout");
        // Collapsing goes through onPanelStateChanged, which also runs any pending action.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
    }

    @Override
    public void onSwipe(SwipableLinearLayout swipableLinearLayout) {
        Intrinsics.checkParameterIsNotNull(swipableLinearLayout, "swipableLinearLayout");
        SlidingUpPanelLayout slidingPanel = this.requireBinding().slidingPanel;
        Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "binding.slidingLayout");
        // A swipe on a panel that is not expanded does nothing, and panelExpanded keeps its
        // current value.
        if (slidingPanel.getPanelState() == SlidingUpPanelLayout.PanelState.EXPANDED) {
            this.panelExpanded = true;
            // Touches are swallowed until the panel has collapsed
            new Handler().postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // The 100 ms delay can outlast the view, so the collapse is skipped once the
                    // binding is gone.
                    if (getBindingField(PrenotazioniFragment.this) == null)
                        return;
                    SlidingUpPanelLayout panel = getBindingOf(PrenotazioniFragment.this).slidingPanel;
                    Intrinsics.checkExpressionValueIsNotNull(panel, "binding.slidingLayout");
                    panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }
            }, 100L);
        }
    }

    @Override
    public void onSwipeDown() {
    }

    @Override
    public void onSwipeUp() {
    }

    @Override
    public void initLayout(Bundle savedInstanceState) {
    }

    @Override
    public void initData(Bundle intentExtras) {
        FragmentActivity activity = getActivity();
        // Each host interface is optional; when the activity does not implement it, the cast gives
        // null and that step is skipped.
        boolean isNavigationHost = (activity instanceof NavigationHost);
        NavigationHost navigationHost = (NavigationHost) (!isNavigationHost ? null : activity);
        if (navigationHost != null)
            navigationHost.setHomeEnabled(true);

        FragmentActivity hostActivity = this.getActivity();
        if (hostActivity != null) {
            // The status bar host receives the activity itself as its argument.
            StatusBarHost statusBarHost = (StatusBarHost) (hostActivity instanceof StatusBarHost ? hostActivity : null);
            if (statusBarHost != null) {
                Intrinsics.checkExpressionValueIsNotNull(hostActivity, "it");
                statusBarHost.setupStatusBar(hostActivity);
            }

            NavigationHost hostNavigation = (NavigationHost) (hostActivity instanceof NavigationHost ? hostActivity : null);
            if (hostNavigation != null) {
                hostNavigation.setHomeEnabled(true);
            }
        }

        ViewPager pager = this.requireBinding().secondViewPager;
        Intrinsics.checkExpressionValueIsNotNull(pager, "this.binding.visitaFragmentViewpager");
        // With three pages and a limit of 2, every page stays within reach of any other. For
        // example, from page 0 pages 1 and 2 are 1 and 2 positions away, so all three tab
        // fragments are kept alive.
        pager.setOffscreenPageLimit(2);
        pager = this.requireBinding().secondViewPager;
        Intrinsics.checkExpressionValueIsNotNull(pager, "this.binding.visitaFragmentViewpager");
        FragmentManager childFragmentManager = this.getChildFragmentManager();
        Intrinsics.checkExpressionValueIsNotNull(childFragmentManager, "childFragmentManager");
        // Uses the child fragment manager so the tab fragments are nested inside this fragment's
        // lifecycle.
        pager.setAdapter(new PrenotazioniPagerAdapter(childFragmentManager));
        TabLayout tabLayout = this.requireBinding().tabLayout;
        // Creates one tab per adapter page, with titles taken from getPageTitle.
        tabLayout.setupWithViewPager(this.requireBinding().secondViewPager);
        tabLayout.setTabTextColors(ContextCompat.getColor(tabLayout.getContext(), R.color.tab_title_selected), ContextCompat.getColor(tabLayout.getContext(), R.color.tab_title_unselected));
        tabLayout.setBackgroundColor(ContextCompat.getColor(tabLayout.getContext(), R.color.tab_background));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(tabLayout.getContext(), R.color.tab_bottom_indicator));

        Object argument = null;
        Bundle arguments = this.getArguments();
        if(arguments != null) {
            // The key matches the one written by Companion.newArguments.
            argument = arguments.get("ArgsTipo");
        }

        // A missing value or one of another type becomes null, so no tab is selected here and the
        // pager stays on its first page.
        if(!(argument instanceof Prenotazione.TipoPrenotazione))
            argument = null;

        Prenotazione.TipoPrenotazione tipo = (Prenotazione.TipoPrenotazione) argument;
        int tabIndex;
        if(tipo != null) {
            // The indices follow the page order in PrenotazioniPagerAdapter.getItem. An enum
            // constant with no case here falls to default and throws.
            switch (tipo) {
                case DA_CONFERMARE:
                    tabIndex = 0;
                    break;
                case IN_PROGRAMMA:
                    tabIndex = 1;
                    break;
                case ARCHIVIATA:
                    tabIndex = 2;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // The selection is handed to BackgroundExecutor rather than done inline. For example,
            // ARCHIVIATA gives tabIndex 2, so the third tab, "Archiviate", is selected.
            BackgroundExecutor.Companion.runOnMainThread(10L, new PanelCollapseAction(tabIndex, this));
        }

        hostActivity = this.getActivity();
        if(hostActivity != null) {
            CirclePageIndicator indicator = this.requireBinding().pageIndicator;
            Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.prenotazioniRecyclerViewIndicator");
            indicator.setFillColor(ContextCompat.getColor(hostActivity, R.color.prenotazioni_indicator_selected));
            indicator = this.requireBinding().pageIndicator;
            Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.prenotazioniRecyclerViewIndicator");
            indicator.setPageColor(ContextCompat.getColor(hostActivity, R.color.prenotazioni_indicator_unselected));
            indicator = this.requireBinding().pageIndicator;
            Intrinsics.checkExpressionValueIsNotNull(indicator, "binding.prenotazioniRecyclerViewIndicator");
            UiUtils uiUtils = UiUtils.instance;
            Intrinsics.checkExpressionValueIsNotNull(hostActivity, "activity");
            // The indicator dot radius is 5 dp, converted to pixels for the current display
            // density.
            indicator.setRadius(uiUtils.dpToPx(hostActivity, 5));
        }

        SlidingUpPanelLayout slidingPanel = this.requireBinding().slidingPanel;
        Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "binding.slidingLayout");
        // In SlidingUpPanelLayout the panel height is the part that stays visible when collapsed,
        // so a height of 0 hides the collapsed panel completely.
        slidingPanel.setPanelHeight(0);
        (new Handler(Looper.getMainLooper())).post(new Runnable() {
            @Override
            public final void run() {
                // Collapses the panel on a later main-thread message, or does nothing if the view
                // was destroyed before it ran.
                if(getBindingField(PrenotazioniFragment.this) != null) {
                    SlidingUpPanelLayout panel = getBindingOf(PrenotazioniFragment.this).slidingPanel;
                    Intrinsics.checkExpressionValueIsNotNull(panel, "binding.slidingLayout");
                    panel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                }

            }
        });
        // Both listeners lead back into this fragment: swipes reach onSwipe and panel state
        // changes reach onPanelStateChanged.
        this.requireBinding().swipableLayout.setSwipeListener(this);
        this.requireBinding().slidingPanel.addPanelSlideListener(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        SlidingUpPanelLayout slidingPanel = this.requireBinding().slidingPanel;
        Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "binding.slidingLayout");
        // The panel is always left collapsed on pause, and the interceptor registered in onResume
        // is cleared with null.
        slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
        TouchInterceptorRegistry registry = (TouchInterceptorRegistry) (this.getActivity() instanceof TouchInterceptorRegistry ? this.getActivity() : null);
        if (registry != null)
            registry.setTouchInterceptor((TouchInterceptor) null);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Registers this fragment as the activity's touch interceptor only while it is resumed,
        // and only if the activity implements the registry.
        TouchInterceptorRegistry registry = (TouchInterceptorRegistry) (this.getActivity() instanceof TouchInterceptorRegistry ? this.getActivity() : null);
        if (registry != null)
            registry.setTouchInterceptor(this);

    }

    @Override
    public void onPanelSlide(View panel, float slideOffset) {
    }

    @Override
    public void onPanelStateChanged(View panel, SlidingUpPanelLayout.PanelState previousState, SlidingUpPanelLayout.PanelState newState) {
        // A null state is ignored, and states other than COLLAPSED and EXPANDED, such as DRAGGING,
        // change nothing.
        if(newState != null)
            switch (newState) {
                case COLLAPSED:
                    this.panelExpanded = false;
                    if(this.pendingAction != null) {
                        // Runs the action queued by a card callback and then clears it, so a later
                        // collapse does not repeat it.
                        Function0 action = this.pendingAction;
                        if(this.pendingAction != null)
                            action.invoke();
                        else
                            throw null;

                        this.pendingAction = (Function0) null;
                    }

                    LinearLayout container = this.requireBinding().rootLayout;
                    Intrinsics.checkExpressionValueIsNotNull(container, "this.binding.mainContainer");
                    // 1 is IMPORTANT_FOR_ACCESSIBILITY_YES, which makes the main content reachable
                    // by accessibility services again.
                    container.setImportantForAccessibility(1);
                    container = this.requireBinding().swipableLayout;
                    Intrinsics.checkExpressionValueIsNotNull(container, "this.binding.visitaFragmentSwipableLinearLayout");
                    // 8 is View.GONE, which removes the swipe layout while the panel is collapsed.
                    container.setVisibility(8);
                    break;
                case EXPANDED:
                    container = this.requireBinding().rootLayout;
                    Intrinsics.checkExpressionValueIsNotNull(container, "this.binding.mainContainer");
                    // 4 is IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS, which hides the main
                    // content and its children from accessibility while the panel is open.
                    container.setImportantForAccessibility(4);
                    container = this.requireBinding().swipableLayout;
                    Intrinsics.checkExpressionValueIsNotNull(container, "this.binding.visitaFragmentSwipableLinearLayout");
                    // 0 is View.VISIBLE, so the swipe layout shows only while the panel is
                    // expanded.
                    container.setVisibility(0);
                    // Announces through the card pager that the list of bookings for the date is
                    // now shown.
                    this.requireBinding().viewPager.announceForAccessibility(this.getString(R.string.prenotazioni_elenco_prenotazioni_in_data_visualizzato));
            }

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event itself is never examined; the result depends only on whether a swipe started
        // while the panel was expanded.
        return this.panelExpanded;
    }

    @Override
    public void showVisits(final List<VisitViewHolder.Visit> prenotazioniLayouts, Locale locale, final PrenotazioniActionListener actionListener) {
        Intrinsics.checkParameterIsNotNull(prenotazioniLayouts, "prenotazioniLayouts");
        Intrinsics.checkParameterIsNotNull(locale, "locale");
        FragmentActivity activity = this.getActivity();
        if(activity != null) {
            Intrinsics.checkExpressionValueIsNotNull(activity, "activity");
            // Collapses the panel and queues onShow(id), so the listener is called only after the
            // collapse has finished.
            final class SelectIdAction extends Lambda implements Function1 {
                public final void invokeWithId(final String id) {
                    Intrinsics.checkParameterIsNotNull(id, "id");
                    SlidingUpPanelLayout slidingPanel = getBindingOf(PrenotazioniFragment.this).slidingPanel;
                    Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "binding.slidingLayout");
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    final class CollapseThenSelectAction extends Lambda implements Function0 {
                        public final void invokeSelect() {
                            // With a null listener, the queued action does nothing.
                            if(actionListener != null)
                                actionListener.onShow(id);
                        }

                        @Override
                        public Object invoke() {
                            this.invokeSelect();
                            return Unit.INSTANCE;
                        }

                        CollapseThenSelectAction() {
                            super(0);
                        }
                    }

                    // This replaces any earlier pending action that has not run yet.
                    PrenotazioniFragment.setPendingAction(PrenotazioniFragment.this, new CollapseThenSelectAction());
                }

                @Override
                public Object invoke(Object id) {
                    this.invokeWithId((String) id);
                    return Unit.INSTANCE;
                }

                SelectIdAction() {
                    super(1);
                }
            }

            SelectIdAction selectAction = new SelectIdAction();
            // Works the same way as SelectIdAction, but the queued call is onEdit(id).
            final class OpenIdAction extends Lambda implements Function1 {
                public final void invokeWithId(final String id) {
                    Intrinsics.checkParameterIsNotNull(id, "id");
                    SlidingUpPanelLayout slidingPanel = getBindingOf(PrenotazioniFragment.this).slidingPanel;
                    Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "binding.slidingLayout");
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);
                    final class CollapseThenOpenAction extends Lambda implements Function0 {
                        public final void invokeOpen() {
                            if(actionListener != null)
                                actionListener.onEdit(id);
                        }

                        @Override
                        public Object invoke() {
                            this.invokeOpen();
                            return Unit.INSTANCE;
                        }

                        CollapseThenOpenAction() {
                            super(0);
                        }
                    }

                    PrenotazioniFragment.setPendingAction(PrenotazioniFragment.this, new CollapseThenOpenAction());
                }

                @Override
                public Object invoke(Object id) {
                    this.invokeWithId((String) id);
                    return Unit.INSTANCE;
                }

                OpenIdAction() {
                    super(1);
                }
            }

            OpenIdAction openAction = new OpenIdAction();
            // Calls onDelete(id) at once and leaves the panel as it is.
            final class NavigateIdAction extends Lambda implements Function1 {
                public final void invokeWithId(final String id) {
                    Intrinsics.checkParameterIsNotNull(id, "id");
                    if(actionListener != null)
                        actionListener.onDelete(id);
                }

                @Override
                public Object invoke(Object id) {
                    this.invokeWithId((String) id);
                    return Unit.INSTANCE;
                }

                NavigateIdAction() {
                    super(1);
                }
            }

            NavigateIdAction navigateAction = new NavigateIdAction();
            // The callbacks are passed in the order select, then onDelete, then open (onEdit).
            PrenotazioniCardPagerAdapter cardAdapter = new PrenotazioniCardPagerAdapter(activity, prenotazioniLayouts, selectAction, navigateAction, openAction);
            ViewPager cardPager = this.requireBinding().viewPager;
            Intrinsics.checkExpressionValueIsNotNull(cardPager, "binding.prenotazioniViewpager");
            cardPager.setAdapter(cardAdapter);
            // Leaves a 16 dp gap between neighbouring cards.
            cardPager.setPageMargin(UiUtils.instance.dpToPx(activity, 16));
            // The dot indicator follows the card pager's pages.
            this.requireBinding().pageIndicator.setViewPager(cardPager);
            Handler handler = new Handler(Looper.getMainLooper());
            // Expands the panel on a later message, after the adapter is in place, unless the view
            // has been destroyed by then.
            handler.post(new Runnable() {
                @Override
                public final void run() {
                    if (getBindingField(PrenotazioniFragment.this) == null)
                        return;
                    SlidingUpPanelLayout slidingPanel = getBindingOf(PrenotazioniFragment.this).slidingPanel;
                    Intrinsics.checkExpressionValueIsNotNull(slidingPanel, "binding.slidingLayout");
                    slidingPanel.setPanelState(SlidingUpPanelLayout.PanelState.EXPANDED);
                }
            });
            handler = new Handler(Looper.getMainLooper());
            // Posts a runnable that does nothing.
            handler.post(EmptyRunnable.INSTANCE);
        }

    }

    @Override
    public void onAttach(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        super.onAttach(context);
        // Any context that does not implement ToolbarHost fails attachment with a
        // RuntimeException.
        if (!(context instanceof ToolbarHost)) {
            throw new RuntimeException("The context must be a UiComponentAppBar");
        } else {
            this.uiComponent = (ToolbarHost)context;
        }
    }

    @Override
    public void clearViewCache() {
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    public static final class Companion {
        /**
         * Stores tipo under "ArgsTipo", where initData reads it to pick the starting tab; a null
         * tipo is rejected.
         */
        public final Bundle newArguments(Prenotazione.TipoPrenotazione tipo) {
            Intrinsics.checkParameterIsNotNull(tipo, "tipo");
            Bundle arguments = new Bundle();
            arguments.putSerializable("ArgsTipo", tipo);
            return arguments;
        }

        private Companion() {
        }

        /**
         * This is the constructor the static Companion field calls, passing null for the marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
