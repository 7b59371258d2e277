/*
 * Gives typed access to the views of the activity_my_problem_sel layout, whose LinearLayout root
 * holds an included toolbar and a RecyclerView. bind finds the toolbar's root by the actionbar ID
 * and passes it to ToolbarLineBinding.bind, which resolves its inner views; bind then finds the
 * list. The inflate overloads inflate the layout without attaching it and pass its root to bind.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class MySelProblemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Nested binding for the included toolbar. The field name differs in case from the actionbar
     * ID it is found by.
     */
    @NonNull
    public final ToolbarLineBinding actionBar;

    @NonNull
    public final RecyclerView recyclerView;

    public MySelProblemBinding(@NonNull LinearLayout rootView, @NonNull ToolbarLineBinding actionBar,
            @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.actionBar = actionBar;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MySelProblemBinding bind(@NonNull View rootView) {
        int id;
        id = R.id.actionbar;
        // Only the include's root is matched here. A failure inside ToolbarLineBinding.bind is
        // thrown from that call, not from the message at the end of this method.
        View actionbar = ViewBindings.findChildViewById(rootView, R.id.actionbar);
        if (actionbar != null) {
            ToolbarLineBinding actionBar = ToolbarLineBinding.bind(actionbar);
            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, R.id.recycler_view);
            if (recyclerView != null) {
                return new MySelProblemBinding((LinearLayout) rootView, actionBar, recyclerView);
            }
        }
        // Reached when either lookup returns null, with id naming the first missing view. For
        // example, id is R.id.recycler_view when the toolbar was found but the list was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static MySelProblemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MySelProblemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_my_problem_sel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
