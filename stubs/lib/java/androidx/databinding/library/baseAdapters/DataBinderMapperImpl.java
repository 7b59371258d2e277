// Stand-in for androidx.databinding:databinding-adapters' generated mapper (not served); for an app with no binding adapters it maps nothing.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.MergedDataBinderMapper;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
}
