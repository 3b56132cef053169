/*
 * Binds the views of the activity_space_boost layout to typed fields, so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands it to bind. bind can also be
 * called alone on a tree inflated elsewhere. It fetches six required children in a fixed order and
 * passes them to the private constructor. If any of those ids has no view, no binding is built,
 * and a NullPointerException names the first missing id.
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

import com.airbnb.lottie.LottieAnimationView;
import com.altevio.fast.R;

public final class ActivityAlteVioBinding {
    /**
     * Private and reachable only through getRoot; bind stores it only after casting the root to
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final LottieAnimationView animationViewAlt;
    public final ImageView infoImage;
    public final ImageView infoTool;
    public final AppCompatImageButton buttonSetting;

    private ActivityAlteVioBinding(ConstraintLayout rootView, LottieAnimationView animationView, LottieAnimationView animationViewAlt, ImageView infoImage, ImageView infoTool, AppCompatImageButton buttonSetting, TextView textTitle) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.animationViewAlt = animationViewAlt;
        this.infoImage = infoImage;
        this.infoTool = infoTool;
        this.buttonSetting = buttonSetting;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAlteVioBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAlteVioBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so passing parent only lets the inflater build layout
        // parameters for it; attaching happens in the step below, under the caller's flag.
        View root = inflater.inflate(R.layout.activity_space_boost, parent, false);
        if (attachToParent) {
            // If attachToParent is true, parent must be non-null, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAlteVioBinding bind(View rootView) {
        int id;
        // Each step writes its id into id before the null check, so a break leaves id holding the
        // first id that had no view. ViewBindings.findChildViewById searches below rootView, not
        // rootView itself.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.animation_view_1;
            LottieAnimationView animationViewAlt = ViewBindings.findChildViewById(rootView, id);
            if (animationViewAlt == null) {
                break missingId;
            }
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

            // Reached only when all six lookups found a view. The cast throws ClassCastException
            // if rootView is not a ConstraintLayout.
            return new ActivityAlteVioBinding((ConstraintLayout) rootView, animationView, animationViewAlt, infoImage, infoTool, buttonSetting, textTitle);
        }
        // Example: if info_tool is absent, id still holds R.id.info_tool, and the message ends in
        // ":id/info_tool".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
