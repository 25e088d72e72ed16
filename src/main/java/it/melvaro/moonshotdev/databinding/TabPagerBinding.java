/*
 * Abstract binding for a TabLayout and a ViewPager: the constructor accepts both views but passes
 * only the root and the field count to ViewDataBinding, and keeps no field for either.
 */
package it.melvaro.moonshotdev.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {
    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
, TabLayout tabs, ViewPager viewPager
) {
        super(_bindingComponent, _root, _localFieldCount
);
    }
}
