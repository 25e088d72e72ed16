package androidx.databinding;

/**
 * The app's binding component (AppComponent extends it): the instances whose methods the bindings call to fill
 * views.
 */
public interface DataBindingComponent {
    /** Loads the pictures of image views bound to a url. */
    it.melvaro.moonshotdev.image.PictureLoader getPictureLoader();
}
