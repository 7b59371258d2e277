/*
 * Binds a list item layout made of a single CheckedTextView, which serves both as the root and as
 * the text field. bind needs no child lookups, so its only checks are the null guard and the cast.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belvinex.jiaoyou.R;

import java.util.Objects;

public final class SingleChoiceBinding implements ViewBinding {
  @NonNull
  public final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView text;

  public SingleChoiceBinding(@NonNull CheckedTextView rootView, @NonNull CheckedTextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleChoiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_single_choice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleChoiceBinding bind(@NonNull View rootView) {
    // Without this check a null root would pass the cast without error and yield a binding whose
    // fields hold null. With it, the call fails at once with a NullPointerException whose message
    // is rootView.
    Objects.requireNonNull(rootView, "rootView");
    CheckedTextView text = (CheckedTextView) rootView;

    return new SingleChoiceBinding((CheckedTextView) rootView, text);
  }
}
