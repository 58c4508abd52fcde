package android.databinding;

/**
 * The mapper that the data-binding runtime (DataBindingUtil) creates by this name: this program's mapper,
 * which brings the library's base adapters in as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ml.yunmonitord.DataBinderMapperImpl());
    }
}
