/*
 * Binds the activity_space_test layout. inflate builds the tree and passes it to bind. bind
 * requires four views, looked up in a fixed order, and stops at the first absent one with a
 * NullPointerException that names it. On success, the private constructor receives all four views
 * along with the root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.altevio.fast.R;

public final class ActivitySpaceTestBinding {
    private final ConstraintLayout rootView;
    public final ImageView infoImage;
    /**
     * Read from R.id.setting; the view under that id must be an AppCompatImageButton.
     */
    public final AppCompatImageButton buttonSetting;

    private ActivitySpaceTestBinding(ConstraintLayout rootView, ImageView infoImage, ImageView infoTool, AppCompatImageButton buttonSetting, TextView textTitle) {
        this.rootView = rootView;
        this.infoImage = infoImage;
        this.buttonSetting = buttonSetting;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySpaceTestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySpaceTestBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Never attached during inflation, so the flag below alone decides whether parent gains
        // the root.
        View root = inflater.inflate(R.layout.activity_space_test, parent, false);
        if (attachToParent) {
            // Throws NullPointerException if attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySpaceTestBinding bind(View rootView) {
        int id;
        // info_tool and text_title are checked like info_image and setting, so all four must be
        // present for bind to return.
        missingId: {
            id = R.id.info_image;
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }
            id = R.id.info_tool;
            ImageView infoTool = ViewBindings.findChildViewById(rootView, id);
            if (infoTool == null) {
                break missingId;
            }
            id = R.id.setting;
            AppCompatImageButton buttonSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetting == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups found views. ClassCastException follows if
            // rootView is not a ConstraintLayout.
            return new ActivitySpaceTestBinding((ConstraintLayout) rootView, infoImage, infoTool, buttonSetting, textTitle);
        }
        // With only text_title missing, id holds R.id.text_title, and the message ends in
        // ":id/text_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
