package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it holds this app's mapper, which brings the base adapters'
 * mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.drameria.DataBinderMapperImpl());
  }
}
