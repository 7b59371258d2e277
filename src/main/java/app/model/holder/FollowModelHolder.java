/*
 * Holds one FollowModel reference, set once in the constructor.
 */
package app.model.holder;

import com.belvinex.jiaoyou.model.FollowModel;

public class FollowModelHolder {

    public final FollowModel model;

    public FollowModelHolder(FollowModel model) {
        this.model = model;
    }
}
