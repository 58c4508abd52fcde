package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name: it merges the app's mapper with the adapters' one.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.ixvanor.seeeasyf.DataBinderMapperImpl());
    addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
  }
}
