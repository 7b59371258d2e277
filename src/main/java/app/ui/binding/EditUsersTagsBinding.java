package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * ViewBinding implementation for {@code item_edit_users_tags_sel.xml}.
 */
public final class EditUsersTagsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * Bound from id flowlayout. The view must be a TagFlowLayout in the layout, or the assignment
     * in bind throws ClassCastException.
     */
    @NonNull
    public final TagFlowLayout flowLayout;

    @NonNull
    public final TextView name;

    public EditUsersTagsBinding(
            @NonNull LinearLayout root,
            @NonNull TagFlowLayout flowLayout,
            @NonNull TextView name
    ) {
        this.root = root;
        this.flowLayout = flowLayout;
        this.name = name;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link EditUsersTagsBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static EditUsersTagsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link EditUsersTagsBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static EditUsersTagsBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the returned view as the inflated root, which bind casts to
        // LinearLayout. Attaching is done separately below.
        final View root = inflater.inflate(R.layout.item_edit_users_tags_sel, parent, false);
        // If attachToParent is true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link EditUsersTagsBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static EditUsersTagsBinding bind(@NonNull View view) {
        // region # ids search
        final int flowlayout_id = R.id.flowlayout;
        // Lookups stop at the first missing id. Its resource name goes into the exception message.
        TagFlowLayout flow_layout_view = ViewBindings.findChildViewById(view, flowlayout_id);
        if (flow_layout_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(flowlayout_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int name_id = R.id.name;
        TextView name_view = ViewBindings.findChildViewById(view, name_id);
        if (name_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(name_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new EditUsersTagsBinding((LinearLayout) view,
                flow_layout_view,
                name_view
        );
    }
}
