package app.ui.binding;

import android.view.View;
import android.webkit.WebView;

import databind.BaseBinding;
import databind.DataBinderMapper;

/**
 * The app's generated data-binding mapper: the binding class of an inflated layout, chosen by the
 * tag of its root ("layout/<name>_0", or "layout-land/<name>_0" for the landscape variant).
 * databind.BindingInflater finds it by name.
 */
public final class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public BaseBinding getDataBinder(View root, int layoutId) {
        Object tag = root.getTag();
        if (!(tag instanceof String)) {
            throw new RuntimeException("view must have a tag");
        }
        switch ((String) tag) {
            case "layout/activity_main_0":
                return new HomeBinding(root);
            case "layout-land/activity_main_0":
                return new VpnStatusBinding(root);
            case "layout/layout_logger_0":
                return new LinearItemBinding(root);
            case "layout-land/layout_logger_0":
                return new ConstraintItemBinding(root);
            case "layout/dialog_0":
                return new DialogBinding(root);
            case "layout/dialog_menu_0":
                return new DialogMenuBinding(root);
            case "layout/dialog_config_0":
                return new DialogConfigBinding(root);
            case "layout/web_view_0":
                return new WebViewBinding(root, (WebView) BaseBinding.mapBindings(root, 2, null)[1]);
            default:
                throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: " + tag);
        }
    }
}
