/*
 * Binds one location-row layout's five child views to public fields, so a list adapter can fill a
 * row without repeated lookups. bind looks up the flag, city, name, selected mark and status views
 * in that order inside a labeled block. The first lookup that returns null leaves the block, and
 * the id it was trying becomes the resource name in the exception. A binding is built only when
 * all five are found, so a returned binding has no null field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.altevio.fast.R;

/**
 * Binding for R.layout.item_proxy, one row of the location list.
 */
public final class ItemProxyBinding {
    private final ConstraintLayout rootView;
    public final ImageView flagImage;
    /**
     * Shows the server's city; LocationTest reads "London" here on the row after the smart row.
     */
    public final TextView localText;
    public final TextView nameText;
    /**
     * Visible on the chosen row; LocationTest finds it visible on the smart row when nothing has
     * been picked.
     */
    public final ImageView selectedIcon;
    public final ImageView statusImage;

    private ItemProxyBinding(ConstraintLayout rootView, ImageView flagImage, TextView localText,
            TextView nameText, ImageView selectedIcon, ImageView statusImage) {
        this.rootView = rootView;
        this.flagImage = flagImage;
        this.localText = localText;
        this.nameText = nameText;
        this.selectedIcon = selectedIcon;
        this.statusImage = statusImage;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * The root must be a ConstraintLayout, or the cast at the end throws ClassCastException even
     * after every child was found.
     */
    public static ItemProxyBinding bind(View rootView) {
        // Holds the id being looked up, so after a break it names the first missing view:
        // R.id.name_text when the flag and city views exist but the name view does not.
        int id;
        missingId: {
            id = R.id.flag_image;
            ImageView flagImage = ViewBindings.findChildViewById(rootView, id);
            if (flagImage == null) {
                break missingId;
            }
            id = R.id.local_text;
            TextView localText = ViewBindings.findChildViewById(rootView, id);
            if (localText == null) {
                break missingId;
            }
            id = R.id.name_text;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.selected_icon;
            ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
            if (selectedIcon == null) {
                break missingId;
            }
            id = R.id.status_image;
            ImageView statusImage = ViewBindings.findChildViewById(rootView, id);
            if (statusImage == null) {
                break missingId;
            }

            return new ItemProxyBinding((ConstraintLayout) rootView, flagImage, localText, nameText,
                    selectedIcon, statusImage);
        }
        // Reached only through a break; getResourceName turns the failed id into a readable name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
