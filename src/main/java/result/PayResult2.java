/*
 * Maps Alipay's numeric resultStatus codes to named results with their Chinese messages.
 * fromStatus scans the seven values in declaration order; for example, 6001 gives CANCELED and
 * 9000 gives SUCCEEDED.
 */
package result;

/** Alipay result statuses (resultStatus) with their memo texts. */
public enum PayResult2 {
    SUCCEEDED(9000, "处理成功"),
    PAY_WAITING(8000, "支付结果确认中"),
    FAILED(4000, "系统繁忙，请稍后再试"),
    CANCELED(6001, "用户取消"),
    NETWORK_ERROR(6002, "网络连接出错"),
    PARAMS_ERROR(4001, "参数错误"),
    DOUBLE_REQUEST(5000, "重复请求");

    private final int status;
    private final String memo;

    PayResult2(int status, String memo) {
        this.status = status;
        this.memo = memo;
    }

    public int getStatus() {
        return status;
    }

    public String getMemo() {
        return memo;
    }

    /** Unknown statuses count as FAILED. */
    public static PayResult2 fromStatus(int status) {
        for (PayResult2 result : values()) {
            if (result.status == status) {
                return result;
            }
        }
        return FAILED;
    }
}
