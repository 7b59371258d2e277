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

/**
 * A view binding class for the item_home_reply.xml layout file.
 * This class holds references to the views in the layout and provides a
 * type-safe way to access them.
 */
public final class HomeReplyBinding implements ViewBinding {
    /** The root view of the layout. */
    @NonNull
    public final LinearLayout rootView;

    /** The view for the answer. */
    @NonNull
    public final TextView answer;

    /** The view for the problem. */
    @NonNull
    public final TextView problem;

    /**
     * Creates a binding from already found views.
     *
     * @param rootView The root view of the layout.
     * @param answer The view for the answer.
     * @param problem The view for the problem.
     */
    public HomeReplyBinding(@NonNull LinearLayout rootView, @NonNull TextView answer,
            @NonNull TextView problem) {
        this.rootView = rootView;
        this.answer = answer;
        this.problem = problem;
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
    public static HomeReplyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes the inflater return the layout root, which bind needs, while
        // parent still supplies the layout params.
        View root = inflater.inflate(R.layout.item_home_reply, parent, false);
        // parent must be non-null when attachToParent is true, since it is dereferenced here.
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
    public static HomeReplyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds the given view to a new instance of the binding class.
     *
     * @param rootView The root view of the layout to be bound.
     * @return A new instance of the binding class.
     */
    @NonNull
    public static HomeReplyBinding bind(@NonNull View rootView) {
        int id;
        // answer is searched before problem. id keeps the id of the current lookup, so the error
        // names the first of the two that is missing.
        missingId:
        {
            id = R.id.answer;
            TextView answer = ViewBindings.findChildViewById(rootView, id);
            if (answer != null) {
                id = R.id.problem;
                TextView problem = ViewBindings.findChildViewById(rootView, id);
                if (problem != null) {
                    // The root must be a LinearLayout, or the cast throws ClassCastException
                    // instead of the missing-view error.
                    return new HomeReplyBinding((LinearLayout) rootView, answer, problem);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
