/*
 * Shows eight notification switches and keeps their state as one JSON object in the disk cache
 * under users_notify_setting.json. onCreate reads that entry and parses it with Gson into
 * notifySetting, falling back to all switches on. It then copies the flags onto the switches and
 * only afterwards registers this activity as the change listener for all eight. Each toggle
 * updates one field, rewrites the whole object under the same cache key and asks
 * NotifySettingsManager to reload.
 */
package com.belvinex.jiaoyou.activity;

import androidx.annotation.NonNull;

import android.os.Bundle;
import android.text.TextUtils;

import com.blankj.utilcode.util.CacheDiskUtils;
import com.belvinex.itemview.ItemView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.activity.base.BaseActivity;
import com.belvinex.jiaoyou.model.UsersNotifySettingModel;

import com.google.gson.Gson;

import app.ui.binding.SettingNotifyBinding;

import app.core.NotifySettingsManager;

public class SettingNotifyActivity extends BaseActivity implements ItemView.OnItemChangeListener {

    public SettingNotifyBinding binding;

    /**
     * Holds the flags the switches show. loadNotifySettings sets it and onItemChanged changes it
     * in place, which requires it to be non-null by then.
     */
    public UsersNotifySettingModel notifySetting;

    @Override
    public void onCreate(@NonNull Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SettingNotifyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        loadNotifySettings();
        // Attached after loading, so the initial switch states are already set before this
        // activity becomes the listener.
        bindSwitchListeners();
    }

    public final void bindSwitchListeners() {
        binding.notify01.setOnSettingItemClick(this);
        binding.notify02.setOnSettingItemClick(this);
        binding.notify03.setOnSettingItemClick(this);
        binding.notify04.setOnSettingItemClick(this);
        binding.notify05.setOnSettingItemClick(this);
        binding.notify06.setOnSettingItemClick(this);
        binding.notify07.setOnSettingItemClick(this);
        binding.notify08.setOnSettingItemClick(this);
    }

    public final void loadNotifySettings() {
        try {
            // When nothing has been saved yet the string is null or empty, and parsing is skipped.
            String json = CacheDiskUtils.getInstance().getString("users_notify_setting.json");
            if (!TextUtils.isEmpty(json)) {
                try {
                    // A parse error is caught here, so it leads to the defaults below instead of
                    // ending the load.
                    notifySetting = new Gson().fromJson(json, UsersNotifySettingModel.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // A missing or empty file, or a null or failed parse, gives all eight options switched
            // on.
            if (notifySetting == null) {
                notifySetting = new UsersNotifySettingModel();
                notifySetting.isNewMessageNotify = true;
                notifySetting.isNotifyShowDetails = true;
                notifySetting.isNotifySound = true;
                notifySetting.isNotifyShock = true;
                notifySetting.isPraiseNotify = true;
                notifySetting.isCommentNotify = true;
                notifySetting.isDynamicUpdateNotify = true;
                notifySetting.isForwardCollectionNotify = true;
            }
            // Not reached if reading throws; the switches then keep their layout state.
            refreshSwitches();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void refreshSwitches() {
        try {
            // A null model counts as on for every switch, which matches the defaults used when
            // nothing was saved.
            binding.notify01.setRightSwitch(notifySetting == null || notifySetting.isNewMessageNotify);
            binding.notify02.setRightSwitch(notifySetting == null || notifySetting.isNotifyShowDetails);
            binding.notify03.setRightSwitch(notifySetting == null || notifySetting.isNotifySound);
            binding.notify04.setRightSwitch(notifySetting == null || notifySetting.isNotifyShock);
            binding.notify05.setRightSwitch(notifySetting == null || notifySetting.isPraiseNotify);
            binding.notify06.setRightSwitch(notifySetting == null || notifySetting.isCommentNotify);
            binding.notify07.setRightSwitch(notifySetting == null || notifySetting.isDynamicUpdateNotify);
            binding.notify08.setRightSwitch(notifySetting == null || notifySetting.isForwardCollectionNotify);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemChanged(boolean isChecked, android.view.View itemView) {
        // Switches are told apart by view id. An id outside the eight changes no field, but the
        // model is still saved.
        int id = itemView.getId();
        if (id == R.id.sv_notify_01) {
            notifySetting.isNewMessageNotify = isChecked;
        } else if (id == R.id.sv_notify_02) {
            notifySetting.isNotifyShowDetails = isChecked;
        } else if (id == R.id.sv_notify_03) {
            notifySetting.isNotifySound = isChecked;
        } else if (id == R.id.sv_notify_04) {
            notifySetting.isNotifyShock = isChecked;
        } else if (id == R.id.sv_notify_05) {
            notifySetting.isPraiseNotify = isChecked;
        } else if (id == R.id.sv_notify_06) {
            notifySetting.isCommentNotify = isChecked;
        } else if (id == R.id.sv_notify_07) {
            notifySetting.isDynamicUpdateNotify = isChecked;
        } else if (id == R.id.sv_notify_08) {
            notifySetting.isForwardCollectionNotify = isChecked;
        }
        // Saves the full model, not just the changed flag, under the key loadNotifySettings reads.
        // The save happens before NotifySettingsManager is told to reload.
        CacheDiskUtils.getInstance().put("users_notify_setting.json", new Gson().toJson(notifySetting));
        NotifySettingsManager.getInstance().loadNotifySettings();
    }
}
