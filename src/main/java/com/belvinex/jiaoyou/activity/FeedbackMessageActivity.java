/*
 * Shows one feedback thread and lets the user reply to it. The thread is loaded by the id in the
 * launching intent, and its text, pictures and message history are shown. A text reply goes
 * straight to SendMessageRequest. A picture reply first needs storage permission through
 * FeedbackPermissions and the annotated permission methods, then is uploaded to OSS under a fresh
 * key; onSuccess matches the finished upload against uploadingPath and sends an image message. The
 * loading dialog opened before a send or upload is closed when SendMessageRequest returns or the
 * upload fails. Both send methods read feedback.id, which is set only when LoadDetailsRequest
 * returns data.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.FeedbackMessageModel;
import com.belvinex.jiaoyou.model.FeedbackModel;
import com.belvinex.jiaoyou.model.FeedbackPictureModel;
import com.belvinex.jiaoyou.net.FeedbackDetailsRequest;
import com.belvinex.jiaoyou.net.FeedbackMessageRequest;
import com.belvinex.jiaoyou.net.OSSFileUploadRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import app.permission.FeedbackPermissions;

import app.adapter.FeedbackMessageAdapter;
import app.adapter.FeedbackPictureAdapter;

import app.constants.OssPaths;

import app.ui.binding.FeedbackMessageBinding;

import imageutil.BitmapOptionsUtils;

import app.loading.LoadingHelper;

import app.pictureselect.PictureLauncher;

import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.core.Navigator;
import app.core.UserSession;

import app.event.ChatEventDispatcher;
import app.event.ChatEventListener;

@RuntimePermissions
public class FeedbackMessageActivity extends BaseActivity implements ChatEventListener {
    /**
     * Limits the gallery picker to one item, so the upload loop in openImagePicker normally runs
     * once and a single uploadingPath field is enough to track it.
     */
    public static final int MAX_SELECT_NUM = 1;

    public FeedbackMessageBinding binding;
    public FeedbackMessageAdapter messageAdapter;
    public FeedbackPictureAdapter pictureAdapter;

    public List<FeedbackMessageModel> messages;
    public List<FeedbackPictureModel> pictures;
    /**
     * Null until LoadDetailsRequest receives non-null data; updateFeedback redraws the screen
     * without replacing it, so later sends keep using this object's id.
     */
    public FeedbackModel feedback;
    // 是否需要説明拒绝权限
    public boolean storageRationaleEnabled = true;
    /**
     * Holds the OSS object key of the upload in progress, or null when there is none. onSuccess
     * and onFailure act only when a finished request's key equals it, and they clear it first, so
     * a repeated callback for the same key does nothing.
     */
    public String uploadingPath;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FeedbackMessageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // initData must create both adapters before the details response can arrive, because
        // showFeedback writes into messageAdapter and pictureAdapter.
        initData();
        bindListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in bindListeners, so upload results that arrive after the
        // screen is destroyed no longer call into it.
        ChatEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the grant results to FeedbackPermissions, which resolves the storage request
        // started in onSelectImageClick.
        FeedbackPermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    public void onProgress(PutObjectRequest fileInfo, long currentBytes, long totalBytes) {

    }

    @Override
    public void onSuccess(PutObjectRequest fileInfo, PutObjectResult result) {
        // Ignores results for any key other than the current one; the local file path of the
        // request is reused to read the image size.
        if (uploadingPath != null && uploadingPath.equals(fileInfo.getObjectKey())) {
            uploadingPath = null;
            sendImageMessage(fileInfo.getUploadFilePath(), fileInfo.getObjectKey());
        }
    }

    @Override
    public void onFailure(PutObjectRequest fileInfo, ClientException clientException, ServiceException serviceException) {
        if (uploadingPath != null && uploadingPath.equals(fileInfo.getObjectKey())) {
            uploadingPath = null;
            // A failed upload only closes the loading dialog; no message is sent and no error text
            // is shown.
            LoadingHelper.getInstance().onCountdownFinished();
        }
    }

    public final void bindListeners() {
        ChatEventDispatcher.getInstance().addListener(this);
        binding.imgIcon.setOnClickListener(this::onSelectImageClick);
        binding.sendBtn.setOnClickListener(this::onSendClick);
    }

    public final void initData() {
        messages = new ArrayList<>();
        pictures = new ArrayList<>();

        // 意见反馈id
        int fid = getIntent().getIntExtra("id", 0);

        setupMessageList();
        setupPictureList();

        LoadDetailsRequest loadDetailsRequest = new LoadDetailsRequest();
        loadDetailsRequest.request(fid);
    }

    public final void setupMessageList() {
        messageAdapter = new FeedbackMessageAdapter(messages);
        binding.recyclerView2.setAdapter(messageAdapter);
    }

    public final void setupPictureList() {
        pictureAdapter = new FeedbackPictureAdapter(pictures);
        binding.recyclerView1.setAdapter(pictureAdapter);
    }

    // The right bound is the tool view's left offset plus its width
    public final boolean isTouchOutsideInput(MotionEvent event) {
        try {
            int[] l = {0, 0};
            binding.toolView.getLocationInWindow(l);
            int left = l[0];
            int top = l[1];
            int bottom = top + binding.toolView.getHeight();
            int width = binding.toolView.getWidth();
            return !(event.getX() > left && event.getX() < left + width && event.getY() > top && event.getY() < bottom);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @OnNeverAskAgain(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStorageRationale() {

    }

    @NeedsPermission(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void openImagePicker() {
        PictureLauncher.openGalleryWithLimit(this, null, MAX_SELECT_NUM,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        try {
                            // Returning before the loading dialog is shown means a cancelled or
                            // empty pick never leaves a dialog open.
                            if (result == null || result.size() == 0) {
                                return;
                            }

                            // This dialog stays up through the upload and the following send, and
                            // is closed by SendMessageRequest or onFailure.
                            LoadingHelper.getInstance().showMessageRes(FeedbackMessageActivity.this, R.string.dialog_request_submit);

                            for (LocalMedia media : result) {
                                String path;
                                // Picks the sandbox copy first, then the compressed file, then the
                                // original path.
                                if (media.isToSandboxPath()) {
                                    path = media.getSandboxPath();
                                } else if (media.isCompressed()) {
                                    path = media.getCompressPath();
                                } else {
                                    path = media.getPath();
                                }

                                // Each pass overwrites uploadingPath, so only the last file
                                // started is matched in onSuccess.
                                uploadingPath = OssPaths.buildFileName("v2/feedback/image/", Navigator.getInstance().generateUuid(), FileUtils.getFileExtension(path));
                                OSSFileUploadRequest request = new OSSFileUploadRequest();
                                request.request(uploadingPath, path);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @OnPermissionDenied(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStoragePermissionGranted() {
        if (storageRationaleEnabled) {
            showPermissionDialog(R.string.permission_request_rationale3);
        }
    }

    @OnShowRationale(value = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    })
    public void onStoragePermissionDenied(PermissionRequest callback) {
        // Continues the request at once without showing any rationale, and clears the flag so that
        // a denial in the same request shows no settings dialog. For example, on a first request
        // that is denied, the dialog appears; on a later request where the rationale step runs,
        // the flag becomes false and a second denial stays silent.
        callback.proceed();
        storageRationaleEnabled = false;
    }

    private void onSendClick(View view) {
        if (binding.inputContent.getText() != null) {

            KeyboardUtils.hideSoftInput(this);

            String content = binding.inputContent.getText().toString();
            // Input that is empty or only whitespace is not sent; other text is sent untrimmed,
            // and the field is cleared as soon as the request is issued, before its result is
            // known.
            if (!TextUtils.isEmpty(content) && !TextUtils.isEmpty(content.trim())) {
                sendTextMessage(content);
                binding.inputContent.setText(null);
            }
        }
    }

    private void onSelectImageClick(View view) {
        // Reset on every tap so that a plain denial in this request can show the settings dialog
        // again.
        storageRationaleEnabled = true;
        FeedbackPermissions.requestStorage(this);
    }

    public final void sendTextMessage(String content) {
        FeedbackMessageModel messageModel = new FeedbackMessageModel();
        messageModel.feedbackId = feedback.id;
        messageModel.content = content;
        // Within this class, 0 marks a text message and 1 marks an image message.
        messageModel.msgType = 0;

        LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);
        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.request(messageModel);
    }

    public final void sendImageMessage(String path, String fileUrl) {
        // Reads the local image's dimensions so the message carries its width and height. No
        // loading dialog is opened here, because openImagePicker already opened one.
        BitmapFactory.Options options = BitmapOptionsUtils.getBitmapOptions(path);

        FeedbackMessageModel messageModel = new FeedbackMessageModel();
        messageModel.feedbackId = feedback.id;
        messageModel.fileUrl = fileUrl;
        messageModel.msgType = 1;
        messageModel.imgW = options.outWidth;
        messageModel.imgH = options.outHeight;

        SendMessageRequest sendMessageRequest = new SendMessageRequest();
        sendMessageRequest.request(messageModel);
    }

    public final void showFeedback(FeedbackModel feedback) {
        try {
            binding.feedbackContent.setText(feedback.content);

            // Null or empty lists leave the adapters unchanged, so whatever they held before stays
            // visible.
            if (feedback.pictures != null && feedback.pictures.size() > 0) {
                pictureAdapter.setNewData(feedback.pictures);
            }
            if (feedback.messages != null && feedback.messages.size() > 0) {
                messageAdapter.setNewData(feedback.messages);

                // 仅当对方发来的消息时，才自动滚动到底部
                if (UserSession.getInstance().getUser() != null) {
                    // Scrolls only when the last message's sender id differs from the logged-in
                    // user's uid. The scroll is posted with a 500 ms delay so it runs after the
                    // new items have been laid out.
                    if (feedback.messages.get(feedback.messages.size() - 1).usersId != UserSession.getInstance().getUser().uid) {
                        new Handler().postDelayed(this::scrollToBottom, 500);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds a custom dialog the user cannot cancel, with the message resource formatted using the
     * app name. The first button only dismisses the dialog; the second opens this app's settings
     * page.
     */
    public void showPermissionDialog(int messageId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_view_12, null);
            FancyButton button0 = dialogView.findViewById(R.id.button1);
            FancyButton button1 = dialogView.findViewById(R.id.button2);
            button1.setText(getString(R.string.go_to_open));
            TextView content = dialogView.findViewById(R.id.content);
            String str = getString(messageId, getString(R.string.app_name));
            content.setText(str);
            builder.setCancelable(false);
            builder.setView(dialogView);
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
            }
            dialog.show();
            button0.setOnClickListener(v -> dismissDialog(dialog, v));
            button1.setOnClickListener(v -> onSettingsClick(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSettingsClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Opens this app's own details page in the system settings.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On a press outside toolView while the keyboard is open, focus is cleared, the keyboard
        // is hidden and false is returned without dispatching. The tap therefore only closes the
        // keyboard and reaches no view.
        if (ev.getAction() == MotionEvent.ACTION_DOWN && isTouchOutsideInput(ev)) {
            if (KeyboardUtils.isSoftInputVisible(this)) {
                binding.inputContent.clearFocus();
                KeyboardUtils.hideSoftInput(binding.inputContent);
                return false;
            }
        }

        return super.dispatchTouchEvent(ev);
    }

    /**
     * On success it stores the feedback, draws it and swaps the spinner for the content. On an
     * error or null data the spinner stays visible and only a toast appears.
     */
    public class LoadDetailsRequest extends FeedbackDetailsRequest {
        @Override
        public void onPostExecute(FeedbackModel data) {
            if (data != null) {
                feedback = data;
                showFeedback(data);

                binding.spinKit.setVisibility(View.GONE);
                binding.contentLay.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
        }
    }

    public class SendMessageRequest extends FeedbackMessageRequest {
        @Override
        public void onPostExecute(FeedbackMessageModel data) {
            // The loading dialog is closed on both the success and error paths, whichever send
            // opened it.
            LoadingHelper.getInstance().onCountdownFinished();

            if (data != null) {
                // The message returned by the server is appended, then the view scrolls down after
                // 200 ms so the new row is already laid out.
                messageAdapter.addData(data);

                new Handler().postDelayed(this::scrollListDown, 200);
            }
        }

        private void scrollListDown() {
            binding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(result.msg);
        }
    }

    public static void dismissDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void scrollToBottom() {
        binding.scrollview.fullScroll(ScrollView.FOCUS_DOWN);
    }

    /**
     * Redraws the given activity with the model's content, pictures and messages without touching
     * its feedback field.
     */
    public static void updateFeedback(FeedbackMessageActivity activity, FeedbackModel feedback) {
        activity.showFeedback(feedback);
    }
}
