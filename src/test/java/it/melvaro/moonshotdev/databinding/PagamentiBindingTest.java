/*
 * Inflates a layout under Robolectric, builds PagamentiBinding over its root, and checks that each
 * binding field holds the very view its id finds in that tree and that getRoot answers the
 * inflated root. assertSame compares identity, so a field pointing at another view of the same
 * kind would fail.
 */
package it.melvaro.moonshotdev.databinding;

import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import it.melvaro.moonshotprod.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PagamentiBindingTest {

    @Test
    public void bindsTheViewsOfItsLayout() {
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(R.layout.activity_cookies_settings, null);
        PagamentiBinding binding = new PagamentiBinding(null, root);
        assertSame(root.findViewById(R.id.link_faq), binding.titleText);
        assertSame(root.findViewById(R.id.layout_bank), binding.headerLayout);
        assertSame(root.findViewById(R.id.layout_pharma), binding.contentLayout);
        assertSame(root, binding.getRoot());
    }
}
