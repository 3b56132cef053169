/*
 * Binds the activity_proxy_list layout, whose views are a ConstraintLayout, a RecyclerView and an
 * AppCompatImageButton. inflate creates the tree and hands it to bind, which looks up three ids in
 * order and throws a NullPointerException naming the first one with no view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.altevio.fast.R;

public final class ActivityProxyListBinding {
    private final ConstraintLayout rootView;
    /**
     * Read from R.id.layout_list as a ConstraintLayout, unlike ActivityMainBinding, which reads
     * that id as a LinearLayoutCompat.
     */
    public final ConstraintLayout layoutList;
    /**
     * Read from R.id.list as a RecyclerView; ActivityMainBinding reads the same id as a
     * ViewPager2.
     */
    public final RecyclerView list;
    public final AppCompatImageButton buttonSetting;

    private ActivityProxyListBinding(ConstraintLayout rootView, ConstraintLayout layoutList,
            RecyclerView list, AppCompatImageButton buttonSetting) {
        this.rootView = rootView;
        this.layoutList = layoutList;
        this.list = list;
        this.buttonSetting = buttonSetting;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityProxyListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityProxyListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Unattached inflation; parent, when given, only provides layout parameters.
        View root = inflater.inflate(R.layout.activity_proxy_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityProxyListBinding bind(View rootView) {
        int id;
        // Order is layout_list, list, setting. Only the first missing id is reported even if
        // several are absent.
        missingId: {
            id = R.id.layout_list;
            ConstraintLayout layoutList = ViewBindings.findChildViewById(rootView, id);
            if (layoutList == null) {
                break missingId;
            }
            id = R.id.list;
            RecyclerView list = ViewBindings.findChildViewById(rootView, id);
            if (list == null) {
                break missingId;
            }
            id = R.id.setting;
            AppCompatImageButton buttonSetting = ViewBindings.findChildViewById(rootView, id);
            if (buttonSetting == null) {
                break missingId;
            }

            return new ActivityProxyListBinding((ConstraintLayout) rootView, layoutList, list,
                    buttonSetting);
        }
        // The message names the id as package:type/entry, for example ending in ":id/list".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
