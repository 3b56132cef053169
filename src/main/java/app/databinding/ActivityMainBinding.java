/*
 * Binds the activity_main layout, which holds a ViewPager2, an animation view and several image
 * views, into typed fields. inflate creates the tree and hands it to bind. bind walks fifteen ids
 * in a fixed order and builds the binding only if each one resolves to a view of the declared
 * class. The first id with no view ends the walk with a NullPointerException naming it, so callers
 * never receive a partly filled binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.altevio.fast.R;

public final class ActivityMainBinding {
    private final ConstraintLayout rootView;
    public final LottieAnimationView animationView;
    public final ImageView buttonBoost;
    public final ImageView buttonMe;
    public final ImageView buttonProxy;
    public final ImageView buttonTest;
    public final ImageView imageIcon;
    /**
     * R.id.layout_list is read here as a LinearLayoutCompat, while ActivityProxyListBinding reads
     * the same id as a ConstraintLayout. Each layout's view must match the binding that reads it,
     * or the cast in bind throws.
     */
    public final LinearLayoutCompat layoutList;
    public final FrameLayout layoutMob;
    /**
     * Read from R.id.list as a ViewPager2. ActivityProxyListBinding reads that id as a
     * RecyclerView, so the two layouts must keep distinct view classes under it.
     */
    public final ViewPager2 list;
    public final LinearLayoutCompat nuiAd;
    public final TextView textTitle;
    /**
     * Typed as plain View and read from R.id.view, so any view class under that id is accepted;
     * only its absence fails bind.
     */
    public final View viewPlaceholder;

    private ActivityMainBinding(ConstraintLayout rootView, LottieAnimationView animationView, ImageView buttonBoost, ImageView buttonMe, ImageView buttonProxy, ImageView buttonTest, ImageView imageIcon, ImageView imageProxy, LinearLayoutCompat layoutList, FrameLayout layoutMob, LinearLayoutCompat layoutProxy, ConstraintLayout layoutTitle, ViewPager2 list, LinearLayoutCompat nuiAd, TextView textTitle, View viewPlaceholder) {
        this.rootView = rootView;
        this.animationView = animationView;
        this.buttonBoost = buttonBoost;
        this.buttonMe = buttonMe;
        this.buttonProxy = buttonProxy;
        this.buttonTest = buttonTest;
        this.imageIcon = imageIcon;
        this.layoutList = layoutList;
        this.layoutMob = layoutMob;
        this.list = list;
        this.nuiAd = nuiAd;
        this.textTitle = textTitle;
        this.viewPlaceholder = viewPlaceholder;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Delegated to by the one-argument inflate with a null parent and false, so that path never
     * reaches addView.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false; the flag below decides whether the root is added, and
        // parent only shapes the layout parameters.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMainBinding bind(View rootView) {
        int id;
        // Breaking out of this label skips the return and falls through to the error path. The
        // message is built from whatever id was assigned last.
        missingId: {
            id = R.id.animation_view;
            LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.button_boost;
            ImageView buttonBoost = ViewBindings.findChildViewById(rootView, id);
            if (buttonBoost == null) {
                break missingId;
            }
            id = R.id.button_me;
            ImageView buttonMe = ViewBindings.findChildViewById(rootView, id);
            if (buttonMe == null) {
                break missingId;
            }
            id = R.id.button_proxy;
            ImageView buttonProxy = ViewBindings.findChildViewById(rootView, id);
            if (buttonProxy == null) {
                break missingId;
            }
            id = R.id.button_test;
            ImageView buttonTest = ViewBindings.findChildViewById(rootView, id);
            if (buttonTest == null) {
                break missingId;
            }
            id = R.id.image_icon;
            ImageView imageIcon = ViewBindings.findChildViewById(rootView, id);
            if (imageIcon == null) {
                break missingId;
            }
            // image_proxy is checked like the stored views, so the layout must contain it for bind
            // to succeed.
            id = R.id.image_proxy;
            ImageView imageProxy = ViewBindings.findChildViewById(rootView, id);
            if (imageProxy == null) {
                break missingId;
            }
            id = R.id.layout_list;
            LinearLayoutCompat layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }
            id = R.id.layout_mob;
            FrameLayout layoutMob = ViewBindings.findChildViewById(rootView, id);
            if (layoutMob == null) {
                break missingId;
            }
            // layout_proxy and the next id, layout_title, are required in the same way.
            // layout_title is a ConstraintLayout nested below the root, which the child search
            // reaches.
            id = R.id.layout_proxy;
            LinearLayoutCompat layoutProxy = ViewBindings.findChildViewById(rootView, id);
            if (layoutProxy == null) {
                break missingId;
            }
            id = R.id.layout_title;
            ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutTitle == null) {
                break missingId;
            }
            id = R.id.list;
            ViewPager2 list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.nui_ad;
            LinearLayoutCompat nuiAd = ViewBindings.findChildViewById(rootView, id);
            if (nuiAd == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.view;
            View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
            if (viewPlaceholder == null) {
                break missingId;
            }

            // Reached only after all fifteen lookups returned views. Casting rootView throws
            // ClassCastException if the top of activity_main is not a ConstraintLayout.
            return new ActivityMainBinding((ConstraintLayout) rootView, animationView, buttonBoost,
                    buttonMe, buttonProxy, buttonTest, imageIcon, imageProxy, layoutList, layoutMob,
                    layoutProxy, layoutTitle, list, nuiAd, textTitle, viewPlaceholder);
        }
        // Example: a layout with every view except the one under R.id.view leaves id at R.id.view,
        // giving a message ending in ":id/view".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
