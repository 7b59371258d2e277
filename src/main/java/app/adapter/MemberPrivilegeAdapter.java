/*
 * Fills each item_member_privilege row with the icon loaded from its URL, a title and a
 * description. Exceptions are printed rather than thrown.
 */
package app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.MemberPrivilegeModel;

import java.util.List;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import util.ImageLoader;

/**
 * One membership privilege: icon, title and description.
 */
public class MemberPrivilegeAdapter extends BaseQuickAdapter<MemberPrivilegeModel, BaseViewHolder> {
    public MemberPrivilegeAdapter(@Nullable List<MemberPrivilegeModel> data) {
        super(R.layout.item_member_privilege, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, MemberPrivilegeModel item) {
        try {
            ImageView icon = helper.getView(R.id.icon);
            TextView title = helper.getView(R.id.title);
            TextView desc = helper.getView(R.id.desc);
            // ImageLoader fetches the image from the URL into the view for this row.
            ImageLoader.loadIcon(getContext(), icon, item.iconUrl);
            title.setText(item.title);
            desc.setText(item.descr);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
