package androidx.databinding;

/**
 * Entry mapper that DataBindingUtil loads by this name. The data binding compiler normally
 * generates it; it hands every lookup to the app's mapper, which adds the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dranerio.telrolio.DataBinderMapperImpl());
  }
}
