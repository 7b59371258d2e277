/*
 * Collects the views of one layout into final public fields: a LinearLayout root with a nested
 * layout, two edit texts, a FancyButton, an ItemView and a RecyclerView. inflate builds the layout
 * and passes the root to bind, which verifies all six children before calling the constructor.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;

import mehdi.sakout.fancybuttons.FancyButton;

public final class FeedbackBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final LinearLayout rootView;
    @androidx.annotation.NonNull
    public final LinearLayout bottomLay;
    @androidx.annotation.NonNull
    public final AppCompatEditText contact;
    @androidx.annotation.NonNull
    public final AppCompatEditText content;
    @androidx.annotation.NonNull
    public final FancyButton feedback;
    @androidx.annotation.NonNull
    public final ItemView problemType;
    @androidx.annotation.NonNull
    public final RecyclerView recyclerView;

    public FeedbackBinding(@androidx.annotation.NonNull LinearLayout rootView, @androidx.annotation.NonNull LinearLayout bottomLay, @androidx.annotation.NonNull AppCompatEditText contact, @androidx.annotation.NonNull AppCompatEditText content, @androidx.annotation.NonNull FancyButton feedback, @androidx.annotation.NonNull ItemView problemType, @androidx.annotation.NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.bottomLay = bottomLay;
        this.contact = contact;
        this.content = content;
        this.feedback = feedback;
        this.problemType = problemType;
        this.recyclerView = recyclerView;
    }

    @androidx.annotation.NonNull
    public static FeedbackBinding bind(@androidx.annotation.NonNull View view) {
        // The lookups nest: each runs only when the previous one found its view, and any null
        // falls through to the single throw below. id is set before each lookup, so at the throw
        // it names the first missing view. For example, if bottomLay and contact are found but
        // content is not, id holds the content id and the message names it.
        int id = R.id.bottom_lay;
        LinearLayout bottomLay = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_lay);
        if (bottomLay != null) {
            id = R.id.contact;
            AppCompatEditText contact = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.contact);
            if (contact != null) {
                // The content id is taken from com.mobile.auth.R rather than the app's R class.
                // findChildViewById matches by that integer, so the lookup succeeds only if it
                // equals the id in the inflated layout.
                id = com.mobile.auth.R.id.content;
                AppCompatEditText content = (AppCompatEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, com.mobile.auth.R.id.content);
                if (content != null) {
                    id = R.id.feedback;
                    FancyButton feedback = (FancyButton) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.feedback);
                    if (feedback != null) {
                        id = R.id.problem_type;
                        ItemView problemType = (ItemView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.problem_type);
                        if (problemType != null) {
                            id = R.id.recycler_view;
                            RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recycler_view);
                            if (recyclerView != null) {
                                // The root is cast only once all six children are found; a root
                                // that is not a LinearLayout throws ClassCastException here.
                                return new FeedbackBinding((LinearLayout) view, bottomLay, contact, content, feedback, problemType, recyclerView);
                            }
                        }
                    }
                }
            }
        }

        // Reached only when some lookup returned null, because the successful path returns above.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @androidx.annotation.NonNull
    public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater, @androidx.annotation.Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, the root takes its layout parameters from parent without being
        // added to it. addView below attaches it and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_feedback, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return FeedbackBinding.bind(root);
    }

    @androidx.annotation.NonNull
    public static FeedbackBinding inflate(@androidx.annotation.NonNull LayoutInflater inflater) {
        return FeedbackBinding.inflate(inflater, null, false);
    }

    @Override
    @androidx.annotation.NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
