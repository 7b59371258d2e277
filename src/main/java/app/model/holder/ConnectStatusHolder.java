/*
 * Carries one TIMConnectStatus value, fixed at construction, as a single passable object.
 */
package app.model.holder;

import com.belvinex.tim.model.enums.TIMConnectStatus;

public class ConnectStatusHolder {

    public final TIMConnectStatus status;

    public ConnectStatusHolder(TIMConnectStatus status) {
        this.status = status;
    }
}
