/*
 * Binds a TextView and an AppCompatEditText from layout activity_edit_nickname. Both inflate
 * overloads inflate the layout and delegate to bind. bind looks the two views up by id and throws
 * on the first one it cannot find, so every returned binding has both fields set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

/**
 * Holds the views of activity_edit_nickname. The root must be a LinearLayout.
 */
public final class EditNicknameBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView inputLength;

  @NonNull
  public final AppCompatEditText nicknameEdit;

  /**
   * Takes the views as given with no lookup or null check. Use bind to get the checked path.
   */
  public EditNicknameBinding(@NonNull LinearLayout rootView, @NonNull TextView inputLength,
      @NonNull AppCompatEditText nicknameEdit) {
    this.rootView = rootView;
    this.inputLength = inputLength;
    this.nicknameEdit = nicknameEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no container layout params and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot false keeps attachment under the caller's flag. A true flag requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.activity_edit_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNicknameBinding bind(@NonNull View rootView) {
    int id;
    // input_length is searched first, then nickname_edit. A break leaves id on the one that
    // failed, which is what the exception reports.
    missingId: {
      id = R.id.input_length;
      TextView inputLength = ViewBindings.findChildViewById(rootView, id);
      if (inputLength == null) {
        break missingId;
      }

      id = R.id.nickname_edit;
      AppCompatEditText nicknameEdit = ViewBindings.findChildViewById(rootView, id);
      if (nicknameEdit == null) {
        break missingId;
      }

      return new EditNicknameBinding((LinearLayout) rootView, inputLength, nicknameEdit);
    }
    // Turns the failed id into its resource name, for example one ending in id/nickname_edit when
    // only that field is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
