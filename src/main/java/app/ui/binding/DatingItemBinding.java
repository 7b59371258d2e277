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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * ViewBinding implementation for {@code item_dating_01.xml}.
 */
public final class DatingItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final TextView time;

    @NonNull
    public final TextView nickname;

    @NonNull
    public final TextView status;

    @NonNull
    public final TextView project;

    /**
     * The parameter order differs from the field order, with project second. bind passes arguments
     * by position, and four of them are TextViews, so a reordering still compiles but puts text
     * into the wrong view.
     */
    public DatingItemBinding(
            @NonNull LinearLayout root,
            @NonNull CircleImageView avatar,
            @NonNull TextView project,
            @NonNull TextView time,
            @NonNull TextView nickname,
            @NonNull TextView status
    ) {
        this.root = root;
        this.avatar = avatar;
        this.project = project;
        this.time = time;
        this.nickname = nickname;
        this.status = status;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link DatingItemBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static DatingItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link DatingItemBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static DatingItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated item as the return value, so bind gets the item root
        // and not parent. Here parent is used only for layout params.
        final View root = inflater.inflate(R.layout.item_dating_01, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link DatingItemBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static DatingItemBinding bind(@NonNull View view) {
        // region # ids search
        final int avatar_id = R.id.avatar;
        // Lookups run in order and throw on the first missing id, naming it. A layout edit that
        // drops or renames an id therefore fails at bind time. The type comes from the assignment,
        // so a view of another class under this id throws ClassCastException.
        CircleImageView avatar_view = ViewBindings.findChildViewById(view, avatar_id);
        if (avatar_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(avatar_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int project_id = R.id.dating_project;
        // Bound from dating_project. The field is named project.
        TextView project_view = ViewBindings.findChildViewById(view, project_id);
        if (project_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(project_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int time_id = R.id.dating_time;
        // Bound from dating_time. The field is named time.
        TextView time_view = ViewBindings.findChildViewById(view, time_id);
        if (time_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(time_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int nickname_id = R.id.nickname;
        TextView nickname_view = ViewBindings.findChildViewById(view, nickname_id);
        if (nickname_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(nickname_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int status_id = R.id.status;
        TextView status_view = ViewBindings.findChildViewById(view, status_id);
        if (status_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(status_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new DatingItemBinding((LinearLayout) view,
                avatar_view,
                project_view,
                time_view,
                nickname_view,
                status_view
        );
    }
}
