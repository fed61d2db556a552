// The app's own mapper, which a real build generates into the app: it merges the data-bound modules' mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new c2.mobile.im.kit.DataBinderMapperImpl());
        addMapper(new com.solmerel.c2_im_kit.DataBinderMapperImpl());
    }
}
