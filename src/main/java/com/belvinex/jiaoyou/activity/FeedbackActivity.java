/*
 * Collects a feedback category, a text message, optional contact text and up to three pictures,
 * uploads the pictures one by one, and submits the feedback once every upload has a remote key.
 * onCreate inflates the binding, initData builds the lists and requests categories, and
 * initListeners wires the text watcher and click handlers. A submit click validates the text,
 * clears uploadPictures, and either submits at once or starts uploads whose completions arrive
 * through onSuccess and onFailure. selectedMedia feeds the picture grid, the picker and the
 * preview screen, and it holds a null entry as the add slot. Storage access is requested before
 * the picker opens.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.FeedbackCategoryModel;
import com.belvinex.jiaoyou.model.FeedbackModel;
import com.belvinex.jiaoyou.model.FeedbackPictureModel;
import com.belvinex.jiaoyou.net.FeedbackCategoryRequest;
import com.belvinex.jiaoyou.net.FeedbackRequest;
import com.belvinex.jiaoyou.net.OSSFileUploadRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import mehdi.sakout.fancybuttons.FancyButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dialog.ListDialogBuilder;

import app.permission.FeedbackStoragePermission;

import app.adapter.FeedbackImageAdapter;

import app.ui.binding.FeedbackBinding;

import app.event.ChatEventDispatcher;
import app.event.ChatEventListener;

import app.constants.OssPaths;

import app.loading.LoadingHelper;

import imageutil.BitmapOptionsUtils;

import app.pictureselect.PictureLauncher;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import app.core.Navigator;

/**
 * Registering with ChatEventDispatcher in initListeners and removing in onDestroy limits the
 * upload callbacks to this activity's lifetime.
 */
@RuntimePermissions
public class FeedbackActivity extends BaseActivity implements ChatEventListener {

    /**
     * Caps the selected pictures; updatePictureSlots drops the add slot once this many pictures
     * are held.
     */
    public static final int MAX_PICTURE_COUNT = 3;
    /**
     * onActivityResult only handles results tagged with this code.
     */
    public static final int REQUEST_CODE_PICTURE_PREVIEW = 102;

    public FeedbackBinding binding;
    /**
     * Created empty in initData and only cleared and refilled later, so CategoryRequest and
     * submitFeedback see the same list instance.
     */
    public List<FeedbackCategoryModel> categories;
    /**
     * Defaults to 0; it marks the checked dialog row and picks the category id sent, and
     * submitFeedback refetches categories when it is out of range.
     */
    public int selectedCategoryIndex;
    /**
     * The grid adapter is built with this list, so the code changes it in place and then calls
     * notifyDataSetChanged.
     */
    public List<LocalMedia> selectedMedia;
    public FeedbackImageAdapter pictureAdapter;
    /**
     * One entry per picture of the current submission; path stays empty until its upload succeeds.
     */
    public List<FeedbackPictureModel> uploadPictures;
    /**
     * Set true before each storage request and false once a rationale proceeds, so the denial
     * dialog only appears when no rationale was shown for that request.
     */
    public boolean permissionRationaleEnabled = true;

    @NeedsPermission({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void openPicturePicker() {
        // The picker is limited to MAX_PICTURE_COUNT, which onResult enforces again.
        PictureLauncher.openGalleryWithLimit(this, getValidMedia(), MAX_PICTURE_COUNT,
                new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        // The picker result replaces the whole selection rather than adding to it.
                        selectedMedia.clear();
                        if (result != null && result.size() > 0) {
                            for (LocalMedia item : result) {
                                // Skips entries whose file no longer exists on disk.
                                if (FileUtils.isFileExists(item.getPath())) {
                                    // getPictureCount ignores the null slot; since the list was
                                    // just cleared, at most MAX_PICTURE_COUNT pictures are added.
                                    if (getPictureCount() < MAX_PICTURE_COUNT) {
                                        selectedMedia.add(item);
                                    }
                                }
                            }
                        }
                        // Re-adds the add slot when there is room: two pictures give [a, b, null],
                        // three give [a, b, c].
                        updatePictureSlots();
                        pictureAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onCancel() {
                    }
                });
    }

    @Override
    public void onProgress(PutObjectRequest task, long curr, long total) {
    }

    @Override
    public void onSuccess(PutObjectRequest task, PutObjectResult result) {
        try {
            // The count is rebuilt from the whole list on each call, so the order in which uploads
            // finish does not matter.
            int completedCount = 0;
            for (FeedbackPictureModel item : uploadPictures) {
                // Uploads are matched to entries by their local file path; the object key becomes
                // the entry's remote path.
                if (item.localPath.equals(task.getUploadFilePath())) {
                    item.path = task.getObjectKey();
                }
                if (!TextUtils.isEmpty(item.path)) {
                    // With three pictures, the first two callbacks count 1 and 2, and the third
                    // reaches 3, equal to the list size.
                    completedCount++;
                }
            }
            // submit once every picture has a remote path
            if (completedCount == uploadPictures.size()) {
                submitFeedback();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(PutObjectRequest task, ClientException clientException, ServiceException serviceException) {
        // Closes the loading dialog; uploadPictures is left as is and cleared on the next submit
        // click.
        LoadingHelper.getInstance().onCountdownFinished();
        ToastUtils.showShort("\u56fe\u7247\u4e0a\u4f20\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5");
    }

    // a null entry stands for the "add picture" slot
    public void updatePictureSlots() {
        // Above the cap means three pictures plus the slot, such as [a, b, c, null]; remove(null)
        // takes out the first null.
        if (selectedMedia.size() > MAX_PICTURE_COUNT) {
            selectedMedia.remove(null);
        } else if (selectedMedia.size() < MAX_PICTURE_COUNT && !selectedMedia.contains(null)) {
            selectedMedia.add(null);
        }
    }

    /**
     * Number of real pictures, the add slot excluded.
     */
    public int getPictureCount() {
        return getValidMedia().size();
    }

    public List<LocalMedia> getValidMedia() {
        try {
            // Works on a copy so the adapter's list keeps its add slot; remove(null) drops only
            // the first null.
            List<LocalMedia> result = new ArrayList<>(selectedMedia);
            result.remove(null);
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public final void initData() {
        // The categories list must exist before CategoryRequest runs, because its callback clears
        // and refills it.
        categories = new ArrayList<>();
        selectedMedia = new ArrayList<>();
        uploadPictures = new ArrayList<>();
        // Starts the grid with a single add slot and no pictures.
        selectedMedia.add(null);
        initPictureGrid();
        // Fetches categories; a successful result selects the first one.
        new CategoryRequest().request();
    }

    public final void initPictureGrid() {
        pictureAdapter = new FeedbackImageAdapter(selectedMedia);
        binding.recyclerView.setAdapter(pictureAdapter);
        pictureAdapter.setOnItemClickListener(this::onPictureItemClick);
    }

    public final void initListeners() {
        ChatEventDispatcher.getInstance().addListener(this);
        // Submit stays disabled until the content has non-blank text.
        binding.feedback.setEnabled(false);
        binding.content.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count,
                            int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        try {
                            // Enabled only when the trimmed content is non-empty, e.g. "   " keeps
                            // it disabled.
                            binding.feedback
                                    .setEnabled(binding.content.getText() != null && binding.content
                                            .getText().toString().trim().length() > 0);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        binding.problemType.setOnClickListener(this::onCategoryClick);
        binding.feedback.setOnClickListener(this::onSubmitClick);
    }

    private void onCategoryClick(View v) {
        showCategoryDialog();
    }

    private void onSubmitClick(View v) {
        // Hides the keyboard before validation toasts or the loading dialog appear.
        KeyboardUtils.hideSoftInput(this);
        if (validateInput()) {
            // Clears entries from an earlier attempt, because onSuccess counts against this list's
            // size.
            uploadPictures.clear();
            LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);
            // Without pictures, submitFeedback runs at once with an empty uploadPictures list.
            if (getPictureCount() > 0) {
                uploadImages();
            } else {
                submitFeedback();
            }
        }
    }

    public final boolean validateInput() {
        boolean isValid = true;
        // Starts with the message for empty input and switches to the short-input message only in
        // the length branch.
        int errorResId = R.string.feedback_input_tips_01;
        try {
            // An empty trimmed text fails with the first message; "abc  " trims to 3 characters
            // and fails with the second; 6 or more passes.
            if (binding.content.getText() != null && TextUtils
                    .isEmpty(binding.content.getText().toString().trim())) {
                isValid = false;
            } else if (binding.content.getText() != null && binding.content.getText().toString()
                    .trim().length() < 6) {
                isValid = false;
                errorResId = R.string.feedback_input_tips_02;
            }
            if (!isValid) {
                ToastUtils.showShort(errorResId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A null text skips both checks and counts as valid.
        return isValid;
    }

    private void onPictureItemClick(BaseQuickAdapter parent, View view, int position) {
        try {
            LocalMedia item = selectedMedia.get(position);
            // The null slot asks for storage permission, which leads to openPicturePicker once
            // granted.
            if (item == null) {
                permissionRationaleEnabled = true;
                FeedbackStoragePermission.requestStoragePermission(this);
                return;
            }
            Intent intent = new Intent(this, PhotoViewPagerDeleteActivity.class);
            // The slot is appended after the pictures, so a picture's position here equals its
            // index in getValidMedia.
            intent.putExtra("position", position);
            intent.putParcelableArrayListExtra("picture_urls",
                    (ArrayList<? extends Parcelable>) getValidMedia());
            startActivityForResult(intent, REQUEST_CODE_PICTURE_PREVIEW);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds metadata for every picture, then starts one upload per picture; results arrive in
     * onSuccess or onFailure.
     */
    public void uploadImages() {
        try {
            List<LocalMedia> picsList = getValidMedia();
            for (LocalMedia item : picsList) {
                // Prefers the sandbox copy, then the compressed file, then the original path.
                String picPath = item.isToSandboxPath() ?
                        item.getSandboxPath() : (item.isCompressed() ?
                                item.getCompressPath() : item.getPath());
                // Width, height and MIME type come from the options read for this path.
                BitmapFactory.Options op = BitmapOptionsUtils.getBitmapOptions(picPath);
                FeedbackPictureModel picItem = new FeedbackPictureModel();
                picItem.localPath = picPath;
                // File length is cast to int for the model's size field.
                picItem.size = (int) new File(picPath).length();
                picItem.width = op.outWidth;
                picItem.height = op.outHeight;
                picItem.format = op.outMimeType;
                uploadPictures.add(picItem);
            }
            // Metadata for every picture is collected before any upload starts, so uploadPictures
            // already has its final size when onSuccess compares the completed count against it.
            for (FeedbackPictureModel item : uploadPictures) {
                // Each object name combines the feedback prefix, a fresh UUID and the local file's
                // extension.
                String fileName = OssPaths
                        .buildFileName("v2/feedback/image/",
                                Navigator.getInstance().generateUuid(),
                                FileUtils.getFileExtension(item.localPath));
                // The local path passed here is what onSuccess later matches against.
                new OSSFileUploadRequest().request(fileName, item.localPath);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showCategoryDialog() {
        try {
            // No dialog is shown until categories have loaded.
            if (categories != null && categories.size() > 0) {
                ListDialogBuilder builder = new ListDialogBuilder(this);
                List<String> items = new ArrayList<>();
                for (FeedbackCategoryModel item : categories) {
                    items.add(item.name);
                }
                // Opens with the current category checked; a tap selects it and closes the dialog.
                builder.setSingleChoiceItems(items.toArray(new String[0]), selectedCategoryIndex,
                        this::onCategorySelected);
                builder.create().show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onCategorySelected(DialogInterface dialog, int which) {
        selectCategory(which);
        dialog.dismiss();
    }

    public final void selectCategory(int position) {
        try {
            // Positions past the end of the list are ignored and leave the current selection.
            if (categories != null && categories.size() > position) {
                selectedCategoryIndex = position;
                // Shows the chosen category's name on the problem type row.
                binding.problemType.setRightText(categories.get(position).name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the denial dialog with a message formatted with the app name.
     */
    public void showPermissionDialog(int resId) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_12, null);
            FancyButton okButton = view.findViewById(R.id.button1);
            FancyButton cancelButton = view.findViewById(R.id.button2);
            cancelButton.setText(getString(R.string.go_to_open));
            TextView content = view.findViewById(R.id.content);
            content.setText(getString(resId, getString(R.string.app_name)));
            // Not cancelable, so only the two buttons close it.
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
            }
            dialog.show();
            okButton.setOnClickListener(v -> dismissDialog(dialog, v));
            // The second button is labelled for opening settings and leads to this app's details
            // screen. The first button only closes the dialog.
            cancelButton.setOnClickListener(v -> onPermissionSettingsClick(dialog, v));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void onPermissionSettingsClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Opens this app's details screen in system settings, identified by its package name.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }

    public final void submitFeedback() {
        try {
            // If categories are missing or the index is stale, the loading dialog closes and
            // categories are fetched again; the user has to submit again.
            if (categories == null || categories.size() <= selectedCategoryIndex) {
                LoadingHelper.getInstance().onCountdownFinished();
                new CategoryRequest().request();
                return;
            }
            // Both content and contact must be non-null; otherwise nothing is sent and the loading
            // dialog stays up.
            if (binding.content.getText() != null && binding.contact.getText() != null) {
                FeedbackModel request = new FeedbackModel();
                // The category id comes from the currently selected index.
                request.categoryId = categories.get(selectedCategoryIndex).id;
                request.content = binding.content.getText().toString();
                request.contact = binding.contact.getText().toString();
                // Empty when there are no pictures. Otherwise each entry holds the remote object
                // key set in onSuccess.
                request.pictures = uploadPictures;
                new SubmitRequest().request(request);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the preview screen with data is applied.
        if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_PICTURE_PREVIEW &&
                data != null) {
            try {
                ArrayList<LocalMedia> result = data.getParcelableArrayListExtra("picture_urls");
                // A missing list counts as empty, which leaves only the add slot after
                // updatePictureSlots.
                if (result == null) {
                    result = new ArrayList<>();
                }
                // The preview result replaces the selection, so pictures removed there are removed
                // here too.
                selectedMedia.clear();
                selectedMedia.addAll(result);
                updatePictureSlots();
                pictureAdapter.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        try {
            // Only touch-downs outside the content field are considered for hiding the keyboard.
            if (event.getAction() == MotionEvent.ACTION_DOWN && !isPointInsideView(binding.content,
                    event.getX(), event.getY())) {
                View v = getCurrentFocus();
                // The keyboard is hidden only when an EditText has focus and the touch falls
                // outside bottomLay.
                if (v != null && isTouchOutsideEditText(v, event)) {
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(v.getWindowToken(), 2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The event is passed on in every case, so hiding the keyboard never consumes a touch.
        return super.dispatchTouchEvent(event);
    }

    /**
     * Checks the point against the view's on-screen bounds, edges included.
     */
    public final boolean isPointInsideView(View view, float x, float y) {
        if (view == null) {
            return false;
        }
        try {
            int[] location = new int[2];
            view.getLocationOnScreen(location);
            int left = location[0];
            int top = location[1];
            int right = left + view.getMeasuredWidth();
            int bottom = top + view.getMeasuredHeight();
            // For left 100 and measured width 200, x from 100 to 300 inclusive counts as inside.
            return y >= top && y <= bottom && x >= left && x <= right;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Returns false when the focused view is not an EditText, so the keyboard stays up.
     */
    public final boolean isTouchOutsideEditText(View view, MotionEvent event) {
        try {
            if (view instanceof EditText) {
                int[] location = {0, 0};
                binding.bottomLay.getLocationInWindow(location);
                int top = location[1];
                int left = location[0];
                int bottom = top + binding.bottomLay.getHeight();
                int width = binding.bottomLay.getWidth();
                // Edges count as outside here, because of <= and >=.
                return event.getX() <= left || event.getX() >= left + width || event.getY() <= top ||
                        event.getY() >= bottom;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before initData, since initPictureGrid attaches the adapter to
        // its recycler view.
        binding = FeedbackBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        initData();
        initListeners();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops upload callbacks from reaching this activity after it is destroyed.
        ChatEventDispatcher.getInstance().removeListener(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to FeedbackStoragePermission, which is given this activity.
        FeedbackStoragePermission.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionGranted(PermissionRequest request) {
        // Continues the request at once; clearing the flag suppresses the denial dialog for this
        // request.
        request.proceed();
        permissionRationaleEnabled = false;
    }

    @OnPermissionDenied({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionDenied() {
        // The settings dialog appears only if no rationale proceeded since the last slot click.
        if (permissionRationaleEnabled) {
            showPermissionDialog(R.string.permission_request_rationale3);
        }
    }

    @OnNeverAskAgain({Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE})
    public void onPermissionNeverAskAgain() {
    }

    /**
     * Submits the feedback model and handles the server's answer.
     */
    public class SubmitRequest extends FeedbackRequest {

        @Override
        public void onPostExecute(Boolean model) {
            // On success the loading dialog closes, a success screen opens, and this activity
            // finishes.
            LoadingHelper.getInstance().onCountdownFinished();
            Intent intent = new Intent(FeedbackActivity.this, SuccessActivity.class);
            intent.putExtra("title", getString(R.string.iwant_feedback));
            intent.putExtra("message", getString(R.string.success_01));
            startActivity(intent);
            finish();
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // On error the loading dialog closes and the server message is shown; a new submit
            // clears uploadPictures and uploads again.
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(error.msg);
        }
    }

    /**
     * Loads categories at startup and again from submitFeedback when the selection is stale.
     */
    public class CategoryRequest extends FeedbackCategoryRequest {

        @Override
        public void onPostExecute(List<FeedbackCategoryModel> result) {
            // A null result leaves the current list; a new list replaces it and selects the first
            // entry.
            if (result != null) {
                FeedbackActivity.this.categories.clear();
                FeedbackActivity.this.categories.addAll(result);
                selectCategory(0);
            }
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            // Failures only show the server message; the list keeps its old contents.
            ToastUtils.showShort(error.msg);
        }
    }
}
