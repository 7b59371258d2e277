/*
 * Holds one WalletModel reference, set once in the constructor.
 */
package app.model.holder;

import com.belvinex.jiaoyou.model.WalletModel;

public class WalletModelHolder {

    public final WalletModel model;

    public WalletModelHolder(WalletModel model) {
        this.model = model;
    }
}
