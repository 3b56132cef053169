/*
 * Binds the activity_space_test_info layout, which carries an image, a main image view and five
 * text views, into typed fields. inflate creates the tree and calls bind. bind resolves eleven ids
 * in a fixed order and builds the binding only if every one has a view of the declared class. The
 * first absent id ends bind with a NullPointerException that names it, so every field of a
 * returned binding is non-null.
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

public final class ActivitySpaceTestInfoBinding {
    private final ConstraintLayout rootView;
    /**
     * Read from R.id.button, the same id ActivityAlteVioInfoBinding reads into its buttonMain.
     */
    public final ImageView buttonMain;
    public final ImageView image;
    public final FrameLayout layoutMob;
    public final LinearLayoutCompat nuiAd;
    public final AppCompatImageButton buttonSetting;
    /**
     * textCity, textCountry, textDown, textIp and textUp are all TextViews; a different view class
     * under any of their ids makes bind throw ClassCastException.
     */
    public final TextView textCity;
    public final TextView textCountry;
    public final TextView textDown;
    public final TextView textIp;
    public final TextView textUp;

    private ActivitySpaceTestInfoBinding(ConstraintLayout rootView, ImageView buttonMain, ImageView image, FrameLayout layoutMob, LinearLayoutCompat nuiAd, AppCompatImageButton buttonSetting, TextView textCity, TextView textCountry, TextView textDown, TextView textIp, TextView textTitle, TextView textUp) {
        this.rootView = rootView;
        this.buttonMain = buttonMain;
        this.image = image;
        this.layoutMob = layoutMob;
        this.nuiAd = nuiAd;
        this.buttonSetting = buttonSetting;
        this.textCity = textCity;
        this.textCountry = textCountry;
        this.textDown = textDown;
        this.textIp = textIp;
        this.textUp = textUp;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivitySpaceTestInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivitySpaceTestInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated unattached; if parent is given, it only shapes the layout parameters until the
        // flag below adds the root.
        View root = inflater.inflate(R.layout.activity_space_test_info, parent, false);
        if (attachToParent) {
            // parent must be non-null here, or addView throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivitySpaceTestInfoBinding bind(View rootView) {
        int id;
        // Lookups follow declaration order. If text_down and text_up are both missing, the message
        // names text_down, because the walk stops there.
        missingId: {
            id = R.id.button;
            ImageView buttonMain = ViewBindings.findChildViewById(rootView, id);
            if (buttonMain == null) {
                break missingId;
            }
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(rootView, id);
            if (image == null) {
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
            id = R.id.text_city;
            TextView textCity = ViewBindings.findChildViewById(rootView, id);
            if (textCity == null) {
                break missingId;
            }
            id = R.id.text_country;
            TextView textCountry = ViewBindings.findChildViewById(rootView, id);
            if (textCountry == null) {
                break missingId;
            }
            id = R.id.text_down;
            TextView textDown = ViewBindings.findChildViewById(rootView, id);
            if (textDown == null) {
                break missingId;
            }
            id = R.id.text_ip;
            TextView textIp = ViewBindings.findChildViewById(rootView, id);
            if (textIp == null) {
                break missingId;
            }
            // text_title is required like the stored text views, so a layout without it fails
            // bind.
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }
            id = R.id.text_up;
            TextView textUp = ViewBindings.findChildViewById(rootView, id);
            if (textUp == null) {
                break missingId;
            }

            // Reached only after all eleven lookups returned views. The cast to ConstraintLayout
            // throws if the root is another class.
            return new ActivitySpaceTestInfoBinding((ConstraintLayout) rootView, buttonMain, image,
                    layoutMob, nuiAd, buttonSetting, textCity, textCountry, textDown, textIp,
                    textTitle, textUp);
        }
        // id is the last one assigned before the break, so getResourceName reports the failing id
        // in package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
