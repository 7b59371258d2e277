/*
 * Lists visitors, one row per VisitorsModel, with avatar, nickname, signature and visit time. All
 * four are set on every bind, so recycled rows are fully overwritten.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.VisitorsModel;

import java.util.Date;
import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import util.DateFormatter;
import util.ImageLoader;

public class VisitorsAdapter extends com.chad.library.adapter.base.BaseQuickAdapter<VisitorsModel, BaseViewHolder> {

    public VisitorsAdapter(@Nullable List<VisitorsModel> data) {
        super(R.layout.item_visitors, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, VisitorsModel item) {
        try {
            ImageView avatar = helper.getView(R.id.avatar);
            TextView nickname = helper.getView(R.id.nickname);
            TextView time_str = helper.getView(R.id.vistors_time);
            TextView signature = helper.getView(R.id.signature);
            // default_avatar is passed as both fallback drawables for the avatar image.
            ImageLoader.load(getContext(), avatar, item.avatarUrl, R.mipmap.default_avatar, R.mipmap.default_avatar);
            nickname.setText(item.nickname);
            signature.setText(item.signature);
            // The Date constructor reads createTime as milliseconds since the epoch. It is then
            // formatted with the same DateFormatter call the chat time header uses.
            time_str.setText(DateFormatter.format(new Date(item.createTime), true));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
