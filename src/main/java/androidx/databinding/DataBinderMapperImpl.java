package androidx.databinding;

/**
 * The root mapper that DataBindingUtil loads: it holds the app's mapper, whose dependencies bring in the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new it.melvaro.moonshotdev.DataBinderMapperImpl());
    }
}
