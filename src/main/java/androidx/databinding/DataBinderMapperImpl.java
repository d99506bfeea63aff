package androidx.databinding;

/** The mapper a data-binding build generates for the app: it joins the app module's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.garnedor.intellinectsschool.intellitestschool.DataBinderMapperImpl());
  }
}
