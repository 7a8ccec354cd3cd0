package android.databinding;

/**
 * What the data-binding compiler generates for the app: DataBindingUtil's mapper, merging the app's
 * own mapper (and, through its dependencies, the library's).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new cn.torvorio.randomrings.DataBinderMapperImpl());
    }
}
