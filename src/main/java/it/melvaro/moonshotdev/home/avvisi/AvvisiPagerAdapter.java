/*
 * Pages a list of notices in a ViewPager, inflating one news-item view per position. Each page's
 * view is both added to the container and returned as its key, which is why isViewFromObject
 * compares by equality and destroyItem casts the key to a View. Tapping a page reports its
 * position through the showAction callback supplied by the caller. The list is read on each call,
 * so its size sets getCount and whether the swipe hint is added to each page's description.
 */
package it.melvaro.moonshotdev.home.avvisi;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import it.melvaro.moonshotdev.databinding.HomeDashboardNewsItemBinding;
import it.melvaro.moonshotprod.R;

import java.util.List;

public final class AvvisiPagerAdapter extends PagerAdapter {
    private final Context context;
    private final List<AvvisoLayout> avvisiLayouts;
    /**
     * Receives the tapped page's position, not the notice itself.
     */
    private final Function1<Integer, Unit> showAction;
    private final LayoutInflater inflater;

    public AvvisiPagerAdapter(Context context, List<AvvisoLayout> avvisiLayouts, Function1<? super Integer, Unit> showAction) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(avvisiLayouts, "avvisiLayouts");
        Intrinsics.checkNotNullParameter(showAction, "showAction");
        this.context = context;
        this.avvisiLayouts = avvisiLayouts;
        this.showAction = (Function1<Integer, Unit>) showAction;
        // Created once from the context and reused for every page.
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Intrinsics.checkNotNullParameter(container, "container");
        Intrinsics.checkNotNullParameter(object, "object");
        // The key is the page view, so removing it detaches exactly the page that instantiateItem
        // added.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return avvisiLayouts.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");

        // attachToParent is false because the view is added to the container explicitly with
        // addView below.
        HomeDashboardNewsItemBinding binding = HomeDashboardNewsItemBinding.inflate(inflater, container, false);
        Intrinsics.checkNotNullExpressionValue(binding, "HomeDashboardNewsItemBin\u2026flater, container, false)");

        AvvisoLayout avviso = avvisiLayouts.get(position);
        binding.setItem(avviso);
        View view = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(view, "binding.root");

        // With two or more notices, the accessibility description becomes the notice description,
        // then ". ", then the hint string; a single notice keeps only its own description.
        if (avvisiLayouts.size() > 1) {
            LinearLayout avvisoContainer = binding.container;
            Intrinsics.checkNotNullExpressionValue(avvisoContainer, "binding.container");
            avvisoContainer.setContentDescription(avviso.getContentDescription() + ". " + context.getString(R.string.home_dashboard_avviso_hint));
        }

        binding.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // position is captured per page, so each page reports the index it was built for.
                showAction.invoke(position);
            }
        });

        // Inserted at child index 0; the pager finds pages by key, not by child order.
        container.addView(view, 0);

        return view;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(object, "object");
        // Works because instantiateItem returns the page view itself as the key.
        return Intrinsics.areEqual(view, object);
    }
}
