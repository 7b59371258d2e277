package com.belvinex.jiaoyou.im.bean;

/**
 * A chat message as it travels in the IM payload (Gson JSON). toAccount is the conversation's peer,
 * actualToAccount the uid it is delivered to. fileUrl is filled by the sender after uploading
 * localPath; localPath itself only means something on the sending device.
 */
public class Imessage {
    public String msgId;
    public int msgType; // 0 文本 1 图片 2 语音 3 贴图 4 位置 5 礼物
    public String content;
    public int toAccount;
    public int actualToAccount;
    public int status;
    public int sendUid;
    public int stickerId;
    public String stickerUri;
    public String stickerAnimatedUri;
    public double latitude;
    public double longitude;
    public String addressTitle;
    public String address;
    public String localPath;
    public String fileUrl;
    public int imgW;
    public int imgH;
    public boolean isGif;
    public long fileSize;
    public int duration;
    public String giftTitle;
    public String giftUrl;
    public int giftPrice;
}
