package app.pictureselect;

import android.content.Context;
import android.widget.Toast;

import com.belvinex.jiaoyou.R;
import com.luck.picture.lib.config.SelectLimitType;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.entity.LocalMedia;

/** Says "limit reached" when more pictures are picked than allowed; other limits keep the selector's own tips. */
public class SelectLimitTipsImpl implements com.luck.picture.lib.interfaces.OnSelectLimitTipsListener {

    @Override
    public boolean onSelectLimitTips(Context context, LocalMedia media, SelectorConfig config, int limitType) {
        if (limitType == SelectLimitType.SELECT_MAX_SELECT_LIMIT) {
            Toast.makeText(context, R.string.toast_message_max_num, Toast.LENGTH_SHORT).show();
            return true;
        }
        return false;
    }
}
