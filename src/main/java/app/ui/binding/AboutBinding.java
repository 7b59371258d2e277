/*
 * Holds typed references to the views of the activity_about layout, built either by inflating that
 * layout or by binding a root that is already inflated. Both inflate overloads end in bind, which
 * looks up each child by ID in a fixed order, wraps the two included sub-layouts in their own
 * binding types, and throws with the resource name of the first view it cannot find. Every field
 * is final and set once in the constructor, so an instance returned by bind holds all seven views.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.belvinex.jiaoyou.R;

public final class AboutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The included toolbar is kept as its own binding rather than a plain view, so its inner views
   * are reached through this nested object.
   */
  @NonNull
  public final ToolbarLineBinding actionbar;

  @NonNull
  public final TextView companyName;

  @NonNull
  public final TextView contact01;

  @NonNull
  public final TextView contact02;

  @NonNull
  public final AgreementPrivacyPolicy2Binding includeLayout;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView version;

  /**
   * Stores the views without checking them; the non-null guarantee comes from bind, which only
   * calls this once every lookup has succeeded.
   */
  public AboutBinding(@NonNull RelativeLayout rootView, @NonNull ToolbarLineBinding actionbar,
      @NonNull TextView companyName, @NonNull TextView contact01, @NonNull TextView contact02,
      @NonNull AgreementPrivacyPolicy2Binding includeLayout, @NonNull ImageView logo,
      @NonNull TextView version) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.companyName = companyName;
    this.contact01 = contact01;
    this.contact02 = contact02;
    this.includeLayout = includeLayout;
    this.logo = logo;
    this.version = version;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for the
    // parent's type without adding the view. Attaching is done separately below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Each lookup assigns id before searching, so a break leaves id naming the absent view. If
    // contact_01 is missing, the message names contact_01 and the later views are never searched.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      ToolbarLineBinding binding_actionbar = ToolbarLineBinding.bind(actionbar);

      id = R.id.company_name;
      TextView companyName = ViewBindings.findChildViewById(rootView, id);
      if (companyName == null) {
        break missingId;
      }

      id = R.id.contact_01;
      TextView contact01 = ViewBindings.findChildViewById(rootView, id);
      if (contact01 == null) {
        break missingId;
      }

      id = R.id.contact_02;
      TextView contact02 = ViewBindings.findChildViewById(rootView, id);
      if (contact02 == null) {
        break missingId;
      }

      id = R.id.include;
      View include = ViewBindings.findChildViewById(rootView, id);
      if (include == null) {
        break missingId;
      }
      // Built as soon as the include view is found, before logo and version are checked, so it is
      // thrown away if either of those is missing.
      AgreementPrivacyPolicy2Binding binding_include = AgreementPrivacyPolicy2Binding.bind(include);

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = ViewBindings.findChildViewById(rootView, id);
      if (version == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new AboutBinding((RelativeLayout) rootView, binding_actionbar, companyName, contact01,
          contact02, binding_include, logo, version);
    }
    // getResourceName turns the numeric ID into its package-qualified name, so the message shows
    // the ID as written in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
