/*
 * Maps data-binding layout resource ids to binding classes. The static table turns the two ids
 * from LayoutIds into local codes 1 and 2. getDataBinder then checks the root view's tag and
 * builds ToolbarBindingImpl or DrawerBindingImpl. getLayoutId goes the other way, from tag string
 * to resource id. collectDependencies adds the library base-adapter mapper.
 */
package it.melvaro;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import it.melvaro.databinding.DrawerBindingImpl;
import it.melvaro.databinding.ToolbarBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends androidx.databinding.DataBinderMapper {
  private static final int LAYOUT_NAVIGATIONTOOLBAR = 1;

  private static final int LAYOUT_UICOMPONENTSACTIVITY = 2;

  /**
   * SparseIntArray.get returns 0 for a missing key, so local codes start at 1 and any result above
   * 0 marks a layout this mapper knows.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(LayoutIds.navigationToolbar, LAYOUT_NAVIGATIONTOOLBAR);
    layoutIds.put(LayoutIds.uiComponentsActivity, LAYOUT_UICOMPONENTSACTIVITY);
  }

  @Override
  public List<androidx.databinding.DataBinderMapper> collectDependencies() {
    ArrayList<androidx.databinding.DataBinderMapper> result = new ArrayList<androidx.databinding.DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View view1, int layoutId) {
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout whose root has no tag is rejected outright, before the switch, because the
      // tag is what confirms which layout variant was inflated.
      final Object tag = view1.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_NAVIGATIONTOOLBAR: {
          // For example, a view inflated from navigation_toolbar must carry the tag
          // "layout/navigation_toolbar_0"; a view with any other tag under that id throws.
          if("layout/navigation_toolbar_0".equals(tag)) {
            return new ToolbarBindingImpl(bindingComponent, view1);
          }
          throw new IllegalArgumentException("The tag for navigation_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_UICOMPONENTSACTIVITY: {
          if("layout/ui_components_activity_0".equals(tag)) {
            return new DrawerBindingImpl(bindingComponent, view1);
          }
          throw new IllegalArgumentException("The tag for ui_components_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Unknown or null tags give 0, the same value SparseIntArray uses for a missing layout.
    if("layout/navigation_toolbar_0".equals(tag)) {
      return LayoutIds.navigationToolbar;
    }
    if("layout/ui_components_activity_0".equals(tag)) {
      return LayoutIds.uiComponentsActivity;
    }
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(androidx.databinding.DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Null or empty arrays give null. For a known layout this variant only checks that the first
    // view has a tag, and then returns null as well.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
