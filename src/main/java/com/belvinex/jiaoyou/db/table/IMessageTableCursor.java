/*
 * Writes IMessageTable entities into the ObjectBox native store within one transaction. put first
 * saves a conversation target that still needs saving, then streams every property to native code
 * through a fixed run of collect calls, the last of which completes the row and returns its id.
 * Property ids are read once from IMessageTable_, so both classes must name the same properties.
 * The nested Factory is the one IMessageTable_ registers, so the store creates this cursor for
 * each transaction that touches messages.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.relation.ToOne;

import io.objectbox.annotation.apihint.Internal;

import io.objectbox.internal.CursorFactory;

/**
 * Cursor for accessing IMessageTable data
 */
public final class IMessageTableCursor extends Cursor<IMessageTable> {
    /**
     * Static ids are copied from IMessageTable_ once, when the class loads; the collect calls
     * below send each value tagged with these ids.
     */
    private static final IMessageTable_.IMessageTableIdGetter ID_GETTER = IMessageTable_.__ID_GETTER;
    private static final int __ID_msgId = IMessageTable_.msgId.id;
    private static final int __ID_conversationId = IMessageTable_.conversationId.id;
    private static final int __ID_sender_uid = IMessageTable_.sender_uid.id;
    private static final int __ID_content = IMessageTable_.content.id;
    private static final int __ID_status = IMessageTable_.status.id;
    private static final int __ID_msgType = IMessageTable_.msgType.id;
    private static final int __ID_sendTime = IMessageTable_.sendTime.id;
    private static final int __ID_createTime = IMessageTable_.createTime.id;
    private static final int __ID_isSend = IMessageTable_.isSend.id;
    private static final int __ID_isRecall = IMessageTable_.isRecall.id;
    private static final int __ID_msgIsRead = IMessageTable_.msgIsRead.id;
    private static final int __ID_voiceIsRead = IMessageTable_.voiceIsRead.id;
    private static final int __ID_localPath = IMessageTable_.localPath.id;
    private static final int __ID_fileUrl = IMessageTable_.fileUrl.id;
    private static final int __ID_fileSize = IMessageTable_.fileSize.id;
    private static final int __ID_imgW = IMessageTable_.imgW.id;
    private static final int __ID_imgH = IMessageTable_.imgH.id;
    private static final int __ID_isGif = IMessageTable_.isGif.id;
    private static final int __ID_duration = IMessageTable_.duration.id;
    private static final int __ID_latitude = IMessageTable_.latitude.id;
    private static final int __ID_longitude = IMessageTable_.longitude.id;
    private static final int __ID_address = IMessageTable_.address.id;
    private static final int __ID_addressTitle = IMessageTable_.addressTitle.id;
    private static final int __ID_stickerId = IMessageTable_.stickerId.id;
    private static final int __ID_stickerUri = IMessageTable_.stickerUri.id;
    private static final int __ID_stickerAnimatedUri = IMessageTable_.stickerAnimatedUri.id;
    private static final int __ID_giftTitle = IMessageTable_.giftTitle.id;
    private static final int __ID_giftUrl = IMessageTable_.giftUrl.id;
    private static final int __ID_giftPrice = IMessageTable_.giftPrice.id;

    @Override
    public long getId(IMessageTable entity) {
        return ID_GETTER.getId(entity);
    }

    @Override
    public long put(IMessageTable entity) {
        // An unsaved conversation is put first so its id can be stored in conversationId.
        ToOne<ConversationTable> conversation = entity.conversation;
        // internalRequiresPutTarget is true when the ToOne holds a target object that must be put
        // first; skipping it would leave getTargetId below without an id to store.
        if (conversation != null && conversation.internalRequiresPutTarget()) {
            Cursor<ConversationTable> targetCursor = getRelationTargetCursor(ConversationTable.class);
            try {
                conversation.internalPutTarget(targetCursor);
            } finally {
                // Closed in finally so the relation cursor is released even when putting the
                // target throws.
                targetCursor.close();
            }
        }
        String msgId = entity.msgId;
        String content = entity.content;
        String localPath = entity.localPath;
        String fileUrl = entity.fileUrl;
        // The third collect argument marks the step: 1 starts a new record, 0 continues it and 2
        // completes it. Each String goes with property id 0 when null, so no value is written for
        // it.
        collect400000(this.cursor, 0L, 1, msgId != null ? __ID_msgId : 0, msgId, content != null ? __ID_content : 0, content, localPath != null ? __ID_localPath : 0, localPath, fileUrl != null ? __ID_fileUrl : 0, fileUrl);
        String address = entity.address;
        String addressTitle = entity.addressTitle;
        String stickerUri = entity.stickerUri;
        String stickerAnimatedUri = entity.stickerAnimatedUri;
        collect400000(this.cursor, 0L, 0, address != null ? __ID_address : 0, address, addressTitle != null ? __ID_addressTitle : 0, addressTitle, stickerUri != null ? __ID_stickerUri : 0, stickerUri, stickerAnimatedUri != null ? __ID_stickerAnimatedUri : 0, stickerAnimatedUri);
        String giftTitle = entity.giftTitle;
        String giftUrl = entity.giftUrl;
        // Slots that are not needed get id 0 and a dummy value; conversationId comes from the
        // ToOne's target id, which is 0 when no conversation is set.
        collect313311(this.cursor, 0L, 0, giftTitle != null ? __ID_giftTitle : 0, giftTitle, giftUrl != null ? __ID_giftUrl : 0, giftUrl, 0, null, 0, null, __ID_conversationId, entity.conversation.getTargetId(), __ID_sendTime, entity.sendTime, __ID_createTime, entity.createTime, __ID_sender_uid, entity.sender_uid, __ID_status, entity.status, __ID_msgType, entity.msgType, 0, 0f, __ID_latitude, entity.latitude);
        // This call carries the remaining long and double: fileSize and longitude.
        collect002033(this.cursor, 0L, 0, __ID_fileSize, entity.fileSize, 0, 0, 0, 0f, 0, 0f, 0, 0f, __ID_longitude, entity.longitude, 0, 0D, 0, 0D);
        collect004000(this.cursor, 0L, 0, __ID_imgW, entity.imgW, __ID_imgH, entity.imgH, __ID_duration, entity.duration, __ID_stickerId, entity.stickerId);
        // Booleans travel as 1 or 0 in int slots.
        collect004000(this.cursor, 0L, 0, __ID_giftPrice, entity.giftPrice, __ID_isSend, entity.isSend ? 1 : 0, __ID_isRecall, entity.isRecall ? 1 : 0, __ID_msgIsRead, entity.msgIsRead ? 1 : 0);
        // The completing call passes flag 2 and the current id; for id 0 the store assigns a new
        // id, which is written back into entity.id and returned.
        long __assignedId = entity.id = collect004000(this.cursor, entity.id, 2, __ID_voiceIsRead, entity.voiceIsRead ? 1 : 0, __ID_isGif, entity.isGif ? 1 : 0, 0, 0, 0, 0);
        // Attaching after the write gives the entity the store that its conversation ToOne needs
        // later.
        attachEntity(entity);
        return __assignedId;
    }

    public IMessageTableCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, IMessageTable_.__INSTANCE, boxStore);
    }

    private void attachEntity(IMessageTable entity) {
        entity.__boxStore = boxStoreForEntities;
    }

    @Internal
    public static final class Factory implements CursorFactory<IMessageTable> {
        @Override
        public Cursor<IMessageTable> createCursor(Transaction tx, long cursor, BoxStore boxStore) {
            // Called by the store with the transaction and native cursor handle whenever it needs
            // a cursor for IMessageTable.
            return new IMessageTableCursor(tx, cursor, boxStore);
        }
    }
}
