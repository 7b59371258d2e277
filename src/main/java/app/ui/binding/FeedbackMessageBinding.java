/*
 * Binds the activity_feedback_message layout to typed fields under a LinearLayout root: a nested
 * action-bar binding, content and input containers, a text view, an icon, an edit box, a send
 * image, two lists, a scroll view, a loading spinner and a tool container. Both inflate overloads
 * funnel into bind. bind resolves twelve IDs in declaration order and throws naming the first one
 * it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.ybq.android.spinkit.SpinKitView;
import com.belvinex.jiaoyou.R;

public final class FeedbackMessageBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Holds the wrapper built from the view under R.id.actionbar rather than that view itself.
   */
  @NonNull
  public final ToolbarActionBarBinding actionbar;

  @NonNull
  public final RelativeLayout contentLay;

  @NonNull
  public final TextView feedbackContent;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final AppCompatEditText inputContent;

  @NonNull
  public final RelativeLayout inputLay;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final ImageView sendBtn;

  @NonNull
  public final SpinKitView spinKit;

  @NonNull
  public final RelativeLayout toolView;

  /**
   * Stores the given views with no checks of its own; bind is the path that confirms each one
   * exists before calling this.
   */
  public FeedbackMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarActionBarBinding actionbar, @NonNull RelativeLayout contentLay,
      @NonNull TextView feedbackContent, @NonNull ImageView imgIcon,
      @NonNull AppCompatEditText inputContent, @NonNull RelativeLayout inputLay,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull NestedScrollView scrollview, @NonNull ImageView sendBtn,
      @NonNull SpinKitView spinKit, @NonNull RelativeLayout toolView) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.contentLay = contentLay;
    this.feedbackContent = feedbackContent;
    this.imgIcon = imgIcon;
    this.inputContent = inputContent;
    this.inputLay = inputLay;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.scrollview = scrollview;
    this.sendBtn = sendBtn;
    this.spinKit = spinKit;
    this.toolView = toolView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FeedbackMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FeedbackMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root itself. If attachToRoot were true
    // here, the inflater would return parent and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_feedback_message, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FeedbackMessageBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so a missing view can be named in the error.
    int id;
    // Each null lookup breaks to the error lines with id still set to the ID just tried, so later
    // IDs are never searched.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The nested binding is built as soon as the action bar view is found, before content_lay is
      // looked up.
      ToolbarActionBarBinding binding_actionbar = ToolbarActionBarBinding.bind(actionbar);

      id = R.id.content_lay;
      RelativeLayout contentLay = ViewBindings.findChildViewById(rootView, id);
      if (contentLay == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      TextView feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.img_icon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.input_content;
      AppCompatEditText inputContent = ViewBindings.findChildViewById(rootView, id);
      if (inputContent == null) {
        break missingId;
      }

      id = R.id.input_lay;
      RelativeLayout inputLay = ViewBindings.findChildViewById(rootView, id);
      if (inputLay == null) {
        break missingId;
      }

      // Both lists share a type, so if the layout's recycler_view1 and recycler_view2 IDs were
      // swapped, the two fields would swap silently with no error.
      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.send_btn;
      ImageView sendBtn = ViewBindings.findChildViewById(rootView, id);
      if (sendBtn == null) {
        break missingId;
      }

      id = R.id.spin_kit;
      SpinKitView spinKit = ViewBindings.findChildViewById(rootView, id);
      if (spinKit == null) {
        break missingId;
      }

      id = R.id.tool_view;
      RelativeLayout toolView = ViewBindings.findChildViewById(rootView, id);
      if (toolView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a layout with a different top-level type fails here with
      // a ClassCastException instead of the missing-ID message.
      return new FeedbackMessageBinding((LinearLayout) rootView, binding_actionbar, contentLay,
          feedbackContent, imgIcon, inputContent, inputLay, recyclerView1, recyclerView2, scrollview,
          sendBtn, spinKit, toolView);
    }
    // Reached only through a break, so id is the ID that was not found. getResourceName turns it
    // into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
