/*
 * Defines the protobuf-lite message types for server replies. ReplyBody is an envelope that holds
 * a DataType number plus at most one of eight payload messages; the other classes are those
 * payloads, and two of them carry repeated ReplyMessage or ReplyGroupMessage entries. Each message
 * keeps its fields private and exposes getters. Its state changes only by parsing or through its
 * nested Builder, whose mutators call copyOnWrite and then the private setters. Parsing goes from
 * the static parseFrom and parseDelimitedFrom overloads through the library into dynamicMethod,
 * whose MERGE_FROM_STREAM branch reads tags into fields. getSerializedSize and writeTo emit fields
 * in ascending field-number order and skip scalars that are zero or empty. Every message type
 * builds one frozen default instance in its static block; it is the parse prototype, the starting
 * point of new builders and the value returned for an absent payload.
 */
package com.belvinex.tim.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.MessageLite;
import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

/**
 * Holder with no state of its own: every message type, builder and enum is a static nested member,
 * and the private constructor below keeps the holder from being instantiated.
 */
public final class ReplyBodyProto {
    private ReplyBodyProto() {
    }

    /**
     * Leaves the registry as it was, since no message in this holder declares an extension to add
     * to it.
     */
    public static void registerAllExtensions(
            ExtensionRegistryLite registry) {
    }

    /**
     * Read side shared by ReplyBody and its Builder, so code that only reads can accept either.
     * The payload getters return the shared empty instance of their type when that member is not
     * the one held, so use getDataListCase to tell an absent payload from an empty one.
     */
    public interface ReplyBodyOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The enum numeric value on the wire for dataType.
         */
        int getDataTypeValue();

        /**
         * @return The dataType.
         */
        ReplyBody.DataType getDataType();

        /**
         * @return The replyBindUser.
         */
        ReplyBindUser getReplyBindUser();

        /**
         * @return The replyPing.
         */
        ReplyPing getReplyPing();

        /**
         * @return The replyCommand.
         */
        ReplyCommand getReplyCommand();

        /**
         * @return The replyMessage.
         */
        ReplyMessage getReplyMessage();

        /**
         * @return The replyGroupMessage.
         */
        ReplyGroupMessage getReplyGroupMessage();

        /**
         * @return The replyServerAck.
         */
        ReplyServerAck getReplyServerAck();

        /**
         * @return The replyOfflineMessage.
         */
        ReplyOfflineMessage getReplyOfflineMessage();

        /**
         * @return The replyOfflineGroupMessage.
         */
        ReplyOfflineGroupMessage getReplyOfflineGroupMessage();

        /**
         * Reports which payload member is present. DATALIST_NOT_SET means none is present, and it
         * is what a fresh or cleared message reports.
         */
        ReplyBody.DataListCase getDataListCase();
    }

    /**
     * Envelope message. dataType_ and the payload are independent: setting a payload does not
     * touch dataType_, and setting dataType_ does not pick a payload. A caller that wants them to
     * agree sets both, for example setDataType(REPLY_PING) together with setReplyPing(...).
     */
    public static final class ReplyBody extends
            GeneratedMessageLite<
                    ReplyBody, ReplyBody.Builder> implements
            ReplyBodyOrBuilder {
        /**
         * Shared frozen empty ReplyBody with dataType_ 0 and no payload. It is the prototype for
         * every parse call and the starting point of newBuilder, so it must never be written to.
         */
        private static final ReplyBody DEFAULT_INSTANCE;
        /**
         * Created on the first GET_PARSER request. The field is volatile so that the
         * double-checked lock in dynamicMethod publishes a fully built parser to other threads.
         */
        private static volatile Parser<ReplyBody> PARSER;
        /**
         * Which payload member is held: 0 for none, otherwise the field number of the member, 2 to
         * 9. Every getter casts dataList_ according to this number, so the two fields are always
         * assigned together.
         */
        private int dataListCase_ = 0;
        /**
         * The one payload object currently held. Its runtime type is fixed by dataListCase_, for
         * example ReplyPing when the case is 3. The clear methods set it to null along with case
         * 0.
         */
        private Object dataList_;
        /**
         * Field numbers as they appear on the wire. A tag in MERGE_FROM_STREAM is the field number
         * shifted left by 3, ORed with the wire type. For example, DATA_TYPE_FIELD_NUMBER 1 with
         * varint type 0 gives tag 8, and REPLY_BIND_USER_FIELD_NUMBER 2 with length-delimited type
         * 2 gives tag 18.
         */
        public static final int DATA_TYPE_FIELD_NUMBER = 1;
        public static final int REPLY_BIND_USER_FIELD_NUMBER = 2;
        public static final int REPLY_PING_FIELD_NUMBER = 3;
        public static final int REPLY_COMMAND_FIELD_NUMBER = 4;
        public static final int REPLY_MESSAGE_FIELD_NUMBER = 5;
        public static final int REPLY_GROUP_MESSAGE_FIELD_NUMBER = 6;
        public static final int REPLY_SERVER_ACK_FIELD_NUMBER = 7;
        public static final int REPLY_OFFLINE_MESSAGE_FIELD_NUMBER = 8;
        public static final int REPLY_OFFLINE_GROUP_MESSAGE_FIELD_NUMBER = 9;
        /**
         * Raw enum number, kept as an int so that numbers DataType does not know survive a parse
         * and re-serialise unchanged. The value 0 is REPLY_BIND_USER and is left off the wire.
         */
        private int dataType_;

        /**
         * Private so that instances come only from NEW_MUTABLE_INSTANCE, the static block and the
         * parse path, all inside this class.
         */
        private ReplyBody() {
        }

        /**
         * @return The replyBindUser.
         */
        @Override
        public ReplyBindUser getReplyBindUser() {
            // The cast is reached only under case 2, where dataList_ was stored as a
            // ReplyBindUser. Any other case, including 0, falls through to the shared empty
            // ReplyBindUser.
            if (dataListCase_ == 2) {
                return (ReplyBindUser) dataList_;
            }
            return ReplyBindUser.getDefaultInstance();
        }

        private void setReplyBindUser(ReplyBindUser value) {
            // getClass() on null throws NullPointerException before either field is written, so a
            // rejected call leaves the previous payload and case in place.
            value.getClass();
            dataList_ = value;
            // Writing case 2 drops whatever member was held before. For example, a ReplyPing held
            // under case 3 is discarded, and getReplyPing then returns the default instance.
            // dataType_ is not changed.
            dataListCase_ = 2;
        }

        private void setReplyBindUser(ReplyBindUser.Builder builderForValue) {
            // Stores the result of build(), which is a finished message; later changes made to the
            // passed builder are not seen by this ReplyBody.
            dataList_ = builderForValue.build();
            dataListCase_ = 2;
        }

        private void mergeReplyBindUser(ReplyBindUser value) {
            // Merges only when a ReplyBindUser is already held and it is not the shared default
            // object. The check is by identity, so a separately built empty ReplyBindUser is still
            // merged into rather than replaced.
            if (dataListCase_ == 2 &&
                    dataList_ != ReplyBindUser.getDefaultInstance()) {
                // Copies the held member into a builder and merges value over it. Under a plain
                // merge, non-zero and non-empty fields of value win and the rest keep their
                // current values. For example, held code 3 and appId "a", merged with code 0 and
                // appId "b", gives code 3 and appId "b".
                dataList_ = ReplyBindUser.newBuilder((ReplyBindUser) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // When no ReplyBindUser is held, value is stored as it is and replaces any member
                // of another type.
                dataList_ = value;
            }
            dataListCase_ = 2;
        }

        private void clearReplyBindUser() {
            // Guarded by the case, so clearReplyBindUser while a ReplyPing is held leaves the
            // ReplyPing and case 3 untouched.
            if (dataListCase_ == 2) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyPing.
         */
        @Override
        public ReplyPing getReplyPing() {
            // Case 3 means dataList_ holds a ReplyPing. In every other case the default ReplyPing,
            // whose timestamp is 0, is returned.
            if (dataListCase_ == 3) {
                return (ReplyPing) dataList_;
            }
            return ReplyPing.getDefaultInstance();
        }

        private void setReplyPing(ReplyPing value) {
            // Null is rejected here with NullPointerException before the payload changes.
            value.getClass();
            dataList_ = value;
            // Case 3 replaces any member held before; dataType_ is left as it was.
            dataListCase_ = 3;
        }

        private void setReplyPing(ReplyPing.Builder builderForValue) {
            // Stores a built snapshot, so later edits to builderForValue do not reach this
            // message.
            dataList_ = builderForValue.build();
            dataListCase_ = 3;
        }

        private void mergeReplyPing(ReplyPing value) {
            // Merges into the held ReplyPing only when case 3 is set and the held object is not
            // the shared default. Otherwise value replaces the payload.
            if (dataListCase_ == 3 &&
                    dataList_ != ReplyPing.getDefaultInstance()) {
                // With a plain merge, the merged timestamp is value's timestamp unless that is 0.
                // For example, held 5 merged with 0 stays 5, and held 5 merged with 9 becomes 9.
                dataList_ = ReplyPing.newBuilder((ReplyPing) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                dataList_ = value;
            }
            dataListCase_ = 3;
        }

        private void clearReplyPing() {
            // Clears only when a ReplyPing is the current member; any other member stays.
            if (dataListCase_ == 3) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyCommand.
         */
        @Override
        public ReplyCommand getReplyCommand() {
            // Case 4 holds a ReplyCommand. Any other case returns the default ReplyCommand with
            // empty command and content.
            if (dataListCase_ == 4) {
                return (ReplyCommand) dataList_;
            }
            return ReplyCommand.getDefaultInstance();
        }

        private void setReplyCommand(ReplyCommand value) {
            // Null check that fails before dataList_ or dataListCase_ is touched.
            value.getClass();
            dataList_ = value;
            // Writing case 4 discards the previous member of any type.
            dataListCase_ = 4;
        }

        private void setReplyCommand(ReplyCommand.Builder builderForValue) {
            dataList_ = builderForValue.build();
            dataListCase_ = 4;
        }

        private void mergeReplyCommand(ReplyCommand value) {
            // A held non-default ReplyCommand is merged field by field with value. For example,
            // held command "a" and content "x", merged with command "" and content "y", gives "a"
            // and "y".
            if (dataListCase_ == 4 &&
                    dataList_ != ReplyCommand.getDefaultInstance()) {
                dataList_ = ReplyCommand.newBuilder((ReplyCommand) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Case other than 4, or the held member is the shared default: value simply
                // becomes the payload.
                dataList_ = value;
            }
            dataListCase_ = 4;
        }

        private void clearReplyCommand() {
            // Only resets when the current member is a ReplyCommand.
            if (dataListCase_ == 4) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyMessage.
         */
        @Override
        public ReplyMessage getReplyMessage() {
            // Case 5 holds a ReplyMessage; otherwise the default ReplyMessage, with all six fields
            // at zero or empty, is returned.
            if (dataListCase_ == 5) {
                return (ReplyMessage) dataList_;
            }
            return ReplyMessage.getDefaultInstance();
        }

        private void setReplyMessage(ReplyMessage value) {
            // Rejects null before anything is written.
            value.getClass();
            dataList_ = value;
            // Replacing the member this way does not touch dataType_, which may still name another
            // kind of reply.
            dataListCase_ = 5;
        }

        private void setReplyMessage(ReplyMessage.Builder builderForValue) {
            dataList_ = builderForValue.build();
            dataListCase_ = 5;
        }

        private void mergeReplyMessage(ReplyMessage value) {
            // Same-case merge: the held ReplyMessage keeps any field that value leaves at 0 or
            // empty. For example, held msgId "m1" merged with a value carrying only payload "p"
            // gives msgId "m1" with payload "p".
            if (dataListCase_ == 5 &&
                    dataList_ != ReplyMessage.getDefaultInstance()) {
                dataList_ = ReplyMessage.newBuilder((ReplyMessage) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Otherwise value replaces the previous member, whatever its type.
                dataList_ = value;
            }
            dataListCase_ = 5;
        }

        private void clearReplyMessage() {
            // No effect unless case 5 is current.
            if (dataListCase_ == 5) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyGroupMessage.
         */
        @Override
        public ReplyGroupMessage getReplyGroupMessage() {
            // Case 6 holds a ReplyGroupMessage; otherwise its default instance is returned.
            if (dataListCase_ == 6) {
                return (ReplyGroupMessage) dataList_;
            }
            return ReplyGroupMessage.getDefaultInstance();
        }

        private void setReplyGroupMessage(ReplyGroupMessage value) {
            // Null is rejected before the payload changes.
            value.getClass();
            dataList_ = value;
            // Writing case 6 drops any previous member.
            dataListCase_ = 6;
        }

        private void setReplyGroupMessage(ReplyGroupMessage.Builder builderForValue) {
            dataList_ = builderForValue.build();
            dataListCase_ = 6;
        }

        private void mergeReplyGroupMessage(ReplyGroupMessage value) {
            // Merges only into a held, non-default ReplyGroupMessage; non-empty fields of value
            // overwrite the held ones.
            if (dataListCase_ == 6 &&
                    dataList_ != ReplyGroupMessage.getDefaultInstance()) {
                dataList_ = ReplyGroupMessage.newBuilder((ReplyGroupMessage) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Otherwise value becomes the payload directly.
                dataList_ = value;
            }
            dataListCase_ = 6;
        }

        private void clearReplyGroupMessage() {
            // Leaves the payload alone unless a ReplyGroupMessage is current.
            if (dataListCase_ == 6) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyServerAck.
         */
        @Override
        public ReplyServerAck getReplyServerAck() {
            // Case 7 holds a ReplyServerAck; otherwise the default ack, with code 0 and empty
            // strings, is returned.
            if (dataListCase_ == 7) {
                return (ReplyServerAck) dataList_;
            }
            return ReplyServerAck.getDefaultInstance();
        }

        private void setReplyServerAck(ReplyServerAck value) {
            // Rejects null before any write.
            value.getClass();
            dataList_ = value;
            // Writing case 7 replaces any previous member; dataType_ is unchanged.
            dataListCase_ = 7;
        }

        private void setReplyServerAck(ReplyServerAck.Builder builderForValue) {
            dataList_ = builderForValue.build();
            dataListCase_ = 7;
        }

        private void mergeReplyServerAck(ReplyServerAck value) {
            // Same-case merge. For example, held code 1 with desc "d", merged with code 0 and
            // timestamp 42, gives code 1, desc "d" and timestamp 42.
            if (dataListCase_ == 7 &&
                    dataList_ != ReplyServerAck.getDefaultInstance()) {
                dataList_ = ReplyServerAck.newBuilder((ReplyServerAck) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // With no ReplyServerAck held, value is stored as the payload.
                dataList_ = value;
            }
            dataListCase_ = 7;
        }

        private void clearReplyServerAck() {
            // Only clears when case 7 is current.
            if (dataListCase_ == 7) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyOfflineMessage.
         */
        @Override
        public ReplyOfflineMessage getReplyOfflineMessage() {
            // Case 8 holds a ReplyOfflineMessage; otherwise the default, with an empty messages
            // list, is returned.
            if (dataListCase_ == 8) {
                return (ReplyOfflineMessage) dataList_;
            }
            return ReplyOfflineMessage.getDefaultInstance();
        }

        private void setReplyOfflineMessage(ReplyOfflineMessage value) {
            // Null is rejected before the payload changes.
            value.getClass();
            dataList_ = value;
            // Writing case 8 discards whatever member was held.
            dataListCase_ = 8;
        }

        private void setReplyOfflineMessage(ReplyOfflineMessage.Builder builderForValue) {
            dataList_ = builderForValue.build();
            dataListCase_ = 8;
        }

        private void mergeReplyOfflineMessage(ReplyOfflineMessage value) {
            // Merges into a held, non-default ReplyOfflineMessage. A plain merge of repeated
            // entries appends value's messages after the held ones, so 2 held plus 3 merged gives
            // 5.
            if (dataListCase_ == 8 &&
                    dataList_ != ReplyOfflineMessage.getDefaultInstance()) {
                dataList_ = ReplyOfflineMessage.newBuilder((ReplyOfflineMessage) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Otherwise value becomes the payload as it is.
                dataList_ = value;
            }
            dataListCase_ = 8;
        }

        private void clearReplyOfflineMessage() {
            // No effect unless case 8 is current.
            if (dataListCase_ == 8) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * @return The replyOfflineGroupMessage.
         */
        @Override
        public ReplyOfflineGroupMessage getReplyOfflineGroupMessage() {
            // Case 9 holds a ReplyOfflineGroupMessage; otherwise its default, with an empty list,
            // is returned.
            if (dataListCase_ == 9) {
                return (ReplyOfflineGroupMessage) dataList_;
            }
            return ReplyOfflineGroupMessage.getDefaultInstance();
        }

        private void setReplyOfflineGroupMessage(ReplyOfflineGroupMessage value) {
            // Rejects null before writing.
            value.getClass();
            dataList_ = value;
            // Writing case 9 drops any previous member.
            dataListCase_ = 9;
        }

        private void setReplyOfflineGroupMessage(ReplyOfflineGroupMessage.Builder builderForValue) {
            dataList_ = builderForValue.build();
            dataListCase_ = 9;
        }

        private void mergeReplyOfflineGroupMessage(ReplyOfflineGroupMessage value) {
            // Same-case merge appends value's group messages after the held ones rather than
            // replacing the list.
            if (dataListCase_ == 9 &&
                    dataList_ != ReplyOfflineGroupMessage.getDefaultInstance()) {
                dataList_ = ReplyOfflineGroupMessage.newBuilder((ReplyOfflineGroupMessage) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Otherwise value becomes the payload directly.
                dataList_ = value;
            }
            dataListCase_ = 9;
        }

        private void clearReplyOfflineGroupMessage() {
            // Leaves other members alone; it only resets when case 9 is current.
            if (dataListCase_ == 9) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        @Override
        public DataListCase getDataListCase() {
            // Every assignment to dataListCase_ in this class uses 0, a number from 2 to 9, or
            // another ReplyBody's own case, so the lookup here lands on one of the DataListCase
            // constants.
            return DataListCase.forNumber(
                    dataListCase_);
        }

        /**
         * Unlike the per-member clear methods, this resets the payload whatever member is held.
         * dataType_ is kept.
         */
        private void clearDataList() {
            dataListCase_ = 0;
            dataList_ = null;
        }

        /**
         * Parses the whole array with DEFAULT_INSTANCE as the prototype. Malformed bytes throw
         * InvalidProtocolBufferException. An empty array yields a message equal to the default:
         * dataType_ 0 and no payload.
         */
        public static ReplyBody parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the stream to its end as one message, so it is unsuitable when more data follows
         * on the same stream; parseDelimitedFrom handles that case.
         */
        public static ReplyBody parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Returns the same frozen object on every call, so identity comparisons against it, as in
         * the merge methods, are meaningful.
         */
        public static ReplyBody getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getDataTypeValue() {
            return dataType_;
        }

        /**
         * Reads a varint length prefix and then exactly that many bytes, so several replies can
         * share one stream. At a clean end of stream it returns null, which a reading loop uses as
         * its stop signal.
         */
        public static ReplyBody parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Same as the array overload; the registry is passed down to nested readMessage calls.
         */
        public static ReplyBody parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry. Like the plain stream overload, it consumes the stream
         * to its end.
         */
        public static ReplyBody parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Stores any int without checking it. A value such as 12 is written as it is and later
         * read back by getDataType as UNRECOGNIZED.
         */
        private void setDataTypeValue(int value) {
            dataType_ = value;
        }

        /**
         * Reads from the stream's current position, so a CodedInputStream that is already set up,
         * for example with size limits, can be reused.
         */
        public static ReplyBody parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static ReplyBody parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * @return The dataType.
         */
        @Override
        public DataType getDataType() {
            // Unknown numbers give null from forNumber. For example, dataType_ 3 gives
            // REPLY_MESSAGE, while 12 gives null.
            DataType result = DataType.forNumber(dataType_);
            // Maps null to UNRECOGNIZED so callers can switch on the result without a null case.
            return result == null ? DataType.UNRECOGNIZED : result;
        }

        /**
         * Parses an immutable ByteString without copying it to an array first.
         */
        public static ReplyBody parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * @param value The dataType to set.
         */
        private void setDataType(DataType value) {
            // Throws NullPointerException for null before dataType_ changes.
            Objects.requireNonNull(value);
            // Stores the constant's number. For example, REPLY_SERVER_ACK stores 5.
            dataType_ = value.getNumber();
        }

        /**
         * Length-prefixed read with a registry; like the plain delimited overload, it returns null
         * at a clean end of stream.
         */
        public static ReplyBody parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        private void clearDataType() {
            // Resetting to 0 selects REPLY_BIND_USER; proto3 scalars have no separate unset state,
            // so a cleared value and an explicit REPLY_BIND_USER cannot be told apart, on the wire
            // or in memory.
            dataType_ = 0;
        }

        /**
         * ByteString variant with a registry for nested reads.
         */
        public static ReplyBody parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder wraps DEFAULT_INSTANCE, and its first mutator copies it through
            // copyOnWrite, so the shared default is not written to.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyBody prototype) {
            // Merges prototype into an empty builder. Because the start is all defaults, the
            // builder ends up holding the prototype's values, payload included.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyBody> parser() {
            // Goes through getParserForType, which asks dynamicMethod for GET_PARSER, so every
            // caller gets the same lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // A fresh object with every field at its default; unlike DEFAULT_INSTANCE, it
                    // is free to be filled.
                    return new ReplyBody();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // ReplyBody holds no collection of its own, so there is nothing to freeze and
                    // the call returns null.
                    return null;
                case NEW_BUILDER:
                    // Each request gets a new Builder wrapping the default instance.
                    return new Builder();
                case VISIT: {
                    // Both arguments arrive untyped and are cast here: arg0 is the visitor and
                    // arg1 is the message being visited against this one.
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyBody other = (ReplyBody) arg1;
                    // The presence flags are "non-zero", since proto3 scalars carry no presence
                    // bit. Under a plain merge, this 5 with other 3 gives 3, while this 5 with
                    // other 0 stays 5, so a REPLY_BIND_USER (0) never overwrites another type.
                    dataType_ = visitor.visitInt(dataType_ != 0, dataType_, other.dataType_ != 0, other.dataType_);
                    // Switches on the other message's case, so only the member it holds is
                    // visited. The first argument of each visitOneofMessage call is true only when
                    // this message holds the same case, which lets the visitor merge two members
                    // of the same type instead of replacing one.
                    switch (other.getDataListCase()) {
                        case REPLY_BIND_USER:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 2, dataList_, other.dataList_);
                            break;
                        case REPLY_PING:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 3, dataList_, other.dataList_);
                            break;
                        case REPLY_COMMAND:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 4, dataList_, other.dataList_);
                            break;
                        case REPLY_MESSAGE:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 5, dataList_, other.dataList_);
                            break;
                        case REPLY_GROUP_MESSAGE:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 6, dataList_, other.dataList_);
                            break;
                        case REPLY_SERVER_ACK:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 7, dataList_, other.dataList_);
                            break;
                        case REPLY_OFFLINE_MESSAGE:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 8, dataList_, other.dataList_);
                            break;
                        case REPLY_OFFLINE_GROUP_MESSAGE:
                            dataList_ = visitor.visitOneofMessage(dataListCase_ == 9, dataList_, other.dataList_);
                            break;
                        case DATALIST_NOT_SET:
                            // Reached when the other message holds no member. The flag tells the
                            // visitor whether this one holds one.
                            visitor.visitOneofNotSet(dataListCase_ != 0);
                            break;
                        default:
                            break;
                    }
                    // Only a plain merge takes over the other message's oneof case
                    if (visitor == GeneratedMessageLite.MergeFromVisitor.INSTANCE) {
                        // Example: this holds case 3 and other holds case 5. The switch stored
                        // other's ReplyMessage in dataList_, and the case becomes 5 here. When
                        // other's case is 0, the current case and payload stay.
                        int otherCase = other.dataListCase_;
                        if (otherCase != 0) {
                            dataListCase_ = otherCase;
                        }
                    }
                    // The visit mutates this object in place and returns it.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // arg0 is the input to read and arg1 the registry handed down to nested
                    // messages.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads tags until tag 0, or until an unmatched tag is not taken by skipField. A
                    // tag is (field number << 3) | wire type.
                    while (!done) {
                        try {
                            try {
                                // readTag returns 0 at the end of input, which ends the loop
                                // through done below.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 as a varint. readEnum keeps the raw number,
                                    // so unknown enum values survive.
                                    if (tag == 8) {
                                        dataType_ = input.readEnum();
                                        continue;
                                    }
                                    // Tag 18 is (2 << 3) | 2: field 2, length-delimited.
                                    if (tag == 18) {
                                        ReplyBindUser.Builder subBuilder = null;
                                        // When a ReplyBindUser is already held, for example from a
                                        // repeated field 2 in the same stream or from an earlier
                                        // merge, the new bytes are merged into it rather than
                                        // replacing it.
                                        if (dataListCase_ == 2) {
                                            subBuilder = ((ReplyBindUser) dataList_).toBuilder();
                                        }
                                        // dataList_ first receives the freshly parsed message. The
                                        // block below then swaps in the merged result when there
                                        // was a previous member.
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyBindUser.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyBindUser) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        // The case is written after the read, whether the member
                                        // was merged or replaced. Any member of another type is
                                        // overwritten.
                                        dataListCase_ = 2;
                                        continue;
                                    }
                                    // Tag 26 is (3 << 3) | 2, field 3. A held ReplyPing is merged
                                    // with the parsed one; otherwise the parsed one replaces the
                                    // payload.
                                    if (tag == 26) {
                                        ReplyPing.Builder subBuilder = null;
                                        if (dataListCase_ == 3) {
                                            subBuilder = ((ReplyPing) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyPing.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyPing) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 3;
                                        continue;
                                    }
                                    // Tag 34 is (4 << 3) | 2, field 4, read as a ReplyCommand and
                                    // merged into a ReplyCommand held under case 4.
                                    if (tag == 34) {
                                        ReplyCommand.Builder subBuilder = null;
                                        if (dataListCase_ == 4) {
                                            subBuilder = ((ReplyCommand) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyCommand.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyCommand) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 4;
                                        continue;
                                    }
                                    // Tag 42 is (5 << 3) | 2, field 5. Two field-5 entries in one
                                    // input combine into one ReplyMessage, with the later
                                    // non-empty fields winning.
                                    if (tag == 42) {
                                        ReplyMessage.Builder subBuilder = null;
                                        if (dataListCase_ == 5) {
                                            subBuilder = ((ReplyMessage) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyMessage.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyMessage) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 5;
                                        continue;
                                    }
                                    // Tag 50 is (6 << 3) | 2, field 6, a ReplyGroupMessage.
                                    if (tag == 50) {
                                        ReplyGroupMessage.Builder subBuilder = null;
                                        if (dataListCase_ == 6) {
                                            subBuilder = ((ReplyGroupMessage) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyGroupMessage.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyGroupMessage) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 6;
                                        continue;
                                    }
                                    // Tag 58 is (7 << 3) | 2, field 7, a ReplyServerAck.
                                    if (tag == 58) {
                                        ReplyServerAck.Builder subBuilder = null;
                                        if (dataListCase_ == 7) {
                                            subBuilder = ((ReplyServerAck) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyServerAck.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyServerAck) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 7;
                                        continue;
                                    }
                                    // Tag 66 is (8 << 3) | 2, field 8. When merged into a held
                                    // ReplyOfflineMessage, the list entries from both accumulate.
                                    if (tag == 66) {
                                        ReplyOfflineMessage.Builder subBuilder = null;
                                        if (dataListCase_ == 8) {
                                            subBuilder = ((ReplyOfflineMessage) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyOfflineMessage.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyOfflineMessage) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 8;
                                        continue;
                                    }
                                    // Tag 74 is (9 << 3) | 2, field 9, the last payload member.
                                    if (tag == 74) {
                                        ReplyOfflineGroupMessage.Builder subBuilder = null;
                                        if (dataListCase_ == 9) {
                                            subBuilder = ((ReplyOfflineGroupMessage) dataList_).toBuilder();
                                        }
                                        MessageLite parsed = (MessageLite) (dataList_ = input.readMessage(ReplyOfflineGroupMessage.parser(),
                                                extensionRegistry));
                                        if (subBuilder != null) {
                                            subBuilder.mergeFrom((ReplyOfflineGroupMessage) parsed);
                                            dataList_ = subBuilder.buildPartial();
                                        }
                                        dataListCase_ = 9;
                                        continue;
                                    }
                                    // Tags no branch matches go to skipField. The loop goes on while
                                    // it returns true, and when it returns false parsing stops as
                                    // it does for tag 0.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave as an unchecked RuntimeException after
                                // passing through setUnfinishedMessage(this). Fields read so far stay in this
                                // message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException is first turned into an InvalidProtocolBufferException carrying its
                                // message, so the RuntimeException always wraps that one type.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The parsed values live in this object; the method itself returns
                    // DEFAULT_INSTANCE from the bottom.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the shared return of DEFAULT_INSTANCE.
                    break;
                case GET_PARSER:
                    // Double-checked locking. The unsynchronised read skips the lock once the
                    // parser exists, and the second check inside the lock stops two racing threads
                    // from each creating one.
                    if (PARSER == null) {
                        synchronized (ReplyBody.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Any request this type does not handle is refused rather than answered with a
                    // default.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // memoizedSerializedSize holds -1 until the first call. After that the stored total is
            // returned as it is, so fields must not change once the size has been read.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // dataType_ 0 is skipped. Otherwise it costs one tag byte plus the varint; for
            // example, dataType_ 3 gives 1 + 1 = 2 bytes.
            if (dataType_ != DataType.REPLY_BIND_USER.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, dataType_);
            }
            // Each member costs a tag, a length varint and its own size. For example, a ReplyPing
            // with timestamp 1 is 2 bytes inside, so 1 + 1 + 2 = 4 here. An empty member still
            // costs 2 bytes, so the choice of member survives even when it carries no data.
            if (dataListCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2, (ReplyBindUser) dataList_);
            }
            if (dataListCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3, (ReplyPing) dataList_);
            }
            if (dataListCase_ == 4) {
                size += CodedOutputStream.computeMessageSize(4, (ReplyCommand) dataList_);
            }
            if (dataListCase_ == 5) {
                size += CodedOutputStream.computeMessageSize(5, (ReplyMessage) dataList_);
            }
            if (dataListCase_ == 6) {
                size += CodedOutputStream.computeMessageSize(6, (ReplyGroupMessage) dataList_);
            }
            if (dataListCase_ == 7) {
                size += CodedOutputStream.computeMessageSize(7, (ReplyServerAck) dataList_);
            }
            if (dataListCase_ == 8) {
                size += CodedOutputStream.computeMessageSize(8, (ReplyOfflineMessage) dataList_);
            }
            if (dataListCase_ == 9) {
                size += CodedOutputStream.computeMessageSize(9, (ReplyOfflineGroupMessage) dataList_);
            }
            // Stores the total for later calls; writeTo does not reread it, but nested
            // writeMessage calls rely on each member's stored size for its length prefix.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Same skip condition as getSerializedSize. The two methods must agree field for
            // field, or a length prefix written by an enclosing message would not match the bytes
            // that follow it.
            if (dataType_ != DataType.REPLY_BIND_USER.getNumber()) {
                output.writeEnum(1, dataType_);
            }
            // Only one of these branches runs, because dataListCase_ holds a single number; the
            // members are written in field-number order only in that sense.
            if (dataListCase_ == 2) {
                output.writeMessage(2, (ReplyBindUser) dataList_);
            }
            if (dataListCase_ == 3) {
                output.writeMessage(3, (ReplyPing) dataList_);
            }
            if (dataListCase_ == 4) {
                output.writeMessage(4, (ReplyCommand) dataList_);
            }
            if (dataListCase_ == 5) {
                output.writeMessage(5, (ReplyMessage) dataList_);
            }
            if (dataListCase_ == 6) {
                output.writeMessage(6, (ReplyGroupMessage) dataList_);
            }
            if (dataListCase_ == 7) {
                output.writeMessage(7, (ReplyServerAck) dataList_);
            }
            if (dataListCase_ == 8) {
                output.writeMessage(8, (ReplyOfflineMessage) dataList_);
            }
            if (dataListCase_ == 9) {
                output.writeMessage(9, (ReplyOfflineGroupMessage) dataList_);
            }
        }

        /**
         * Mutable front for ReplyBody. Getters read the wrapped instance directly. Each mutator
         * first calls copyOnWrite, so a message already returned by build(), or the shared
         * default, is not changed by later builder calls.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyBody, Builder> implements
                ReplyBodyOrBuilder {
            private Builder() {
                // Use ReplyBody.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The replyBindUser.
             */
            @Override
            public ReplyBindUser getReplyBindUser() {
                // Reads without copying; a later mutator call may swap the wrapped instance, so
                // the result reflects the state at the moment of the call.
                return instance.getReplyBindUser();
            }

            public Builder setReplyBindUser(ReplyBindUser value) {
                // Copy before the write, then the null check and case change in the private
                // setter.
                copyOnWrite();
                instance.setReplyBindUser(value);
                return this;
            }

            public Builder setReplyBindUser(
                    ReplyBindUser.Builder builderForValue) {
                copyOnWrite();
                // Delegates the builder form; the nested builder is built at this call, so later
                // edits to it are not seen.
                instance.setReplyBindUser(builderForValue);
                return this;
            }

            public Builder mergeReplyBindUser(ReplyBindUser value) {
                copyOnWrite();
                // Same-case merge or replacement, as decided by the private mergeReplyBindUser.
                instance.mergeReplyBindUser(value);
                return this;
            }

            public Builder clearReplyBindUser() {
                copyOnWrite();
                // Clears only when the current member is a ReplyBindUser.
                instance.clearReplyBindUser();
                return this;
            }

            /**
             * @return The replyPing.
             */
            @Override
            public ReplyPing getReplyPing() {
                return instance.getReplyPing();
            }

            public Builder setReplyPing(ReplyPing value) {
                copyOnWrite();
                instance.setReplyPing(value);
                return this;
            }

            public Builder setReplyPing(
                    ReplyPing.Builder builderForValue) {
                copyOnWrite();
                // Builds the nested ReplyPing builder once, at this call.
                instance.setReplyPing(builderForValue);
                return this;
            }

            public Builder mergeReplyPing(ReplyPing value) {
                copyOnWrite();
                // Merges into a held ReplyPing or replaces the payload, as the private method
                // decides.
                instance.mergeReplyPing(value);
                return this;
            }

            public Builder clearReplyPing() {
                copyOnWrite();
                instance.clearReplyPing();
                return this;
            }

            /**
             * @return The replyCommand.
             */
            @Override
            public ReplyCommand getReplyCommand() {
                return instance.getReplyCommand();
            }

            public Builder setReplyCommand(ReplyCommand value) {
                copyOnWrite();
                instance.setReplyCommand(value);
                return this;
            }

            public Builder setReplyCommand(
                    ReplyCommand.Builder builderForValue) {
                copyOnWrite();
                // Stores a ReplyCommand built from the nested builder at this moment.
                instance.setReplyCommand(builderForValue);
                return this;
            }

            public Builder mergeReplyCommand(ReplyCommand value) {
                copyOnWrite();
                instance.mergeReplyCommand(value);
                return this;
            }

            public Builder clearReplyCommand() {
                copyOnWrite();
                instance.clearReplyCommand();
                return this;
            }

            /**
             * @return The replyMessage.
             */
            @Override
            public ReplyMessage getReplyMessage() {
                return instance.getReplyMessage();
            }

            public Builder setReplyMessage(ReplyMessage value) {
                copyOnWrite();
                instance.setReplyMessage(value);
                return this;
            }

            public Builder setReplyMessage(
                    ReplyMessage.Builder builderForValue) {
                copyOnWrite();
                // The built ReplyMessage replaces any member currently held.
                instance.setReplyMessage(builderForValue);
                return this;
            }

            public Builder mergeReplyMessage(ReplyMessage value) {
                copyOnWrite();
                instance.mergeReplyMessage(value);
                return this;
            }

            public Builder clearReplyMessage() {
                copyOnWrite();
                instance.clearReplyMessage();
                return this;
            }

            /**
             * @return The replyGroupMessage.
             */
            @Override
            public ReplyGroupMessage getReplyGroupMessage() {
                return instance.getReplyGroupMessage();
            }

            public Builder setReplyGroupMessage(ReplyGroupMessage value) {
                copyOnWrite();
                instance.setReplyGroupMessage(value);
                return this;
            }

            public Builder setReplyGroupMessage(
                    ReplyGroupMessage.Builder builderForValue) {
                copyOnWrite();
                // The built ReplyGroupMessage replaces any member currently held.
                instance.setReplyGroupMessage(builderForValue);
                return this;
            }

            public Builder mergeReplyGroupMessage(ReplyGroupMessage value) {
                copyOnWrite();
                instance.mergeReplyGroupMessage(value);
                return this;
            }

            public Builder clearReplyGroupMessage() {
                copyOnWrite();
                instance.clearReplyGroupMessage();
                return this;
            }

            /**
             * @return The replyServerAck.
             */
            @Override
            public ReplyServerAck getReplyServerAck() {
                return instance.getReplyServerAck();
            }

            public Builder setReplyServerAck(ReplyServerAck value) {
                copyOnWrite();
                instance.setReplyServerAck(value);
                return this;
            }

            public Builder setReplyServerAck(
                    ReplyServerAck.Builder builderForValue) {
                copyOnWrite();
                // The built ReplyServerAck replaces any member currently held.
                instance.setReplyServerAck(builderForValue);
                return this;
            }

            public Builder mergeReplyServerAck(ReplyServerAck value) {
                copyOnWrite();
                instance.mergeReplyServerAck(value);
                return this;
            }

            public Builder clearReplyServerAck() {
                copyOnWrite();
                instance.clearReplyServerAck();
                return this;
            }

            /**
             * @return The replyOfflineMessage.
             */
            @Override
            public ReplyOfflineMessage getReplyOfflineMessage() {
                return instance.getReplyOfflineMessage();
            }

            public Builder setReplyOfflineMessage(ReplyOfflineMessage value) {
                copyOnWrite();
                instance.setReplyOfflineMessage(value);
                return this;
            }

            public Builder setReplyOfflineMessage(
                    ReplyOfflineMessage.Builder builderForValue) {
                copyOnWrite();
                // Takes a snapshot of the nested builder's list at this call.
                instance.setReplyOfflineMessage(builderForValue);
                return this;
            }

            public Builder mergeReplyOfflineMessage(ReplyOfflineMessage value) {
                copyOnWrite();
                instance.mergeReplyOfflineMessage(value);
                return this;
            }

            public Builder clearReplyOfflineMessage() {
                copyOnWrite();
                instance.clearReplyOfflineMessage();
                return this;
            }

            /**
             * @return The replyOfflineGroupMessage.
             */
            @Override
            public ReplyOfflineGroupMessage getReplyOfflineGroupMessage() {
                return instance.getReplyOfflineGroupMessage();
            }

            public Builder setReplyOfflineGroupMessage(ReplyOfflineGroupMessage value) {
                copyOnWrite();
                instance.setReplyOfflineGroupMessage(value);
                return this;
            }

            public Builder setReplyOfflineGroupMessage(
                    ReplyOfflineGroupMessage.Builder builderForValue) {
                copyOnWrite();
                // Takes a snapshot of the nested builder's group list at this call.
                instance.setReplyOfflineGroupMessage(builderForValue);
                return this;
            }

            public Builder mergeReplyOfflineGroupMessage(ReplyOfflineGroupMessage value) {
                copyOnWrite();
                instance.mergeReplyOfflineGroupMessage(value);
                return this;
            }

            public Builder clearReplyOfflineGroupMessage() {
                copyOnWrite();
                instance.clearReplyOfflineGroupMessage();
                return this;
            }

            @Override
            public DataListCase getDataListCase() {
                // Reads the case from the wrapped instance without copying it.
                return instance.getDataListCase();
            }

            public Builder clearDataList() {
                copyOnWrite();
                // Clears whatever member is held; dataType_ is unaffected.
                instance.clearDataList();
                return this;
            }

            /**
             * @return The enum numeric value on the wire for dataType.
             */
            @Override
            public int getDataTypeValue() {
                return instance.getDataTypeValue();
            }

            /**
             * @param value The enum numeric value on the wire for dataType to set.
             */
            public Builder setDataTypeValue(int value) {
                copyOnWrite();
                // No range check: any int, including ones DataType lacks, is stored and later
                // written out as it is.
                instance.setDataTypeValue(value);
                return this;
            }

            /**
             * @return The dataType.
             */
            @Override
            public DataType getDataType() {
                return instance.getDataType();
            }

            /**
             * @param value The dataType to set.
             */
            public Builder setDataType(DataType value) {
                copyOnWrite();
                // Throws NullPointerException on null, after copyOnWrite has already run.
                instance.setDataType(value);
                return this;
            }

            public Builder clearDataType() {
                copyOnWrite();
                // Resets to 0, which reads back as REPLY_BIND_USER.
                instance.clearDataType();
                return this;
            }
        }

        /**
         * Kind of reply, numbered 0 to 7. Each constant pairs by name with the DataListCase whose
         * number is two higher; for example, REPLY_PING is 1 here and 3 there. Nothing in the
         * shown code enforces that pairing.
         */
        public enum DataType implements Internal.EnumLite {
            REPLY_BIND_USER(0),
            REPLY_PING(1),
            REPLY_COMMAND(2),
            REPLY_MESSAGE(3),
            REPLY_GROUP_MESSAGE(4),
            REPLY_SERVER_ACK(5),
            REPLY_OFFLINE_MESSAGE(6),
            REPLY_OFFLINE_GROUP_MESSAGE(7),
            /**
             * Placeholder that getDataType returns for numbers outside 0 to 7. forNumber never
             * produces it.
             */
            UNRECOGNIZED(-1),;

            /**
             * Plain int copies of the numbers, usable as switch labels on getDataTypeValue().
             */
            public static final int REPLY_BIND_USER_VALUE = 0;
            public static final int REPLY_PING_VALUE = 1;
            public static final int REPLY_COMMAND_VALUE = 2;
            public static final int REPLY_MESSAGE_VALUE = 3;
            public static final int REPLY_GROUP_MESSAGE_VALUE = 4;
            public static final int REPLY_SERVER_ACK_VALUE = 5;
            public static final int REPLY_OFFLINE_MESSAGE_VALUE = 6;
            public static final int REPLY_OFFLINE_GROUP_MESSAGE_VALUE = 7;
            /**
             * Number-to-constant lookup handed to library code. It returns null for unknown
             * numbers, just like forNumber.
             */
            private static final Internal.EnumLiteMap<
                    DataType> internalValueMap =
                    new Internal.EnumLiteMap<DataType>() {
                        @Override
                        public DataType findValueByNumber(int number) {
                            return DataType.forNumber(number);
                        }
                    };
            private final int value;

            DataType(int value) {
                this.value = value;
            }

            /**
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static DataType valueOf(int value) {
                // Same result as forNumber, including null for unknown numbers. It differs from
                // the built-in valueOf(String), which looks up by name and throws when the name is
                // missing.
                return forNumber(value);
            }

            public static DataType forNumber(int value) {
                // Example: 5 gives REPLY_SERVER_ACK, while -1 and 8 give null, so UNRECOGNIZED
                // cannot be obtained from a number.
                switch (value) {
                    case 0:
                        return REPLY_BIND_USER;
                    case 1:
                        return REPLY_PING;
                    case 2:
                        return REPLY_COMMAND;
                    case 3:
                        return REPLY_MESSAGE;
                    case 4:
                        return REPLY_GROUP_MESSAGE;
                    case 5:
                        return REPLY_SERVER_ACK;
                    case 6:
                        return REPLY_OFFLINE_MESSAGE;
                    case 7:
                        return REPLY_OFFLINE_GROUP_MESSAGE;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<DataType>
            internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                // For UNRECOGNIZED this returns -1.
                return value;
            }
        }

        /**
         * Tag for the payload member held by a ReplyBody. Its numbers equal the members' field
         * numbers, 2 to 9, and 0 means none is held.
         */
        public enum DataListCase implements Internal.EnumLite {
            REPLY_BIND_USER(2),
            REPLY_PING(3),
            REPLY_COMMAND(4),
            REPLY_MESSAGE(5),
            REPLY_GROUP_MESSAGE(6),
            REPLY_SERVER_ACK(7),
            REPLY_OFFLINE_MESSAGE(8),
            REPLY_OFFLINE_GROUP_MESSAGE(9),
            DATALIST_NOT_SET(0);

            private final int value;

            DataListCase(int value) {
                this.value = value;
            }

            /**
             * @param value The number of the enum to look for.
             * @return The enum associated with the given number.
             * @deprecated Use {@link #forNumber(int)} instead.
             */
            @Deprecated
            public static DataListCase valueOf(int value) {
                return forNumber(value);
            }

            public static DataListCase forNumber(int value) {
                // Example: 3 gives REPLY_PING and 0 gives DATALIST_NOT_SET, while 1 (the dataType
                // field) and 10 give null.
                switch (value) {
                    case 2:
                        return REPLY_BIND_USER;
                    case 3:
                        return REPLY_PING;
                    case 4:
                        return REPLY_COMMAND;
                    case 5:
                        return REPLY_MESSAGE;
                    case 6:
                        return REPLY_GROUP_MESSAGE;
                    case 7:
                        return REPLY_SERVER_ACK;
                    case 8:
                        return REPLY_OFFLINE_MESSAGE;
                    case 9:
                        return REPLY_OFFLINE_GROUP_MESSAGE;
                    case 0:
                        return DATALIST_NOT_SET;
                    default:
                        return null;
                }
            }

            @Override
            public int getNumber() {
                return this.value;
            }
        }

        static {
            // Runs once at class initialisation, before any static method can hand out
            // DEFAULT_INSTANCE.
            DEFAULT_INSTANCE = new ReplyBody();
            // Freezes the default through the MAKE_IMMUTABLE request, so it can be shared as
            // prototype and empty value.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side shared by ReplyBindUser and its Builder. The string getters come in pairs: one
     * returns the Java String, the other a fresh UTF-8 ByteString of it.
     */
    public interface ReplyBindUserOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The code.
         */
        int getCode();

        /**
         * @return The message.
         */
        String getMessage();

        /**
         * @return The bytes for message.
         */
        ByteString getMessageBytes();

        /**
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * @return The appId.
         */
        String getAppId();

        /**
         * @return The bytes for appId.
         */
        ByteString getAppIdBytes();

        /**
         * @return The appAccount.
         */
        String getAppAccount();

        /**
         * @return The bytes for appAccount.
         */
        ByteString getAppAccountBytes();
    }

    /**
     * Result of binding a user, with five scalar fields numbered 1 to 5. The string fields start
     * as "" and their setters reject null, so the empty string stands for unset.
     */
    public static final class ReplyBindUser extends
            GeneratedMessageLite<
                    ReplyBindUser, ReplyBindUser.Builder> implements
            ReplyBindUserOrBuilder {
        /**
         * Shared frozen empty ReplyBindUser, used as prototype, builder start and the value
         * ReplyBody returns when no ReplyBindUser is held.
         */
        private static final ReplyBindUser DEFAULT_INSTANCE;
        /**
         * Lazily built parser, published through the volatile field and the double-checked lock in
         * GET_PARSER.
         */
        private static volatile Parser<ReplyBindUser> PARSER;
        public static final int CODE_FIELD_NUMBER = 1;
        public static final int MESSAGE_FIELD_NUMBER = 2;
        public static final int TIMESTAMP_FIELD_NUMBER = 3;
        public static final int APP_ID_FIELD_NUMBER = 4;
        public static final int APP_ACCOUNT_FIELD_NUMBER = 5;
        /**
         * Field 1 as an int32 varint. A negative code costs 10 bytes on the wire, because int32
         * values are sign-extended to 64 bits before encoding.
         */
        private int code_;
        /**
         * Field 3 as an int64. The shown code applies no unit or time zone to it.
         */
        private long timestamp_;
        private String message_ = "";
        private String appId_ = "";
        private String appAccount_ = "";

        private ReplyBindUser() {
        }

        /**
         * @return The code.
         */
        @Override
        public int getCode() {
            // Returns the stored code; 0 also means the code was never set.
            return code_;
        }

        /**
         * @param value The code to set.
         */
        private void setCode(int value) {
            // Accepts any int. A value of 0 makes the field vanish from the encoding.
            code_ = value;
        }

        private void clearCode() {
            // Resets to 0, which writeTo then omits.
            code_ = 0;
        }

        /**
         * @return The message.
         */
        @Override
        public String getMessage() {
            return message_;
        }

        /**
         * @return The bytes for message.
         */
        @Override
        public ByteString
        getMessageBytes() {
            // Encodes on every call and returns a new ByteString. For example, "hé" yields 3
            // bytes, since é takes 2 in UTF-8.
            return ByteString.copyFromUtf8(message_);
        }

        /**
         * @param value The message to set.
         */
        private void setMessage(
                String value) {
            // Throws NullPointerException on null and leaves the old text in place.
            Objects.requireNonNull(value);
            message_ = value;
        }

        private void clearMessage() {
            // Resets to the default instance's value, the empty string, which is then left off the
            // wire.
            message_ = getDefaultInstance().getMessage();
        }

        /**
         * @param value The bytes for message to set.
         */
        private void setMessageBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected with an exception before message_ is
            // written.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            // Stores the decoded text, so getMessageBytes re-encodes it rather than returning the
            // original ByteString.
            message_ = value.toStringUtf8();
        }

        /**
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            // Returns 0 when the timestamp was never set or was parsed as 0.
            return timestamp_;
        }

        /**
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            // Any long is stored; 0 is left off the wire.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Zero is the proto3 default and is not serialised.
            timestamp_ = 0L;
        }

        /**
         * @return The appId.
         */
        @Override
        public String getAppId() {
            // Returns "" when unset; the field is never null, because the setters and the parser
            // only store non-null strings.
            return appId_;
        }

        /**
         * @return The bytes for appId.
         */
        @Override
        public ByteString
        getAppIdBytes() {
            // Fresh UTF-8 encoding on each call.
            return ByteString.copyFromUtf8(appId_);
        }

        /**
         * @param value The appId to set.
         */
        private void setAppId(
                String value) {
            // NullPointerException on null, before anything changes.
            Objects.requireNonNull(value);
            appId_ = value;
        }

        private void clearAppId() {
            // Resets to "", which writeTo omits.
            appId_ = getDefaultInstance().getAppId();
        }

        /**
         * @param value The bytes for appId to set.
         */
        private void setAppIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects invalid UTF-8 before storing anything.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appId_ = value.toStringUtf8();
        }

        /**
         * @return The appAccount.
         */
        @Override
        public String getAppAccount() {
            // Returns "" when unset.
            return appAccount_;
        }

        /**
         * @return The bytes for appAccount.
         */
        @Override
        public ByteString
        getAppAccountBytes() {
            // Builds a new ByteString from the stored text each time.
            return ByteString.copyFromUtf8(appAccount_);
        }

        /**
         * @param value The appAccount to set.
         */
        private void setAppAccount(
                String value) {
            // Rejects null before writing.
            Objects.requireNonNull(value);
            appAccount_ = value;
        }

        private void clearAppAccount() {
            // Resets to the default's empty string.
            appAccount_ = getDefaultInstance().getAppAccount();
        }

        /**
         * @param value The bytes for appAccount to set.
         */
        private void setAppAccountBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // The UTF-8 check runs before appAccount_ is replaced, so a failing call keeps the old
            // value.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appAccount_ = value.toStringUtf8();
        }

        /**
         * Parses a whole array; an empty array gives an all-default ReplyBindUser.
         */
        public static ReplyBindUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Consumes the stream to its end as a single message.
         */
        public static ReplyBindUser parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object on every call; the merge checks in ReplyBody compare against it by
         * identity.
         */
        public static ReplyBindUser getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Reads a varint length and then that many bytes, and returns null at a clean end of
         * stream.
         */
        public static ReplyBindUser parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * The registry is passed through to the library parse, though this message has no nested
         * message fields.
         */
        public static ReplyBindUser parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry; it reads to the end of the stream.
         */
        public static ReplyBindUser parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the CodedInputStream's current position.
         */
        public static ReplyBindUser parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Same as the previous overload, with a registry.
         */
        public static ReplyBindUser parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses directly from a ByteString.
         */
        public static ReplyBindUser parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Length-prefixed read with a registry; null at a clean end of stream.
         */
        public static ReplyBindUser parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyBindUser parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from DEFAULT_INSTANCE and copies it before the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyBindUser prototype) {
            // Copies prototype's non-default values into an empty builder, so the result holds the
            // same fields as prototype.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyBindUser> parser() {
            // Same parser object for every caller, built on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank instance for the library to fill, separate from the shared default.
                    return new ReplyBindUser();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only scalars and strings here, so there is nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    // New Builder wrapping the default instance.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyBindUser other = (ReplyBindUser) arg1;
                    // The presence flags are "non-zero", so under a plain merge the other code
                    // replaces this one only when it is not 0.
                    code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
                    // An empty string counts as absent, so merging never clears a non-empty
                    // message_. For example, this "a" merged with other "" stays "a".
                    message_ = visitor.visitString(!message_.isEmpty(), message_, !other.message_.isEmpty(),
                            other.message_);
                    // Same rule for the long: a 0 in other leaves this timestamp.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L,
                            other.timestamp_);
                    // Under a plain merge, other's appId replaces this one only when it is
                    // non-empty.
                    appId_ = visitor.visitString(!appId_.isEmpty(), appId_, !other.appId_.isEmpty(), other.appId_);
                    // Under a plain merge, other's appAccount replaces this one only when it is
                    // non-empty.
                    appAccount_ = visitor.visitString(!appAccount_.isEmpty(), appAccount_, !other.appAccount_.isEmpty(),
                            other.appAccount_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit works in place and returns this object.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // A 0 tag marks the end of input and ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 as a varint. If the field repeats, the last
                                    // value read wins.
                                    if (tag == 8) {
                                        code_ = input.readInt32();
                                        continue;
                                    }
                                    // Tag 18 is field 2, length-delimited. Invalid UTF-8 throws
                                    // InvalidProtocolBufferException, which the catch below wraps.
                                    if (tag == 18) {
                                        message_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 24 is (3 << 3) | 0: field 3 as a varint.
                                    if (tag == 24) {
                                        timestamp_ = input.readInt64();
                                        continue;
                                    }
                                    // Tag 34 is (4 << 3) | 2, field 4.
                                    if (tag == 34) {
                                        appId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 42 is (5 << 3) | 2, field 5.
                                    if (tag == 42) {
                                        appAccount_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // The loop goes on while skipField takes the unmatched tag, and
                                    // it stops when skipField returns false.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Leaves as an unchecked RuntimeException whose cause carries this
                                // partly filled message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Turns a plain IOException into an InvalidProtocolBufferException
                                // with the same text, so callers see one cause type.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The result is in this object; the method returns DEFAULT_INSTANCE at the
                    // bottom.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the shared return of DEFAULT_INSTANCE.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock, so exactly one parser is
                    // built.
                    if (PARSER == null) {
                        synchronized (ReplyBindUser.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Requests this type does not handle fail rather than get a default.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 means not yet computed. Once computed, the total is reused, so fields must not
            // change afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: code 200 costs 1 tag byte plus 2 varint bytes, since 200 is at least 128,
            // so 3 bytes in all.
            if (code_ != 0) {
                size += CodedOutputStream.computeInt32Size(1, code_);
            }
            // A string costs tag, length and UTF-8 bytes. For example, "ok" gives 1 + 1 + 2 = 4.
            if (!message_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMessage());
            }
            // A timestamp below 2^63 takes at most 9 varint bytes plus the tag.
            if (timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, timestamp_);
            }
            if (!appId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getAppId());
            }
            if (!appAccount_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getAppAccount());
            }
            // Stores the total for later calls and for length prefixes written by an enclosing
            // ReplyBody.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields 1 to 5 in order, under the same conditions as getSerializedSize, so
            // the byte count matches the stored size.
            if (code_ != 0) {
                output.writeInt32(1, code_);
            }
            if (!message_.isEmpty()) {
                output.writeString(2, getMessage());
            }
            if (timestamp_ != 0L) {
                output.writeInt64(3, timestamp_);
            }
            if (!appId_.isEmpty()) {
                output.writeString(4, getAppId());
            }
            if (!appAccount_.isEmpty()) {
                output.writeString(5, getAppAccount());
            }
        }

        /**
         * Mutable front for ReplyBindUser. Each mutator copies the wrapped instance before its
         * first write, so built messages stay unchanged.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyBindUser, Builder> implements
                ReplyBindUserOrBuilder {
            private Builder() {
                // Use ReplyBindUser.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The code.
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }

            /**
             * @param value The code to set.
             */
            public Builder setCode(int value) {
                copyOnWrite();
                // Copies first, then stores the int as it is.
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * @return The message.
             */
            @Override
            public String getMessage() {
                return instance.getMessage();
            }

            /**
             * @return The bytes for message.
             */
            @Override
            public ByteString
            getMessageBytes() {
                return instance.getMessageBytes();
            }

            /**
             * @param value The message to set.
             */
            public Builder setMessage(String value) {
                copyOnWrite();
                // NullPointerException on null is raised inside the private setter, after the
                // copy.
                instance.setMessage(value);
                return this;
            }

            public Builder clearMessage() {
                copyOnWrite();
                instance.clearMessage();
                return this;
            }

            /**
             * @param value The bytes for message to set.
             */
            public Builder setMessageBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check in the private setter can reject the bytes, after copyOnWrite
                // has already run.
                instance.setMessageBytes(value);
                return this;
            }

            /**
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * @param value The timestamp to set.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Stores any long; 0 is left off the wire.
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * @return The appId.
             */
            @Override
            public String getAppId() {
                return instance.getAppId();
            }

            /**
             * @return The bytes for appId.
             */
            @Override
            public ByteString
            getAppIdBytes() {
                return instance.getAppIdBytes();
            }

            /**
             * @param value The appId to set.
             */
            public Builder setAppId(String value) {
                copyOnWrite();
                // Delegates to the null-checking setter.
                instance.setAppId(value);
                return this;
            }

            public Builder clearAppId() {
                copyOnWrite();
                instance.clearAppId();
                return this;
            }

            /**
             * @param value The bytes for appId to set.
             */
            public Builder setAppIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is rejected by the private setter.
                instance.setAppIdBytes(value);
                return this;
            }

            /**
             * @return The appAccount.
             */
            @Override
            public String getAppAccount() {
                return instance.getAppAccount();
            }

            /**
             * @return The bytes for appAccount.
             */
            @Override
            public ByteString
            getAppAccountBytes() {
                return instance.getAppAccountBytes();
            }

            /**
             * @param value The appAccount to set.
             */
            public Builder setAppAccount(String value) {
                copyOnWrite();
                // Delegates to the null-checking setter.
                instance.setAppAccount(value);
                return this;
            }

            public Builder clearAppAccount() {
                copyOnWrite();
                instance.clearAppAccount();
                return this;
            }

            /**
             * @param value The bytes for appAccount to set.
             */
            public Builder setAppAccountBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check in the private setter guards this path as well.
                instance.setAppAccountBytes(value);
                return this;
            }
        }

        static {
            // Created at class initialisation and frozen at once, so it can be shared.
            DEFAULT_INSTANCE = new ReplyBindUser();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyPing, carrying only a timestamp.
     */
    public interface ReplyPingOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The timestamp.
         */
        long getTimestamp();
    }

    /**
     * Ping reply with one int64 field, number 1. With timestamp 0 it encodes to zero bytes, though
     * as a ReplyBody member it still costs a 2-byte tag and length.
     */
    public static final class ReplyPing extends
            GeneratedMessageLite<
                    ReplyPing, ReplyPing.Builder> implements
            ReplyPingOrBuilder {
        /**
         * Shared frozen ReplyPing with timestamp 0, returned by ReplyBody.getReplyPing when no
         * ping is held.
         */
        private static final ReplyPing DEFAULT_INSTANCE;
        /**
         * Lazily built parser; the volatile field and the lock in GET_PARSER make one instance
         * visible to all threads.
         */
        private static volatile Parser<ReplyPing> PARSER;
        public static final int TIMESTAMP_FIELD_NUMBER = 1;
        /**
         * The only field, 0 by default. The shown code gives it no unit.
         */
        private long timestamp_;

        private ReplyPing() {
        }

        /**
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            // Returns 0 both when the timestamp was never set and when it was parsed as 0.
            return timestamp_;
        }

        /**
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            // Any long is stored; negative values take 10 bytes on the wire.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Zero means the field is omitted in writeTo.
            timestamp_ = 0L;
        }

        /**
         * Whole-array parse; an empty array yields timestamp 0.
         */
        public static ReplyPing parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the stream to its end as one ReplyPing.
         */
        public static ReplyPing parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object every time.
         */
        public static ReplyPing getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Length-prefixed read that returns null at a clean end of stream.
         */
        public static ReplyPing parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * The registry is passed along; this message has no nested messages to use it.
         */
        public static ReplyPing parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry; it consumes to the end of the stream.
         */
        public static ReplyPing parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the stream's current position.
         */
        public static ReplyPing parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * Same as the previous overload, with a registry.
         */
        public static ReplyPing parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyPing parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited read with a registry; null at a clean end of stream.
         */
        public static ReplyPing parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyPing parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The new builder starts from the shared default and copies it on the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyPing prototype) {
            // Copies prototype's timestamp, when non-zero, into an empty builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyPing> parser() {
            // Returns the parser that GET_PARSER creates on first use.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank ReplyPing for the library to fill.
                    return new ReplyPing();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing mutable to freeze.
                    return null;
                case NEW_BUILDER:
                    // New builder around the default instance.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyPing other = (ReplyPing) arg1;
                    // Under a plain merge, a non-zero timestamp in other replaces this one; a 0
                    // leaves it.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L,
                            other.timestamp_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit changes this object and returns it.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 signals end of input.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 8 is field 1 as a varint. If the field repeats, the last
                                    // value wins.
                                    if (tag == 8) {
                                        timestamp_ = input.readInt64();
                                        continue;
                                    }
                                    // The loop goes on while skipField takes the unmatched tag, and
                                    // it stops when skipField returns false.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the parse error, with this partly read ping attached, in
                                // an unchecked exception.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException becomes an InvalidProtocolBufferException
                                // with the same text before it is wrapped.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The parsed value is in this object; the return at the bottom is
                    // DEFAULT_INSTANCE.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to return DEFAULT_INSTANCE.
                    break;
                case GET_PARSER:
                    // The lock is taken only while the parser is still null, and the inner check
                    // stops a second creation.
                    if (PARSER == null) {
                        synchronized (ReplyPing.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests are refused.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 until the first call; the total is reused afterwards.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: timestamp 1 gives 1 tag byte plus 1 varint byte, so 2 bytes; timestamp 0
            // gives 0.
            if (timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, timestamp_);
            }
            // Stored for later calls and for the length prefix written by an enclosing ReplyBody.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Same condition as the size computation, so the written byte count matches it.
            if (timestamp_ != 0L) {
                output.writeInt64(1, timestamp_);
            }
        }

        /**
         * Mutable front for ReplyPing; writes go through copyOnWrite first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyPing, Builder> implements
                ReplyPingOrBuilder {
            private Builder() {
                // Use ReplyPing.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * @param value The timestamp to set.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Copies, then stores the timestamp.
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                // Copies, then resets to 0.
                instance.clearTimestamp();
                return this;
            }
        }

        static {
            // Created once at class initialisation and then frozen.
            DEFAULT_INSTANCE = new ReplyPing();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyCommand: two strings, each readable as text or as UTF-8 bytes.
     */
    public interface ReplyCommandOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The command.
         */
        String getCommand();

        /**
         * @return The bytes for command.
         */
        ByteString getCommandBytes();

        /**
         * @return The content.
         */
        String getContent();

        /**
         * @return The bytes for content.
         */
        ByteString getContentBytes();
    }

    /**
     * Command reply with two string fields: command is number 1 (tag 10) and content is number 2
     * (tag 18). Empty strings stand for unset and are not written.
     */
    public static final class ReplyCommand extends
            GeneratedMessageLite<
                    ReplyCommand, ReplyCommand.Builder> implements
            ReplyCommandOrBuilder {
        /**
         * Shared frozen ReplyCommand with both strings empty.
         */
        private static final ReplyCommand DEFAULT_INSTANCE;
        /**
         * Lazily built parser, published through the volatile field.
         */
        private static volatile Parser<ReplyCommand> PARSER;
        public static final int COMMAND_FIELD_NUMBER = 1;
        public static final int CONTENT_FIELD_NUMBER = 2;
        /**
         * Never null: it starts as "" and every setter and the parser store non-null strings.
         */
        private String command_ = "";
        /**
         * Same rules as command_; "" means unset.
         */
        private String content_ = "";

        private ReplyCommand() {
        }

        /**
         * @return The command.
         */
        @Override
        public String getCommand() {
            // Returns "" when unset.
            return command_;
        }

        /**
         * @return The bytes for command.
         */
        @Override
        public ByteString
        getCommandBytes() {
            // Each call encodes the string again into a new ByteString.
            return ByteString.copyFromUtf8(command_);
        }

        /**
         * @param value The command to set.
         */
        private void setCommand(
                String value) {
            // NullPointerException on null, before command_ changes.
            Objects.requireNonNull(value);
            command_ = value;
        }

        private void clearCommand() {
            // Resets to the default instance's "", which is then omitted.
            command_ = getDefaultInstance().getCommand();
        }

        /**
         * @param value The bytes for command to set.
         */
        private void setCommandBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before command_ is replaced.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            command_ = value.toStringUtf8();
        }

        /**
         * @return The content.
         */
        @Override
        public String getContent() {
            // Returns "" when unset.
            return content_;
        }

        /**
         * @return The bytes for content.
         */
        @Override
        public ByteString
        getContentBytes() {
            // A fresh UTF-8 encoding on each call.
            return ByteString.copyFromUtf8(content_);
        }

        /**
         * @param value The content to set.
         */
        private void setContent(
                String value) {
            // Rejects null before writing.
            Objects.requireNonNull(value);
            content_ = value;
        }

        private void clearContent() {
            // Resets to "".
            content_ = getDefaultInstance().getContent();
        }

        /**
         * @param value The bytes for content to set.
         */
        private void setContentBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // The UTF-8 check runs before the store, so a failed call keeps the old content.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();
        }

        /**
         * An empty array parses to a command with both fields empty.
         */
        public static ReplyCommand parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Consumes the whole stream as one message.
         */
        public static ReplyCommand parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object on every call.
         */
        public static ReplyCommand getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Length-prefixed read, returning null at a clean end of stream.
         */
        public static ReplyCommand parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Registry variant; the registry has no nested message to serve here.
         */
        public static ReplyCommand parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry; it reads to the end.
         */
        public static ReplyCommand parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the current position of the CodedInputStream.
         */
        public static ReplyCommand parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static ReplyCommand parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyCommand parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited read with a registry; null at a clean end of stream.
         */
        public static ReplyCommand parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyCommand parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder wraps the default and copies it on the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyCommand prototype) {
            // Copies prototype's non-empty strings into an empty builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyCommand> parser() {
            // The parser is built once on first request.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank instance with two empty strings.
                    return new ReplyCommand();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only strings are held, so there is nothing to freeze.
                    return null;
                case NEW_BUILDER:
                    // New builder around the shared default.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyCommand other = (ReplyCommand) arg1;
                    // Under a plain merge, other's command replaces this one only when it is
                    // non-empty.
                    command_ = visitor.visitString(!command_.isEmpty(), command_, !other.command_.isEmpty(),
                            other.command_);
                    // Content follows the same rule: an empty other.content_ keeps this value.
                    content_ = visitor.visitString(!content_.isEmpty(), content_, !other.content_.isEmpty(),
                            other.content_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit mutates this object in place.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // A 0 tag ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 is (1 << 3) | 2, field 1. Invalid UTF-8 throws
                                    // InvalidProtocolBufferException.
                                    if (tag == 10) {
                                        command_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 18 is (2 << 3) | 2, field 2.
                                    if (tag == 18) {
                                        content_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Unknown tags are skipped by skipField, and the loop goes on
                                    // while it returns true.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the parse error with this partly read command attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // Converts a plain IOException into the protobuf exception type
                                // before wrapping it.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // Parsed values stay in this object; the method returns DEFAULT_INSTANCE.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the final return.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock.
                    if (PARSER == null) {
                        synchronized (ReplyCommand.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // -1 marks a size not yet computed; afterwards the stored value is returned.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: command "go" costs 1 + 1 + 2 = 4 bytes; an empty command costs nothing.
            if (!command_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getCommand());
            }
            // The length counts UTF-8 bytes, not Java chars, so "é" adds 2.
            if (!content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getContent());
            }
            // Stored for reuse and for the length prefix an enclosing ReplyBody writes.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Same conditions as the size computation, field 1 then field 2.
            if (!command_.isEmpty()) {
                output.writeString(1, getCommand());
            }
            if (!content_.isEmpty()) {
                output.writeString(2, getContent());
            }
        }

        /**
         * Mutable front for ReplyCommand, copying the wrapped instance before its first write.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyCommand, Builder> implements
                ReplyCommandOrBuilder {
            private Builder() {
                // Use ReplyCommand.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The command.
             */
            @Override
            public String getCommand() {
                return instance.getCommand();
            }

            /**
             * @return The bytes for command.
             */
            @Override
            public ByteString
            getCommandBytes() {
                return instance.getCommandBytes();
            }

            /**
             * @param value The command to set.
             */
            public Builder setCommand(
                    String value) {
                copyOnWrite();
                // The private setter rejects null, after the copy.
                instance.setCommand(value);
                return this;
            }

            public Builder clearCommand() {
                copyOnWrite();
                // Copies, then resets command to "".
                instance.clearCommand();
                return this;
            }

            /**
             * @param value The bytes for command to set.
             */
            public Builder setCommandBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is rejected by the private setter.
                instance.setCommandBytes(value);
                return this;
            }

            /**
             * @return The content.
             */
            @Override
            public String getContent() {
                return instance.getContent();
            }

            /**
             * @return The bytes for content.
             */
            @Override
            public ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }

            /**
             * @param value The content to set.
             */
            public Builder setContent(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setContent(value);
                return this;
            }

            public Builder clearContent() {
                copyOnWrite();
                // Copies, then resets content to "".
                instance.clearContent();
                return this;
            }

            /**
             * @param value The bytes for content to set.
             */
            public Builder setContentBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check in the private setter applies here too.
                instance.setContentBytes(value);
                return this;
            }
        }

        static {
            // Created at class initialisation and frozen.
            DEFAULT_INSTANCE = new ReplyCommand();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyMessage: four strings, a long and an int.
     */
    public interface ReplyMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The msgId.
         */
        String getMsgId();

        /**
         * @return The bytes for msgId.
         */
        ByteString getMsgIdBytes();

        /**
         * @return The fromAccount.
         */
        String getFromAccount();

        /**
         * @return The bytes for fromAccount.
         */
        ByteString getFromAccountBytes();

        /**
         * @return The toAccount.
         */
        String getToAccount();

        /**
         * @return The bytes for toAccount.
         */
        ByteString getToAccountBytes();

        /**
         * @return The payload.
         */
        String getPayload();

        /**
         * @return The bytes for payload.
         */
        ByteString getPayloadBytes();

        /**
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * @return The fromSource.
         */
        int getFromSource();
    }

    /**
     * One-to-one message with six fields numbered 1 to 6. The field order in this class differs
     * from the field numbers, but reading and writing go by number. Its layout matches
     * ReplyGroupMessage tag for tag, with toAccount in the slot where that class has groupId.
     */
    public static final class ReplyMessage extends
            GeneratedMessageLite<
                    ReplyMessage, ReplyMessage.Builder> implements
            ReplyMessageOrBuilder {
        /**
         * Shared frozen ReplyMessage with all fields at zero or empty.
         */
        private static final ReplyMessage DEFAULT_INSTANCE;
        /**
         * Parser created once, on the first GET_PARSER.
         */
        private static volatile Parser<ReplyMessage> PARSER;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int FROM_ACCOUNT_FIELD_NUMBER = 2;
        public static final int TO_ACCOUNT_FIELD_NUMBER = 3;
        public static final int PAYLOAD_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        public static final int FROMSOURCE_FIELD_NUMBER = 6;
        /**
         * Field 5, int64. 0 is treated as unset.
         */
        private long timestamp_;
        /**
         * Field 6, int32. 0 is treated as unset, and a negative value costs 10 bytes on the wire.
         */
        private int fromSource_;
        /**
         * Field 1. The string fields start as "" and their setters reject null, so they are never
         * null.
         */
        private String msgId_ = "";
        private String fromAccount_ = "";
        private String toAccount_ = "";
        private String payload_ = "";

        private ReplyMessage() {
        }

        /**
         * @return The msgId.
         */
        @Override
        public String getMsgId() {
            // Returns "" when unset.
            return msgId_;
        }

        /**
         * @return The bytes for msgId.
         */
        @Override
        public ByteString
        getMsgIdBytes() {
            // Encodes msgId_ into a new ByteString on every call.
            return ByteString.copyFromUtf8(msgId_);
        }

        /**
         * @param value The msgId to set.
         */
        private void setMsgId(
                String value) {
            // Throws before the field changes when value is null.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void clearMsgId() {
            // Resets to the default's "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * @param value The bytes for msgId to set.
         */
        private void setMsgIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects bytes that are not valid UTF-8 before storing anything.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        /**
         * @return The fromAccount.
         */
        @Override
        public String getFromAccount() {
            // Returns "" when unset.
            return fromAccount_;
        }

        /**
         * @return The bytes for fromAccount.
         */
        @Override
        public ByteString
        getFromAccountBytes() {
            // Fresh UTF-8 bytes of fromAccount_.
            return ByteString.copyFromUtf8(fromAccount_);
        }

        /**
         * @param value The fromAccount to set.
         */
        private void setFromAccount(
                String value) {
            // Null check before the write.
            Objects.requireNonNull(value);
            fromAccount_ = value;
        }

        private void clearFromAccount() {
            // Back to "", which writeTo omits.
            fromAccount_ = getDefaultInstance().getFromAccount();
        }

        /**
         * @param value The bytes for fromAccount to set.
         */
        private void setFromAccountBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // UTF-8 validation precedes the store.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            fromAccount_ = value.toStringUtf8();
        }

        /**
         * @return The toAccount.
         */
        @Override
        public String getToAccount() {
            // Returns "" when unset.
            return toAccount_;
        }

        /**
         * @return The bytes for toAccount.
         */
        @Override
        public ByteString
        getToAccountBytes() {
            // Fresh UTF-8 bytes of toAccount_.
            return ByteString.copyFromUtf8(toAccount_);
        }

        /**
         * @param value The toAccount to set.
         */
        private void setToAccount(
                String value) {
            // Null is rejected.
            Objects.requireNonNull(value);
            toAccount_ = value;
        }

        private void clearToAccount() {
            // Resets to "".
            toAccount_ = getDefaultInstance().getToAccount();
        }

        /**
         * @param value The bytes for toAccount to set.
         */
        private void setToAccountBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before the write.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            toAccount_ = value.toStringUtf8();
        }

        /**
         * @return The payload.
         */
        @Override
        public String getPayload() {
            // Returns the payload text; "" when unset.
            return payload_;
        }

        /**
         * @return The bytes for payload.
         */
        @Override
        public ByteString
        getPayloadBytes() {
            // Each call returns a new UTF-8 encoding. Large payloads are encoded again every time.
            return ByteString.copyFromUtf8(payload_);
        }

        /**
         * @param value The payload to set.
         */
        private void setPayload(
                String value) {
            // Null is rejected before payload_ changes.
            Objects.requireNonNull(value);
            payload_ = value;
        }

        private void clearPayload() {
            // Resets to "".
            payload_ = getDefaultInstance().getPayload();
        }

        /**
         * @param value The bytes for payload to set.
         */
        private void setPayloadBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // A payload given as bytes must be valid UTF-8; other binary data is refused here.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            payload_ = value.toStringUtf8();
        }

        /**
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            // Returns 0 when unset.
            return timestamp_;
        }

        /**
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            // Any long is stored; 0 is omitted from the wire.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Back to 0.
            timestamp_ = 0L;
        }

        /**
         * @return The fromSource.
         */
        @Override
        public int getFromSource() {
            // Returns 0 when unset.
            return fromSource_;
        }

        /**
         * @param value The fromSource to set.
         */
        private void setFromSource(int value) {
            // Any int is stored as it is.
            fromSource_ = value;
        }

        private void clearFromSource() {
            // Back to 0, which writeTo omits.
            fromSource_ = 0;
        }

        /**
         * An empty array yields a message with all six fields at their defaults.
         */
        public static ReplyMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * The stream is read to its end as one ReplyMessage.
         */
        public static ReplyMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object on every call.
         */
        public static ReplyMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delimited read, returning null at a clean end of stream.
         */
        public static ReplyMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Registry variant; no nested message here makes use of it.
         */
        public static ReplyMessage parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry.
         */
        public static ReplyMessage parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the current position.
         */
        public static ReplyMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static ReplyMessage parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited read with a registry.
         */
        public static ReplyMessage parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyMessage parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder wraps the default and copies it before the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyMessage prototype) {
            // Copies prototype's non-default fields into an empty builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyMessage> parser() {
            // Returns the lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank ReplyMessage for the library to fill.
                    return new ReplyMessage();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Only scalars and strings are held, so nothing needs freezing.
                    return null;
                case NEW_BUILDER:
                    // New builder around the default.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyMessage other = (ReplyMessage) arg1;
                    // Under a plain merge, each string from other replaces this one only when it
                    // is non-empty. For example, this msgId "m1" merged with other "" stays "m1".
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
                    fromAccount_ = visitor.visitString(!fromAccount_.isEmpty(), fromAccount_,
                            !other.fromAccount_.isEmpty(), other.fromAccount_);
                    toAccount_ = visitor.visitString(!toAccount_.isEmpty(), toAccount_, !other.toAccount_.isEmpty(),
                            other.toAccount_);
                    payload_ = visitor.visitString(!payload_.isEmpty(), payload_, !other.payload_.isEmpty(),
                            other.payload_);
                    // Numbers follow the same rule with 0 as absent, so merging can never reset a
                    // timestamp or fromSource to 0.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L,
                            other.timestamp_);
                    fromSource_ = visitor.visitInt(fromSource_ != 0, fromSource_, other.fromSource_ != 0,
                            other.fromSource_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit changes this object and returns it.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10: field 1, length-delimited. Each string read rejects
                                    // invalid UTF-8.
                                    if (tag == 10) {
                                        msgId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 18: field 2.
                                    if (tag == 18) {
                                        fromAccount_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 26: field 3.
                                    if (tag == 26) {
                                        toAccount_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 34: field 4.
                                    if (tag == 34) {
                                        payload_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 40 is (5 << 3) | 0, field 5 as a varint.
                                    if (tag == 40) {
                                        timestamp_ = input.readInt64();
                                        continue;
                                    }
                                    // Tag 48 is (6 << 3) | 0, field 6 as a varint.
                                    if (tag == 48) {
                                        fromSource_ = input.readInt32();
                                        continue;
                                    }
                                    // The loop goes on while skipField takes the unmatched tag, and
                                    // it stops when skipField returns false.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Parse errors leave wrapped, with this partly filled message
                                // attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException is converted to
                                // InvalidProtocolBufferException first.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The data stays in this object; DEFAULT_INSTANCE is returned at the bottom.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the final return.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock.
                    if (PARSER == null) {
                        synchronized (ReplyMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // The stored total is reused once it is no longer -1.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: msgId "abc" costs 1 + 1 + 3 = 5 bytes.
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!fromAccount_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getFromAccount());
            }
            if (!toAccount_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getToAccount());
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPayload());
            }
            // Tag byte plus varint; a typical positive timestamp stays well under the 10-byte
            // maximum.
            if (timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(5, timestamp_);
            }
            // fromSource 1 costs 2 bytes; a negative value costs 11 (tag plus 10).
            if (fromSource_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, fromSource_);
            }
            // Stored for later calls and for the length prefix an enclosing message writes.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields 1 to 6 in order, under the same skip rules as the size computation.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            if (!fromAccount_.isEmpty()) {
                output.writeString(2, getFromAccount());
            }
            if (!toAccount_.isEmpty()) {
                output.writeString(3, getToAccount());
            }
            if (!payload_.isEmpty()) {
                output.writeString(4, getPayload());
            }
            if (timestamp_ != 0L) {
                output.writeInt64(5, timestamp_);
            }
            if (fromSource_ != 0) {
                output.writeInt32(6, fromSource_);
            }
        }

        /**
         * Mutable front for ReplyMessage. Each mutator copies the wrapped instance before its
         * first write.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyMessage, Builder> implements
                ReplyMessageOrBuilder {
            private Builder() {
                // Use ReplyMessage.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The msgId.
             */
            @Override
            public String getMsgId() {
                return instance.getMsgId();
            }

            /**
             * @return The bytes for msgId.
             */
            @Override
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * @param value The msgId to set.
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                // The private setter rejects null after the copy.
                instance.setMsgId(value);
                return this;
            }

            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * @param value The bytes for msgId to set.
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is rejected by the private setter.
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * @return The fromAccount.
             */
            @Override
            public String getFromAccount() {
                return instance.getFromAccount();
            }

            /**
             * @return The bytes for fromAccount.
             */
            @Override
            public ByteString
            getFromAccountBytes() {
                return instance.getFromAccountBytes();
            }

            /**
             * @param value The fromAccount to set.
             */
            public Builder setFromAccount(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setFromAccount(value);
                return this;
            }

            public Builder clearFromAccount() {
                copyOnWrite();
                instance.clearFromAccount();
                return this;
            }

            /**
             * @param value The bytes for fromAccount to set.
             */
            public Builder setFromAccountBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setFromAccountBytes(value);
                return this;
            }

            /**
             * @return The toAccount.
             */
            @Override
            public String getToAccount() {
                return instance.getToAccount();
            }

            /**
             * @return The bytes for toAccount.
             */
            @Override
            public ByteString
            getToAccountBytes() {
                return instance.getToAccountBytes();
            }

            /**
             * @param value The toAccount to set.
             */
            public Builder setToAccount(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setToAccount(value);
                return this;
            }

            public Builder clearToAccount() {
                copyOnWrite();
                instance.clearToAccount();
                return this;
            }

            /**
             * @param value The bytes for toAccount to set.
             */
            public Builder setToAccountBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setToAccountBytes(value);
                return this;
            }

            /**
             * @return The payload.
             */
            @Override
            public String getPayload() {
                return instance.getPayload();
            }

            /**
             * @return The bytes for payload.
             */
            @Override
            public ByteString
            getPayloadBytes() {
                return instance.getPayloadBytes();
            }

            /**
             * @param value The payload to set.
             */
            public Builder setPayload(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setPayload(value);
                return this;
            }

            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

            /**
             * @param value The bytes for payload to set.
             */
            public Builder setPayloadBytes(
                    ByteString value) {
                copyOnWrite();
                // The private setter rejects bytes that are not valid UTF-8.
                instance.setPayloadBytes(value);
                return this;
            }

            /**
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * @param value The timestamp to set.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Stores any long after the copy.
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * @return The fromSource.
             */
            @Override
            public int getFromSource() {
                return instance.getFromSource();
            }

            /**
             * @param value The fromSource to set.
             */
            public Builder setFromSource(int value) {
                copyOnWrite();
                // Stores any int after the copy.
                instance.setFromSource(value);
                return this;
            }

            public Builder clearFromSource() {
                copyOnWrite();
                instance.clearFromSource();
                return this;
            }
        }

        static {
            // Built once at class initialisation, then frozen.
            DEFAULT_INSTANCE = new ReplyMessage();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyGroupMessage, with the same shape as ReplyMessageOrBuilder except that
     * groupId stands where toAccount was.
     */
    public interface ReplyGroupMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The msgId.
         */
        String getMsgId();

        /**
         * @return The bytes for msgId.
         */
        ByteString getMsgIdBytes();

        /**
         * @return The fromAccount.
         */
        String getFromAccount();

        /**
         * @return The bytes for fromAccount.
         */
        ByteString getFromAccountBytes();

        /**
         * @return The groupId.
         */
        String getGroupId();

        /**
         * @return The bytes for groupId.
         */
        ByteString getGroupIdBytes();

        /**
         * @return The payload.
         */
        String getPayload();

        /**
         * @return The bytes for payload.
         */
        ByteString getPayloadBytes();

        /**
         * @return The timestamp.
         */
        long getTimestamp();

        /**
         * @return The fromSource.
         */
        int getFromSource();
    }

    /**
     * Group message with six fields numbered 1 to 6. Tags and wire types match ReplyMessage field
     * for field, so the same bytes parse as either type, with field 3 read as groupId here.
     */
    public static final class ReplyGroupMessage extends
            GeneratedMessageLite<
                    ReplyGroupMessage, ReplyGroupMessage.Builder> implements
            ReplyGroupMessageOrBuilder {
        /**
         * Shared frozen ReplyGroupMessage with every field at its default.
         */
        private static final ReplyGroupMessage DEFAULT_INSTANCE;
        /**
         * Parser built on the first GET_PARSER request.
         */
        private static volatile Parser<ReplyGroupMessage> PARSER;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int FROM_ACCOUNT_FIELD_NUMBER = 2;
        public static final int GROUP_ID_FIELD_NUMBER = 3;
        public static final int PAYLOAD_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        public static final int FROMSOURCE_FIELD_NUMBER = 6;
        /**
         * Field 5, int64; 0 means unset.
         */
        private long timestamp_;
        /**
         * Field 6, int32; 0 means unset.
         */
        private int fromSource_;
        /**
         * The string fields begin as "" and their setters reject null.
         */
        private String msgId_ = "";
        private String fromAccount_ = "";
        private String groupId_ = "";
        private String payload_ = "";

        private ReplyGroupMessage() {
        }

        /**
         * @return The msgId.
         */
        @Override
        public String getMsgId() {
            // Returns "" when unset.
            return msgId_;
        }

        /**
         * @return The bytes for msgId.
         */
        @Override
        public ByteString
        getMsgIdBytes() {
            // New UTF-8 ByteString on every call.
            return ByteString.copyFromUtf8(msgId_);
        }

        /**
         * @param value The msgId to set.
         */
        private void setMsgId(
                String value) {
            // Null is rejected before the write.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * @param value The bytes for msgId to set.
         */
        private void setMsgIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before storing.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        /**
         * @return The fromAccount.
         */
        @Override
        public String getFromAccount() {
            // Returns "" when unset.
            return fromAccount_;
        }

        /**
         * @return The bytes for fromAccount.
         */
        @Override
        public ByteString
        getFromAccountBytes() {
            // Fresh UTF-8 bytes.
            return ByteString.copyFromUtf8(fromAccount_);
        }

        /**
         * @param value The fromAccount to set.
         */
        private void setFromAccount(
                String value) {
            // Rejects null.
            Objects.requireNonNull(value);
            fromAccount_ = value;
        }

        private void clearFromAccount() {
            // Resets to "".
            fromAccount_ = getDefaultInstance().getFromAccount();
        }

        /**
         * @param value The bytes for fromAccount to set.
         */
        private void setFromAccountBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // UTF-8 validation precedes the store.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            fromAccount_ = value.toStringUtf8();
        }

        /**
         * @return The groupId.
         */
        @Override
        public String getGroupId() {
            // Returns "" when unset.
            return groupId_;
        }

        /**
         * @return The bytes for groupId.
         */
        @Override
        public ByteString
        getGroupIdBytes() {
            // Fresh UTF-8 bytes of groupId_.
            return ByteString.copyFromUtf8(groupId_);
        }

        /**
         * @param value The groupId to set.
         */
        private void setGroupId(
                String value) {
            // Null is rejected.
            Objects.requireNonNull(value);
            groupId_ = value;
        }

        private void clearGroupId() {
            // Back to "", which writeTo omits.
            groupId_ = getDefaultInstance().getGroupId();
        }

        /**
         * @param value The bytes for groupId to set.
         */
        private void setGroupIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Rejects invalid UTF-8 before changing groupId_.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            groupId_ = value.toStringUtf8();
        }

        /**
         * @return The payload.
         */
        @Override
        public String getPayload() {
            // Returns "" when unset.
            return payload_;
        }

        /**
         * @return The bytes for payload.
         */
        @Override
        public ByteString
        getPayloadBytes() {
            // Re-encodes the payload on each call.
            return ByteString.copyFromUtf8(payload_);
        }

        /**
         * @param value The payload to set.
         */
        private void setPayload(
                String value) {
            // Null is rejected.
            Objects.requireNonNull(value);
            payload_ = value;
        }

        private void clearPayload() {
            // Resets to "".
            payload_ = getDefaultInstance().getPayload();
        }

        /**
         * @param value The bytes for payload to set.
         */
        private void setPayloadBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Payload bytes must be valid UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            payload_ = value.toStringUtf8();
        }

        /**
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            // Returns 0 when unset.
            return timestamp_;
        }

        /**
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            // Any long is stored.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Back to 0.
            timestamp_ = 0L;
        }

        /**
         * @return The fromSource.
         */
        @Override
        public int getFromSource() {
            // Returns 0 when unset.
            return fromSource_;
        }

        /**
         * @param value The fromSource to set.
         */
        private void setFromSource(int value) {
            // Any int is stored.
            fromSource_ = value;
        }

        private void clearFromSource() {
            // Back to 0.
            fromSource_ = 0;
        }

        /**
         * An empty array gives an all-default group message.
         */
        public static ReplyGroupMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the stream to its end.
         */
        public static ReplyGroupMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object each call.
         */
        public static ReplyGroupMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delimited read, null at a clean end of stream.
         */
        public static ReplyGroupMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Registry variant.
         */
        public static ReplyGroupMessage parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry.
         */
        public static ReplyGroupMessage parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the current position.
         */
        public static ReplyGroupMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static ReplyGroupMessage parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyGroupMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited variant with a registry.
         */
        public static ReplyGroupMessage parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyGroupMessage parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from the default and copies it on the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyGroupMessage prototype) {
            // Copies prototype's non-default fields into an empty builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyGroupMessage> parser() {
            // The lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank instance for the library.
                    return new ReplyGroupMessage();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing mutable to freeze.
                    return null;
                case NEW_BUILDER:
                    // New builder around the default.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyGroupMessage other = (ReplyGroupMessage) arg1;
                    // Under a plain merge, non-empty strings and non-zero numbers from other
                    // replace this message's values; empty or zero ones leave them.
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
                    fromAccount_ = visitor.visitString(!fromAccount_.isEmpty(), fromAccount_,
                            !other.fromAccount_.isEmpty(), other.fromAccount_);
                    groupId_ = visitor.visitString(!groupId_.isEmpty(), groupId_, !other.groupId_.isEmpty(),
                            other.groupId_);
                    payload_ = visitor.visitString(!payload_.isEmpty(), payload_, !other.payload_.isEmpty(),
                            other.payload_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L,
                            other.timestamp_);
                    fromSource_ = visitor.visitInt(fromSource_ != 0, fromSource_, other.fromSource_ != 0,
                            other.fromSource_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit works in place.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10, field 1; strings must be valid UTF-8.
                                    if (tag == 10) {
                                        msgId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 18, field 2.
                                    if (tag == 18) {
                                        fromAccount_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 26, field 3, stored as groupId.
                                    if (tag == 26) {
                                        groupId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 34, field 4.
                                    if (tag == 34) {
                                        payload_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 40, field 5 as a varint.
                                    if (tag == 40) {
                                        timestamp_ = input.readInt64();
                                        continue;
                                    }
                                    // Tag 48, field 6 as a varint.
                                    if (tag == 48) {
                                        fromSource_ = input.readInt32();
                                        continue;
                                    }
                                    // Unmatched tags go to skipField; a false return stops parsing
                                    // as tag 0 does.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the error with the partly read message attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException becomes the protobuf exception type first.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The data stays in this object.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the final return.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock.
                    if (PARSER == null) {
                        synchronized (ReplyGroupMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Computed once, then reused.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: msgId "g" costs 1 + 1 + 1 = 3 bytes.
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!fromAccount_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getFromAccount());
            }
            // groupId is sized like the other strings: tag, length, UTF-8 bytes.
            if (!groupId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getGroupId());
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPayload());
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(5, timestamp_);
            }
            if (fromSource_ != 0) {
                size += CodedOutputStream.computeInt32Size(6, fromSource_);
            }
            // Stored for reuse and for an enclosing length prefix.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields 1 to 6 under the same conditions as the size computation.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            if (!fromAccount_.isEmpty()) {
                output.writeString(2, getFromAccount());
            }
            if (!groupId_.isEmpty()) {
                output.writeString(3, getGroupId());
            }
            if (!payload_.isEmpty()) {
                output.writeString(4, getPayload());
            }
            if (timestamp_ != 0L) {
                output.writeInt64(5, timestamp_);
            }
            if (fromSource_ != 0) {
                output.writeInt32(6, fromSource_);
            }
        }

        /**
         * Mutable front for ReplyGroupMessage, copying the instance before its first write.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyGroupMessage, Builder> implements
                ReplyGroupMessageOrBuilder {
            private Builder() {
                // Use ReplyGroupMessage.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The msgId.
             */
            @Override
            public String getMsgId() {
                return instance.getMsgId();
            }

            /**
             * @return The bytes for msgId.
             */
            @Override
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * @param value The msgId to set.
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setMsgId(value);
                return this;
            }

            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * @param value The bytes for msgId to set.
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * @return The fromAccount.
             */
            @Override
            public String getFromAccount() {
                return instance.getFromAccount();
            }

            /**
             * @return The bytes for fromAccount.
             */
            @Override
            public ByteString
            getFromAccountBytes() {
                return instance.getFromAccountBytes();
            }

            /**
             * @param value The fromAccount to set.
             */
            public Builder setFromAccount(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setFromAccount(value);
                return this;
            }

            public Builder clearFromAccount() {
                copyOnWrite();
                instance.clearFromAccount();
                return this;
            }

            /**
             * @param value The bytes for fromAccount to set.
             */
            public Builder setFromAccountBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setFromAccountBytes(value);
                return this;
            }

            /**
             * @return The groupId.
             */
            @Override
            public String getGroupId() {
                return instance.getGroupId();
            }

            /**
             * @return The bytes for groupId.
             */
            @Override
            public ByteString
            getGroupIdBytes() {
                return instance.getGroupIdBytes();
            }

            /**
             * @param value The groupId to set.
             */
            public Builder setGroupId(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setGroupId(value);
                return this;
            }

            public Builder clearGroupId() {
                copyOnWrite();
                instance.clearGroupId();
                return this;
            }

            /**
             * @param value The bytes for groupId to set.
             */
            public Builder setGroupIdBytes(
                    ByteString value) {
                copyOnWrite();
                // Invalid UTF-8 is rejected by the private setter.
                instance.setGroupIdBytes(value);
                return this;
            }

            /**
             * @return The payload.
             */
            @Override
            public String getPayload() {
                return instance.getPayload();
            }

            /**
             * @return The bytes for payload.
             */
            @Override
            public ByteString
            getPayloadBytes() {
                return instance.getPayloadBytes();
            }

            /**
             * @param value The payload to set.
             */
            public Builder setPayload(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setPayload(value);
                return this;
            }

            public Builder clearPayload() {
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

            /**
             * @param value The bytes for payload to set.
             */
            public Builder setPayloadBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setPayloadBytes(value);
                return this;
            }

            /**
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * @param value The timestamp to set.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Stores any long after the copy.
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * @return The fromSource.
             */
            @Override
            public int getFromSource() {
                return instance.getFromSource();
            }

            /**
             * @param value The fromSource to set.
             */
            public Builder setFromSource(int value) {
                copyOnWrite();
                // Stores any int after the copy.
                instance.setFromSource(value);
                return this;
            }

            public Builder clearFromSource() {
                copyOnWrite();
                instance.clearFromSource();
                return this;
            }
        }

        static {
            // Created at class initialisation and frozen.
            DEFAULT_INSTANCE = new ReplyGroupMessage();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyServerAck.
     */
    public interface ReplyServerAckOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * @return The msgId.
         */
        String getMsgId();

        /**
         * @return The bytes for msgId.
         */
        ByteString getMsgIdBytes();

        /**
         * @return The code.
         */
        int getCode();

        /**
         * @return The desc.
         */
        String getDesc();

        /**
         * @return The bytes for desc.
         */
        ByteString getDescBytes();

        /**
         * @return The timestamp.
         */
        long getTimestamp();
    }

    /**
     * Acknowledgement with four fields: msgId 1 (tag 10), code 2 (tag 16), desc 3 (tag 26) and
     * timestamp 4 (tag 32). The order of the Java fields below differs, but encoding follows the
     * numbers.
     */
    public static final class ReplyServerAck extends
            GeneratedMessageLite<
                    ReplyServerAck, ReplyServerAck.Builder> implements
            ReplyServerAckOrBuilder {
        /**
         * Shared frozen ack with every field at its default.
         */
        private static final ReplyServerAck DEFAULT_INSTANCE;
        /**
         * Parser built on first request.
         */
        private static volatile Parser<ReplyServerAck> PARSER;
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int CODE_FIELD_NUMBER = 2;
        public static final int DESC_FIELD_NUMBER = 3;
        public static final int TIMESTAMP_FIELD_NUMBER = 4;
        /**
         * Field 4, int64; 0 means unset.
         */
        private long timestamp_;
        /**
         * Field 1; "" means unset.
         */
        private String msgId_ = "";
        /**
         * Field 2, int32; 0 means unset and is not written.
         */
        private int code_;
        /**
         * Field 3; "" means unset.
         */
        private String desc_ = "";

        private ReplyServerAck() {
        }

        /**
         * @return The msgId.
         */
        @Override
        public String getMsgId() {
            // Returns "" when unset.
            return msgId_;
        }

        /**
         * @return The bytes for msgId.
         */
        @Override
        public ByteString
        getMsgIdBytes() {
            // New UTF-8 ByteString per call.
            return ByteString.copyFromUtf8(msgId_);
        }

        /**
         * @param value The msgId to set.
         */
        private void setMsgId(
                String value) {
            // Null is rejected before the write.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * @param value The bytes for msgId to set.
         */
        private void setMsgIdBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before storing.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        /**
         * @return The code.
         */
        @Override
        public int getCode() {
            // Returns 0 when unset.
            return code_;
        }

        /**
         * @param value The code to set.
         */
        private void setCode(int value) {
            // Any int is stored; negative codes take 10 bytes on the wire.
            code_ = value;
        }

        private void clearCode() {
            // Back to 0.
            code_ = 0;
        }

        /**
         * @return The desc.
         */
        @Override
        public String getDesc() {
            // Returns "" when unset.
            return desc_;
        }

        /**
         * @return The bytes for desc.
         */
        @Override
        public ByteString
        getDescBytes() {
            // Fresh UTF-8 bytes of desc_.
            return ByteString.copyFromUtf8(desc_);
        }

        /**
         * @param value The desc to set.
         */
        private void setDesc(
                String value) {
            // Null is rejected.
            Objects.requireNonNull(value);
            desc_ = value;
        }

        private void clearDesc() {
            // Resets to "".
            desc_ = getDefaultInstance().getDesc();
        }

        /**
         * @param value The bytes for desc to set.
         */
        private void setDescBytes(
                ByteString value) {
            Objects.requireNonNull(value);
            // UTF-8 validation precedes the store.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            desc_ = value.toStringUtf8();
        }

        /**
         * @return The timestamp.
         */
        @Override
        public long getTimestamp() {
            // Returns 0 when unset.
            return timestamp_;
        }

        /**
         * @param value The timestamp to set.
         */
        private void setTimestamp(long value) {
            // Any long is stored.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Back to 0.
            timestamp_ = 0L;
        }

        /**
         * An empty array gives an all-default ack.
         */
        public static ReplyServerAck parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the stream to its end.
         */
        public static ReplyServerAck parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object each time.
         */
        public static ReplyServerAck getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delimited read, null at a clean end of stream.
         */
        public static ReplyServerAck parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * Registry variant.
         */
        public static ReplyServerAck parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry.
         */
        public static ReplyServerAck parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the current position.
         */
        public static ReplyServerAck parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static ReplyServerAck parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyServerAck parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited variant with a registry.
         */
        public static ReplyServerAck parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyServerAck parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder wraps the default and copies it before the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyServerAck prototype) {
            // Copies prototype's non-default fields into an empty builder.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyServerAck> parser() {
            // The lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank ack for the library to fill.
                    return new ReplyServerAck();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Nothing mutable to freeze.
                    return null;
                case NEW_BUILDER:
                    // New builder around the default.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyServerAck other = (ReplyServerAck) arg1;
                    // Under a plain merge, a non-empty msgId in other replaces this one.
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_, !other.msgId_.isEmpty(), other.msgId_);
                    // A non-zero code in other wins; a 0 leaves this code, so a merge cannot reset
                    // the code to 0.
                    code_ = visitor.visitInt(code_ != 0, code_, other.code_ != 0, other.code_);
                    // A non-empty desc in other wins.
                    desc_ = visitor.visitString(!desc_.isEmpty(), desc_, !other.desc_.isEmpty(), other.desc_);
                    // A non-zero timestamp in other wins.
                    timestamp_ = visitor.visitLong(timestamp_ != 0L, timestamp_, other.timestamp_ != 0L,
                            other.timestamp_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit changes this object in place.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 is field 1, a length-delimited string.
                                    if (tag == 10) {
                                        msgId_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 16 is (2 << 3) | 0, field 2 as a varint.
                                    if (tag == 16) {
                                        code_ = input.readInt32();
                                        continue;
                                    }
                                    // Tag 26 is (3 << 3) | 2, field 3.
                                    if (tag == 26) {
                                        desc_ = input.readStringRequireUtf8();
                                        continue;
                                    }
                                    // Tag 32 is (4 << 3) | 0, field 4 as a varint.
                                    if (tag == 32) {
                                        timestamp_ = input.readInt64();
                                        continue;
                                    }
                                    // Unknown tags are skipped, and the loop goes on while
                                    // skipField returns true.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the error with the partly read ack attached.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException is converted first.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The data stays in this object.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the final return.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock.
                    if (PARSER == null) {
                        synchronized (ReplyServerAck.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored size once computed.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Example: msgId "a1" costs 1 + 1 + 2 = 4 bytes.
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            // code 200 costs 1 + 2 = 3 bytes, since 200 needs two varint bytes.
            if (code_ != 0) {
                size += CodedOutputStream.computeInt32Size(2, code_);
            }
            if (!desc_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getDesc());
            }
            if (timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(4, timestamp_);
            }
            // Stored for reuse and for an enclosing length prefix.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // Writes fields 1 to 4 in order under the same skip rules.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            if (code_ != 0) {
                output.writeInt32(2, code_);
            }
            if (!desc_.isEmpty()) {
                output.writeString(3, getDesc());
            }
            if (timestamp_ != 0L) {
                output.writeInt64(4, timestamp_);
            }
        }

        /**
         * Mutable front for ReplyServerAck; writes go through copyOnWrite.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyServerAck, Builder> implements
                ReplyServerAckOrBuilder {
            private Builder() {
                // Use ReplyServerAck.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            /**
             * @return The msgId.
             */
            @Override
            public String getMsgId() {
                return instance.getMsgId();
            }

            /**
             * @return The bytes for msgId.
             */
            @Override
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * @param value The msgId to set.
             */
            public Builder setMsgId(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setMsgId(value);
                return this;
            }

            public Builder clearMsgId() {
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * @param value The bytes for msgId to set.
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * @return The code.
             */
            @Override
            public int getCode() {
                return instance.getCode();
            }

            /**
             * @param value The code to set.
             */
            public Builder setCode(int value) {
                copyOnWrite();
                // Stores any int after the copy.
                instance.setCode(value);
                return this;
            }

            public Builder clearCode() {
                copyOnWrite();
                instance.clearCode();
                return this;
            }

            /**
             * @return The desc.
             */
            @Override
            public String getDesc() {
                return instance.getDesc();
            }

            /**
             * @return The bytes for desc.
             */
            @Override
            public ByteString
            getDescBytes() {
                return instance.getDescBytes();
            }

            /**
             * @param value The desc to set.
             */
            public Builder setDesc(
                    String value) {
                copyOnWrite();
                // The private setter rejects null.
                instance.setDesc(value);
                return this;
            }

            public Builder clearDesc() {
                copyOnWrite();
                instance.clearDesc();
                return this;
            }

            /**
             * @param value The bytes for desc to set.
             */
            public Builder setDescBytes(
                    ByteString value) {
                copyOnWrite();
                // The UTF-8 check applies.
                instance.setDescBytes(value);
                return this;
            }

            /**
             * @return The timestamp.
             */
            @Override
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * @param value The timestamp to set.
             */
            public Builder setTimestamp(long value) {
                copyOnWrite();
                // Stores any long after the copy.
                instance.setTimestamp(value);
                return this;
            }

            public Builder clearTimestamp() {
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }
        }

        static {
            // Created at class initialisation and frozen.
            DEFAULT_INSTANCE = new ReplyServerAck();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyOfflineMessage, a list of ReplyMessage entries.
     */
    public interface ReplyOfflineMessageOrBuilder extends
            MessageLiteOrBuilder {

        List<ReplyMessage>
        getMessagesList();

        ReplyMessage getMessages(int index);

        int getMessagesCount();
    }

    /**
     * Batch of ReplyMessage entries in one repeated field, number 1 (tag 10). Entry order follows
     * the order in which entries were added or read, and an empty list encodes to zero bytes.
     */
    public static final class ReplyOfflineMessage extends
            GeneratedMessageLite<
                    ReplyOfflineMessage, ReplyOfflineMessage.Builder> implements
            ReplyOfflineMessageOrBuilder {
        /**
         * Shared frozen instance with an empty list.
         */
        private static final ReplyOfflineMessage DEFAULT_INSTANCE;
        /**
         * Parser built on first request.
         */
        private static volatile Parser<ReplyOfflineMessage> PARSER;
        public static final int MESSAGES_FIELD_NUMBER = 1;
        /**
         * Starts as the library's shared empty list, which cannot be modified. Every write goes
         * through ensureMessagesIsMutable, or the modifiability check in MERGE_FROM_STREAM, first.
         */
        private Internal.ProtobufList<ReplyMessage> messages_ =
                emptyProtobufList();

        private ReplyOfflineMessage() {
        }

        @Override
        public List<ReplyMessage> getMessagesList() {
            // Returns the internal list itself, without a wrapper. Callers should not write to it;
            // the Builder's version wraps it read-only.
            return messages_;
        }

        public List<? extends ReplyMessageOrBuilder>
        getMessagesOrBuilderList() {
            // Same list object, typed for callers that accept the OrBuilder interface.
            return messages_;
        }

        @Override
        public int getMessagesCount() {
            // 0 for a fresh or cleared message.
            return messages_.size();
        }

        @Override
        public ReplyMessage getMessages(int index) {
            // Throws IndexOutOfBoundsException for an index outside 0 to size minus 1.
            return messages_.get(index);
        }

        public ReplyMessageOrBuilder getMessagesOrBuilder(
                int index) {
            // Same element as getMessages(index), typed as the OrBuilder interface.
            return messages_.get(index);
        }

        private void ensureMessagesIsMutable() {
            // When isModifiable() is false, messages_ is replaced by a mutable copy before any write,
            // and the previous list object is left as it was.
            Internal.ProtobufList<ReplyMessage> tmp = messages_;
            if (!tmp.isModifiable()) {
                messages_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * Replaces the entry at an existing index. value.getClass() rejects null before the list
         * is copied or changed.
         */
        private void setMessages(
                int index, ReplyMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.set(index, value);
        }

        /**
         * Builds the nested builder at this call and stores the snapshot at index.
         */
        private void setMessages(
                int index, ReplyMessage.Builder builderForValue) {
            ensureMessagesIsMutable();
            messages_.set(index, builderForValue.build());
        }

        /**
         * Appends after the last entry; null is rejected first.
         */
        private void addMessages(ReplyMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.add(value);
        }

        /**
         * Inserts at index, which may range from 0 to size, shifting later entries up by one.
         */
        private void addMessages(
                int index, ReplyMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.add(index, value);
        }

        /**
         * Appends the built snapshot of the nested builder.
         */
        private void addMessages(
                ReplyMessage.Builder builderForValue) {
            ensureMessagesIsMutable();
            messages_.add(builderForValue.build());
        }

        /**
         * Inserts a built snapshot at index, shifting later entries.
         */
        private void addMessages(
                int index, ReplyMessage.Builder builderForValue) {
            ensureMessagesIsMutable();
            messages_.add(index, builderForValue.build());
        }

        /**
         * Appends the entries in the order the iterable yields them.
         */
        private void addAllMessages(
                Iterable<? extends ReplyMessage> values) {
            ensureMessagesIsMutable();
            AbstractMessageLite.addAll(values, messages_);
        }

        /**
         * Swaps in the empty list instead of emptying the current one, so the list object held
         * before is not written to.
         */
        private void clearMessages() {
            messages_ = emptyProtobufList();
        }

        /**
         * Removes the entry at index; later entries shift down by one.
         */
        private void removeMessages(int index) {
            ensureMessagesIsMutable();
            messages_.remove(index);
        }

        /**
         * An empty array gives an empty list.
         */
        public static ReplyOfflineMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the stream to its end.
         */
        public static ReplyOfflineMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object each time.
         */
        public static ReplyOfflineMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delimited read, null at a clean end of stream.
         */
        public static ReplyOfflineMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * The registry is passed to each nested ReplyMessage read.
         */
        public static ReplyOfflineMessage parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry.
         */
        public static ReplyOfflineMessage parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the current position.
         */
        public static ReplyOfflineMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static ReplyOfflineMessage parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyOfflineMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited variant with a registry.
         */
        public static ReplyOfflineMessage parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyOfflineMessage parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from the default and copies it, list included, before the first
            // write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyOfflineMessage prototype) {
            // The plain merge appends prototype's entries to the empty list, so the builder holds
            // the same entries in the same order.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyOfflineMessage> parser() {
            // The lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank instance whose list is the shared empty list.
                    return new ReplyOfflineMessage();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list, so later writes must first replace it with a mutable copy.
                    messages_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    // New builder around the default.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyOfflineMessage other = (ReplyOfflineMessage) arg1;
                    // A plain merge appends other's entries after this message's. For example, 2
                    // entries merged with 3 give 5, in that order.
                    messages_ = visitor.visitList(messages_, other.messages_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit changes this object in place.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 is (1 << 3) | 2, one list entry.
                                    if (tag == 10) {
                                        // The first entry read into a frozen or shared empty list
                                        // forces a mutable copy; later entries reuse it.
                                        if (!messages_.isModifiable()) {
                                            messages_ = GeneratedMessageLite.mutableCopy(messages_);
                                        }
                                        // Each occurrence of field 1 appends one ReplyMessage, so
                                        // the stream order becomes the list order.
                                        messages_.add(input.readMessage(ReplyMessage.parser(), extensionRegistry));
                                        continue;
                                    }
                                    // The loop goes on while skipField takes the unmatched tag, and
                                    // it stops when skipField returns false.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Wraps the error. Entries appended before the failure remain in
                                // the attached message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException is converted first.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The entries stay in this object.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the final return.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock.
                    if (PARSER == null) {
                        synchronized (ReplyOfflineMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored total once computed.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each entry costs a tag, a length varint and its own size. For example, two entries
            // of 10 bytes each give (1 + 1 + 10) × 2 = 24.
            for (int i = 0; i < messages_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, messages_.get(i));
            }
            // Stored for reuse and for an enclosing ReplyBody's length prefix.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // One tag, length and body per entry, in list order; an empty list writes nothing.
            for (int i = 0; i < messages_.size(); i++) {
                output.writeMessage(1, messages_.get(i));
            }
        }

        /**
         * Mutable front for ReplyOfflineMessage. List mutators copy the wrapped instance first, so
         * a built message's list stays as it was.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyOfflineMessage, Builder> implements
                ReplyOfflineMessageOrBuilder {
            private Builder() {
                // Use ReplyOfflineMessage.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<ReplyMessage>
            getMessagesList() {
                // Read-only view, so callers cannot bypass copyOnWrite by writing to the list
                // directly.
                return Collections.unmodifiableList(
                        instance.getMessagesList());
            }

            @Override
            public int getMessagesCount() {
                // Count of the wrapped instance's list.
                return instance.getMessagesCount();
            }

            @Override
            public ReplyMessage getMessages(int index) {
                // Out-of-range indexes throw IndexOutOfBoundsException.
                return instance.getMessages(index);
            }

            public Builder setMessages(
                    int index, ReplyMessage value) {
                copyOnWrite();
                // The index must already exist; null is rejected in the private method.
                instance.setMessages(index, value);
                return this;
            }

            public Builder setMessages(
                    int index, ReplyMessage.Builder builderForValue) {
                copyOnWrite();
                // Stores a snapshot built from the nested builder.
                instance.setMessages(index, builderForValue);
                return this;
            }

            public Builder addMessages(ReplyMessage value) {
                copyOnWrite();
                // Appends after the copy; null is rejected.
                instance.addMessages(value);
                return this;
            }

            public Builder addMessages(
                    int index, ReplyMessage value) {
                copyOnWrite();
                // The index may range from 0 to size.
                instance.addMessages(index, value);
                return this;
            }

            public Builder addMessages(
                    ReplyMessage.Builder builderForValue) {
                copyOnWrite();
                // Appends a built snapshot.
                instance.addMessages(builderForValue);
                return this;
            }

            public Builder addMessages(
                    int index, ReplyMessage.Builder builderForValue) {
                copyOnWrite();
                // Inserts a built snapshot at index.
                instance.addMessages(index, builderForValue);
                return this;
            }

            public Builder addAllMessages(
                    Iterable<? extends ReplyMessage> values) {
                copyOnWrite();
                // Appends every element of values in iteration order.
                instance.addAllMessages(values);
                return this;
            }

            public Builder clearMessages() {
                copyOnWrite();
                // Replaces the list with the empty one.
                instance.clearMessages();
                return this;
            }

            public Builder removeMessages(int index) {
                copyOnWrite();
                // Removes one entry; later ones shift down.
                instance.removeMessages(index);
                return this;
            }
        }

        static {
            // Created at class initialisation; makeImmutable also freezes its empty list.
            DEFAULT_INSTANCE = new ReplyOfflineMessage();
            DEFAULT_INSTANCE.makeImmutable();
        }
    }

    /**
     * Read side of ReplyOfflineGroupMessage, a list of ReplyGroupMessage entries.
     */
    public interface ReplyOfflineGroupMessageOrBuilder extends
            MessageLiteOrBuilder {

        List<ReplyGroupMessage>
        getMessagesList();

        ReplyGroupMessage getMessages(int index);

        int getMessagesCount();
    }

    /**
     * Batch of ReplyGroupMessage entries in repeated field 1 (tag 10), built and encoded in the
     * same way as ReplyOfflineMessage.
     */
    public static final class ReplyOfflineGroupMessage extends
            GeneratedMessageLite<
                    ReplyOfflineGroupMessage, ReplyOfflineGroupMessage.Builder> implements
            ReplyOfflineGroupMessageOrBuilder {
        /**
         * Shared frozen instance with an empty list.
         */
        private static final ReplyOfflineGroupMessage DEFAULT_INSTANCE;
        /**
         * Parser built on first request.
         */
        private static volatile Parser<ReplyOfflineGroupMessage> PARSER;
        public static final int MESSAGES_FIELD_NUMBER = 1;
        /**
         * Starts as the shared empty list; writes copy it first.
         */
        private Internal.ProtobufList<ReplyGroupMessage> messages_ =
                emptyProtobufList();

        private ReplyOfflineGroupMessage() {
        }

        @Override
        public List<ReplyGroupMessage> getMessagesList() {
            // Returns the internal list itself; the Builder wraps it read-only.
            return messages_;
        }

        public List<? extends ReplyGroupMessageOrBuilder>
        getMessagesOrBuilderList() {
            // Same list object, typed for the OrBuilder interface.
            return messages_;
        }

        @Override
        public int getMessagesCount() {
            // 0 for a fresh or cleared message.
            return messages_.size();
        }

        @Override
        public ReplyGroupMessage getMessages(int index) {
            // Throws for an index outside 0 to size minus 1.
            return messages_.get(index);
        }

        public ReplyGroupMessageOrBuilder getMessagesOrBuilder(
                int index) {
            // Same element as getMessages(index).
            return messages_.get(index);
        }

        /**
         * Called before every list write except in MERGE_FROM_STREAM, which performs the same
         * check inline.
         */
        private void ensureMessagesIsMutable() {
            // When isModifiable() is false, messages_ is replaced by a mutable copy before any write.
            Internal.ProtobufList<ReplyGroupMessage> tmp = messages_;
            if (!tmp.isModifiable()) {
                messages_ =
                        GeneratedMessageLite.mutableCopy(tmp);
            }
        }

        /**
         * Replaces an existing entry; null is rejected before any copy.
         */
        private void setMessages(
                int index, ReplyGroupMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.set(index, value);
        }

        /**
         * Stores a built snapshot at index.
         */
        private void setMessages(
                int index, ReplyGroupMessage.Builder builderForValue) {
            ensureMessagesIsMutable();
            messages_.set(index, builderForValue.build());
        }

        /**
         * Appends after the last entry, with a null check first.
         */
        private void addMessages(ReplyGroupMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.add(value);
        }

        /**
         * Inserts at index, from 0 to size.
         */
        private void addMessages(
                int index, ReplyGroupMessage value) {
            value.getClass();
            ensureMessagesIsMutable();
            messages_.add(index, value);
        }

        /**
         * Appends a built snapshot.
         */
        private void addMessages(
                ReplyGroupMessage.Builder builderForValue) {
            ensureMessagesIsMutable();
            messages_.add(builderForValue.build());
        }

        /**
         * Inserts a built snapshot at index.
         */
        private void addMessages(
                int index, ReplyGroupMessage.Builder builderForValue) {
            ensureMessagesIsMutable();
            messages_.add(index, builderForValue.build());
        }

        /**
         * Appends in iteration order.
         */
        private void addAllMessages(
                Iterable<? extends ReplyGroupMessage> values) {
            ensureMessagesIsMutable();
            AbstractMessageLite.addAll(values, messages_);
        }

        /**
         * Replaces the list instead of clearing it, so the previous list object is untouched.
         */
        private void clearMessages() {
            messages_ = emptyProtobufList();
        }

        /**
         * Removes one entry and shifts later ones down.
         */
        private void removeMessages(int index) {
            ensureMessagesIsMutable();
            messages_.remove(index);
        }

        /**
         * An empty array gives an empty list.
         */
        public static ReplyOfflineGroupMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Reads the stream to its end.
         */
        public static ReplyOfflineGroupMessage parseFrom(InputStream input) throws IOException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE,
                    input);
        }

        /**
         * Same frozen object each time.
         */
        public static ReplyOfflineGroupMessage getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Delimited read, null at a clean end of stream.
         */
        public static ReplyOfflineGroupMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        /**
         * The registry reaches each nested ReplyGroupMessage read.
         */
        public static ReplyOfflineGroupMessage parseFrom(
                byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        /**
         * Stream variant with a registry.
         */
        public static ReplyOfflineGroupMessage parseFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Reads from the current position.
         */
        public static ReplyOfflineGroupMessage parseFrom(CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        /**
         * CodedInputStream variant with a registry.
         */
        public static ReplyOfflineGroupMessage parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * Parses from a ByteString.
         */
        public static ReplyOfflineGroupMessage parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        /**
         * Delimited variant with a registry.
         */
        public static ReplyOfflineGroupMessage parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
        }

        /**
         * ByteString variant with a registry.
         */
        public static ReplyOfflineGroupMessage parseFrom(
                ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static Builder newBuilder() {
            // The builder starts from the default and copies it on the first write.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(ReplyOfflineGroupMessage prototype) {
            // Appends prototype's entries to an empty list, keeping their order.
            return ((Builder) DEFAULT_INSTANCE.toBuilder()).mergeFrom(prototype);
        }

        public static Parser<ReplyOfflineGroupMessage> parser() {
            // The lazily built parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        @Override
        public final Object dynamicMethod(
                GeneratedMessageLite.MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE:
                    // Blank instance with the shared empty list.
                    return new ReplyOfflineGroupMessage();
                case IS_INITIALIZED:
                    return DEFAULT_INSTANCE;
                case MAKE_IMMUTABLE:
                    // Freezes the list so that later writes must copy it.
                    messages_.makeImmutable();
                    return null;
                case NEW_BUILDER:
                    // New builder around the default.
                    return new Builder();
                case VISIT: {
                    GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                    ReplyOfflineGroupMessage other = (ReplyOfflineGroupMessage) arg1;
                    // A plain merge appends other's entries after this message's own.
                    messages_ = visitor.visitList(messages_, other.messages_);
                    GeneratedMessageLite.MergeFromVisitor mergeVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                    // The visit works in place.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry = (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            try {
                                // Tag 0 ends the loop.
                                int tag = input.readTag();
                                if (tag != 0) {
                                    // Tag 10 carries one ReplyGroupMessage entry.
                                    if (tag == 10) {
                                        // Makes the list writable before the first append.
                                        if (!messages_.isModifiable()) {
                                            messages_ = GeneratedMessageLite.mutableCopy(messages_);
                                        }
                                        // Appends in stream order.
                                        messages_.add(input.readMessage(ReplyGroupMessage.parser(), extensionRegistry));
                                        continue;
                                    }
                                    // The loop goes on while skipField takes the unmatched tag, and
                                    // it stops when skipField returns false.
                                    if (input.skipField(tag)) {
                                        continue;
                                    }
                                }
                                done = true;
                            } catch (InvalidProtocolBufferException e) {
                                // Entries read before the error remain in the attached message.
                                throw new RuntimeException(e.setUnfinishedMessage(this));
                            } catch (IOException e) {
                                // A plain IOException is converted first.
                                throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                            }
                        } catch (Throwable e) {
                            throw e;
                        }
                    }
                    // The entries stay in this object.
                    break;
                }
                case GET_DEFAULT_INSTANCE:
                    // Falls through to the final return.
                    break;
                case GET_PARSER:
                    // Double-checked creation under the class lock.
                    if (PARSER == null) {
                        synchronized (ReplyOfflineGroupMessage.class) {
                            if (PARSER == null) {
                                PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                default:
                    // Unknown requests throw.
                    throw new UnsupportedOperationException();
            }
            return DEFAULT_INSTANCE;
        }

        @Override
        public int getSerializedSize() {
            // Reuses the stored total once computed.
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }
            size = 0;
            // Each entry costs a tag, a length varint and its size. For example, three entries of
            // 5 bytes give (1 + 1 + 5) × 3 = 21.
            for (int i = 0; i < messages_.size(); i++) {
                size += CodedOutputStream.computeMessageSize(1, messages_.get(i));
            }
            // Stored for reuse and for an enclosing length prefix.
            this.memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // One tag, length and body per entry, in list order.
            for (int i = 0; i < messages_.size(); i++) {
                output.writeMessage(1, messages_.get(i));
            }
        }

        /**
         * Mutable front for ReplyOfflineGroupMessage; list mutators copy first.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        ReplyOfflineGroupMessage, Builder> implements
                ReplyOfflineGroupMessageOrBuilder {
            private Builder() {
                // Use ReplyOfflineGroupMessage.newBuilder() to construct.
                super(DEFAULT_INSTANCE);
            }

            @Override
            public List<ReplyGroupMessage>
            getMessagesList() {
                // Read-only view, so writes have to go through the builder methods.
                return Collections.unmodifiableList(
                        instance.getMessagesList());
            }

            @Override
            public int getMessagesCount() {
                // Count of the wrapped list.
                return instance.getMessagesCount();
            }

            @Override
            public ReplyGroupMessage getMessages(int index) {
                // Throws for out-of-range indexes.
                return instance.getMessages(index);
            }

            public Builder setMessages(
                    int index, ReplyGroupMessage value) {
                copyOnWrite();
                // The index must exist; null is rejected.
                instance.setMessages(index, value);
                return this;
            }

            public Builder setMessages(
                    int index, ReplyGroupMessage.Builder builderForValue) {
                copyOnWrite();
                // Stores a built snapshot.
                instance.setMessages(index, builderForValue);
                return this;
            }

            public Builder addMessages(ReplyGroupMessage value) {
                copyOnWrite();
                // Appends after the copy.
                instance.addMessages(value);
                return this;
            }

            public Builder addMessages(
                    int index, ReplyGroupMessage value) {
                copyOnWrite();
                // The index may range from 0 to size.
                instance.addMessages(index, value);
                return this;
            }

            public Builder addMessages(
                    ReplyGroupMessage.Builder builderForValue) {
                copyOnWrite();
                // Appends a built snapshot.
                instance.addMessages(builderForValue);
                return this;
            }

            public Builder addMessages(
                    int index, ReplyGroupMessage.Builder builderForValue) {
                copyOnWrite();
                // Inserts a built snapshot at index.
                instance.addMessages(index, builderForValue);
                return this;
            }

            public Builder addAllMessages(
                    Iterable<? extends ReplyGroupMessage> values) {
                copyOnWrite();
                // Appends all elements in iteration order.
                instance.addAllMessages(values);
                return this;
            }

            public Builder clearMessages() {
                copyOnWrite();
                // Swaps in the empty list.
                instance.clearMessages();
                return this;
            }

            public Builder removeMessages(int index) {
                copyOnWrite();
                // Removes one entry.
                instance.removeMessages(index);
                return this;
            }
        }

        static {
            // Created at class initialisation.
            DEFAULT_INSTANCE = new ReplyOfflineGroupMessage();
            // Freezes the default and its empty list, so it can be shared as prototype and as the
            // value ReplyBody returns when no such payload is held.
            DEFAULT_INSTANCE.makeImmutable();
        }
    }
}
