/*
 * Collects nickname, birthday, gender and an optional avatar for a new account, then sends them to
 * a registration request together with the phone, SMS code and WeChat values received through the
 * Intent. onCreate reads the extras, which also pre-fill the nickname and start caching the remote
 * avatar, and then wires the click handlers. Submit validates the input, then either registers at
 * once or first uploads the avatar to OSS and registers from the upload callback. avatarPath is
 * the state shared by the avatar download, the image picker and submit: whenever it is non-empty,
 * submit uploads that file. Storage access for picking an avatar goes through
 * PermissionsDispatcher annotations, and leaving the page always goes through a confirmation
 * dialog.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.fragment.AvatarSelectorSheetDialogFragment;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.net.DownloadFileRequest;
import com.belvinex.jiaoyou.net.OSSFileUploadRequest;
import com.belvinex.jiaoyou.net.RegisterRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import mehdi.sakout.fancybuttons.FancyButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.liulishuo.okdownload.DownloadTask;

import com.liulishuo.okdownload.DownloadListener;

import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;

import com.liulishuo.okdownload.core.cause.ResumeFailedCause;
import com.liulishuo.okdownload.core.cause.EndCause;

import app.permission.StoragePermission;

import app.ui.binding.RegisterSubmitBinding;

import app.constants.OssPaths;

import util.AlertDialogHelper;
import app.storage.StorageDirs;
import util.ImageLoader;
import app.helper.DatePickerHelper;

import app.loading.LoadingHelper;

import app.pictureselect.PictureLauncher;

import app.event.ChatEventDispatcher;
import app.event.ChatEventListener;

import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.PermissionRequest;

import app.core.Navigator;

/**
 * 首次注册资料提交页面
 */
@RuntimePermissions
public class RegisterSubmitActivity extends BaseActivity implements ChatEventListener {
    /**
     * View binding inflated in onCreate; every UI method here reads it, so none of them may run
     * before setContentView.
     */
    public RegisterSubmitBinding binding;

    public String phone;//注册手机号
    public String smsCode;//短信验证码

    public String unionId;
    public String wxOpenid;

    public String accessToken;
    public String refreshToken;
    public String phoneZone;
    public String faceUrl;

    /**
     * Chosen birthday in epoch milliseconds; -1 means none chosen yet, which validateInput rejects
     * and showBirthdayPicker replaces with a default.
     */
    public long birthday = -1L;
    /**
     * Makes the gender confirmation dialog appear only on the first gender tap of this activity
     * instance.
     */
    public boolean genderHintShown = false;
    public int gender;

    /**
     * 0 is female and 1 is male, matching the two click handlers; it stays -1 until the user taps
     * one, which blocks submission.
     */
    public int selectedGender = -1;
    /**
     * OSS object key of the upload started by the latest submit; the upload callbacks compare
     * against it.
     */
    public String avatarKey;
    /**
     * Local file to upload as the avatar. It is set by the cached or downloaded remote avatar or
     * by the picker, and an empty value makes submit skip the upload.
     */
    public String avatarPath;
    /**
     * Permission rationale dialog, kept so the settings button can dismiss it.
     */
    public AlertDialog dialog;

    /**
     * Set when the user taps the avatar and cleared by the denied handler; the never-ask-again
     * handler shows the rationale only while it is true.
     */
    public boolean pendingStoragePermission;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = RegisterSubmitBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }

        // Extras must be read after the binding exists because they fill the nickname and avatar
        // views.
        readIntentExtras();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Unregisters the upload listener added in initListeners, so callbacks stop reaching a
        // destroyed activity.
        ChatEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow is disabled in onCreate, but if the home item is still delivered it goes
        // through the same exit confirmation as back.
        if (android.R.id.home == item.getItemId()) {
            showExitDialog();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        // Back never finishes directly; only the confirm button of the exit dialog does.
        showExitDialog();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Also forwards the grant results to StoragePermission, which started the storage request
        // in onAvatarClick.
        StoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void onAvatarClick(View ignored) {
        // The flag is raised before requesting, so a permanent denial caused by this tap leads to
        // the rationale dialog.
        pendingStoragePermission = true;
        StoragePermission.requestStoragePermission(this);
    }

    private void onFemaleClick(View ignored) {
        selectGender(0);
    }

    private void onMaleClick(View ignored) {
        selectGender(1);
    }

    private void onBirthdayClick(View ignored) {
        showBirthdayPicker();
    }

    private void onSubmitClick(View ignored) {
        KeyboardUtils.hideSoftInput(this);
        if (validateInput()) {
            LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);

            // Without an avatar file the request goes out at once with an empty avatar key;
            // otherwise registration waits for the upload's onSuccess.
            if (TextUtils.isEmpty(avatarPath)) {
                // Fallback name used only when the edit returns null text.
                String name = "unknown";
                if (binding.nicknameEdit.getText() != null) {
                    name = binding.nicknameEdit.getText().toString();
                }
                new RegisterResultRequest().request(name, "", phone, smsCode, selectedGender, birthday, unionId, wxOpenid, phoneZone, accessToken);
            } else {
                // A fresh UUID goes into the key on every submit and is kept in avatarKey, so
                // onSuccess and onFailure only react to this submission's upload.
                avatarKey = OssPaths.buildFileName(
                        "v2/avatar/",
                        Navigator.getInstance().generateUuid(),
                        FileUtils.getFileExtension(avatarPath)
                );
                // The loading dialog shown above stays until onFailure or the registration result
                // ends it.
                new OSSFileUploadRequest().request(avatarKey, avatarPath);
            }
        }
    }

    private void onBirthdaySelected(Date date, View ignored) {
        try {
            birthday = date.getTime();
            // Picked dates are shown as year年month月day日, unlike the dash format of the initial
            // default, and the color switches to black to mark a real choice.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
            binding.birthday.setText(TimeUtils.millis2String(birthday, simpleDateFormat));
            binding.birthday.setTextColor(getResources().getColor(android.R.color.black));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onOpenSettingsClick(View ignored) {
        // 请求基本存储权限
        StoragePermission.requestStoragePermission(this);
        // Opens this app's system details page, addressed by its package name, where storage
        // access can be granted by hand; the rationale dialog is dismissed afterwards.
        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                android.net.Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
        dialog.dismiss();
    }

    @Override
    public void onSuccess(PutObjectRequest uploadTask, PutObjectResult uploadResult) {
        // Only the upload started by the latest submit continues to registration; uploads with any
        // other key are ignored.
        if (uploadTask.getObjectKey().equals(avatarKey)) {
            // If the nickname text is null, nothing is sent.
            if (binding.nicknameEdit.getText() == null) return;

            String name = binding.nicknameEdit.getText().toString();
            // The uploaded object key, not the local path, is sent as the avatar.
            new RegisterResultRequest().request(name, uploadTask.getObjectKey(), phone, smsCode, selectedGender, birthday, unionId, wxOpenid, phoneZone, accessToken);
        }
    }

    @Override
    public void onProgress(PutObjectRequest uploadTask, long current, long total) {

    }

    @Override
    public void onFailure(PutObjectRequest uploadTask, ClientException clientException, ServiceException serviceException) {
        if (uploadTask.getObjectKey().equals(avatarKey)) {
            // Ends the loading state shown in onSubmitClick and reports the upload error;
            // registration is not attempted.
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(R.string.upload_file_error);
        }
    }

    /**
     * 初始化事件监听器
     */
    public final void initListeners() {
        // This registration is paired with removeListener in onDestroy.
        ChatEventDispatcher.getInstance().addListener(this);
        binding.avatar.setOnClickListener(this::onAvatarClick);
        binding.submit.setOnClickListener(this::onSubmitClick);
        binding.maleLay.setOnClickListener(this::onMaleClick);
        binding.femaleLay.setOnClickListener(this::onFemaleClick);
        binding.birthdayLay.setOnClickListener(this::onBirthdayClick);
    }

    public final void showExitDialog() {
        try {
            KeyboardUtils.hideSoftInput(this);
            // OK finishes the activity; cancel only closes the dialog.
            AlertDialogHelper.showConfirmDialog(this,
                    R.string.tips,
                    R.string.back_tips_01,
                    R.string.ok,
                    this::exitOnConfirm,
                    R.string.cancel,
                    RegisterSubmitActivity::dismissExitDialog
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissExitDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void exitOnConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
        finish();
    }

    /**
     * Both outcomes end the loading state started at submit. Success passes the login model
     * through notifyLoginModel to handleLoginResult, and errors show the server message.
     */
    public class RegisterResultRequest extends RegisterRequest {
        @Override
        public void onPostExecute(UsersLoginModel user) {
            LoadingHelper.getInstance().onCountdownFinished();
            notifyLoginModel(RegisterSubmitActivity.this, user);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(result.msg);
        }
    }

    /**
     * 加载头像（自动下载到本地）
     */
    public void loadAvatar() {
        try {
            // Without a remote avatar URL nothing is cached, and avatarPath stays empty unless the
            // user picks an image.
            if (TextUtils.isEmpty(faceUrl)) {
                return;
            }
            // The cache file name is the MD5 hex of the URL plus .jpg, so the same URL always maps
            // to the same file in the avatar directory and is downloaded only once.
            String fileName = EncryptUtils.encryptMD5ToString(faceUrl);
            String fileKey = fileName + ".jpg";
            File file = new File(StorageDirs.getDir(StorageDirs.AVATAR_DIR), fileKey);

            // On a cache miss the file is downloaded; of the listener callbacks, only taskEnd
            // acts.
            if (!FileUtils.isFileExists(file)) {
                new DownloadFileRequest().request(faceUrl, file, fileName, new DownloadListener() {

                    @Override
                    public void taskStart(@NonNull DownloadTask task) {

                    }

                    @Override
                    public void connectTrialStart(@NonNull DownloadTask task, @NonNull Map<String, List<String>> requestHeaderFields) {

                    }

                    @Override
                    public void connectTrialEnd(@NonNull DownloadTask task, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

                    }

                    @Override
                    public void downloadFromBeginning(@NonNull DownloadTask task, @NonNull BreakpointInfo info, @NonNull ResumeFailedCause cause) {

                    }

                    @Override
                    public void downloadFromBreakpoint(@NonNull DownloadTask task, @NonNull BreakpointInfo info) {

                    }

                    @Override
                    public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {

                    }

                    @Override
                    public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {

                    }

                    @Override
                    public void fetchStart(@NonNull DownloadTask task, int blockIndex, long contentLength) {

                    }

                    @Override
                    public void fetchProgress(@NonNull DownloadTask task, int blockIndex, long increaseBytes) {

                    }

                    @Override
                    public void fetchEnd(@NonNull DownloadTask task, int blockIndex, long contentLength) {

                    }

                    @Override
                    public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause) {
                        try {
                            // Only a completed download of the current faceUrl that has a file
                            // sets avatarPath, so a failed or canceled task leaves the previous
                            // value in place.
                            if (cause == EndCause.COMPLETED && task.getUrl().equals(faceUrl) && task.getFile() != null) {
                                avatarPath = task.getFile().getPath();
                                ImageLoader.loadImage(RegisterSubmitActivity.this, binding.avatar, avatarPath, R.mipmap.default_avatar, R.mipmap.default_avatar);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            } else {
                // On a cache hit the stored file becomes the avatar to upload and is shown right
                // away.
                avatarPath = file.getPath();
                ImageLoader.loadImage(this, binding.avatar, avatarPath, R.mipmap.default_avatar, R.mipmap.default_avatar);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 读取 Intent 传递的参数
     */
    public final void readIntentExtras() {
        try {
            String name = getIntent().getStringExtra("nickname");
            gender = getIntent().getIntExtra("gender", 0);
            wxOpenid = getIntent().getStringExtra("wx_openid");
            accessToken = getIntent().getStringExtra("access_token");
            faceUrl = getIntent().getStringExtra("faceurl");
            unionId = getIntent().getStringExtra("unionid");
            refreshToken = getIntent().getStringExtra("refresh_token");
            phone = getIntent().getStringExtra("phone");
            phoneZone = getIntent().getStringExtra("phone_zone");
            smsCode = getIntent().getStringExtra("sms_code");

            // Nicknames longer than 10 characters are cut; for example, a 12-character name keeps
            // its first 10. The cursor is then placed at the end.
            if (!TextUtils.isEmpty(name)) {
                if (name.length() > 10) {
                    name = name.substring(0, 10);
                }
                binding.nicknameEdit.setText(name);
                binding.nicknameEdit.setSelection(name.length());
            }

            // 默认25岁
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.YEAR, -25);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            binding.birthday.setText(TimeUtils.millis2String(calendar.getTimeInMillis(), simpleDateFormat));

            // Runs last because it needs faceUrl from the extras above.
            loadAvatar();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 校验输入的昵称/生日/性别是否为空
     *
     * @return 是否通过校验
     */
    public final boolean validateInput() {
        // Checks run in the order nickname, birthday, gender, and only the first failing one is
        // toasted.
        boolean isValidate = true;
        int strId = 0;

        try {
            // A nickname of only whitespace counts as empty; null text skips this check.
            if (binding.nicknameEdit.getText() != null && TextUtils.isEmpty(binding.nicknameEdit.getText().toString().trim())) {
                isValidate = false;
                strId = R.string.input_nickname;
            } else if (birthday == -1L) {
                isValidate = false;
                strId = R.string.register_input_tips_01;
            } else if (selectedGender == -1) {
                isValidate = false;
                strId = R.string.register_input_tips_02;
            }

            if (!isValidate) {
                ToastUtils.showShort(strId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isValidate;
    }

    public void showBirthdayPicker() {
        try {
            // On the first open, birthday is seeded with the date twenty-five years before now, so
            // the picker starts there and that value already counts as chosen.
            if (birthday == -1L) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                Calendar calendar = Calendar.getInstance();
                calendar.add(Calendar.YEAR, -25);
                birthday = calendar.getTimeInMillis();
                binding.birthday.setText(TimeUtils.millis2String(birthday, simpleDateFormat));
                binding.birthday.setTextColor(getResources().getColor(android.R.color.black));
            }

            Calendar calendar = Calendar.getInstance();
            // Later opens start from the last chosen date, and onBirthdaySelected receives the new
            // one.
            calendar.setTimeInMillis(birthday);
            DatePickerHelper.showPicker(this, calendar, this::onBirthdaySelected);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * PermissionsDispatcher runs this once both storage permissions are granted.
     */
    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void showAvatarSelector() {
        // The sheet is given pickAvatar as its callback for choosing an image.
        AvatarSelectorSheetDialogFragment dialogFragment = AvatarSelectorSheetDialogFragment.newInstance(this::pickAvatar);
        dialogFragment.show(getSupportFragmentManager(), "dialog");
    }

    private void pickAvatar() {
        PictureLauncher.openSingleImage(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                // 图片选择结果回调
                if (result != null && result.size() > 0) {
                    // Takes the cropped-image path of the first selected item; it replaces any
                    // downloaded avatar as the file to upload.
                    avatarPath = result.get(0).getCutPath();
                    ImageLoader.loadImage(RegisterSubmitActivity.this, binding.avatar, avatarPath, R.mipmap.default_avatar, R.mipmap.default_avatar);
                }
            }

            @Override
            public void onCancel() {
                // 取消
            }
        });
    }

    /**
     * PermissionsDispatcher calls this when storage was denied with never ask again; the settings
     * rationale appears only if the request came from an avatar tap.
     */
    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionGranted() {
        if (pendingStoragePermission) {
            showPermissionRationale();
        }
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionDenied(PermissionRequest request) {
        // The rationale step goes straight on to the system request without showing anything.
        request.proceed();
    }

    /**
     * A plain denial clears the flag, so a later never-ask-again result with no new avatar tap
     * shows no dialog.
     */
    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onStoragePermissionNeverAsk() {
        pendingStoragePermission = false;
    }

    public final void selectGender(int selected) {
        try {
            selectedGender = selected;

            // Values other than 0 and 1 are still stored but leave the colors unchanged.
            if (selected == 0) {
                binding.femaleText.setTextColor(getResources().getColor(R.color.female_color));
                binding.maleText.setTextColor(getResources().getColor(R.color.gender_default));
                binding.maleIcon.setColorFilter(getResources().getColor(R.color.gender_default));
                binding.femaleIcon.setColorFilter(getResources().getColor(R.color.female_color));
            } else if (selected == 1) {
                binding.maleText.setTextColor(getResources().getColor(R.color.male_color));
                binding.femaleText.setTextColor(getResources().getColor(R.color.gender_default));
                binding.maleIcon.setColorFilter(getResources().getColor(R.color.male_color));
                binding.femaleIcon.setColorFilter(getResources().getColor(R.color.gender_default));
            }

            // Selecting a gender again, even a different one, does not repeat the hint.
            if (!genderHintShown) {
                genderHintShown = true;
                showGenderHintDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showGenderHintDialog() {
        try {
            // Both buttons only close the dialog, and the chosen gender stays.
            AlertDialogHelper.showConfirmDialog(this,
                    R.string.tips,
                    R.string.register_input_tips_04,
                    R.string.think_again,
                    RegisterSubmitActivity::dismissGenderHintRethink,
                    R.string.ok,
                    RegisterSubmitActivity::dismissGenderHintConfirm
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissGenderHintRethink(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public static void dismissGenderHintConfirm(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    public final void showPermissionRationale() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            LayoutInflater inflater = LayoutInflater.from(this);
            // A custom layout with one button and one text view; the text joins two rationale
            // strings, the second formatted with the app name.
            View dialogView = inflater.inflate(R.layout.dialog_view_01, null);

            FancyButton button = dialogView.findViewById(R.id.button);
            TextView textView = dialogView.findViewById(R.id.content);

            button.setText(getString(R.string.go_to_open));
            textView.setText(getString(R.string.permission_basic_request_rationale) + "\n\n" +
                    String.format(getString(R.string.permission_basic_request_rationale1), getString(R.string.app_name)));

            builder.setView(dialogView);
            // Stored in the field so onOpenSettingsClick can dismiss it.
            dialog = builder.create();

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg_01);
            }

            dialog.show();

            button.setOnClickListener(this::onOpenSettingsClick);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static bridge that the inner request class uses to reach handleLoginResult on the activity.
     */
    public static void notifyLoginModel(RegisterSubmitActivity activity, UsersLoginModel user) {
        activity.handleLoginResult(user);
    }

    /**
     * Sets and returns the activity's avatar path; a non-empty value makes the next submit upload
     * that file.
     */
    public static String setAvatarPath(RegisterSubmitActivity activity, String avatarPath) {
        activity.avatarPath = avatarPath;
        return activity.avatarPath;
    }

    public static String getAvatarPath(RegisterSubmitActivity activity) {
        return activity.avatarPath;
    }

}
