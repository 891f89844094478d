package databind;

import android.view.View;

/**
 * Stand-in for androidx.databinding.DataBinderMapper: gives the binding class for an inflated
 * layout. The app's generated mapper is app.ui.binding.DataBinderMapperImpl, found by that fixed
 * name as the library finds its generated mapper.
 */
public abstract class DataBinderMapper {
    static final String IMPL = "app.ui.binding.DataBinderMapperImpl";

    public abstract BaseBinding getDataBinder(View root, int layoutId);
}
