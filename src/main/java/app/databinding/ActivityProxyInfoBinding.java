/*
 * Binds the activity_proxy_info layout into typed fields. inflate builds the tree and calls bind.
 * bind looks up ten ids in a fixed order and hands every found view to the private constructor. A
 * missing id ends bind with a NullPointerException naming that id. A view of the wrong class ends
 * it with ClassCastException. In both cases no binding is returned.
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

public final class ActivityProxyInfoBinding {
    private final ConstraintLayout rootView;
    public final ImageView buttonRate;
    public final ImageView infoImage;
    /**
     * info_text is a TextView, the only text view besides textTitle that the binding keeps.
     */
    public final TextView infoText;
    /**
     * layout_mob and nui_ad use the same ids and classes as in the other bindings here that read
     * them.
     */
    public final FrameLayout layoutMob;
    public final LinearLayoutCompat nuiAd;
    public final AppCompatImageButton buttonSetting;
    public final TextView textTitle;

    private ActivityProxyInfoBinding(ConstraintLayout rootView, ImageView buttonRate, ImageView imageBg, ImageView imageRate, ImageView infoImage, TextView infoText, FrameLayout layoutMob, LinearLayoutCompat nuiAd, AppCompatImageButton buttonSetting, TextView textRate, TextView textTitle) {
        this.rootView = rootView;
        this.buttonRate = buttonRate;
        this.infoImage = infoImage;
        this.infoText = infoText;
        this.layoutMob = layoutMob;
        this.nuiAd = nuiAd;
        this.buttonSetting = buttonSetting;
        this.textTitle = textTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityProxyInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProxyInfoBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false means inflate never attaches the root itself; attaching is left to
        // the flag check below.
        View root = inflater.inflate(R.layout.activity_proxy_info, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProxyInfoBinding bind(View rootView) {
        int id;
        // Each id goes into id before its lookup, so the error path reports the exact id that
        // failed. For example, a layout missing image_rate and info_text reports image_rate, the
        // earlier of the two.
        missingId: {
            id = R.id.button_rate;
            ImageView buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) {
                break missingId;
            }
            // image_bg is required like the stored views, as are image_rate and text_rate below,
            // so a layout lacking any of them fails bind.
            id = R.id.image_bg;
            ImageView imageBg = ViewBindings.findChildViewById(rootView, id);
            if (imageBg == null) {
                break missingId;
            }
            id = R.id.image_rate;
            ImageView imageRate = ViewBindings.findChildViewById(rootView, id);
            if (imageRate == null) {
                break missingId;
            }
            id = R.id.info_image;
            ImageView infoImage = ViewBindings.findChildViewById(rootView, id);
            if (infoImage == null) {
                break missingId;
            }
            id = R.id.info_text;
            TextView infoText = ViewBindings.findChildViewById(rootView, id);
            if (infoText == null) {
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
            id = R.id.text_rate;
            TextView textRate = ViewBindings.findChildViewById(rootView, id);
            if (textRate == null) {
                break missingId;
            }
            id = R.id.text_title;
            TextView textTitle = ViewBindings.findChildViewById(rootView, id);
            if (textTitle == null) {
                break missingId;
            }

            // Reached only after all ten views were found. The cast to ConstraintLayout throws if
            // the layout's top view is another class.
            return new ActivityProxyInfoBinding((ConstraintLayout) rootView, buttonRate, imageBg,
                    imageRate, infoImage, infoText, layoutMob, nuiAd, buttonSetting, textRate,
                    textTitle);
        }
        // Example: a missing R.id.text_title gives a message ending in ":id/text_title".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
