/*
 * Base for the app's screens that wires a toolbar whenever content is set and applies status-bar
 * styling on create. Each setContentView variant calls initToolbar, which finds the toolbar and
 * title view (inside rootView when set), installs the toolbar as the action bar, sets a back icon
 * and copies the toolbar's title into the title view. It also carries shared flows: routing a
 * login result to a freeze dialog or one of two main screens, sending an SMS captcha behind a
 * loading dialog and posting success on the event bus, logging out, and drawing a resized, tinted
 * navigation icon. The loading helper is a shared singleton, so onDestroy ends it too.
 */
package com.belvinex.jiaoyou.activity.base;

import androidx.annotation.Nullable;
import androidx.annotation.DrawableRes;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.belvinex.channel.activity.MainActivity;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.LoginActivity;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.SmsCaptchaRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import statusbar.StatusBarHelper;

import app.model.holder.IntStringHolder;

import app.loading.LoadingHelper;

import util.AlertDialogHelper;
import util.ResultChecker;

import eventbus.EventBusHelper;

import app.core.UserSession;

import androidx.core.content.ContextCompat;

public class BaseActivity extends AppCompatActivity {

  /**
   * Set only by setContentView(View); when null, the toolbar and title lookups fall back to the
   * activity's own findViewById.
   */
  public View rootView;
  public Toolbar toolbar;
  public TextView titleView;

  public TextView getTitleView() {
    try {
      // Cached after the first non-null lookup; a layout without toolbar_title leaves this null
      // and the lookup is repeated on each call.
      if (titleView == null) {
        if (rootView != null) {
          titleView = rootView.findViewById(R.id.toolbar_title);
        }
        else {
          titleView = findViewById(R.id.toolbar_title);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return titleView;
  }

  public Toolbar getToolbar() {
    try {
      if (toolbar == null) {
        if (rootView != null) {
          toolbar = rootView.findViewById(R.id.actionbar);
        }
        else {
          toolbar = findViewById(R.id.actionbar);
        }
        if (toolbar != null) {
          // Runs at most once per found toolbar, because later calls return the cached field
          // without re-entering this branch.
          setSupportActionBar(toolbar);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    return toolbar;
  }

  public void initToolbar() {
    getToolbar();
    getTitleView();
    if (toolbar != null) {
      toolbar.setNavigationIcon(R.mipmap.ic_back_black);
      if (titleView != null) {
        // The title comes from whatever the layout set on the toolbar and is moved to the custom
        // title view.
        String title = toolbar.getTitle().toString();
        if (!TextUtils.isEmpty(title)) {
          titleView.setText(title);
        }
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
          // Home-as-up stays off since the navigation icon was set directly; taps on it still
          // arrive as android.R.id.home and close the screen.
          supportActionBar.setDisplayHomeAsUpEnabled(false);
        }
      }
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    // Inflated with no parent, so the root's XML layout params are dropped; rootView is not set
    // here, so lookups search the whole activity.
    View view = LayoutInflater.from(this).inflate(layoutResID, null);
    super.setContentView(view);
    initToolbar();
  }


  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    this.rootView = view;
    initToolbar();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    StatusBarHelper.apply(this);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Same LoadingHelper call used when SMS requests finish, so a loading display started from
    // this screen is ended with it.
    LoadingHelper.getInstance().onCountdownFinished();
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  public void handleLoginResult(UsersLoginModel model) {
    if (model != null) {
      try {
        // A frozen account never reaches saveLogin; only the dialog is shown.
        if (model.isFreeze) {
          showFreezeDialog();
        }
        else {
          UserSession.getInstance().saveLogin(model);
          // reviewStatus 1 opens the channel package's MainActivity, any other value the jiaoyou
          // one; in both cases the new screen is started before the existing ones are finished.
          if (model.reviewStatus == 1) {
            startActivity(new Intent(this, MainActivity.class));
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities(true);
          }
          else {
            startActivity(new Intent(this,
                com.belvinex.jiaoyou.activity.MainActivity.class));
            com.blankj.utilcode.util.ActivityUtils.finishAllActivities(true);
          }
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Arguments are passed to the request as phone, code, type. The text is echoed back in the
   * posted holder with SUCCESS so subscribers can tell which send finished; it is posted whatever
   * Boolean the request returns.
   */
  public void sendSmsCaptcha(String code, String phone, String text, int type) {
    try {
      LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);
      new SmsCaptchaRequest() {

        @Override
        public void onPostExecute(Boolean result) {
          LoadingHelper.getInstance().onCountdownFinished();
          EventBusHelper.getInstance()
              .post(new IntStringHolder(ResultChecker.SUCCESS, text));
        }

        @Override
        public void onErrorResult(ErrorResult result) {
          LoadingHelper.getInstance().onCountdownFinished();
          ToastUtils.showShort(result.msg);
        }
      }.request(phone, code, type);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void logout() {
    try {
      UserSession.getInstance().clearSession();
      // The session is cleared first, so the login screen opens with no stored user.
      com.blankj.utilcode.util.ActivityUtils.finishAllActivities();
      startActivity(new Intent(this, LoginActivity.class));
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setToolbarIcon(@DrawableRes int resId, int color, int size) {
    try {
      // Example: size 24 scales the bitmap to dp2px(24) on both sides; SRC_ATOP then paints the
      // colour over the opaque pixels only. A drawable that is not a BitmapDrawable throws at the
      // cast, the catch prints it, and the icon stays unchanged.
      Drawable drawable = ContextCompat.getDrawable(this, resId);
      if (drawable != null) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        drawable = new BitmapDrawable(
            getResources(),
            Bitmap.createScaledBitmap(
                bitmap,
                SizeUtils.dp2px((float) size),
                SizeUtils.dp2px((float) size),
                true
            )
        );
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        getToolbar().setNavigationIcon(drawable);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void onFreezeConfirmed(DialogInterface dialogInterface, int i) {
    dialogInterface.dismiss();
    startActivity(new Intent(this, LoginActivity.class));
    com.blankj.utilcode.util.ActivityUtils.finishAllActivities(true);
  }

  /**
   * Not cancelable, so the OK button is the only way out; it dismisses the dialog, opens login and
   * finishes every other screen.
   */
  public void showFreezeDialog() {
    try {
      AlertDialogHelper
          .show(
              this,
              R.string.tips,
              R.string.account_freeze_tips,
              R.string.ok,
              (dialogInterface, i) -> onFreezeConfirmed(dialogInterface, i)
          )
          .setCancelable(false);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
