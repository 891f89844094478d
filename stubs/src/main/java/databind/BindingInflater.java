package databind;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime, not served): inflate
 * and bind. inflate(inflater, layoutId, parent) is DataBindingUtil.inflate(..., attachToParent
 * false); the binding class comes from the app's generated mapper.
 */
public final class BindingInflater {
    private static DataBinderMapper mapper;

    private BindingInflater() {
    }

    public static BaseBinding inflate(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View root = inflater.inflate(layoutId, parent, false);
        return bind(root, layoutId);
    }

    public static BaseBinding bind(View root, int layoutId) {
        return mapper().getDataBinder(root, layoutId);
    }

    private static synchronized DataBinderMapper mapper() {
        if (mapper == null) {
            try {
                mapper = (DataBinderMapper) Class.forName(DataBinderMapper.IMPL).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no data-binding mapper " + DataBinderMapper.IMPL, e);
            }
        }
        return mapper;
    }
}
