/*
 * Binds each blacklist entry to an item_blacklist row. The avatar loads through ImageLoader, with
 * default_avatar as both the placeholder and the error image. The nickname is shown as is, and the
 * block time is put into a localized string. Any exception while binding a row is printed and
 * swallowed, so a bad item leaves that row partly filled instead of stopping the list.
 */
package app.adapter;

import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.BlacklistModel;

import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import util.ImageLoader;

public class BlacklistAdapter extends BaseQuickAdapter<BlacklistModel, BaseViewHolder> {

    public BlacklistAdapter(@Nullable List<BlacklistModel> data) {
        super(R.layout.item_blacklist, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, BlacklistModel item) {
        try {
            //类型转换
            RoundedImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView time = helper.getView(androidx.media.R.id.time);
            //赋值
            ImageLoader.loadAvatar(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            // blackTime is treated as milliseconds and formatted with millis2String's default
            // pattern before it is inserted into blacklist_time_format.
            time.setText(getContext().getString(R.string.blacklist_time_format, TimeUtils.millis2String(item.blackTime)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
