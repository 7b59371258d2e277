/*
 * Supplies a TagFlowLayout with one chip view per tag, each showing the tag's name.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.belvinex.jiaoyou.R;
import com.belvinex.jiaoyou.model.UsersTagModel;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

/**
 * Tags of one category as checkable chips in a TagFlowLayout.
 */
public class UsersTagFlowAdapter extends TagAdapter<UsersTagModel> {
    /**
     * Context used to inflate the chip layout.
     */
    public final Context context;

    public UsersTagFlowAdapter(List<UsersTagModel> datas, Context context) {
        super(datas);
        this.context = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, UsersTagModel usersTagModel) {
        // Inflated with the flow layout as parent so the chip's layout parameters apply, but not
        // attached; the returned view is what the layout adds.
        TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.item_users_tags, parent, false);
        tv.setText(usersTagModel.name);
        return tv;
    }
}
