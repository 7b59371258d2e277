/*
 * Binds dating requests the user has sent. It uses the same item_dating_01 layout and the same
 * avatar, nickname, theme and time handling as the received-requests adapter. Only the status text
 * differs: datingStatus 0 to 2 map to strings of their own here, while 3 and 4 use the shared
 * timeout and ended strings. A status outside 0 to 4 sets no text, so the view keeps whatever it
 * showed before. Exceptions are printed and the row stays as far as binding got.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.DatingApplyModel;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class DatingApplySentAdapter extends BaseQuickAdapter<DatingApplyModel, BaseViewHolder> {

    public DatingApplySentAdapter(@Nullable List<DatingApplyModel> data) {
        super(R.layout.item_dating_01, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, DatingApplyModel item) {
        try {
            //类型转换
            ImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView theme = helper.getView(R.id.dating_project);
            TextView time = helper.getView(R.id.dating_time);
            TextView status = helper.getView(R.id.status);
            //赋值
            ImageLoader.loadAvatar(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar,
                    R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            theme.setText(getContext().getResources().getString(R.string.dating_theme_format, item.project));
            time.setText(TimeUtils.millis2String(item.datingTime, "yyyy-MM-dd HH:mm"));
            // The checks run in order and stop at the first match; there is no else branch for
            // other values.
            if (item.datingStatus == 0) {
                status.setText(R.string.wait_agree_my);
            } else if (item.datingStatus == 1) {
                status.setText(R.string.already_agree);
            } else if (item.datingStatus == 2) {
                status.setText(R.string.already_refused);
            } else if (item.datingStatus == 3) {
                status.setText(R.string.time_out_cancel);
            } else if (item.datingStatus == 4) {
                status.setText(R.string.already_end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
