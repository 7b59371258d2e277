/*
 * Builds the ObjectBox schema for the app's nine entities and returns a store builder with their
 * EntityInfo objects registered. getModel describes each entity, property and index with a numeric
 * id and a long uid and serialises the result into the bytes BoxStoreBuilder takes. builder then
 * adds the matching _ classes so the store knows each entity's cursor factory and property
 * metadata. Every id in the model must equal the one in the corresponding _ class, for example
 * IMContactTable id 1 and IMessageTable id 3. The last entity and index ids must be at least the
 * highest ids used.
 */
package com.belvinex.jiaoyou.db.table;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with the ObjectBox store of this app. Entity and property ids equal
 * the ids in the {@code _} classes; the uids only have to stay the same from now on.
 */
public class MyObjectBox {

    /**
     * Each entity() call adds one EntityInfo, which supplies that entity's cursor factory and
     * properties; a new entity needs a line here as well as an entry in getModel.
     */
    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(IMContactTable_.__INSTANCE);
        builder.entity(FollowTable_.__INSTANCE);
        builder.entity(IMessageTable_.__INSTANCE);
        builder.entity(ConversationTable_.__INSTANCE);
        builder.entity(StickerPacksTable_.__INSTANCE);
        builder.entity(BeBlacklistTable_.__INSTANCE);
        builder.entity(StickersTable_.__INSTANCE);
        builder.entity(UsersBrowseRecordTable_.__INSTANCE);
        builder.entity(UsersStickersTable_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        // lastEntityId must be at least the highest entity id in the model; it is 11 here for
        // UsersStickersTable and repeats that entity's uid, while ids 9 and 10 do not appear.
        modelBuilder.lastEntityId(11, 466787417955789373L);
        // Index ids 1 to 17 are spread over the indexed properties below; 17 with this uid belongs
        // to UsersStickersTable.stickerPacksId, the highest.
        modelBuilder.lastIndexId(17, 2680525441612338053L);
        // Zero because no standalone relations are declared; the to-one links below are stored as
        // Relation properties.
        modelBuilder.lastRelationId(0, 0L);

        ModelBuilder.EntityBuilder entityBuilder;

        entityBuilder = modelBuilder.entity("IMContactTable");
        // lastPropertyId repeats the id and uid of the entity's highest property, here isMember
        // with id 4.
        entityBuilder.id(1, 1775934543541353095L).lastPropertyId(4, 7515381245467225253L);
        // USE_NO_ARG_CONSTRUCTOR makes ObjectBox create objects with the no-argument constructor
        // and then set their fields; every entity in this model carries it.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // ID_SELF_ASSIGNABLE lets a put keep a non-zero id set by the app, so uid itself is the
        // row key. Entities flagged only ID, such as IMessageTable, take ids from the store.
        entityBuilder.property("uid", PropertyType.Long).id(1, 2099378317438048609L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("nickname", PropertyType.String).id(2, 8465926624785026335L);
        entityBuilder.property("avatarUrl", PropertyType.String).id(3, 2805452398512692401L);
        // Properties backed by Java primitives carry NOT_NULL, while String properties have no
        // flag and can hold null.
        entityBuilder.property("isMember", PropertyType.Bool).id(4, 7515381245467225253L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("FollowTable");
        entityBuilder.id(2, 355685736889803226L).lastPropertyId(12, 3818541417665904604L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 3396677166031664037L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // INDEXED adds a value index with its own index id and uid; index ids are numbered across
        // all entities, not per entity, so from_uid gets 1 and to_uid 2.
        entityBuilder.property("from_uid", PropertyType.Long).id(2, 700667533124437640L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(1, 8453671955603618423L);
        entityBuilder.property("to_uid", PropertyType.Long).id(3, 4354931450854300114L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(2, 6908958887080842086L);
        entityBuilder.property("createTime", PropertyType.Long).id(4, 3186638102654423256L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isFollow", PropertyType.Bool).id(5, 158292290992305524L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(3, 7884306049830528145L);
        entityBuilder.property("nickname", PropertyType.String).id(6, 4738148127525615993L);
        entityBuilder.property("sex", PropertyType.Int).id(7, 946576299388835416L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("signature", PropertyType.String).id(8, 1707494712728546286L);
        entityBuilder.property("utype", PropertyType.Int).id(9, 343302069042774282L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("birthday", PropertyType.Long).id(10, 7538520901948872381L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("loginTime", PropertyType.Long).id(11, 1279598547828879897L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("avatarUrl", PropertyType.String).id(12, 3818541417665904604L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("IMessageTable");
        // lastPropertyId 30 repeats giftPrice, the highest of the thirty message properties.
        entityBuilder.id(3, 4164292154546089980L).lastPropertyId(30, 2931366216837694006L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Plain ID, so new messages get ids from the store, and IMessageTableCursor.put writes
        // each assigned id back.
        entityBuilder.property("id", PropertyType.Long).id(1, 3037567114213303269L)
            .flags(PropertyFlags.ID);
        // INDEX_HASH indexes a hash of each msgId string rather than the full value.
        entityBuilder.property("msgId", PropertyType.String).id(2, 3534468221488626376L)
            .flags(PropertyFlags.INDEX_HASH).indexId(4, 4607647722735650003L);
        // The extra arguments name the target entity and the ToOne field. VIRTUAL means no Java
        // field holds the value. INDEX_PARTIAL_SKIP_ZERO leaves rows with conversationId 0,
        // messages without a conversation, out of the index.
        entityBuilder.property("conversationId", "ConversationTable", "conversation", PropertyType.Relation).id(3, 7658235072258321843L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(5, 373771293190490883L);
        entityBuilder.property("sender_uid", PropertyType.Int).id(4, 5864811150130905341L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("content", PropertyType.String).id(5, 7311677925328702797L);
        entityBuilder.property("status", PropertyType.Int).id(6, 5772103091705492337L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("msgType", PropertyType.Int).id(7, 3969340345930002891L)
            .flags(PropertyFlags.NOT_NULL);
        // Indexed to match @Index on IMessageTable.sendTime; it gets index id 6.
        entityBuilder.property("sendTime", PropertyType.Long).id(8, 2257457581719657304L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(6, 8007154024337545343L);
        entityBuilder.property("createTime", PropertyType.Long).id(9, 1766616627609090251L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isSend", PropertyType.Bool).id(10, 5090810852139816435L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isRecall", PropertyType.Bool).id(11, 4560697071780428189L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("msgIsRead", PropertyType.Bool).id(12, 5075484110829730911L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("voiceIsRead", PropertyType.Bool).id(13, 890940039056808152L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("localPath", PropertyType.String).id(14, 2944853832190710155L);
        entityBuilder.property("fileUrl", PropertyType.String).id(15, 165442317898404734L);
        entityBuilder.property("fileSize", PropertyType.Long).id(16, 1740915591810596161L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("imgW", PropertyType.Int).id(17, 4408415921398950202L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("imgH", PropertyType.Int).id(18, 6682562901920204970L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isGif", PropertyType.Bool).id(19, 3731003311233242961L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("duration", PropertyType.Int).id(20, 1159926521460656164L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("latitude", PropertyType.Double).id(21, 3361976725668514578L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("longitude", PropertyType.Double).id(22, 3124177198357093755L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("address", PropertyType.String).id(23, 7723905625885898350L);
        entityBuilder.property("addressTitle", PropertyType.String).id(24, 2571888272332254282L);
        entityBuilder.property("stickerId", PropertyType.Int).id(25, 8331187941358791755L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("stickerUri", PropertyType.String).id(26, 1898030640761442359L);
        entityBuilder.property("stickerAnimatedUri", PropertyType.String).id(27, 760657672551299627L);
        entityBuilder.property("giftTitle", PropertyType.String).id(28, 4659220576529641740L);
        entityBuilder.property("giftUrl", PropertyType.String).id(29, 8748969244340243346L);
        entityBuilder.property("giftPrice", PropertyType.Int).id(30, 2931366216837694006L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("ConversationTable");
        // ConversationTable takes entity id 4, and its highest property is isRecall with id 16.
        entityBuilder.id(4, 6895789229191686282L).lastPropertyId(16, 2524919432197458792L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 6756236558396301458L)
            .flags(PropertyFlags.ID);
        // UNIQUE together with INDEX_HASH makes a put fail when another conversation already holds
        // the same session_id.
        entityBuilder.property("session_id", PropertyType.String).id(2, 7710754115371996812L)
            .flags(PropertyFlags.INDEX_HASH | PropertyFlags.UNIQUE).indexId(7, 7174525423251056364L);
        entityBuilder.property("content", PropertyType.String).id(3, 8369448882231491396L);
        // user_id, to_account, send_uid, send_time and msg_count each get an index, ids 8 to 12 in
        // that order.
        entityBuilder.property("user_id", PropertyType.Int).id(4, 7807399910922352297L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(8, 4287968204124048173L);
        entityBuilder.property("to_account", PropertyType.Int).id(5, 8972619215169775242L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(9, 3049041907175074807L);
        entityBuilder.property("send_uid", PropertyType.Int).id(6, 4741406448450423689L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(10, 817492005623836312L);
        entityBuilder.property("send_status", PropertyType.Int).id(7, 8810508306117058520L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("unread_count", PropertyType.Long).id(8, 806379215678288654L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mtime", PropertyType.Long).id(9, 1106446282989743517L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("send_time", PropertyType.Long).id(10, 2032286019786695781L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(11, 8056686792531150145L);
        entityBuilder.property("msg_type", PropertyType.Int).id(11, 8330067785473660836L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("msg_count", PropertyType.Long).id(12, 1239628143504989826L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(12, 1780045590688647771L);
        entityBuilder.property("box_type", PropertyType.Int).id(13, 318138050091516122L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("is_sticky", PropertyType.Bool).id(14, 3768740704973875723L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("sticky_time", PropertyType.Long).id(15, 6103008531454560052L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isRecall", PropertyType.Bool).id(16, 2524919432197458792L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("StickerPacksTable");
        entityBuilder.id(5, 1649892284123019325L).lastPropertyId(7, 6061717838404815423L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // Pack ids are self-assignable, and StickersTable and UsersStickersTable both refer to
        // packs by these ids through stickerPacksId.
        entityBuilder.property("id", PropertyType.Long).id(1, 4335204687523273753L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("name", PropertyType.String).id(2, 3020894614532457752L);
        entityBuilder.property("iconUrl", PropertyType.String).id(3, 8585463789869025652L);
        entityBuilder.property("coverUrl", PropertyType.String).id(4, 1506289321789982719L);
        entityBuilder.property("description", PropertyType.String).id(5, 2654512903702620801L);
        entityBuilder.property("isAnim", PropertyType.Bool).id(6, 7946868025698184825L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("isMember", PropertyType.Bool).id(7, 6061717838404815423L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("BeBlacklistTable");
        entityBuilder.id(6, 1408340110970582758L).lastPropertyId(6, 4120395939054816476L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 1093104600592350670L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // suid and ruid each get their own index, ids 13 and 14.
        entityBuilder.property("suid", PropertyType.Int).id(2, 1664562294770793356L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(13, 6032695777449373426L);
        entityBuilder.property("ruid", PropertyType.Int).id(3, 7970916910841720501L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(14, 6381747488121844455L);
        entityBuilder.property("isBlack", PropertyType.Bool).id(4, 4018049998742341080L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("createTime", PropertyType.Long).id(5, 4114692050885628354L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mtime", PropertyType.Long).id(6, 4120395939054816476L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("StickersTable");
        entityBuilder.id(7, 3614226382482216520L).lastPropertyId(5, 8089908686160891459L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 8637965289215424956L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("name", PropertyType.String).id(2, 7336957434331417422L);
        entityBuilder.property("uri", PropertyType.String).id(3, 7055753919039419214L);
        entityBuilder.property("animatedUri", PropertyType.String).id(4, 7535026772642614181L);
        // Same to-one pattern as IMessageTable.conversationId, here pointing each sticker at a
        // StickerPacksTable row; zero targets are skipped by index 15.
        entityBuilder.property("stickerPacksId", "StickerPacksTable", "stickerPacks", PropertyType.Relation).id(5, 8089908686160891459L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(15, 6176630766092631461L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("UsersBrowseRecordTable");
        entityBuilder.id(8, 7103919401450824668L).lastPropertyId(4, 5412644006945475709L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        // uid is the self-assignable id, so each uid has at most one record and putting the same
        // uid again replaces it.
        entityBuilder.property("uid", PropertyType.Long).id(1, 4595553804707146968L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        entityBuilder.property("province", PropertyType.String).id(2, 4754026455428483004L);
        entityBuilder.property("city", PropertyType.String).id(3, 6380618324903619022L);
        entityBuilder.property("country", PropertyType.String).id(4, 5412644006945475709L);
        entityBuilder.entityDone();

        entityBuilder = modelBuilder.entity("UsersStickersTable");
        // Entity id 11 with the uid that lastEntityId repeats above.
        entityBuilder.id(11, 466787417955789373L).lastPropertyId(5, 7608601214786896682L);
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);
        entityBuilder.property("id", PropertyType.Long).id(1, 4599358514897285411L)
            .flags(PropertyFlags.ID | PropertyFlags.ID_SELF_ASSIGNABLE);
        // usersId is indexed with id 16.
        entityBuilder.property("usersId", PropertyType.Int).id(2, 8905727580223871009L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.INDEXED).indexId(16, 6323200456497970756L);
        entityBuilder.property("createTime", PropertyType.Long).id(3, 8199537830801364938L)
            .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("mtime", PropertyType.Long).id(4, 3068804376327676913L)
            .flags(PropertyFlags.NOT_NULL);
        // Index id 17 is the value given to lastIndexId, so a new index would need id 18 and a
        // raised lastIndexId.
        entityBuilder.property("stickerPacksId", "StickerPacksTable", "stickerPacks", PropertyType.Relation).id(5, 7608601214786896682L)
            .flags(PropertyFlags.NOT_NULL | PropertyFlags.VIRTUAL | PropertyFlags.INDEXED | PropertyFlags.INDEX_PARTIAL_SKIP_ZERO).indexId(17, 2680525441612338053L);
        entityBuilder.entityDone();

        // build() returns the serialised model bytes that builder() passes to BoxStoreBuilder.
        return modelBuilder.build();
    }
}
