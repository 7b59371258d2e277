/*
 * Runs the profile-editing screen: it copies the session user into local fields, shows them in a
 * form, and opens pickers or child screens that update those fields as results come back. Photos
 * live in a draggable grid whose list ends with a null "add" tile, and a negative picture id marks
 * an image picked on the device but not yet uploaded. Saving uploads such images to OSS one by
 * one. Each upload result comes back through the ChatEventListener callbacks, and only when none
 * are pending is the full picture list sent, followed by the text fields if they changed. Answer
 * deletions and edits made on other screens come back as EventBus ListTypeHolder events that
 * rebuild the tag cloud or the answer list.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.ItemTouchHelper;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.FileUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.CityModel;
import com.belvinex.jiaoyou.model.EduModel;
import com.belvinex.jiaoyou.model.EmotionModel;
import com.belvinex.jiaoyou.model.JobModel;
import com.belvinex.jiaoyou.model.MyAnswerModel;
import com.belvinex.jiaoyou.model.MyProblemModel;
import com.belvinex.jiaoyou.model.PictureModel;
import com.belvinex.jiaoyou.model.ProvinceModel;
import com.belvinex.jiaoyou.model.UsersLoginModel;
import com.belvinex.jiaoyou.model.UsersTagModel;
import com.belvinex.jiaoyou.net.AddPictureRequest;
import com.belvinex.jiaoyou.net.DeleteMyAnswerRequest;
import com.belvinex.jiaoyou.net.ModifyUsersInfoRequesst;
import com.belvinex.jiaoyou.net.OSSFileUploadRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.io.File;
import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import mehdi.sakout.fancybuttons.FancyButton;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;

import com.chad.library.adapter.base.BaseQuickAdapter;

import dialog.ListDialogBuilder;

import app.permission.EditUsersInfoPermissions;

import app.adapter.MyAnswerAdapter;
import app.adapter.DraggableAdapter;

import app.ui.binding.EditUsersInfoBinding;

import app.model.holder.ListTypeHolder;

import util.AlertDialogHelper;
import app.helper.DatePickerHelper;

import app.loading.LoadingHelper;

import app.pictureselect.PictureLauncher;

import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.NeedsPermission;

import app.core.Navigator;
import app.core.UserSession;

import app.touch.AdapterDragCallback;

import app.event.ChatEventDispatcher;
import app.event.ChatEventListener;

import app.constants.OssPaths;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RuntimePermissions
public class EditUsersInfoActivity extends BaseActivity implements ChatEventListener {

    /**
     * Request codes tie each child screen's result to its branch in onActivityResult; their values
     * only need to be distinct.
     */
    public static final int REQUEST_CODE_NICKNAME = 103;
    public static final int REQUEST_CODE_SIGNATURE = 104;
    public static final int REQUEST_CODE_JOB = 105;
    public static final int REQUEST_CODE_CITY = 102;
    /**
     * Non-members cannot add a picture once they already have this many; onPictureItemClick checks
     * it before offering the gallery.
     */
    public static final int MAX_FREE_PICTURES = 8;
    /**
     * Hard cap for everyone. When the grid holds this many pictures, refreshAddButton drops the
     * trailing null add tile.
     */
    public static final int MAX_PICTURES = 16;
    public EditUsersInfoBinding binding;

    public UsersLoginModel user;
    /**
     * Grid backing list, shared with pictureAdapter, so changes here show after
     * notifyDataSetChanged. It normally ends with one null entry that acts as the add tile.
     */
    public List<PictureModel> pictures;
    public DraggableAdapter pictureAdapter;
    /**
     * Every question that can be answered, read from the disk cache; it is null when the cache has
     * nothing.
     */
    public List<MyProblemModel> problems;
    public List<MyAnswerModel> answers;
    public MyAnswerAdapter answerAdapter;
    /**
     * -1 means the next picked image is appended; an index from 0 up means it replaces the picture
     * at that grid position.
     */
    public int selectedPictureIndex = -1;
    public String signature;
    public String nickname;
    /**
     * -1 means no birthday is set; the label then stays blank and the picker opens on 1990-01-01.
     */
    public long birthday = -1;//默认
    public ProvinceModel province;
    public CityModel city;
    public JobModel job;
    public EduModel edu;
    public EmotionModel emotion;
    /**
     * Hold the last lists parsed by the pickers, because the selection callbacks only get an index
     * into them.
     */
    public List<EmotionModel> emotions;
    public List<EduModel> eduList;
    /**
     * Set true at each permission request and cleared when the rationale callback proceeds, so a
     * request that already went through the rationale shows no settings dialog.
     */
    public boolean showPermissionRationale = true;


    /**
     * Inflates the view binding and fills the form before wiring clicks. The click handlers rely
     * on fields that loadUserData set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditUsersInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadUserData();
        bindClickListeners();
    }

    /**
     * onStart runs every time the screen comes back into view, so the isRegistered check keeps
     * EventBus from registering the activity twice. It is unregistered only in onDestroy, so
     * events posted while another screen is in front still reach it.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Undoes both registrations, the EventBus subscription and the upload listener added in
     * bindClickListeners, so neither keeps calling into a destroyed activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ChatEventDispatcher.getInstance().removeListener(this);
    }

    /**
     * 保存按钮
     */
    @Override
    public boolean onCreateOptionsMenu(@NonNull Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    /**
     * Save with nothing changed just closes the screen. The toolbar home button follows the same
     * rule as the back key: it asks before discarding, but only when a picture or field differs
     * from the session user.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.save) {
            if (hasUnsavedPictures() || hasChanges()) {
                saveUserInfo();
            } else {
                finish();
            }
            return true;
        } else if (id == android.R.id.home) {
            if (hasUnsavedPictures() || hasChanges()) {
                confirmLeave();
            } else {
                finish();
            }
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Consumes the back key on ACTION_DOWN so that confirmLeave can ask about unsaved edits before
     * the default finish happens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
            if (hasUnsavedPictures() || hasChanges()) {
                confirmLeave();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Each branch needs RESULT_OK, so a cancelled child screen changes nothing. Any exception, for
     * example from a null data intent, is caught and printed. An empty signature still replaces
     * the field, but the label keeps its old text.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_NICKNAME) {
                nickname = data.getStringExtra("nickname");
                binding.nicknameSetting.setCenterText(nickname);
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_CITY) {
                province = data.getParcelableExtra("province");
                city = data.getParcelableExtra("city");
                // The label is set only when both parts came back; each field still takes whatever
                // value was returned.
                if (province != null && city != null) {
                    binding.hometownSetting.setCenterText(province.name + " " + city.name);
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_SIGNATURE) {
                signature = data.getStringExtra("signature");
                if (!TextUtils.isEmpty(signature)) {
                    binding.signatureSetting.setCenterText(signature);
                }
            } else if (resultCode == RESULT_OK && requestCode == REQUEST_CODE_JOB) {
                job = data.getParcelableExtra("job");
                if (job != null) {
                    binding.jobsSetting.setCenterText(job.name);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns early without a session user, which leaves the lists and adapters unset. Otherwise
     * it snapshots the editable fields from the user and then builds the form, tags, answers and
     * picture grid in that order.
     */
    public final void loadUserData() {
        try {
            if (UserSession.getInstance().getUser() == null) {
                return;
            }
            user = UserSession.getInstance().getUser();
            //用户名称
            nickname = user.nickname;
            //生日
            birthday = user.birthday;
            //签名
            signature = user.signature;
            //家乡
            province = user.hometownProvince;
            city = user.hometownCity;
            //职业
            job = user.job;
            //学历
            edu = user.edu;
            //情感状况
            emotion = user.emotion;
            //数据显示
            fillFormViews();
            refreshTags();
            setupAnswers();
            setupPictureGrid();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only the nickname is always written; every other label is set only when its value exists, so
     * unset fields keep the layout's default text.
     */
    public final void fillFormViews() {
        try {
            binding.nicknameSetting.setCenterText(nickname);
            // Birthday is stored as epoch milliseconds and shown as a date with year, month and
            // day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            if (birthday != -1) {
                binding.birthdaySetting.setCenterText(TimeUtils.millis2String(birthday, sdf));
            }
            if (!TextUtils.isEmpty(signature)) {
                binding.signatureSetting.setCenterText(signature);
            }
            if (province != null && city != null) {
                binding.hometownSetting.setCenterText(province.name + " " + city.name);
            }
            if (job != null) {
                binding.jobsSetting.setCenterText(job.name);
            }
            if (edu != null) {
                binding.eduSetting.setCenterText(edu.name);
            }
            if (emotion != null) {
                binding.emotionSetting.setCenterText(emotion.name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the grid from the session user's pictures, read again from the session rather than
     * from the user field. Drag and swipe go through an ItemTouchHelper that is attached to the
     * RecyclerView and also handed to the adapter's drag module, so the moves it makes reorder
     * this list.
     */
    public final void setupPictureGrid() {
        try {
            pictures = new ArrayList<>();
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().pictures != null) {
                pictures.addAll(UserSession.getInstance().getUser().pictures);
            }
            // 末尾的 null 为添加图片的占位项
            pictures.add(null);
            pictureAdapter = new DraggableAdapter(pictures);
            AdapterDragCallback callback = new AdapterDragCallback(pictureAdapter);
            ItemTouchHelper helper = new ItemTouchHelper(callback);
            helper.attachToRecyclerView(binding.avatarRecyclerView);
            pictureAdapter.getDraggableModule().setItemTouchHelper(helper);
            pictureAdapter.getDraggableModule().setDragEnabled(true);
            pictureAdapter.getDraggableModule().setSwipeEnabled(true);
            binding.avatarRecyclerView.setAdapter(pictureAdapter);
            pictureAdapter.setOnItemClickListener((adapter, view, position) -> onPictureItemClick(adapter, view, position));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the answer section only when a question list exists. While there are fewer answers
     * than questions, one blank MyAnswerModel with id 0 is appended; clicking it opens question
     * selection. For example, 5 questions and 3 answers show 3 answers plus one blank entry.
     */
    public final void setupAnswers() {
        problems = loadAllProblems();
        answers = new ArrayList<>();
        if (user.myAnswers != null && user.myAnswers.size() > 0) {
            answers.addAll(user.myAnswers);
        }
        if (problems != null && problems.size() > 0) {
            binding.answerLayout.setVisibility(View.VISIBLE);
            if (problems.size() > answers.size()) {
                answers.add(new MyAnswerModel());
            }
        } else {
            binding.answerLayout.setVisibility(View.GONE);
        }
        answerAdapter = new MyAnswerAdapter(answers);
        binding.replyRecyclerView.setAdapter(answerAdapter);
        answerAdapter.setOnItemLongClickListener((adapter, view, position) -> onAnswerLongClick(adapter, view, position));
        answerAdapter.setOnItemClickListener((adapter, view, position) -> onAnswerClick(adapter, view, position));
    }

    /**
     * The pre-draw listener removes itself on first call, so the scroll view is reset to the top
     * once, after the tag group is first laid out, and never again.
     */
    public final void bindClickListeners() {
        binding.tagGroup.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                binding.tagGroup.getViewTreeObserver().removeOnPreDrawListener(this);
                binding.scrollView.scrollTo(0, 0);
                return true;
            }
        });
        // Upload callbacks (onFailure, onProgress, onSuccess) come through this dispatcher.
        ChatEventDispatcher.getInstance().addListener(this);
        binding.nicknameSetting.setOnClickListener(view -> openNicknameEdit(view));
        binding.birthdaySetting.setOnClickListener(view -> openBirthdaySelect(view));
        binding.signatureSetting.setOnClickListener(view -> openSignatureEdit(view));
        binding.jobsSetting.setOnClickListener(view -> openJobSelect(view));
        binding.eduSetting.setOnClickListener(view -> openEduSelect(view));
        binding.emotionSetting.setOnClickListener(view -> openEmotionSelect(view));
        binding.hometownSetting.setOnClickListener(view -> openCitySelect(view));
        // The tag area and the add button share one listener; both open the tag editor.
        View.OnClickListener tagListener = view -> openTagsEdit(view);
        binding.tagsLayout.setOnClickListener(tagListener);
        binding.addTagButton.setOnClickListener(tagListener);
    }

    /**
     * A non-null item opens the edit menu. The null add tile is checked against the member limit
     * first: a non-member with 8 or more pictures gets the membership dialog, or a short toast
     * when the navigator reports review mode. Otherwise, below the 16 cap, index -1 sets append
     * mode and the permission request starts.
     */
    private void onPictureItemClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            if (pictures.get(position) != null) {
                showPictureMenu(position);
            } else if (UserSession.getInstance().getUser() != null && !UserSession.getInstance().getUser().isMember && getPictureCount() >= MAX_FREE_PICTURES) {
                if (!Navigator.getInstance().isReviewMode()) {
                    showMemberLimitDialog();
                } else {
                    ToastUtils.showShort(R.string.not_member_add_picture_tips);
                }
            } else if (getPictureCount() < MAX_PICTURES) {
                selectedPictureIndex = -1;
                requestStoragePermission();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Menu items are read from a string array; onPictureMenuClick treats index 0 as delete and
     * index 1 as replace.
     */
    public final void showPictureMenu(int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.operating);
        builder.setItems(R.array.edit_picture_dialog_menu, (dialog, which) -> onPictureMenuClick(position, dialog, which));
        builder.show();
    }


    private void openNicknameEdit(View view) {
        Intent intent = new Intent(this, EditNicknameActivity.class);
        intent.putExtra("nickname", nickname);
        startActivityForResult(intent, REQUEST_CODE_NICKNAME);
    }

    private void openBirthdaySelect(View view) {
        showBirthdayPicker();
    }

    private void openSignatureEdit(View view) {
        Intent intent = new Intent(this, EditSignatureActivity.class);
        intent.putExtra("signature", signature);
        startActivityForResult(intent, REQUEST_CODE_SIGNATURE);
    }

    private void openJobSelect(View view) {
        startActivityForResult(new Intent(this, EditJobsSelActivity.class), REQUEST_CODE_JOB);
    }

    private void openEduSelect(View view) {
        showEduPicker();
    }

    private void openEmotionSelect(View view) {
        showEmotionPicker();
    }

    private void openTagsEdit(View view) {
        startActivity(new Intent(this, EditUsersTagsSelActivity.class));
    }

    private void openCitySelect(View view) {
        startActivityForResult(new Intent(this, CitySelActivity.class), REQUEST_CODE_CITY);
    }

    /**
     * Only saved answers, with a non-zero id, can be deleted; returning false for the blank entry
     * leaves the long press unhandled.
     */
    private boolean onAnswerLongClick(BaseQuickAdapter adapter, View view, int position) {
        MyAnswerModel model = answers.get(position);
        if (model != null && model.id != 0) {
            showDeleteAnswerDialog(answers.get(position).id);
            return true;
        }
        return false;
    }

    /**
     * The blank entry (id 0) leads to picking a new question, while a saved answer opens its
     * editor with the question and text. Neither screen returns a result here; changes come back
     * as ANSWER events.
     */
    private void onAnswerClick(BaseQuickAdapter adapter, View view, int position) {
        MyAnswerModel model = answers.get(position);
        Intent intent = new Intent();
        if (model.id == 0) {
            intent.setClass(this, MyProblemSelActivity.class);
            startActivity(intent);
        } else {
            intent.setClass(this, EditMyAnswerActivity.class);
            intent.putExtra("my_problem", model.myProblem);
            intent.putExtra("answer_content", model.content);
            startActivity(intent);
        }
    }

    /**
     * Deletion needs more than two entries, which with the trailing add tile means at least two
     * pictures. For example, one picture plus the tile is size 2 and only shows the tip. Replace
     * records the position and requests permission, so the picked image overwrites that slot.
     */
    private void onPictureMenuClick(int position, DialogInterface dialog, int which) {
        switch (which) {
            case 0:
                dialog.dismiss();
                if (pictures.size() > 2) {
                    // refreshAddButton runs after removal because deleting from a full grid of 16,
                    // which has no tile, must add the tile back.
                    pictureAdapter.remove(position);
                    refreshAddButton();
                    pictureAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.showShort(R.string.delete_avatar_tips);
                }
                break;
            case 1:
                dialog.dismiss();
                selectedPictureIndex = position;
                requestStoragePermission();
                break;
        }
    }

    private void onSaveClick(DialogInterface dialog, int id) {
        saveUserInfo();
        dialog.dismiss();
    }

    private void onDiscardEditClick(DialogInterface dialog, int id) {
        dialog.dismiss();
        finish();
    }

    /**
     * Stores the picked date as milliseconds and formats it the same way fillFormViews does.
     */
    private void onBirthdaySet(Date date, View view) {
        try {
            birthday = date.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            binding.birthdaySetting.setCenterText(TimeUtils.millis2String(birthday, sdf));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The index refers to eduList as parsed by the last showEduPicker call.
     */
    private void onEduSelected(DialogInterface dialog, int which) {
        edu = eduList.get(which);
        if (edu != null) {
            binding.eduSetting.setCenterText(edu.name);
        }
        dialog.dismiss();
    }

    private void onEmotionSelected(DialogInterface dialog, int which) {
        emotion = emotions.get(which);
        if (emotion != null) {
            binding.emotionSetting.setCenterText(emotion.name);
        }
        dialog.dismiss();
    }

    /**
     * The Settings intent targets this app's own package through a package URI.
     */
    private void onOpenSettingsClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // Opens this app's details page, where the user can grant the permission by hand.
        startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", getPackageName(), null)));
    }

    private void openMemberCentre(DialogInterface dialog, int id) {
        dialog.dismiss();
        startActivity(new Intent(this, MemberCentreActivity.class));
    }

    /**
     * With no birthday set, the picker starts at 1990-01-01 parsed in the default time zone;
     * otherwise it starts at the stored date.
     */
    public void showBirthdayPicker() {
        long initial = birthday;
        if (birthday == -1) {
            initial = TimeUtils.string2Millis("1990-01-01", "yyyy-MM-dd");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(initial);
        DatePickerHelper.showDatePicker(this, calendar, this::onBirthdaySet);
    }

    /**
     * Reads the education options from the disk cache and falls back to the bundled raw file when
     * the cache is empty. The option whose id matches the current edu is preselected, and the
     * first option is used when nothing matches.
     */
    public final void showEduPicker() {
        try {
            ListDialogBuilder builder = new ListDialogBuilder(this);
            String json = CacheDiskUtils.getInstance().getString("edus.json");
            if (TextUtils.isEmpty(json)) {
                json = ResourceUtils.readRaw2String(R.raw.edus);
            }
            Type type = new TypeToken<List<EduModel>>() {
            }.getType();
            eduList = new Gson().fromJson(json, type);
            List<String> data = new ArrayList<>();
            int checkItem = 0;
            for (int i = 0; i < eduList.size(); i++) {
                data.add(eduList.get(i).name);
                if (edu != null && edu.id == eduList.get(i).id) {
                    checkItem = i;
                }
            }
            builder.setItems(data.toArray(new String[0]), checkItem, (dialog, which) -> onEduSelected(dialog, which));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same flow as showEduPicker: cached or bundled JSON, a parsed list kept in a field for the
     * callback, and a preselected index found by id.
     */
    public final void showEmotionPicker() {
        try {
            ListDialogBuilder builder = new ListDialogBuilder(this);
            String json = CacheDiskUtils.getInstance().getString("emotions.json");
            if (TextUtils.isEmpty(json)) {
                json = ResourceUtils.readRaw2String(R.raw.emotions);
            }
            Type type = new TypeToken<List<EmotionModel>>() {
            }.getType();
            emotions = new Gson().fromJson(json, type);
            List<String> data = new ArrayList<>();
            int checkItem = 0;
            for (int i = 0; i < emotions.size(); i++) {
                data.add(emotions.get(i).name);
                if (emotion != null && emotion.id == emotions.get(i).id) {
                    checkItem = i;
                }
            }
            builder.setItems(data.toArray(new String[0]), checkItem, (dialog, which) -> onEmotionSelected(dialog, which));
            builder.create().show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The message is formatted with MAX_PICTURES, the limit that membership unlocks.
     */
    public final void showMemberLimitDialog() {
        try {
            AlertDialogHelper.showConfirmDialog(this, getString(R.string.tips), getString(R.string.open_member_max_add_picture_format,
                            MAX_PICTURES), getString(R.string.cancel), (dialog, id) -> dialog.dismiss(),
                    getString(R.string.open_member), (dialog, id) -> openMemberCentre(dialog, id));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Despite its name, the argument is the answer id passed from onAnswerLongClick. Only
     * confirming sends the delete request.
     */
    public final void showDeleteAnswerDialog(int postion) {
        AlertDialogHelper.showConfirmDialog(this, R.string.tips, R.string.tips_delete_data,
                R.string.cancel, (dialog, id) -> dialog.dismiss(), R.string.ok, (dialog, id) -> {
                    new DeleteAnswerRequest().request(postion);
                    dialog.dismiss();
                });
    }


    /**
     * tips is a string resource formatted with the app name. The dialog cannot be cancelled, so
     * the user must pick one of its two buttons: close, or open the app's system settings.
     */
    public void showSettingsDialog(int tips) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_view_12, null);
            FancyButton button1 = view.findViewById(R.id.button1);
            FancyButton button2 = view.findViewById(R.id.button2);
            button2.setText(getString(R.string.go_to_open));
            TextView tipsView = view.findViewById(R.id.content);
            tipsView.setText(getString(tips, getString(R.string.app_name)));
            builder.setCancelable(false);
            builder.setView(view);
            AlertDialog dialog = builder.create();
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawableResource(R.drawable.inset_round_dialog_bg);
            }
            dialog.show();
            button1.setOnClickListener(view1 -> dialog.dismiss());
            button2.setOnClickListener(view12 -> onOpenSettingsClick(dialog, view12));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each existing tag gets a colour picked at random from the tag_colors array, so colours
     * change on each refresh. An extra add-tag entry in the accent colour is appended last. With
     * no tags, the tag group is hidden and the separate add-tag layout is shown.
     */
    public final void refreshTags() {
        try {
            binding.tagGroup.removeAllTags();
            if (user.usersTags != null && user.usersTags.size() > 0) {
                binding.addTagLayout.setVisibility(View.GONE);
                binding.tagGroup.setVisibility(View.VISIBLE);
                String[] colors = getResources().getStringArray(R.array.tag_colors);
                List<int[]> list = new ArrayList<>();
                List<String> tags = new ArrayList<>();
                for (UsersTagModel tag : user.usersTags) {
                    int color = Color.parseColor(colors[(int) (Math.random() * colors.length)]);
                    int[] colorArray = new int[]{color, color, Color.WHITE, color};
                    list.add(colorArray);
                    tags.add(tag.name);
                }
                tags.add(getString(R.string.add_tag2));
                int color = getResources().getColor(R.color.colorAccent);
                int[] colorArray = new int[]{color, color, Color.WHITE, color};
                list.add(colorArray);
                binding.tagGroup.setTags(tags, list);
            } else {
                binding.addTagLayout.setVisibility(View.VISIBLE);
                binding.tagGroup.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Pictures count as unsaved if any has an id of 0 or below, meaning picked or uploaded but not
     * yet registered. They also count if the count differs from the session's, or if any id
     * differs at the same position, so a drag reorder counts too. For example, saved ids [5, 7]
     * against current [7, 5] differ at index 0.
     */
    public final boolean hasUnsavedPictures() {
        try {
            List<PictureModel> originalPictures;
            if (UserSession.getInstance().getUser() != null && UserSession.getInstance().getUser().pictures != null) {
                originalPictures = UserSession.getInstance().getUser().pictures;
            } else {
                originalPictures = new ArrayList<>();
            }
            List<PictureModel> currentPictures = new ArrayList<>(pictures);
            // Removes the single null add tile before comparing; when the grid is full no tile
            // exists and nothing is removed.
            currentPictures.remove(null);
            for (PictureModel picture : currentPictures) {
                if (picture.id <= 0) {
                    return true;
                }
            }
            if (originalPictures.size() != currentPictures.size()) {
                return true;
            }
            for (int i = 0; i < originalPictures.size(); i++) {
                if (originalPictures.get(i).id != currentPictures.get(i).id) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * If pictures are unsaved, each negative-id picture gets a fresh file name from the UUID and
     * the file's extension, and its upload starts. When none is negative, because only order,
     * deletions or id-0 entries changed, the list is registered at once. Without picture changes,
     * only the text fields are sent.
     */
    public final void saveUserInfo() {
        try {
            if (hasUnsavedPictures()) {
                List<PictureModel> photos = new ArrayList<>(pictures);
                // Each picture with id below 0 is uploaded to OSS. Completion arrives through
                // onSuccess or onFailure, which are registered through ChatEventDispatcher.
                photos.remove(null);
                int uploadCount = 0;
                for (PictureModel photo : photos) {
                    if (photo.id < 0) {
                        uploadCount++;
                        LoadingHelper.getInstance().showMessageRes(this, R.string.dialog_request_submit);
                        String ossFileName = OssPaths.buildFileName("v2/picture/", Navigator.getInstance().generateUuid(), FileUtils.getFileExtension(photo.path));
                        new OSSFileUploadRequest().request(ossFileName, photo.path);
                    }
                }
                if (uploadCount <= 0) {
                    uploadPictures();
                }
            } else {
                new SaveUserInfoRequest().request(buildEditedUser());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStoragePermissionGranted() {

    }


    /**
     * Shows the settings dialog only when this request did not go through the rationale callback
     * first.
     */
    @OnNeverAskAgain({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onStoragePermissionDenied() {
        if (showPermissionRationale) {
            showSettingsDialog(R.string.permission_request_rationale3);
        }
    }

    /**
     * Proceeds with the system prompt at once instead of showing a custom explanation, and clears
     * the flag so that onStoragePermissionDenied stays quiet for this request.
     */
    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void onShowStorageRationale(PermissionRequest request) {
        request.proceed();
        showPermissionRationale = false;
    }

    /**
     * Passes the grant results to the permission helper, which decides whether the annotated
     * methods above run.
     */
    @Override
    public void onRequestPermissionsResult(int id, @NonNull String[] permissions, @NonNull int[] grants) {
        super.onRequestPermissionsResult(id, permissions, grants);
        EditUsersInfoPermissions.handlePermissionResult(EditUsersInfoActivity.this, id, grants);
    }

    /**
     * Resets the rationale flag before each request so that every new request starts with the
     * settings dialog allowed.
     */
    public void requestStoragePermission() {
        try {
            showPermissionRationale = true;
            EditUsersInfoPermissions.requestStorage(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs once storage access is granted. It opens a single-image picker and uses the cropped
     * file path from the result.
     */
    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void selectPictureFromGallery() {
        PictureLauncher.openSingleImage(this, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(ArrayList<LocalMedia> result) {
                try {
                    if (result != null && result.size() > 0) {
                        String filePath = result.get(0).getCutPath();
                        // inJustDecodeBounds reads only the image's width, height and MIME type
                        // without loading its pixels; the decoded bitmap itself is not needed.
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        File file = new File(filePath);
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        // The new picture gets id -1, which marks it for upload at save time.
                        PictureModel picture = new PictureModel(-1, options.outWidth, options.outHeight, filePath, options.outMimeType, (int) FileUtils.getLength(filePath));
                        // Appending is allowed below the cap, while replacing is always allowed
                        // because the count stays the same. New images go in just before the add
                        // tile, at size - 1.
                        if (getPictureCount() < MAX_PICTURES || selectedPictureIndex >= 0) {
                            if (selectedPictureIndex >= 0) {
                                pictures.set(selectedPictureIndex, picture);
                            } else {
                                pictures.add(pictures.size() - 1, picture);
                            }
                            refreshAddButton();
                            pictureAdapter.notifyDataSetChanged();
                            selectedPictureIndex = -1;
                        }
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

    /**
     * Keeps the add tile in line with the cap. For example, 15 pictures plus the tile, plus one
     * more, gives 17 entries, so the tile is removed. Deleting one from a full 16 leaves a
     * non-null last entry, so the tile is appended.
     */
    public void refreshAddButton() {
        try {
            if (pictures.size() > MAX_PICTURES) {
                pictures.remove(null);
            } else if (pictures.size() > 0 && pictures.get(pictures.size() - 1) != null) {
                pictures.add(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts real pictures by removing the add tile from a copy, so the shared list is left alone.
     * If that fails, it falls back to the raw size.
     */
    public int getPictureCount() {
        try {
            List<PictureModel> photos = new ArrayList<>(pictures);
            photos.remove(null);
            return photos.size();
        } catch (Exception e) {
            e.printStackTrace();
            return pictures.size();
        }
    }

    /**
     * Sends every real picture in grid order; UploadPicturesRequest then makes this list the
     * user's saved set.
     */
    public final void uploadPictures() {
        List<PictureModel> photos = new ArrayList<>(pictures);
        photos.remove(null);
        new UploadPicturesRequest().request(photos);
    }

    /**
     * Compares the nickname, birthday, signature, and city, job, education and emotional status
     * ids against the session user; hometown is judged by city alone. Any exception, such as from
     * a null stored nickname, is caught and the method then reports no change.
     */
    public final boolean hasChanges() {
        boolean y = false;
        try {
            if (!user.nickname.equals(nickname) || user.birthday != birthday || differs(user.hometownCity, city, c -> c.id)
                    || !TextUtils.equals(user.signature, signature) || differs(user.job, job, j -> j.id) || differs(user.edu, edu, e -> e.id) || differs(user.emotion, emotion, e -> e.id)) {
                y = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return y;
    }

    // An unset field (null) differs from a set one; two set ones differ by id.
    private static <T> boolean differs(T before, T now, java.util.function.ToIntFunction<T> id) {
        // For example, null then null gives false, null then set gives true, and ids 3 then 3 give
        // false.
        return before == null ? now != null : now == null || id.applyAsInt(before) != id.applyAsInt(now);
    }

    /**
     * Picking save runs the full save flow; the other button drops the edits and closes.
     */
    public final void confirmLeave() {
        AlertDialogHelper.showConfirmDialog(this, R.string.tips, R.string.users_info_edit_back_tips, R.string.save, (dialog, id) -> onSaveClick(dialog, id), R.string.cancel, (dialog, id) -> onDiscardEditClick(dialog, id));
    }

    /**
     * Matches the failed upload to a grid picture by local path. The picture keeps its negative
     * id, so the next save tries to upload it again.
     */
    @Override
    public void onFailure(PutObjectRequest task, ClientException clientException, ServiceException serviceException) {
        try {
            for (PictureModel picture : pictures) {
                if (picture != null && picture.path.equals(task.getUploadFilePath())) {
                    LoadingHelper.getInstance().onCountdownFinished();
                    ToastUtils.showShort("图片上传失败，请稍后重试！");
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onProgress(PutObjectRequest task, long progress, long total) {


    }

    /**
     * Marks the finished picture as uploaded by swapping its local path for the OSS object key and
     * setting its id to 0, then counts the pictures still negative. For example, with two pending,
     * the first success leaves one and waits; the second leaves none, so the loading dialog closes
     * and the full list is registered.
     */
    @Override
    public void onSuccess(PutObjectRequest task, PutObjectResult result) {
        try {
            int uploadCount = 0;
            for (int i = 0; i < pictures.size(); i++) {
                if (pictures.get(i) != null) {
                    if (task.getUploadFilePath().equals(pictures.get(i).path)) {
                        pictures.get(i).path = task.getObjectKey();
                        pictures.get(i).id = 0;
                    }
                    if (pictures.get(i).id < 0) {
                        uploadCount++;
                    }
                }
            }
            if (uploadCount == 0) {
                LoadingHelper.getInstance().onCountdownFinished();
                uploadPictures();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

/**
 * TAGS rebuilds the tag cloud from the user's tags. ANSWER rebuilds the answer list from the
 * user's answers, adds the blank entry again while questions outnumber answers, and notifies the
 * adapter that holds the same list.
 */
@Subscribe(
        threadMode = ThreadMode.MAIN
)
public void onUsersInfoChangeEvent(ListTypeHolder holder) {
    if (holder.type == ListTypeHolder.ListType.TAGS) {
        refreshTags();
    } else if (holder.type == ListTypeHolder.ListType.ANSWER) {
        answers.clear();
        if (user.myAnswers != null && user.myAnswers.size() > 0) {
            answers.addAll(user.myAnswers);
        }
        binding.answerLayout.setVisibility(View.VISIBLE);
        if (problems.size() > answers.size()) {
            answers.add(new MyAnswerModel());
        }
        answerAdapter.notifyDataSetChanged();
    }
}

    /**
     * Fills only the seven editable fields, nickname, birthday, city, signature, job, education
     * and emotional status; the rest of the model is left at its defaults.
     */
    public final UsersLoginModel buildEditedUser() {
        UsersLoginModel model = new UsersLoginModel();
        model.nickname = nickname;
        model.birthday = birthday;
        model.hometownCity = city;
        model.signature = signature;
        model.job = job;
        model.edu = edu;
        model.emotion = emotion;
        return model;
    }

    /**
     * Returns null instead of an empty list when the cache has no question list; setupAnswers
     * hides the answer section in that case.
     */
    public final List<MyProblemModel> loadAllProblems() {
        String json = CacheDiskUtils.getInstance().getString("allproblem.json");
        if (!TextUtils.isEmpty(json)) {
            Type type = new TypeToken<List<MyProblemModel>>() {
            }.getType();
            return new Gson().fromJson(json, type);
        }
        return null;
    }


    /**
     * Inner class so that its callbacks can show loading on this activity and finish it. A
     * non-null result replaces and saves the session user, and posts a USERS event before the
     * screen closes; a null result keeps the screen open with a toast.
     */
    public class SaveUserInfoRequest extends ModifyUsersInfoRequesst {
        @Override
        public void onPostExecute(UsersLoginModel result) {
            LoadingHelper.getInstance().onCountdownFinished();
            if (result != null) {
                UserSession.getInstance().setUser(result);
                UserSession.getInstance().saveUserInfo(result);
                EventBus.getDefault().post(new ListTypeHolder(ListTypeHolder.ListType.USERS));
                finish();
            } else {
                ToastUtils.showShort("提交失败");
            }
        }

        @Override
        public Call request(UsersLoginModel body) {
            LoadingHelper.getInstance().showMessageRes(EditUsersInfoActivity.this, R.string.dialog_request_submit);
            return super.request(body);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            LoadingHelper.getInstance().onCountdownFinished();
            ToastUtils.showShort(error.msg);
        }
    }


    /**
     * Registers the picture list. On a non-empty result, the session user's pictures are replaced
     * and the first picture's path becomes the avatar. Text changes, if any, are then saved by a
     * second request, so pictures always go before the other fields.
     */
    public class UploadPicturesRequest extends AddPictureRequest {
        @Override
        public void onPostExecute(List<PictureModel> result) {
            try {
                LoadingHelper.getInstance().onCountdownFinished();
                if (result != null && result.size() > 0) {
                    if (UserSession.getInstance().getUser() != null) {
                        UserSession.getInstance().getUser().pictures = result;
                        UserSession.getInstance().getUser().avatarUrl = result.get(0).path;
                        UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                    }
                    if (hasChanges()) {
                        new SaveUserInfoRequest().request(buildEditedUser());
                    } else {
                        EventBus.getDefault().post(new ListTypeHolder(ListTypeHolder.ListType.USERS));
                        finish();
                        ToastUtils.showShort("修改成功");
                    }
                } else {
                    ToastUtils.showShort("图片上传失败");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public Call request(List<PictureModel> body) {
            LoadingHelper.getInstance().showMessageRes(EditUsersInfoActivity.this, R.string.dialog_request_submit);
            return super.request(body);
        }

        @Override
        public void onErrorResult(ErrorResult error) {
            ToastUtils.showShort(error.msg);
            LoadingHelper.getInstance().onCountdownFinished();
        }
    }

    /**
     * Static because it uses only the session and EventBus. A null result is stored as an empty
     * list, so the user's answers are never left null. The ANSWER event then makes
     * onUsersInfoChangeEvent rebuild the list on screen.
     */
    public static class DeleteAnswerRequest extends DeleteMyAnswerRequest {

        @Override
        public void onPostExecute(List<MyAnswerModel> result) {
            if (result == null) {
                result = new ArrayList<>();
            }
            if (UserSession.getInstance().getUser() != null) {
                UserSession.getInstance().getUser().myAnswers = result;
                UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
            }
            EventBus.getDefault().post(new ListTypeHolder(ListTypeHolder.ListType.ANSWER));
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            ToastUtils.showShort(result.msg);
        }
    }
}
