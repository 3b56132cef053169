/*
 * Binds a carousel page's single icon view. bind finds R.id.image_icon under the given root and
 * builds the binding, or throws NullPointerException naming that id when it is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.altevio.fast.R;

/**
 * Binding for R.layout.item_proxy_circle, one page of the main screen's location carousel.
 */
public final class ItemProxyCircleBinding {
    private final ConstraintLayout rootView;
    public final ImageView imageIcon;

    private ItemProxyCircleBinding(ConstraintLayout rootView, ImageView imageIcon) {
        this.rootView = rootView;
        this.imageIcon = imageIcon;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ItemProxyCircleBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }

            // The root is cast here, so a root that is not a ConstraintLayout throws
            // ClassCastException.
            return new ItemProxyCircleBinding((ConstraintLayout) rootView, imageIcon);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
