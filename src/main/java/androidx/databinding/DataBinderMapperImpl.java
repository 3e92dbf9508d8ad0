package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil instantiates (what AGP generates in the app): it hands
 * on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.belderel.appmybox.DataBinderMapperImpl());
  }
}
