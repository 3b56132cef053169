/*
 * Binds the views of the activity_space_boost_info layout into typed public fields. inflate
 * creates the tree and calls bind. bind looks up ten ids in a fixed order and stops at the first
 * one with no view. Otherwise it builds the binding through the private constructor, which only
 * bind calls. All ten lookups must succeed for bind to return, so a layout change that drops or
 * renames any of those ids makes bind throw at runtime instead of failing the build.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.altevio.fast.R;

public final class ActivityAlteVioInfoBinding {
    private final ConstraintLayout rootView;
    /**
     * Read from R.id.button, not an id carrying the field's name.
     */
    public final ImageView buttonMain;
    public final ImageView buttonRate;
    public final ImageView buttonTest;
    public final ImageView image;
    public final ImageView imageBoost;
    /**
     * Read from R.id.layout_mob as a FrameLayout. A view of another class under that id makes bind
     * throw ClassCastException rather than the missing-id NullPointerException.
     */
    public final FrameLayout layoutMob;
    public final LinearLayoutCompat nuiAd;
    /**
     * R.id.setting is read as an AppCompatImageButton here and in several other bindings in this
     * package, so each layout holding that id must use that class.
     */
    public final AppCompatImageButton buttonSetting;
    public final TextView textBoost;

    private ActivityAlteVioInfoBinding(ConstraintLayout rootView, ImageView buttonMain, ImageView buttonRate, ImageView buttonTest, ImageView image, ImageView imageBoost, FrameLayout layoutMob, LinearLayoutCompat nuiAd, AppCompatImageButton buttonSetting, TextView textBoost, TextView textTitle) {
        this.rootView = rootView;
        this.buttonMain = buttonMain;
        this.buttonRate = buttonRate;
        this.buttonTest = buttonTest;
        this.image = image;
        this.imageBoost = imageBoost;
        this.layoutMob = layoutMob;
        this.nuiAd = nuiAd;
        this.buttonSetting = buttonSetting;
        this.textBoost = textBoost;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityAlteVioInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityAlteVioInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated with attachToRoot false so the attach decision stays with the flag below;
        // parent still supplies layout parameters when given.
        View root = inflater.inflate(R.layout.activity_space_boost_info, parent, false);
        if (attachToParent) {
            // A true attachToParent with a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityAlteVioInfoBinding bind(View rootView) {
        int id;
        // Checks run in declaration order and stop at the first null. With both nui_ad and
        // text_title absent, the error names nui_ad, because text_title is never reached.
        missingId: {
            id = R.id.button;
            ImageView buttonMain = ViewBindings.findChildViewById(rootView, id);
            if (buttonMain == null) {
                break missingId;
            }
            id = R.id.button_rate;
            ImageView buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) {
                break missingId;
            }
            id = R.id.button_test;
            ImageView buttonTest = ViewBindings.findChildViewById(rootView, id);
            if (buttonTest == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.image_boost;
            ImageView imageBoost = ViewBindings.findChildViewById(rootView, id);
            if (imageBoost == null) {
                break missingId;
            }
            id = R.id.layout_mob;
            FrameLayout layoutMob = ViewBindings.findChildViewById(rootView, id);
            if (layoutMob == null) {
                break missingId;
            }
            id = R.id.nui_ad;
            LinearLayoutCompat nuiAd = ViewBindings.findChildViewById(rootView, id);
            if (nuiAd == null) {
                break missingId;
            }
            id = R.id.setting;
            AppCompatImageButton buttonSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetting == null) {
                break missingId;
            }
            id = R.id.text_boost;
            TextView textBoost = ViewBindings.findChildViewById(rootView, id);
            if (textBoost == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Only reachable after all ten views were found, so no field of the returned binding
            // is null.
            return new ActivityAlteVioInfoBinding((ConstraintLayout) rootView, buttonMain,
                    buttonRate, buttonTest, image, imageBoost, layoutMob, nuiAd, buttonSetting,
                    textBoost, textTitle);
        }
        // id is assigned before every break, so getResourceName receives the id whose lookup just
        // failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
