/*
 * Binds a LinearLayout-rooted layout to sixteen descendant views: seven ItemView rows, two
 * RecyclerViews, a SmartRefreshLayout, a NestedScrollView, a tag container, and the button and
 * layouts around it. Both inflate overloads lead into bind. bind checks the sixteen IDs one after
 * another and constructs the binding only once every lookup has returned a view. If any lookup
 * fails, bind turns the ID of the first failing view into a resource name and throws it in a
 * NullPointerException. A layout change that drops one of these IDs therefore fails as soon as
 * bind runs.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.widget.rewrite.NoTouchEventTagContainerLayout;

import mehdi.sakout.fancybuttons.FancyButton;

public final class EditUsersInfoBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; every other field is a descendant of it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FancyButton addTagButton;

  @NonNull
  public final LinearLayout addTagLayout;

  @NonNull
  public final LinearLayout answerLayout;

  @NonNull
  public final RecyclerView avatarRecyclerView;

  /**
   * Seven fields share the ItemView type and each is matched only by its own ID. If two IDs are
   * swapped in the layout, bind binds the wrong rows without any error.
   */
  @NonNull
  public final ItemView birthdaySetting;

  @NonNull
  public final ItemView eduSetting;

  @NonNull
  public final ItemView emotionSetting;

  @NonNull
  public final ItemView hometownSetting;

  @NonNull
  public final ItemView jobsSetting;

  @NonNull
  public final ItemView nicknameSetting;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView replyRecyclerView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ItemView signatureSetting;

  @NonNull
  public final NoTouchEventTagContainerLayout tagGroup;

  @NonNull
  public final FrameLayout tagsLayout;

  /**
   * Takes the root and the sixteen views in the order bind passes them. The parameters are
   * positional and several share a type, so mixing up two ItemView arguments compiles but binds
   * the wrong rows.
   */
  public EditUsersInfoBinding(@NonNull LinearLayout rootView, @NonNull FancyButton addTagButton,
      @NonNull LinearLayout addTagLayout, @NonNull LinearLayout answerLayout,
      @NonNull RecyclerView avatarRecyclerView, @NonNull ItemView birthdaySetting,
      @NonNull ItemView eduSetting, @NonNull ItemView emotionSetting,
      @NonNull ItemView hometownSetting, @NonNull ItemView jobsSetting,
      @NonNull ItemView nicknameSetting, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView replyRecyclerView, @NonNull NestedScrollView scrollView,
      @NonNull ItemView signatureSetting, @NonNull NoTouchEventTagContainerLayout tagGroup,
      @NonNull FrameLayout tagsLayout) {
    this.rootView = rootView;
    this.addTagButton = addTagButton;
    this.addTagLayout = addTagLayout;
    this.answerLayout = answerLayout;
    this.avatarRecyclerView = avatarRecyclerView;
    this.birthdaySetting = birthdaySetting;
    this.eduSetting = eduSetting;
    this.emotionSetting = emotionSetting;
    this.hometownSetting = hometownSetting;
    this.jobsSetting = jobsSetting;
    this.nicknameSetting = nicknameSetting;
    this.refreshLayout = refreshLayout;
    this.replyRecyclerView = replyRecyclerView;
    this.scrollView = scrollView;
    this.signatureSetting = signatureSetting;
    this.tagGroup = tagGroup;
    this.tagsLayout = tagsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditUsersInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root has no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditUsersInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attaching is done below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_edit_users_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditUsersInfoBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its ID.
    int id;
    missingId: {
      // id tracks the current lookup, so the exception after the block names the first of the
      // sixteen IDs whose view is missing.
      id = R.id.add_tag;
      // findChildViewById returns the declared type by an unchecked cast. A view of another class
      // under this ID therefore throws ClassCastException at the assignment rather than being
      // reported as missing.
      FancyButton addTagButton = ViewBindings.findChildViewById(rootView, id);
      if (addTagButton == null) {
        break missingId;
      }

      id = R.id.add_tag_lay;
      LinearLayout addTagLayout = ViewBindings.findChildViewById(rootView, id);
      if (addTagLayout == null) {
        break missingId;
      }

      id = R.id.answer_lay;
      LinearLayout answerLayout = ViewBindings.findChildViewById(rootView, id);
      if (answerLayout == null) {
        break missingId;
      }

      id = R.id.avatar_recycler_view;
      RecyclerView avatarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (avatarRecyclerView == null) {
        break missingId;
      }

      id = R.id.birthday_setting;
      ItemView birthdaySetting = ViewBindings.findChildViewById(rootView, id);
      if (birthdaySetting == null) {
        break missingId;
      }

      id = R.id.edu_setting;
      ItemView eduSetting = ViewBindings.findChildViewById(rootView, id);
      if (eduSetting == null) {
        break missingId;
      }

      id = R.id.emotion_setting;
      ItemView emotionSetting = ViewBindings.findChildViewById(rootView, id);
      if (emotionSetting == null) {
        break missingId;
      }

      id = R.id.hometown_setting;
      ItemView hometownSetting = ViewBindings.findChildViewById(rootView, id);
      if (hometownSetting == null) {
        break missingId;
      }

      id = R.id.jobs_setting;
      ItemView jobsSetting = ViewBindings.findChildViewById(rootView, id);
      if (jobsSetting == null) {
        break missingId;
      }

      id = R.id.nickname_setting;
      ItemView nicknameSetting = ViewBindings.findChildViewById(rootView, id);
      if (nicknameSetting == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.reply_recycler_view;
      RecyclerView replyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (replyRecyclerView == null) {
        break missingId;
      }

      // This ID comes from another module's R class; only its integer value matters to the lookup.
      id = com.mobile.auth.R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.signature_setting;
      ItemView signatureSetting = ViewBindings.findChildViewById(rootView, id);
      if (signatureSetting == null) {
        break missingId;
      }

      id = R.id.tag_group;
      NoTouchEventTagContainerLayout tagGroup = ViewBindings.findChildViewById(rootView, id);
      if (tagGroup == null) {
        break missingId;
      }

      id = R.id.tags_lay;
      FrameLayout tagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagsLayout == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups succeed; a root that is not a LinearLayout throws
      // ClassCastException at this cast.
      return new EditUsersInfoBinding((LinearLayout) rootView, addTagButton, addTagLayout,
          answerLayout, avatarRecyclerView, birthdaySetting, eduSetting, emotionSetting,
          hometownSetting, jobsSetting, nicknameSetting, refreshLayout, replyRecyclerView,
          scrollView, signatureSetting, tagGroup, tagsLayout);
    }
    // For example, a layout lacking only tags_lay reaches here with id set to R.id.tags_lay, after
    // the fifteen earlier lookups passed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
