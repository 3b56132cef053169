/*
 * Binds the activity_me layout into typed fields. inflate creates the view tree and passes it to
 * bind. bind requires five views: four ImageViews and an AppCompatImageButton under R.id.setting.
 * If any is missing, it throws a NullPointerException naming the first id it could not find, and
 * otherwise returns a binding whose fields are all non-null.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.altevio.fast.R;

public final class ActivityMeBinding {
    private final ConstraintLayout rootView;
    public final ImageView buttonPrivacy;
    public final ImageView buttonRate;
    public final ImageView buttonShare;
    public final ImageView buttonTerms;
    /**
     * Read from R.id.setting, so the view under that id must be an AppCompatImageButton or the
     * lookup's cast fails.
     */
    public final AppCompatImageButton buttonSetting;

    private ActivityMeBinding(ConstraintLayout rootView, ImageView buttonPrivacy, ImageView buttonRate, ImageView buttonShare, ImageView buttonTerms, AppCompatImageButton buttonSetting) {
        this.rootView = rootView;
        this.buttonPrivacy = buttonPrivacy;
        this.buttonRate = buttonRate;
        this.buttonShare = buttonShare;
        this.buttonTerms = buttonTerms;
        this.buttonSetting = buttonSetting;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityMeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing a parent with attachToParent false yields a root with parent-derived layout
     * parameters that is not yet in the hierarchy.
     */
    public static ActivityMeBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Always inflated unattached, so addView below is the only place the root joins parent.
        View root = inflater.inflate(R.layout.activity_me, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityMeBinding bind(View rootView) {
        int id;
        // The lookup order is privacy, rate, share, terms, setting. With both share and setting
        // absent, the message names button_share.
        missingId: {
            id = R.id.button_privacy;
            ImageView buttonPrivacy = ViewBindings.findChildViewById(rootView, id);
            if (buttonPrivacy == null) {
                break missingId;
            }
            id = R.id.button_rate;
            ImageView buttonRate = ViewBindings.findChildViewById(rootView, id);
            if (buttonRate == null) {
                break missingId;
            }
            id = R.id.button_share;
            ImageView buttonShare = ViewBindings.findChildViewById(rootView, id);
            if (buttonShare == null) {
                break missingId;
            }
            id = R.id.button_terms;
            ImageView buttonTerms = ViewBindings.findChildViewById(rootView, id);
            if (buttonTerms == null) {
                break missingId;
            }
            id = R.id.setting;
            AppCompatImageButton buttonSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetting == null) {
                break missingId;
            }

            // All five views were found, so the constructor never receives null.
            return new ActivityMeBinding((ConstraintLayout) rootView, buttonPrivacy, buttonRate,
                    buttonShare, buttonTerms, buttonSetting);
        }
        // getResourceName turns the failing id into its package:type/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
