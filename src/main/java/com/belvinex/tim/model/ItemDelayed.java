/*
 * Wraps a value with an id and an absolute expiry time so it can wait in a delay queue. The
 * constructor fixes the expiry from a timeout in seconds. getDelay measures what is left against
 * the current clock, and compareTo orders items by that remaining time so the one that expires
 * soonest comes first.
 */
package com.belvinex.tim.model;

import java.util.Date;
import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

//实现存于延迟队列中的对象,必须实现Delayed接口
public class ItemDelayed<T> implements Delayed {

    private String dataId;
    private T data;
    private long startTime;    // 该任务创建时的时间，单位毫秒
    private long expire;    //到时的时间，单位毫秒
    private Date now;

    public ItemDelayed(String dataId, long timeout, T t) {
        this.dataId = dataId;
        this.startTime = System.currentTimeMillis();
        // The timeout is in seconds and is scaled to milliseconds, so timeout 5 with startTime
        // 1000 gives expire 6000.
        this.expire = this.startTime + (timeout * 1000);    //精确到毫秒
        this.now = new Date();
        this.data = t;
    }

    @Override
    public int compareTo(Delayed o) {
        // Negative when this item expires sooner than o, which puts it ahead in the ordering.
        return (int) (this.getDelay(TimeUnit.MILLISECONDS) - o.getDelay(TimeUnit.MILLISECONDS));
    }

    public T getData() {
        return data;
    }

    public String getDataId() {
        return dataId;
    }

    //计算剩余时间
    @Override
    public long getDelay(TimeUnit unit) {
        // Goes to zero or below once expire has passed, which is what marks the item as due.
        return unit.convert(this.expire - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    public long getExpire() {
        return expire;
    }

    public Date getNow() {
        return now;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setDataId(String dataId) {
        this.dataId = dataId;
    }

    /**
     * Takes an absolute time in milliseconds, not a timeout in seconds like the constructor.
     */
    public void setExpire(long expire) {
        this.expire = expire;
    }

    public void setNow(Date now) {
        this.now = now;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }
}
