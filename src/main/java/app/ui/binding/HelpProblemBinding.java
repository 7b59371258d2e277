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
import com.belvinex.jiaoyou.ui.widget.TagView;

/**
 * A view binding class for the item_help_problem.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class HelpProblemBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final LinearLayout rootView;

    /** The view for the sequence number. */
    @NonNull
    public final TagView sequence;

    /** The view for the title. */
    @NonNull
    public final TextView title;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param sequence The view for the sequence number.
     * @param title The view for the title.
     */
    public HelpProblemBinding(@NonNull LinearLayout rootView, @NonNull TagView sequence,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.sequence = sequence;
        this.title = title;
    }

    /**
     * @return The root view of the layout.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates the layout and creates a new instance of the binding class.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @param parent The parent view that the layout will be attached to.
     * @param attachToParent Whether the inflated layout should be attached to the parent.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static HelpProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the inflater returns the layout root, not the parent. The
        // parent is still used to build matching layout params.
        View root = inflater.inflate(R.layout.item_help_problem, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Inflates the layout without attaching it to a parent.
     *
     * @param inflater The LayoutInflater object used to inflate the layout.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static HelpProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static HelpProblemBinding bind(@NonNull View rootView) {
        int id;
        // id always holds the id of the lookup in progress. When a view is missing, the message
        // below names that view, and the views after it are never searched.
        missingId:
        {
            id = R.id.sequence;
            TagView sequence = ViewBindings.findChildViewById(rootView, id);
            if (sequence != null) {
                // This id comes from androidx.media's R class rather than the app's R. The
                // layout's title view has to use that same id.
                id = androidx.media.R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The cast requires the layout root to be a LinearLayout. Otherwise a
                    // ClassCastException is thrown, not the missing-view error.
                    return new HelpProblemBinding((LinearLayout)rootView, sequence, title);
                }
            }
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
