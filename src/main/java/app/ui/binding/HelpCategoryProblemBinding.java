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
 * A view binding class for the item_help_category_problem.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class HelpCategoryProblemBinding implements ViewBinding {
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
    public HelpCategoryProblemBinding(@NonNull LinearLayout rootView,
                                      @NonNull TagView sequence,
                                      @NonNull TextView title) {
        // The fields are set only here and never change, so each inflated view needs its own
        // binding instance.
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
    public static HelpCategoryProblemBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than the parent,
        // which bind needs for its cast. Passing parent still lets the inflater build layout
        // params that fit it.
        View root = inflater.inflate(R.layout.item_help_category_problem, parent, false);
        // When attachToParent is true, parent must be non-null because it is dereferenced here.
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
    public static HelpCategoryProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static HelpCategoryProblemBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup first stores its id in id, so leaving this block makes the error name the
        // first view that was not found. Views are searched in the order listed.
        missingId:
        {
            id = R.id.sequence;
            TagView sequence = ViewBindings.findChildViewById(rootView, id);
            if (sequence != null) {
                // The title id is read from androidx.media's R class, not the app's R, so the
                // title view in the layout must carry that id.
                id = androidx.media.R.id.title;
                TextView title = ViewBindings.findChildViewById(rootView, id);
                if (title != null) {
                    // The root must be a LinearLayout. Any other root type fails here with
                    // ClassCastException instead of the missing-view error.
                    return new HelpCategoryProblemBinding((LinearLayout) rootView, sequence, title);
                }
            }
        }
        String missingId1 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId1));
    }
}
