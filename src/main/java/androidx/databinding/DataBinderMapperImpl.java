package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, normally generated: it merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.evrolia.horticulture.DataBinderMapperImpl());
    }
}
