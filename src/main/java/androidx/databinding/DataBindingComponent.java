package androidx.databinding;

/**
 * The app's binding component (AppComponent extends it): the instances whose methods the bindings call to fill
 * views.
 */
public interface DataBindingComponent {
}
