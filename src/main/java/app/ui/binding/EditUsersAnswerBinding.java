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
 * ViewBinding implementation for {@code item_edit_users_answer.xml}.
 */
public final class EditUsersAnswerBinding implements ViewBinding {
    @NonNull
    public final LinearLayout root;

    /**
     * add_answer_lay and answer_lay are two distinct LinearLayouts. bind requires both of them.
     */
    @NonNull
    public final LinearLayout addAnswerLayout;

    @NonNull
    public final TextView answer;

    @NonNull
    public final LinearLayout answerLayout;

    @NonNull
    public final TextView problem;

    /**
     * bind must pass arguments in this order. answer and problem are both TextViews, and
     * addAnswerLayout and answerLayout are both LinearLayouts, so swapping either pair still
     * compiles but binds the wrong views.
     */
    public EditUsersAnswerBinding(
            @NonNull LinearLayout root,
            @NonNull LinearLayout addAnswerLayout,
            @NonNull TextView answer,
            @NonNull LinearLayout answerLayout,
            @NonNull TextView problem
    ) {
        this.root = root;
        this.addAnswerLayout = addAnswerLayout;
        this.answer = answer;
        this.answerLayout = answerLayout;
        this.problem = problem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Returns inflated {@link EditUsersAnswerBinding} for a given {@link LayoutInflater}, without a parent.
     *
     * @param inflater LayoutInflater to use for inflation.
     *
     * @see #inflate(LayoutInflater, ViewGroup, boolean)
     */
    @NonNull
    public static EditUsersAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Returns inflated {@link EditUsersAnswerBinding} for a given {@link LayoutInflater}.
     *
     * @param inflater LayoutInflater to use for inflation.
     * @param parent The parent this inflated layout will be added into, null if not needed.
     * @param attachToParent true to attach the inflated layout to the {@code parent}, false otherwise.
     */
    @NonNull
    public static EditUsersAnswerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Passing false keeps the inflated root as the return value for bind. Here parent only
        // supplies layout params.
        final View root = inflater.inflate(R.layout.item_edit_users_answer, parent, false);
        // If attachToParent is true and parent is null, addView throws NullPointerException.
        if (attachToParent) {
            //noinspection ConstantConditions
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a {@link EditUsersAnswerBinding} bound to the given, already inflated root {@link View}.
     *
     * @param view Root layout view.
     */
    @NonNull
    public static EditUsersAnswerBinding bind(@NonNull View view) {
        // region # ids search
        final int add_answer_lay_id = R.id.add_answer_lay;
        // Each lookup searches below view and throws on the first missing id, naming it. A view
        // under the id with a type other than the declared one throws ClassCastException at the
        // assignment.
        LinearLayout add_answer_lay_view = ViewBindings.findChildViewById(view, add_answer_lay_id);
        if (add_answer_lay_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(add_answer_lay_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int answer_id = R.id.answer;
        TextView answer_view = ViewBindings.findChildViewById(view, answer_id);
        if (answer_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(answer_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int answer_lay_id = R.id.answer_lay;
        LinearLayout answer_lay_view = ViewBindings.findChildViewById(view, answer_lay_id);
        if (answer_lay_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(answer_lay_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }

        final int problem_id = R.id.problem;
        TextView problem_view = ViewBindings.findChildViewById(view, problem_id);
        if (problem_view == null) {
            final String missing_id_error_message = view.getResources().getResourceName(problem_id);
            throw new NullPointerException("Missing required view with ID: " + missing_id_error_message);
        }
        // endregion

        return new EditUsersAnswerBinding((LinearLayout) view,
                add_answer_lay_view,
                answer_view,
                answer_lay_view,
                problem_view
        );
    }
}
