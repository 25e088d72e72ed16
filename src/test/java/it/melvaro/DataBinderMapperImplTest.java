/*
 * Checks the app's data binding mapper under Robolectric, on Toolbars built in code with a chosen
 * root tag and three child text views carrying the toolbar ids.
 */
package it.melvaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import it.melvaro.databinding.ToolbarBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DataBinderMapperImplTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Each child gets one of the ids the binding looks up, so the binding can find them without
     * inflating a layout.
     */
    private Toolbar toolbar(String tag) {
        Toolbar toolbar = new Toolbar(context);
        toolbar.setTag(tag);
        for (int id : new int[] {R.id.toolbar_title_text, R.id.toolbar_subtitle_text, R.id.toolbar_action}) {
            TextView text = new TextView(context);
            text.setId(id);
            toolbar.addView(text);
        }
        return toolbar;
    }

    @Test
    public void bindsTheToolbarByLayoutAndTag() {
        Toolbar root = toolbar("layout/navigation_toolbar_0");
        // The view passes only if both the layout id and the tag match; the binding's root field
        // must be the Toolbar itself.
        ToolbarBinding binding = (ToolbarBinding) new DataBinderMapperImpl().getDataBinder(null, root, LayoutIds.navigationToolbar);
        assertSame(root, binding.customNavigationToolbarId);
        assertSame(root.findViewById(R.id.toolbar_title_text), binding.customNavigationToolbarTitle);
        assertSame(root.findViewById(R.id.toolbar_subtitle_text), binding.customNavigationToolbarBack);
        assertSame(root.findViewById(R.id.toolbar_action), binding.customNavigationToolbarDone);
    }

    @Test
    public void refusesAViewOfAnotherLayout() {
        try {
            // A tag of another layout must throw, with the expected layout's name in the message.
            new DataBinderMapperImpl().getDataBinder(null, toolbar("layout/ui_components_activity_0"), LayoutIds.navigationToolbar);
            fail();
        } catch (IllegalArgumentException e) {
            assertTrue(e.getMessage().contains("navigation_toolbar"));
        }
        // An id the mapper does not know gives null rather than an exception, even with a valid
        // tag.
        assertNull(new DataBinderMapperImpl().getDataBinder(null, toolbar("layout/navigation_toolbar_0"), 0x7f0d0001));
        // getLayoutId is expected to map a tag back to its layout id.
        assertEquals(LayoutIds.uiComponentsActivity, new DataBinderMapperImpl().getLayoutId("layout/ui_components_activity_0"));
    }
}
