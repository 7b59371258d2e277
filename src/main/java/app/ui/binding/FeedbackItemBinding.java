/*
 * Binds the LinearLayout root of R.layout.item_my_feedback to a TagView and a TextView child.
 * inflate builds the tree and passes it to bind, which checks sequence and then title and throws,
 * naming the first id that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.ui.widget.TagView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FeedbackItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TagView sequence;

  @NonNull
  public final TextView title;

  public FeedbackItemBinding(@NonNull LinearLayout rootView, @NonNull TagView sequence,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.sequence = sequence;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; parent, when given, only supplies layout
    // parameters, and the addView below does the attaching.
    View root = inflater.inflate(R.layout.item_my_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.sequence;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself, so an id set on the root would not be found.
      TagView sequence = (TagView) ViewBindings.findChildViewById(rootView, id);
      if (sequence == null) {
        break missingId;
      }

      // This id comes from another package's R class and must equal the id in the layout for the
      // lookup to succeed.
      id = androidx.media.R.id.title;
      TextView title = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FeedbackItemBinding((LinearLayout) rootView, sequence, title);
    }
    // If title is missing, id holds androidx.media.R.id.title at this point, so the exception
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
