/*
 * Lets the user choose profile tags grouped by category and saves the choice to the server.
 * onCreate inflates the binding and calls loadTags. loadTags reads a JSON category list from the
 * disk cache under "tags.json", or else from a bundled raw file picked by the session user's sex,
 * parses it with Gson and hands it to setupTagList. setupTagList sets isSel on every tag whose id
 * matches one of the user's current tags, then shows the categories through
 * UsersTagCategoryAdapter. Save walks the same category models and collects each tag whose isSel
 * flag is set. It then submits them through SubmitUsersTagsRequest, whose callbacks handle a
 * loading dialog, update and persist the session user, and finish.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.Nullable;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersTagCategoryModel;
import com.belvinex.jiaoyou.model.UsersTagModel;
import com.belvinex.jiaoyou.net.AddUsersTagRequest;
import com.belvinex.jiaoyou.net.base.ErrorResult;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.Gson;

import com.google.gson.reflect.TypeToken;

import app.adapter.UsersTagCategoryAdapter;

import app.ui.binding.EditUsersTagsBinding2;

import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.model.holder.ListTypeHolder;

import app.loading.LoadingHelper;

import eventbus.EventBusHelper;

import app.core.UserSession;

import okhttp3.Call;

public class EditUsersTagsSelActivity extends BaseActivity {

    public EditUsersTagsBinding2 binding;
    /**
     * Stays null when no JSON is found or parsing fails.
     */
    public List<UsersTagCategoryModel> categories;
    public UsersTagCategoryAdapter tagAdapter;

    public final void loadTags() {
        try {
            // Cached JSON takes precedence over the bundled files.
            String json = CacheDiskUtils.getInstance().getString("tags.json");
            // falls back to the bundled tag list matching the user's sex
            if (TextUtils.isEmpty(json) && UserSession.getInstance().getUser() != null) {
                // A sex value of 0 picks tags_female, and any other value picks tags_male; with no
                // session user and no cache, nothing loads.
                json = ResourceUtils.readRaw2String(UserSession.getInstance().getUser().sex == 0 ? R.raw.tags_female : R.raw.tags_male);
            }
            if (!TextUtils.isEmpty(json)) {
                Type type = new TypeToken<List<UsersTagCategoryModel>>() {
                }.getType();
                categories = new Gson().fromJson(json, type);
                // Called only when JSON was found, so an empty cache with no user leaves the list
                // without a decoration or adapter.
                setupTagList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupTagList() {
        try {
            // The divider is added before the category check, so it is present even when no
            // adapter is set; each call adds another decoration.
            binding.recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(this).build());
            if (categories != null && categories.size() > 0) {
                List<UsersTagModel> usersTags = null;
                if (UserSession.getInstance().getUser() != null) {
                    if (UserSession.getInstance().getUser().usersTags != null) {
                        usersTags = UserSession.getInstance().getUser().usersTags;
                    }
                }
                // An empty list lets the marking loop below run with nothing to match instead of
                // needing a null check.
                if (usersTags == null) {
                    usersTags = new ArrayList<>();
                }
                // mark the tags the user already has as selected
                for (UsersTagCategoryModel category : categories) {
                    if (category.usersTags != null) {
                        for (UsersTagModel selectedTag : usersTags) {
                            for (UsersTagModel tag : category.usersTags) {
                                // Matching is by id alone, so a tag listed in two categories is
                                // marked in both; flags are only ever set true here, so flags
                                // already true in the parsed data stay set.
                                if (selectedTag.id == tag.id) {
                                    tag.isSel = true;
                                }
                            }
                        }
                    }
                }
                // The adapter receives the same model objects whose isSel flags the save handler
                // later reads.
                tagAdapter = new UsersTagCategoryAdapter(categories);
                binding.recyclerView.setAdapter(tagAdapter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = EditUsersTagsBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadTags();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.save) {
            // Tags are collected in category order and then list order; a selected tag that
            // appears in two categories is added twice.
            List<UsersTagModel> list = new ArrayList<>();
            for (UsersTagCategoryModel category : categories) {
                if (category.usersTags == null) {
                    continue;
                }
                for (UsersTagModel tag : category.usersTags) {
                    if (tag.isSel) {
                        list.add(tag);
                    }
                }
            }
            // An empty selection is still sent.
            new SubmitUsersTagsRequest().request(list);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.save_menu, menu);
        return true;
    }

    public class SubmitUsersTagsRequest extends AddUsersTagRequest {

        public
        @Override
        Call request(List<UsersTagModel> usersModels) {
            LoadingHelper.getInstance().showMessageRes(EditUsersTagsSelActivity.this, R.string.dialog_request_submit);
            return super.request(usersModels);
        }

        @Override
        public void onPostExecute(List<UsersTagModel> result) {
            LoadingHelper.getInstance().dismiss();
            // Any non-null result, even an empty list, counts as success.
            if (result != null) {
                if (UserSession.getInstance().getUser() != null) {
                    // The session user's tags are replaced by the server's list and persisted.
                    UserSession.getInstance().getUser().usersTags = result;
                    UserSession.getInstance().saveUserInfo(UserSession.getInstance().getUser());
                }
                EventBusHelper.getInstance().post(new ListTypeHolder(ListTypeHolder.ListType.TAGS));
                // Finishes without setting a result; the TAGS event posted above is the only
                // notice of the change.
                EditUsersTagsSelActivity.this.finish();
            } else {
                // A null result keeps the screen open so the user can retry.
                ToastUtils.showShort(R.string.request_error);
            }
        }

        @Override
        public void onErrorResult(ErrorResult result) {
            // The dialog is dismissed before the toast, so the message is not shown behind it.
            LoadingHelper.getInstance().dismiss();
            ToastUtils.showShort(result.msg);
        }

    }

}
