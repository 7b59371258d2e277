/*
 * Typed access to the chat photo preview screen: a HackyViewPager of pages, a RecyclerView, two
 * check boxes, a send button and the bottom panel, all under a FrameLayout root. bind finds the
 * six children in a fixed order and fails on the first one that is absent.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

import com.github.chrisbanes.photoview.HackyViewPager;
import mehdi.sakout.fancybuttons.FancyButton;

/**
 * Binding for activity_chat_photo_view_pager_preview.
 */
public final class ChatPhotoViewPagerPreviewBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, not a LinearLayout, so bind casts to this type and getRoot returns
   * it.
   */
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final LinearLayout bottomLay;

  @NonNull
  public final CheckBox originalImg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final CheckBox selCheckbox;

  @NonNull
  public final FancyButton send;

  @NonNull
  public final HackyViewPager viewPager;

  public ChatPhotoViewPagerPreviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout bottomLay, @NonNull CheckBox originalImg,
      @NonNull RecyclerView recyclerView, @NonNull CheckBox selCheckbox, @NonNull FancyButton send,
      @NonNull HackyViewPager viewPager) {
    this.rootView = rootView;
    this.bottomLay = bottomLay;
    this.originalImg = originalImg;
    this.recyclerView = recyclerView;
    this.selCheckbox = selCheckbox;
    this.send = send;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatPhotoViewPagerPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatPhotoViewPagerPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached so that the layout root comes back for bind. When attachToParent is
    // true, the root is added to parent, which must not be null in that case.
    View root = inflater.inflate(R.layout.activity_chat_photo_view_pager_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatPhotoViewPagerPreviewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is bottom_lay, original_img, recycler_view, sel_checkbox, send, view_pager.
      // id holds the current lookup, so a break leaves it on the first missing view.
      id = R.id.bottom_lay;
      LinearLayout bottomLay = ViewBindings.findChildViewById(rootView, id);
      if (bottomLay == null) {
        break missingId;
      }

      id = R.id.original_img;
      CheckBox originalImg = ViewBindings.findChildViewById(rootView, id);
      if (originalImg == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.sel_checkbox;
      CheckBox selCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (selCheckbox == null) {
        break missingId;
      }

      id = R.id.send;
      FancyButton send = ViewBindings.findChildViewById(rootView, id);
      if (send == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById returns the view as the requested HackyViewPager type. A different view
      // type under this id would therefore throw ClassCastException instead of the missing-view
      // error.
      HackyViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast to FrameLayout requires that element at the top of the layout.
      return new ChatPhotoViewPagerPreviewBinding((FrameLayout) rootView, bottomLay, originalImg,
          recyclerView, selCheckbox, send, viewPager);
    }
    // Suppose send is absent: the first four lookups pass, id is left on send, and its resource
    // name goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
