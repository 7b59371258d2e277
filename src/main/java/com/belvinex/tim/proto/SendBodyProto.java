/*
 * Defines protobuf-lite message types that are encoded to and decoded from the protobuf binary
 * wire format: SendBody holds a data_type number plus at most one of six nested payload messages,
 * and SendBindUser, SendPong, SendCommand, SendClientAck, SendMessage and SendGroupMessage are
 * those payloads. Callers build values through each type's Builder, whose public setters call
 * copyOnWrite and then the message's private setters. Bytes come in through the static parseFrom
 * helpers, which hand a fresh instance to the library; the library fills it through
 * dynamicMethod(MERGE_FROM_STREAM), which reads wire tags one by one. Bytes go out through
 * getSerializedSize and writeTo, which must skip and emit exactly the same fields. Each type
 * shares one frozen DEFAULT_INSTANCE for unset getters, parsing and new builders, plus one lazily
 * created PARSER.
 */
package com.belvinex.tim.proto;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

/**
 * Holder for every message type of this schema; it has no state of its own and cannot be created,
 * so callers only reach the nested types through it.
 */
public final class SendBodyProto {
    /**
     * Private and empty so that no instance of the holder can exist.
     */
    private SendBodyProto() {
    }

    /**
     * No extensions are declared in this schema, so the body is empty and the registry passed in
     * is left unchanged; every parse call that accepts a registry behaves the same with or without
     * one.
     */
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }

    /**
     * Read-only view of a SendBody shared by the immutable message and its Builder, so code that
     * only reads can accept either without caring whether the value is still being built.
     */
    public interface SendBodyOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.SendBody.DataType data_type = 1;</code>
         */
        int getDataTypeValue();

        /**
         * <code>.SendBody.DataType data_type = 1;</code>
         */
        SendBody.DataType getDataType();

        /**
         * <code>.SendBindUser send_bind_user = 2;</code>
         */
        SendBindUser getSendBindUser();

        /**
         * <code>.SendPong send_pong = 3;</code>
         */
        SendPong getSendPong();

        /**
         * <code>.SendMessage send_message = 4;</code>
         */
        SendMessage getSendMessage();

        /**
         * <code>.SendGroupMessage send_group_message = 5;</code>
         */
        SendGroupMessage getSendGroupMessage();

        /**
         * <code>.SendCommand send_command = 6;</code>
         */
        SendCommand getSendCommand();

        /**
         * <code>.SendClientAck send_client_ack = 7;</code>
         */
        SendClientAck getSendClientAck();

        /**
         * Reports which of the six payload fields is currently held, or DATALIST_NOT_SET when none
         * is; the payload getters return an empty default instance for each member that is not the
         * current case.
         */
        SendBody.DataListCase getDataListCase();
    }

    /**
     * Protobuf type {@code SendBody}
     */
    public static final class SendBody extends
            GeneratedMessageLite<
                    SendBody, SendBody.Builder> implements
            SendBodyOrBuilder {
        /**
         * Field numbers from the schema: data_type is field 1 and the six oneof payloads take 2
         * through 7, the same numbers DataListCase uses and the ones packed into the wire tags
         * read in MERGE_FROM_STREAM.
         */
        public static final int DATA_TYPE_FIELD_NUMBER = 1;
        public static final int SEND_BIND_USER_FIELD_NUMBER = 2;
        public static final int SEND_PONG_FIELD_NUMBER = 3;
        public static final int SEND_MESSAGE_FIELD_NUMBER = 4;
        public static final int SEND_GROUP_MESSAGE_FIELD_NUMBER = 5;
        public static final int SEND_COMMAND_FIELD_NUMBER = 6;
        public static final int SEND_CLIENT_ACK_FIELD_NUMBER = 7;
        /**
         * Shared, frozen instance with every field at its default; getters fall back to it, parse
         * helpers use it as the prototype, and every Builder starts from it.
         */
        private static final SendBody DEFAULT_INSTANCE;
        /**
         * Created on first request in GET_PARSER; volatile so the double-checked locking there
         * publishes a fully built parser to other threads.
         */
        private static volatile Parser<SendBody> PARSER;

        static {
            // Built once when the class loads, before any parse or builder call can reach it,
            // since every static entry point below goes through this instance.
            DEFAULT_INSTANCE = new SendBody();
            // Freezes the shared default so no caller can change the value that every unset
            // payload getter returns.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Number of the oneof member now held: 0 for none, otherwise 2 to 7, the field number of
         * that member. Every read of dataList_ tests this first, so both fields have to change
         * together.
         */
        private int dataListCase_ = 0;
        /**
         * Holds the single payload message of the oneof; its class has to match dataListCase_,
         * because each getter casts it without further checks once the case number agrees.
         */
        private Object dataList_;
        /**
         * Raw data_type number as read or set, kept as an int so that numbers with no DataType
         * constant survive parsing and are written back unchanged.
         */
        private int dataType_;

        /**
         * Private so new instances only come from the default-instance machinery; dataListCase_
         * starts at 0 and dataList_ at null, which is the empty oneof.
         */
        private SendBody() {
        }

        public static SendBody getDefaultInstance() {
            // Returns the same object on every call; it was frozen in the static block, so callers
            // may share it.
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendBody> parser() {
            // Asks the default instance, which goes through dynamicMethod(GET_PARSER) and so hands
            // back the one lazily created parser shared by all calls.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendBody parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parseFrom overload hands the input to the library together with
            // DEFAULT_INSTANCE, which creates a fresh instance and fills it through
            // dynamicMethod(MERGE_FROM_STREAM); malformed input surfaces as
            // InvalidProtocolBufferException.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendBody parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // The registry is passed down to nested payload parsing, though with no extensions
            // declared it changes nothing here.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendBody parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // Byte-array form; the whole array must hold exactly one SendBody, because the reader
            // consumes fields until the input ends.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendBody parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendBody parseFrom(InputStream input)
                throws IOException {
            // Reads the stream to its end as a single message, so it cannot pull several messages
            // off one stream; parseDelimitedFrom is the form for that.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendBody parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendBody parseDelimitedFrom(InputStream input)
                throws IOException {
            // Expects a varint length before the message bytes, as written by writeDelimitedTo, so
            // several bodies can follow one another on one stream; the library returns null when
            // the stream is already at its end.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendBody parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendBody parseFrom(
                CodedInputStream input)
                throws IOException {
            // For callers that already hold a CodedInputStream; the message ends where that stream
            // reports its end or its current limit.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendBody parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Asks the default instance for a builder, which goes through
            // dynamicMethod(NEW_BUILDER); the builder starts on the frozen default and copies it
            // before the first change.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendBody prototype) {
            // Seeds a fresh builder with the prototype's fields through the merge rules of the
            // VISIT case; the prototype itself is left unchanged.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>.SendBody.DataType data_type = 1;</code>
         */
        public int getDataTypeValue() {
            // Raw number, including values DataType has no constant for, for example 9 read off
            // the wire.
            return dataType_;
        }

        /**
         * <code>.SendBody.DataType data_type = 1;</code>
         */
        public DataType getDataType() {
            // Maps the stored number to a constant; forNumber yields null for anything outside 0
            // to 5, which is turned into UNRECOGNIZED, so with dataType_ = 9 this returns
            // UNRECOGNIZED while getDataTypeValue still returns 9.
            DataType result = DataType.forNumber(dataType_);
            return result == null ? DataType.UNRECOGNIZED : result;
        }

        /**
         * Stores the number as given with no range check, so unknown numbers can be set and will
         * be written out as they are.
         */
        private void setDataTypeValue(int value) {
            dataType_ = value;
        }

        private void setDataType(DataType value) {
            // Rejects null with NullPointerException before the field is touched.
            Objects.requireNonNull(value);
            // Stores the constant's number; UNRECOGNIZED carries -1 and its getNumber returns that
            // as is, so passing it here stores -1.
            dataType_ = value.getNumber();
        }

        private void clearDataType() {
            // 0 is the number of SEND_BIND_USER, the schema default, so after this call field 1 is
            // left out of the encoded bytes.
            dataType_ = 0;
        }

        public DataListCase
        getDataListCase() {
            // Translates the stored case number back to a constant; this class only ever stores 0
            // or 2 through 7 there, each of which has a constant.
            return DataListCase.forNumber(
                    dataListCase_);
        }

        private void clearDataList() {
            // Drops whichever payload is held, whatever its case, by resetting both halves of the
            // oneof together.
            dataListCase_ = 0;
            dataList_ = null;
        }

        /**
         * <code>.SendBindUser send_bind_user = 2;</code>
         */
        public SendBindUser getSendBindUser() {
            // Returns the held message only when the case number says it is a SendBindUser;
            // otherwise callers get the shared empty SendBindUser rather than null.
            if (dataListCase_ == 2) {
                return (SendBindUser) dataList_;
            }
            return SendBindUser.getDefaultInstance();
        }

        private void setSendBindUser(SendBindUser value) {
            // Null is refused here, so this path cannot leave case 2 set with no message behind
            // it.
            Objects.requireNonNull(value);
            // Assigning the message replaces any other payload that was held; setting case 2 on
            // the next line moves the oneof to this member.
            dataList_ = value;
            dataListCase_ = 2;
        }

        private void setSendBindUser(SendBindUser.Builder builderForValue) {
            // Builds a snapshot of the given builder now; later edits to that builder do not reach
            // this message. A null builder fails with NullPointerException at build().
            dataList_ = builderForValue.build();
            dataListCase_ = 2;
        }

        private void mergeSendBindUser(SendBindUser value) {
            // Merges only when a SendBindUser other than the shared default is already held:
            // fields set in value override, fields value leaves at default keep the old content.
            // The identity test against the default instance skips building a copy when there is
            // nothing to merge into.
            if (dataListCase_ == 2 && dataList_ != SendBindUser.getDefaultInstance()) {
                dataList_ = SendBindUser.newBuilder((SendBindUser) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // No SendBindUser to merge into, because another member or nothing is held, so
                // value simply becomes the payload and replaces any other member.
                dataList_ = value;
            }
            // Set after either branch so that a merge into an empty or different oneof still
            // selects this member.
            dataListCase_ = 2;
        }

        private void clearSendBindUser() {
            // Acts only when this member is the current one; if another payload is held it stays,
            // unlike clearDataList, which drops any of them.
            if (dataListCase_ == 2) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * <code>.SendPong send_pong = 3;</code>
         */
        public SendPong getSendPong() {
            // Case 3 means a SendPong is held; any other case falls back to the frozen SendPong
            // default.
            if (dataListCase_ == 3) {
                return (SendPong) dataList_;
            }
            return SendPong.getDefaultInstance();
        }

        private void setSendPong(SendPong value) {
            // The null check runs before both assignments, so a failed call leaves the previous
            // payload and case in place.
            Objects.requireNonNull(value);
            dataList_ = value;
            dataListCase_ = 3;
        }

        private void setSendPong(SendPong.Builder builderForValue) {
            // The builder is built at call time, so a fixed SendPong is stored.
            dataList_ = builderForValue.build();
            dataListCase_ = 3;
        }

        private void mergeSendPong(SendPong value) {
            // Example: a held pong with msgId "a" merged with a value holding only timestamp 5
            // gives msgId "a" and timestamp 5, since the merge keeps non-default fields from both
            // sides and value wins where both are set.
            if (dataListCase_ == 3 && dataList_ != SendPong.getDefaultInstance()) {
                dataList_ = SendPong.newBuilder((SendPong) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Any other member held before is dropped here.
                dataList_ = value;
            }
            dataListCase_ = 3;
        }

        private void clearSendPong() {
            // Leaves the oneof untouched when another member, or none, is held.
            if (dataListCase_ == 3) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * <code>.SendMessage send_message = 4;</code>
         */
        public SendMessage getSendMessage() {
            // Case 4 selects SendMessage; the cast holds only because every writer of case 4 also
            // stores a SendMessage.
            if (dataListCase_ == 4) {
                return (SendMessage) dataList_;
            }
            return SendMessage.getDefaultInstance();
        }

        private void setSendMessage(SendMessage value) {
            // Refusing null keeps getSendMessage from returning null while case 4 is set through
            // this path.
            Objects.requireNonNull(value);
            dataList_ = value;
            dataListCase_ = 4;
        }

        private void setSendMessage(SendMessage.Builder builderForValue) {
            // Keeps a built copy of the supplied SendMessage builder, taken at this moment.
            dataList_ = builderForValue.build();
            dataListCase_ = 4;
        }

        private void mergeSendMessage(SendMessage value) {
            // A held non-default SendMessage is copied into a builder, overlaid with value and
            // rebuilt with buildPartial, so the previously held message object is not modified.
            if (dataListCase_ == 4 && dataList_ != SendMessage.getDefaultInstance()) {
                dataList_ = SendMessage.newBuilder((SendMessage) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Otherwise value is stored by reference as it is.
                dataList_ = value;
            }
            dataListCase_ = 4;
        }

        private void clearSendMessage() {
            // Clears only when case 4 is current.
            if (dataListCase_ == 4) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * <code>.SendGroupMessage send_group_message = 5;</code>
         */
        public SendGroupMessage getSendGroupMessage() {
            // Reads the group-message member; when case 2, 3, 4, 6 or 7 is held instead, the empty
            // default comes back.
            if (dataListCase_ == 5) {
                return (SendGroupMessage) dataList_;
            }
            return SendGroupMessage.getDefaultInstance();
        }

        private void setSendGroupMessage(SendGroupMessage value) {
            Objects.requireNonNull(value);
            // Replaces whatever payload was held; the case is set to 5 on the next line so the two
            // fields agree once this returns.
            dataList_ = value;
            dataListCase_ = 5;
        }

        private void setSendGroupMessage(SendGroupMessage.Builder builderForValue) {
            // Builds the supplied SendGroupMessage builder now and keeps the result.
            dataList_ = builderForValue.build();
            dataListCase_ = 5;
        }

        private void mergeSendGroupMessage(SendGroupMessage value) {
            // Merging is field by field: a held group message with payload "x" merged with a value
            // holding only groupId "g" yields both fields set.
            if (dataListCase_ == 5 && dataList_ != SendGroupMessage.getDefaultInstance()) {
                dataList_ = SendGroupMessage.newBuilder((SendGroupMessage) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // With no SendGroupMessage held, the incoming value becomes the payload and any
                // other member is lost.
                dataList_ = value;
            }
            dataListCase_ = 5;
        }

        private void clearSendGroupMessage() {
            // No effect unless case 5 is current.
            if (dataListCase_ == 5) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * <code>.SendCommand send_command = 6;</code>
         */
        public SendCommand getSendCommand() {
            // Returns the held SendCommand for case 6, else the empty default whose three strings
            // are all "".
            if (dataListCase_ == 6) {
                return (SendCommand) dataList_;
            }
            return SendCommand.getDefaultInstance();
        }

        private void setSendCommand(SendCommand value) {
            // Null is rejected with NullPointerException before the oneof changes.
            Objects.requireNonNull(value);
            dataList_ = value;
            dataListCase_ = 6;
        }

        private void setSendCommand(SendCommand.Builder builderForValue) {
            // Snapshot of the given SendCommand builder; the case moves to 6 right after.
            dataList_ = builderForValue.build();
            dataListCase_ = 6;
        }

        private void mergeSendCommand(SendCommand value) {
            // Example: a held command with command "a" merged with a value holding content "b"
            // keeps command "a" and gains content "b".
            if (dataListCase_ == 6 && dataList_ != SendCommand.getDefaultInstance()) {
                dataList_ = SendCommand.newBuilder((SendCommand) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // No SendCommand was held, or only the shared default was, so value is stored as
                // the new payload.
                dataList_ = value;
            }
            dataListCase_ = 6;
        }

        private void clearSendCommand() {
            // Leaves the oneof alone when SendCommand is not the held member.
            if (dataListCase_ == 6) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * <code>.SendClientAck send_client_ack = 7;</code>
         */
        public SendClientAck getSendClientAck() {
            // Case 7, the highest oneof field number, selects SendClientAck; any other case yields
            // the empty default.
            if (dataListCase_ == 7) {
                return (SendClientAck) dataList_;
            }
            return SendClientAck.getDefaultInstance();
        }

        private void setSendClientAck(SendClientAck value) {
            // Null is refused, as in the other payload setters.
            Objects.requireNonNull(value);
            dataList_ = value;
            dataListCase_ = 7;
        }

        private void setSendClientAck(SendClientAck.Builder builderForValue) {
            // Stores the result of building the given builder at this moment.
            dataList_ = builderForValue.build();
            dataListCase_ = 7;
        }

        private void mergeSendClientAck(SendClientAck value) {
            // Combines with a held, non-default SendClientAck: a value with start_time 10 merged
            // into a held ack with msgId "m" keeps msgId "m" and gains start_time 10.
            if (dataListCase_ == 7 && dataList_ != SendClientAck.getDefaultInstance()) {
                dataList_ = SendClientAck.newBuilder((SendClientAck) dataList_)
                        .mergeFrom(value).buildPartial();
            } else {
                // Otherwise value replaces any member that was held.
                dataList_ = value;
            }
            dataListCase_ = 7;
        }

        private void clearSendClientAck() {
            // Clears only when SendClientAck is the held member.
            if (dataListCase_ == 7) {
                dataListCase_ = 0;
                dataList_ = null;
            }
        }

        /**
         * Single dispatch point through which the lite runtime asks this class for new instances,
         * builders, merges, stream parsing, the default instance and the parser; any request not
         * handled below throws UnsupportedOperationException.
         */
        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    // A fresh, mutable, empty SendBody used by the runtime as the target of
                    // parsing and merging.
                    return new SendBody();
                }
                case IS_INITIALIZED: {
                    // No field of SendBody is required, so there is nothing to check; the shared
                    // default is returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // There are no repeated or map fields to freeze, so making an instance
                    // immutable needs no work here.
                    return null;
                }
                case NEW_BUILDER: {
                    // Builder's constructor is private, so this case is how newBuilder and
                    // toBuilder obtain one.
                    return new Builder();
                }
                case VISIT: {
                    // Walks each field together with the same field of other and lets the visitor
                    // decide the result; for a merge, a non-zero data_type in other replaces this
                    // one and a zero one leaves it.
                    Visitor visitor = (Visitor) arg0;
                    SendBody other = (SendBody) arg1;
                    // The flags tell the visitor which side has a non-default value; 0 counts as
                    // unset because it is the proto3 default.
                    dataType_ = visitor.visitInt(dataType_ != 0, dataType_,
                            other.dataType_ != 0, other.dataType_);
                    // Switches on other's case, so the member visited is the one other holds; this
                    // object's own case only enters as the first flag of each call.
                    switch (other.getDataListCase()) {
                        case SEND_BIND_USER:
                            // For a merge, when both sides hold a SendBindUser the visitor
                            // combines the two messages; when this side holds something else or
                            // nothing, other's message is taken.
                            dataList_ = visitor.visitOneofMessage(
                                    dataListCase_ == 2, dataList_, other.dataList_);
                            break;
                        case SEND_PONG:
                            // Same rule for SendPong in case 3; the flag is false whenever this
                            // side holds a different member, so no merge across payload types is
                            // attempted.
                            dataList_ = visitor.visitOneofMessage(
                                    dataListCase_ == 3, dataList_, other.dataList_);
                            break;
                        case SEND_MESSAGE:
                            // Case 4: a held SendMessage on this side is combined with other's,
                            // otherwise other's is taken.
                            dataList_ = visitor.visitOneofMessage(
                                    dataListCase_ == 4, dataList_, other.dataList_);
                            break;
                        case SEND_GROUP_MESSAGE:
                            // Case 5, SendGroupMessage, under the same rule.
                            dataList_ = visitor.visitOneofMessage(
                                    dataListCase_ == 5, dataList_, other.dataList_);
                            break;
                        case SEND_COMMAND:
                            // Case 6, SendCommand, under the same rule.
                            dataList_ = visitor.visitOneofMessage(
                                    dataListCase_ == 6, dataList_, other.dataList_);
                            break;
                        case SEND_CLIENT_ACK:
                            // Case 7, SendClientAck, under the same rule.
                            dataList_ = visitor.visitOneofMessage(
                                    dataListCase_ == 7, dataList_, other.dataList_);
                            break;
                        case DATALIST_NOT_SET: {
                            // Other holds nothing; the flag reports whether this side holds
                            // something, which matters for visitors that compare rather than
                            // merge.
                            visitor.visitOneofNotSet(dataListCase_ != 0);
                            break;
                        }
                        default:
                            // All declared constants are handled above, so nothing is done here.
                            break;
                    }
                    // Only the merge visitor copies other's case number; the visits above changed
                    // dataList_ but not dataListCase_, so without this step the two would disagree
                    // after a merge.
                    if (visitor == MergeFromVisitor
                            .INSTANCE) {
                        int value = other.dataListCase_;
                        // A zero case in other leaves this side's member and case as they were, so
                        // merging an empty oneof keeps the existing payload.
                        if (value != 0) {
                            this.dataListCase_ = value;
                        }
                    }
                    // Returns this, the object the visit changed.
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    // Parses fields from the stream into this instance until the input ends or an
                    // end-group tag appears; fields may come in any order and a later occurrence
                    // of data_type overwrites an earlier one.
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            // Each tag packs field number and wire type as (field << 3) | type, so
                            // field 1 as a varint reads as 8 and field 2 as length-delimited reads
                            // as (2 << 3) | 2 = 18.
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    // readTag returns 0 at the end of the input, which ends the
                                    // loop normally.
                                    done = true;
                                    break;
                                case 8: {
                                    // Enum values are read as plain ints and stored without
                                    // checking them against DataType, so an unknown number such as
                                    // 9 is kept for getDataTypeValue and written back unchanged.
                                    int rawValue = input.readEnum();

                                    dataType_ = rawValue;
                                    break;
                                }
                                // Field 2, SendBindUser; if one is already held, the new bytes are
                                // merged into it rather than replacing it, so a payload split
                                // across two occurrences of field 2 is combined.
                                case 18: {
                                    SendBindUser.Builder subBuilder = null;
                                    if (dataListCase_ == 2) {
                                        // A builder copy of the held message is taken before
                                        // dataList_ is overwritten below, which is why this step
                                        // has to come first.
                                        subBuilder = ((SendBindUser) dataList_).toBuilder();
                                    }
                                    // Parses the nested bytes with SendBindUser's own parser,
                                    // reading only as far as the field's length prefix allows.
                                    dataList_ =
                                            input.readMessage(SendBindUser.parser(), extensionRegistry);
                                    // Only when a SendBindUser was held before: its builder takes
                                    // the new fields on top, and buildPartial stores the combined
                                    // result.
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SendBindUser) dataList_);
                                        dataList_ = subBuilder.buildPartial();
                                    }
                                    // Set last, so an exception while reading the nested message
                                    // leaves both the earlier payload and the earlier case in
                                    // place.
                                    dataListCase_ = 2;
                                    break;
                                }
                                // Field 3 (tag 26) follows the same merge-or-replace rule for
                                // SendPong; if a different member was held, it is dropped and only
                                // the pong remains.
                                case 26: {
                                    SendPong.Builder subBuilder = null;
                                    if (dataListCase_ == 3) {
                                        subBuilder = ((SendPong) dataList_).toBuilder();
                                    }
                                    dataList_ =
                                            input.readMessage(SendPong.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SendPong) dataList_);
                                        dataList_ = subBuilder.buildPartial();
                                    }
                                    dataListCase_ = 3;
                                    break;
                                }
                                // Tag 34 is field 4 with length-delimited type, the SendMessage
                                // member.
                                case 34: {
                                    SendMessage.Builder subBuilder = null;
                                    if (dataListCase_ == 4) {
                                        subBuilder = ((SendMessage) dataList_).toBuilder();
                                    }
                                    dataList_ =
                                            input.readMessage(SendMessage.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SendMessage) dataList_);
                                        dataList_ = subBuilder.buildPartial();
                                    }
                                    // Whichever member appears last in the stream wins: for field
                                    // 3 followed by field 4, the case ends at 4 and the pong is
                                    // gone.
                                    dataListCase_ = 4;
                                    break;
                                }
                                // Tag 42, field 5: SendGroupMessage, merged into one already held.
                                case 42: {
                                    SendGroupMessage.Builder subBuilder = null;
                                    if (dataListCase_ == 5) {
                                        subBuilder = ((SendGroupMessage) dataList_).toBuilder();
                                    }
                                    dataList_ =
                                            input.readMessage(SendGroupMessage.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SendGroupMessage) dataList_);
                                        dataList_ = subBuilder.buildPartial();
                                    }
                                    dataListCase_ = 5;
                                    break;
                                }
                                // Tag 50, field 6: SendCommand, under the same rule.
                                case 50: {
                                    SendCommand.Builder subBuilder = null;
                                    if (dataListCase_ == 6) {
                                        subBuilder = ((SendCommand) dataList_).toBuilder();
                                    }
                                    dataList_ =
                                            input.readMessage(SendCommand.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SendCommand) dataList_);
                                        dataList_ = subBuilder.buildPartial();
                                    }
                                    dataListCase_ = 6;
                                    break;
                                }
                                // Tag 58, field 7: SendClientAck, the last oneof member.
                                case 58: {
                                    SendClientAck.Builder subBuilder = null;
                                    if (dataListCase_ == 7) {
                                        subBuilder = ((SendClientAck) dataList_).toBuilder();
                                    }
                                    dataList_ =
                                            input.readMessage(SendClientAck.parser(), extensionRegistry);
                                    if (subBuilder != null) {
                                        subBuilder.mergeFrom((SendClientAck) dataList_);
                                        dataList_ = subBuilder.buildPartial();
                                    }
                                    dataListCase_ = 7;
                                    break;
                                }
                                default: {
                                    // Unknown field numbers, and known numbers sent with another
                                    // wire type, are skipped and not kept, so re-encoding this
                                    // message drops them; skipField returns false only for an
                                    // end-group tag, which stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // dynamicMethod declares no checked exceptions, so parse errors leave
                            // as RuntimeException; the partly filled message is attached to the
                            // cause for callers that want what was read.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // Plain I/O failures are first turned into
                            // InvalidProtocolBufferException, keeping the same wrapping as above.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling out of the parse loop above, which is why fallthrough
                // warnings are suppressed; either way the shared default is returned.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation: the unsynchronized test avoids locking once the
                    // parser exists, and the second test inside the lock stops two threads from
                    // each creating one.
                    if (PARSER == null) {
                        synchronized (SendBody.class) {
                            if (PARSER == null) {
                                // The parser makes new messages from DEFAULT_INSTANCE and fills
                                // them through MERGE_FROM_STREAM above.
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    // Any method kind not listed above is rejected.
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Computes the encoded byte count once and caches it in memoizedSerializedSize, where
            // -1 means not yet computed; outer messages use this number as the length prefix, so
            // writeTo must emit exactly these fields.
            int size = memoizedSerializedSize;
            // The cache is not reset by the private setters, so a cached size reflects the fields
            // as they were at the first call.
            if (size != -1) return size;

            size = 0;
            // data_type is left out when it equals SEND_BIND_USER's number 0, the schema default;
            // data_type SEND_CLIENT_ACK (5) adds 2 bytes, one for tag 8 and one for the varint 5.
            if (dataType_ != DataType.SEND_BIND_USER.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, dataType_);
            }
            // Only the member named by the case number is counted. Example: a SendPong of 4
            // encoded bytes held as case 3 adds 1 tag byte, 1 length byte and 4 body bytes, 6 in
            // all.
            if (dataListCase_ == 2) {
                size += CodedOutputStream.computeMessageSize(2,
                        (SendBindUser) dataList_);
            }
            if (dataListCase_ == 3) {
                size += CodedOutputStream.computeMessageSize(3,
                        (SendPong) dataList_);
            }
            if (dataListCase_ == 4) {
                size += CodedOutputStream.computeMessageSize(4,
                        (SendMessage) dataList_);
            }
            if (dataListCase_ == 5) {
                size += CodedOutputStream.computeMessageSize(5,
                        (SendGroupMessage) dataList_);
            }
            if (dataListCase_ == 6) {
                size += CodedOutputStream.computeMessageSize(6,
                        (SendCommand) dataList_);
            }
            if (dataListCase_ == 7) {
                size += CodedOutputStream.computeMessageSize(7,
                        (SendClientAck) dataList_);
            }
            // Stored so later size queries and writeTo callers reuse it.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Writes fields in ascending field-number order under exactly the conditions used by
            // getSerializedSize; the enum is omitted at 0, so a reader finds no field 1 and falls
            // back to 0, SEND_BIND_USER.
            if (dataType_ != DataType.SEND_BIND_USER.getNumber()) {
                output.writeEnum(1, dataType_);
            }
            // At most one of these six blocks writes, because dataListCase_ holds a single number;
            // writeMessage prefixes the nested bytes with their length.
            if (dataListCase_ == 2) {
                output.writeMessage(2, (SendBindUser) dataList_);
            }
            if (dataListCase_ == 3) {
                output.writeMessage(3, (SendPong) dataList_);
            }
            if (dataListCase_ == 4) {
                output.writeMessage(4, (SendMessage) dataList_);
            }
            if (dataListCase_ == 5) {
                output.writeMessage(5, (SendGroupMessage) dataList_);
            }
            if (dataListCase_ == 6) {
                output.writeMessage(6, (SendCommand) dataList_);
            }
            if (dataListCase_ == 7) {
                output.writeMessage(7, (SendClientAck) dataList_);
            }
        }

        /**
         * Numbers for data_type. They run 0 to 5, while the oneof members use field numbers 2 to
         * 7, so SEND_PONG is 1 here but field 3 in the payload; nothing in this class ties
         * data_type to the oneof case, so setting one leaves the other as it was.
         */
        public enum DataType
                implements Internal.EnumLite {
            /**
             * <code>SEND_BIND_USER = 0;</code>
             */
            SEND_BIND_USER(0),
            /**
             * <code>SEND_PONG = 1;</code>
             */
            SEND_PONG(1),
            /**
             * <code>SEND_MESSAGE = 2;</code>
             */
            SEND_MESSAGE(2),
            /**
             * <code>SEND_GROUP_MESSAGE = 3;</code>
             */
            SEND_GROUP_MESSAGE(3),
            /**
             * <code>SEND_COMMAND = 4;</code>
             */
            SEND_COMMAND(4),
            /**
             * <code>SEND_CLIENT_ACK = 5;</code>
             */
            SEND_CLIENT_ACK(5),
            /**
             * Stands for any number without a constant, such as one read from the wire;
             * getDataType returns it for those, and its own number is -1.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>SEND_BIND_USER = 0;</code>
             */
            public static final int SEND_BIND_USER_VALUE = 0;
            /**
             * <code>SEND_PONG = 1;</code>
             */
            public static final int SEND_PONG_VALUE = 1;
            /**
             * <code>SEND_MESSAGE = 2;</code>
             */
            public static final int SEND_MESSAGE_VALUE = 2;
            /**
             * <code>SEND_GROUP_MESSAGE = 3;</code>
             */
            public static final int SEND_GROUP_MESSAGE_VALUE = 3;
            /**
             * <code>SEND_COMMAND = 4;</code>
             */
            public static final int SEND_COMMAND_VALUE = 4;
            /**
             * <code>SEND_CLIENT_ACK = 5;</code>
             */
            public static final int SEND_CLIENT_ACK_VALUE = 5;
            /**
             * Lookup object the runtime can use to turn numbers into constants; it delegates to
             * forNumber, so unknown numbers give null.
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

            @Deprecated
            public static DataType valueOf(int value) {
                // Older name for forNumber with the same result, null included.
                return forNumber(value);
            }

            public static DataType forNumber(int value) {
                // Maps 0 to 5 to constants; UNRECOGNIZED cannot come back from here, since -1
                // falls to the default branch.
                switch (value) {
                    case 0:
                        return SEND_BIND_USER;
                    case 1:
                        return SEND_PONG;
                    case 2:
                        return SEND_MESSAGE;
                    case 3:
                        return SEND_GROUP_MESSAGE;
                    case 4:
                        return SEND_COMMAND;
                    case 5:
                        return SEND_CLIENT_ACK;
                    default:
                        // Null for any other number; getDataType turns that into UNRECOGNIZED.
                        return null;
                }
            }

            public static Internal.EnumLiteMap<DataType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                // Returns the stored number with no special case, so UNRECOGNIZED yields -1.
                return value;
            }
        }

        /**
         * Names the oneof member held; the numbers equal the field numbers 2 to 7, so
         * dataListCase_ can be stored as a plain int and translated back by forNumber.
         */
        public enum DataListCase
                implements Internal.EnumLite {
            SEND_BIND_USER(2),
            SEND_PONG(3),
            SEND_MESSAGE(4),
            SEND_GROUP_MESSAGE(5),
            SEND_COMMAND(6),
            SEND_CLIENT_ACK(7),
            /**
             * 0 means no member is held, the state of a new message and the result of
             * clearDataList.
             */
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
                // Every number but 0 and 2 to 7 gives null, for example 1, which is data_type's
                // field number and not a oneof member.
                switch (value) {
                    case 2:
                        return SEND_BIND_USER;
                    case 3:
                        return SEND_PONG;
                    case 4:
                        return SEND_MESSAGE;
                    case 5:
                        return SEND_GROUP_MESSAGE;
                    case 6:
                        return SEND_COMMAND;
                    case 7:
                        return SEND_CLIENT_ACK;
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

        /**
         * Protobuf type {@code SendBody}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendBody, Builder> implements
                SendBodyOrBuilder {
            private Builder() {
                // Only reachable through dynamicMethod(NEW_BUILDER); starts on the frozen default
                // and, through copyOnWrite, switches to a private copy before its first change.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.SendBody.DataType data_type = 1;</code>
             */
            public int getDataTypeValue() {
                // Reads go straight to the wrapped instance without copying.
                return instance.getDataTypeValue();
            }

            /**
             * <code>.SendBody.DataType data_type = 1;</code>
             */
            public Builder setDataTypeValue(int value) {
                // copyOnWrite runs before the change so a message already returned by build() is
                // not altered by further builder calls.
                copyOnWrite();
                instance.setDataTypeValue(value);
                return this;
            }

            /**
             * <code>.SendBody.DataType data_type = 1;</code>
             */
            public DataType getDataType() {
                return instance.getDataType();
            }

            /**
             * <code>.SendBody.DataType data_type = 1;</code>
             */
            public Builder setDataType(DataType value) {
                // A null value reaches the private setter and fails there with
                // NullPointerException, after copyOnWrite has run.
                copyOnWrite();
                instance.setDataType(value);
                return this;
            }

            /**
             * <code>.SendBody.DataType data_type = 1;</code>
             */
            public Builder clearDataType() {
                copyOnWrite();
                // Resets to 0, SEND_BIND_USER, so field 1 is no longer written.
                instance.clearDataType();
                return this;
            }

            @Override
            public DataListCase
            getDataListCase() {
                // Reports the case of the instance being built, which changes with every set,
                // merge or clear of a payload.
                return instance.getDataListCase();
            }

            public Builder clearDataList() {
                // Drops any held payload; the per-member clear methods below only drop their own
                // member.
                copyOnWrite();
                instance.clearDataList();
                return this;
            }

            /**
             * <code>.SendBindUser send_bind_user = 2;</code>
             */
            public SendBindUser getSendBindUser() {
                // Returns the held SendBindUser or its empty default.
                return instance.getSendBindUser();
            }

            /**
             * <code>.SendBindUser send_bind_user = 2;</code>
             */
            public Builder setSendBindUser(SendBindUser value) {
                // Selecting this member discards any other payload held by the builder.
                copyOnWrite();
                instance.setSendBindUser(value);
                return this;
            }

            /**
             * <code>.SendBindUser send_bind_user = 2;</code>
             */
            public Builder setSendBindUser(
                    SendBindUser.Builder builderForValue) {
                // Builds builderForValue now; the stored SendBindUser does not follow later edits
                // to that builder.
                copyOnWrite();
                instance.setSendBindUser(builderForValue);
                return this;
            }

            /**
             * <code>.SendBindUser send_bind_user = 2;</code>
             */
            public Builder mergeSendBindUser(SendBindUser value) {
                // Combines with a held SendBindUser field by field, or installs value when another
                // member or none is held.
                copyOnWrite();
                instance.mergeSendBindUser(value);
                return this;
            }

            /**
             * <code>.SendBindUser send_bind_user = 2;</code>
             */
            public Builder clearSendBindUser() {
                // No effect unless SendBindUser is the held member.
                copyOnWrite();
                instance.clearSendBindUser();
                return this;
            }

            public SendPong getSendPong() {
                // Pong member of the oneof, read from the wrapped instance.
                return instance.getSendPong();
            }

            public Builder setSendPong(SendPong value) {
                // Replaces the whole payload with this pong and sets case 3.
                copyOnWrite();
                instance.setSendPong(value);
                return this;
            }

            public Builder setSendPong(
                    SendPong.Builder builderForValue) {
                // Takes a snapshot of the given SendPong builder.
                copyOnWrite();
                instance.setSendPong(builderForValue);
                return this;
            }

            public Builder mergeSendPong(SendPong value) {
                // Overlays value on a held pong; with no pong held, value becomes the payload.
                copyOnWrite();
                instance.mergeSendPong(value);
                return this;
            }

            public Builder clearSendPong() {
                // Clears only if case 3 is current.
                copyOnWrite();
                instance.clearSendPong();
                return this;
            }

            public SendMessage getSendMessage() {
                // SendMessage member; the empty default unless case 4 is held.
                return instance.getSendMessage();
            }

            public Builder setSendMessage(SendMessage value) {
                // Makes SendMessage the held member, dropping any other.
                copyOnWrite();
                instance.setSendMessage(value);
                return this;
            }

            public Builder setSendMessage(
                    SendMessage.Builder builderForValue) {
                // Built copy of the given SendMessage builder, taken now.
                copyOnWrite();
                instance.setSendMessage(builderForValue);
                return this;
            }

            public Builder mergeSendMessage(SendMessage value) {
                // Field-by-field merge with a held SendMessage, otherwise a plain replacement.
                copyOnWrite();
                instance.mergeSendMessage(value);
                return this;
            }

            public Builder clearSendMessage() {
                // Only clears when case 4 is current.
                copyOnWrite();
                instance.clearSendMessage();
                return this;
            }

            public SendGroupMessage getSendGroupMessage() {
                // SendGroupMessage member; the empty default unless case 5 is held.
                return instance.getSendGroupMessage();
            }

            public Builder setSendGroupMessage(SendGroupMessage value) {
                // Makes the group message the payload and moves the case to 5.
                copyOnWrite();
                instance.setSendGroupMessage(value);
                return this;
            }

            public Builder setSendGroupMessage(
                    SendGroupMessage.Builder builderForValue) {
                // Stores a build of the given builder taken at this moment.
                copyOnWrite();
                instance.setSendGroupMessage(builderForValue);
                return this;
            }

            public Builder mergeSendGroupMessage(SendGroupMessage value) {
                // Merges into a held SendGroupMessage, or installs value if none is held.
                copyOnWrite();
                instance.mergeSendGroupMessage(value);
                return this;
            }

            public Builder clearSendGroupMessage() {
                // Only clears when case 5 is current.
                copyOnWrite();
                instance.clearSendGroupMessage();
                return this;
            }

            public SendCommand getSendCommand() {
                // SendCommand member; the empty default unless case 6 is held.
                return instance.getSendCommand();
            }

            public Builder setSendCommand(SendCommand value) {
                // Makes the command the payload and moves the case to 6.
                copyOnWrite();
                instance.setSendCommand(value);
                return this;
            }

            public Builder setSendCommand(
                    SendCommand.Builder builderForValue) {
                // Stores a build of the given SendCommand builder taken now.
                copyOnWrite();
                instance.setSendCommand(builderForValue);
                return this;
            }

            public Builder mergeSendCommand(SendCommand value) {
                // Merges into a held SendCommand, or installs value otherwise.
                copyOnWrite();
                instance.mergeSendCommand(value);
                return this;
            }

            public Builder clearSendCommand() {
                // Only clears when case 6 is current.
                copyOnWrite();
                instance.clearSendCommand();
                return this;
            }

            public SendClientAck getSendClientAck() {
                // SendClientAck member; the empty default unless case 7 is held.
                return instance.getSendClientAck();
            }

            public Builder setSendClientAck(SendClientAck value) {
                // Makes the acknowledgement the payload and moves the case to 7.
                copyOnWrite();
                instance.setSendClientAck(value);
                return this;
            }

            public Builder setSendClientAck(
                    SendClientAck.Builder builderForValue) {
                // Stores a build of the given SendClientAck builder taken now.
                copyOnWrite();
                instance.setSendClientAck(builderForValue);
                return this;
            }

            public Builder mergeSendClientAck(SendClientAck value) {
                // Merges into a held SendClientAck, or installs value otherwise.
                copyOnWrite();
                instance.mergeSendClientAck(value);
                return this;
            }

            public Builder clearSendClientAck() {
                // Only clears when case 7 is current; the builder is returned for chaining either
                // way.
                copyOnWrite();
                instance.clearSendClientAck();
                return this;
            }
        }
    }

    /**
     * Read-only accessors for the twelve string fields of SendBindUser, each in String and UTF-8
     * ByteString form, shared by the message and its Builder.
     */
    public interface SendBindUserOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string msg_id = 1;</code>
         */
        String getMsgId();

        /**
         * <code>string msg_id = 1;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>string app_id = 2;</code>
         */
        String getAppId();

        /**
         * <code>string app_id = 2;</code>
         */
        ByteString
        getAppIdBytes();

        /**
         * <code>string app_account = 3;</code>
         */
        String getAppAccount();

        /**
         * <code>string app_account = 3;</code>
         */
        ByteString
        getAppAccountBytes();

        /**
         * <code>string im_user_id = 4;</code>
         */
        String getImUserId();

        /**
         * <code>string im_user_id = 4;</code>
         */
        ByteString
        getImUserIdBytes();

        /**
         * <code>string token = 5;</code>
         */
        String getToken();

        /**
         * <code>string token = 5;</code>
         */
        ByteString
        getTokenBytes();

        /**
         * <code>string sso_code = 6;</code>
         */
        String getSsoCode();

        /**
         * <code>string sso_code = 6;</code>
         */
        ByteString
        getSsoCodeBytes();

        /**
         * <code>string exp_time = 7;</code>
         */
        String getExpTime();

        /**
         * <code>string exp_time = 7;</code>
         */
        ByteString
        getExpTimeBytes();

        /**
         * <code>string device_id = 8;</code>
         */
        String getDeviceId();

        /**
         * <code>string device_id = 8;</code>
         */
        ByteString
        getDeviceIdBytes();

        /**
         * <code>string device_name = 9;</code>
         */
        String getDeviceName();

        /**
         * <code>string device_name = 9;</code>
         */
        ByteString
        getDeviceNameBytes();

        /**
         * <code>string os_version = 10;</code>
         */
        String getOsVersion();

        /**
         * <code>string os_version = 10;</code>
         */
        ByteString
        getOsVersionBytes();

        /**
         * <code>string package_name = 11;</code>
         */
        String getPackageName();

        /**
         * <code>string package_name = 11;</code>
         */
        ByteString
        getPackageNameBytes();

        /**
         * <code>string language = 12;</code>
         */
        String getLanguage();

        /**
         * <code>string language = 12;</code>
         */
        ByteString
        getLanguageBytes();
    }

    /**
     * Protobuf type {@code SendBindUser}
     */
    public static final class SendBindUser extends
            GeneratedMessageLite<
                    SendBindUser, SendBindUser.Builder> implements
            SendBindUserOrBuilder {
        /**
         * Field numbers 1 to 12, one per string; each is encoded with tag (n << 3) | 2, which
         * stays below 128 even for 12 (98), so every tag fits in a single byte.
         */
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int APP_ID_FIELD_NUMBER = 2;
        public static final int APP_ACCOUNT_FIELD_NUMBER = 3;
        public static final int IM_USER_ID_FIELD_NUMBER = 4;
        public static final int TOKEN_FIELD_NUMBER = 5;
        public static final int SSO_CODE_FIELD_NUMBER = 6;
        public static final int EXP_TIME_FIELD_NUMBER = 7;
        public static final int DEVICE_ID_FIELD_NUMBER = 8;
        public static final int DEVICE_NAME_FIELD_NUMBER = 9;
        public static final int OS_VERSION_FIELD_NUMBER = 10;
        public static final int PACKAGE_NAME_FIELD_NUMBER = 11;
        public static final int LANGUAGE_FIELD_NUMBER = 12;
        /**
         * Frozen instance with all twelve strings empty; clear methods copy their value from it.
         */
        private static final SendBindUser DEFAULT_INSTANCE;
        /**
         * Created lazily in GET_PARSER and shared by all parse calls.
         */
        private static volatile Parser<SendBindUser> PARSER;

        static {
            DEFAULT_INSTANCE = new SendBindUser();
            // Freezes the default before any getter, builder or parser can hand it out.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Every string is set to "" by the constructor; the setters refuse null, and the parser
         * stores only decoded strings.
         */
        private String msgId_;
        private String appId_;
        private String appAccount_;
        private String imUserId_;
        private String token_;
        private String ssoCode_;
        private String expTime_;
        private String deviceId_;
        private String deviceName_;
        private String osVersion_;
        private String packageName_;
        private String language_;

        private SendBindUser() {
            // Empty strings stand for unset: the size and write code skip each field whose string
            // is empty, so "" and a missing field encode the same.
            msgId_ = "";
            appId_ = "";
            appAccount_ = "";
            imUserId_ = "";
            token_ = "";
            ssoCode_ = "";
            expTime_ = "";
            deviceId_ = "";
            deviceName_ = "";
            osVersion_ = "";
            packageName_ = "";
            language_ = "";
        }

        public static SendBindUser getDefaultInstance() {
            // Same frozen instance on every call.
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendBindUser> parser() {
            // Goes through dynamicMethod(GET_PARSER) for the shared parser.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendBindUser parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parse helper passes DEFAULT_INSTANCE as the prototype; parsing fills a new
            // instance through MERGE_FROM_STREAM, not the default itself.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendBindUser parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendBindUser parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            // The array must hold exactly one SendBindUser, read until its end.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendBindUser parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendBindUser parseFrom(InputStream input)
                throws IOException {
            // Consumes the stream to its end as one message.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendBindUser parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendBindUser parseDelimitedFrom(InputStream input)
                throws IOException {
            // Reads a varint length first, so several messages can share one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendBindUser parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendBindUser parseFrom(
                CodedInputStream input)
                throws IOException {
            // Reads from an existing CodedInputStream up to its end or limit.
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendBindUser parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // A builder over the frozen default, obtained through NEW_BUILDER.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendBindUser prototype) {
            // A builder pre-filled with the prototype's non-empty strings.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public String getMsgId() {
            // Returns the stored string; it is "" when the field was never set.
            return msgId_;
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // Encodes to UTF-8 afresh on each call, so a caller needing the bytes several times
            // can keep the result instead of calling again.
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(String value) {
            // Null is refused; clearMsgId, or setting "", unsets the field, and both encode the
            // same.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void setMsgIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Bytes that are not valid UTF-8 are rejected before the field changes, so invalid
            // input leaves the field untouched.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        private void clearMsgId() {
            // Copies the default instance's value, which is "" since the constructor sets every
            // string that way.
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * <code>string app_id = 2;</code>
         */
        public String getAppId() {
            return appId_;
        }

        /**
         * <code>string app_id = 2;</code>
         */
        public ByteString
        getAppIdBytes() {
            return ByteString.copyFromUtf8(appId_);
        }

        private void setAppId(String value) {
            Objects.requireNonNull(value);
            // app_id is field 2; when non-empty it is written under tag 18.
            appId_ = value;
        }

        private void setAppIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            // Decodes the checked bytes into the stored String.
            appId_ = value.toStringUtf8();
        }

        private void clearAppId() {
            appId_ = getDefaultInstance().getAppId();
        }

        /**
         * <code>string app_account = 3;</code>
         */
        public String getAppAccount() {
            return appAccount_;
        }

        /**
         * <code>string app_account = 3;</code>
         */
        public ByteString
        getAppAccountBytes() {
            return ByteString.copyFromUtf8(appAccount_);
        }

        private void setAppAccount(String value) {
            Objects.requireNonNull(value);
            // app_account is field 3, written under tag 26 when non-empty.
            appAccount_ = value;
        }

        private void setAppAccountBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            appAccount_ = value.toStringUtf8();
        }

        private void clearAppAccount() {
            appAccount_ = getDefaultInstance().getAppAccount();
        }

        /**
         * <code>string im_user_id = 4;</code>
         */
        public String getImUserId() {
            return imUserId_;
        }

        /**
         * <code>string im_user_id = 4;</code>
         */
        public ByteString
        getImUserIdBytes() {
            return ByteString.copyFromUtf8(imUserId_);
        }

        private void setImUserId(String value) {
            Objects.requireNonNull(value);
            // im_user_id is field 4, tag 34 on the wire.
            imUserId_ = value;
        }

        private void setImUserIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            imUserId_ = value.toStringUtf8();
        }

        private void clearImUserId() {
            imUserId_ = getDefaultInstance().getImUserId();
        }

        /**
         * <code>string token = 5;</code>
         */
        public String getToken() {
            return token_;
        }

        /**
         * <code>string token = 5;</code>
         */
        public ByteString
        getTokenBytes() {
            return ByteString.copyFromUtf8(token_);
        }

        private void setToken(String value) {
            Objects.requireNonNull(value);
            // token is field 5, tag 42; it is stored as given with no check beyond the null test.
            token_ = value;
        }

        private void setTokenBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            token_ = value.toStringUtf8();
        }

        private void clearToken() {
            token_ = getDefaultInstance().getToken();
        }

        /**
         * <code>string sso_code = 6;</code>
         */
        public String getSsoCode() {
            return ssoCode_;
        }

        /**
         * <code>string sso_code = 6;</code>
         */
        public ByteString
        getSsoCodeBytes() {
            return ByteString.copyFromUtf8(ssoCode_);
        }

        private void setSsoCode(String value) {
            Objects.requireNonNull(value);
            // sso_code is field 6, tag 50.
            ssoCode_ = value;
        }

        private void setSsoCodeBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            ssoCode_ = value.toStringUtf8();
        }

        private void clearSsoCode() {
            ssoCode_ = getDefaultInstance().getSsoCode();
        }

        /**
         * <code>string exp_time = 7;</code>
         */
        public String getExpTime() {
            return expTime_;
        }

        /**
         * <code>string exp_time = 7;</code>
         */
        public ByteString
        getExpTimeBytes() {
            return ByteString.copyFromUtf8(expTime_);
        }

        private void setExpTime(String value) {
            Objects.requireNonNull(value);
            // exp_time is text here: any string is accepted, with no check that it reads as a
            // time; field 7, tag 58.
            expTime_ = value;
        }

        private void setExpTimeBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            expTime_ = value.toStringUtf8();
        }

        private void clearExpTime() {
            expTime_ = getDefaultInstance().getExpTime();
        }

        /**
         * <code>string device_id = 8;</code>
         */
        public String getDeviceId() {
            return deviceId_;
        }

        /**
         * <code>string device_id = 8;</code>
         */
        public ByteString
        getDeviceIdBytes() {
            return ByteString.copyFromUtf8(deviceId_);
        }

        private void setDeviceId(String value) {
            Objects.requireNonNull(value);
            // device_id is field 8, tag 66.
            deviceId_ = value;
        }

        private void setDeviceIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceId_ = value.toStringUtf8();
        }

        private void clearDeviceId() {
            deviceId_ = getDefaultInstance().getDeviceId();
        }

        /**
         * <code>string device_name = 9;</code>
         */
        public String getDeviceName() {
            return deviceName_;
        }

        /**
         * <code>string device_name = 9;</code>
         */
        public ByteString
        getDeviceNameBytes() {
            return ByteString.copyFromUtf8(deviceName_);
        }

        private void setDeviceName(String value) {
            Objects.requireNonNull(value);
            // device_name is field 9, tag 74.
            deviceName_ = value;
        }

        private void setDeviceNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            deviceName_ = value.toStringUtf8();
        }

        private void clearDeviceName() {
            deviceName_ = getDefaultInstance().getDeviceName();
        }

        /**
         * <code>string os_version = 10;</code>
         */
        public String getOsVersion() {
            return osVersion_;
        }

        /**
         * <code>string os_version = 10;</code>
         */
        public ByteString
        getOsVersionBytes() {
            return ByteString.copyFromUtf8(osVersion_);
        }

        private void setOsVersion(String value) {
            Objects.requireNonNull(value);
            // os_version is field 10, tag 82.
            osVersion_ = value;
        }

        private void setOsVersionBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            osVersion_ = value.toStringUtf8();
        }

        private void clearOsVersion() {
            osVersion_ = getDefaultInstance().getOsVersion();
        }

        /**
         * <code>string package_name = 11;</code>
         */
        public String getPackageName() {
            return packageName_;
        }

        /**
         * <code>string package_name = 11;</code>
         */
        public ByteString
        getPackageNameBytes() {
            return ByteString.copyFromUtf8(packageName_);
        }

        private void setPackageName(String value) {
            Objects.requireNonNull(value);
            // package_name is field 11, tag 90.
            packageName_ = value;
        }

        private void setPackageNameBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            packageName_ = value.toStringUtf8();
        }

        private void clearPackageName() {
            packageName_ = getDefaultInstance().getPackageName();
        }

        /**
         * <code>string language = 12;</code>
         */
        public String getLanguage() {
            return language_;
        }

        /**
         * <code>string language = 12;</code>
         */
        public ByteString
        getLanguageBytes() {
            return ByteString.copyFromUtf8(language_);
        }

        private void setLanguage(String value) {
            Objects.requireNonNull(value);
            // language is field 12, tag 98, the highest field number in this message.
            language_ = value;
        }

        private void setLanguageBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            language_ = value.toStringUtf8();
        }

        private void clearLanguage() {
            // Back to "", so field 12 is no longer written.
            language_ = getDefaultInstance().getLanguage();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Same dispatch as SendBody's, for a message with twelve strings and no oneof.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SendBindUser();
                }
                case IS_INITIALIZED: {
                    // No field is required, so there is nothing to check; the shared default is
                    // returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Every field is a String, which cannot be changed in place, so freezing needs
                    // no work.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SendBindUser other = (SendBindUser) arg1;
                    // For a merge, a non-empty string in other replaces this one and an empty one
                    // keeps this one: merging {msgId "a", token ""} with {msgId "", token "t"}
                    // gives msgId "a", token "t".
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    appId_ = visitor.visitString(!appId_.isEmpty(), appId_,
                            !other.appId_.isEmpty(), other.appId_);
                    appAccount_ = visitor.visitString(!appAccount_.isEmpty(), appAccount_,
                            !other.appAccount_.isEmpty(), other.appAccount_);
                    imUserId_ = visitor.visitString(!imUserId_.isEmpty(), imUserId_,
                            !other.imUserId_.isEmpty(), other.imUserId_);
                    token_ = visitor.visitString(!token_.isEmpty(), token_,
                            !other.token_.isEmpty(), other.token_);
                    ssoCode_ = visitor.visitString(!ssoCode_.isEmpty(), ssoCode_,
                            !other.ssoCode_.isEmpty(), other.ssoCode_);
                    expTime_ = visitor.visitString(!expTime_.isEmpty(), expTime_,
                            !other.expTime_.isEmpty(), other.expTime_);
                    deviceId_ = visitor.visitString(!deviceId_.isEmpty(), deviceId_,
                            !other.deviceId_.isEmpty(), other.deviceId_);
                    deviceName_ = visitor.visitString(!deviceName_.isEmpty(), deviceName_,
                            !other.deviceName_.isEmpty(), other.deviceName_);
                    osVersion_ = visitor.visitString(!osVersion_.isEmpty(), osVersion_,
                            !other.osVersion_.isEmpty(), other.osVersion_);
                    packageName_ = visitor.visitString(!packageName_.isEmpty(), packageName_,
                            !other.packageName_.isEmpty(), other.packageName_);
                    language_ = visitor.visitString(!language_.isEmpty(), language_,
                            !other.language_.isEmpty(), other.language_);
                    // With no oneof there is no case number to copy, so this merge-only branch has
                    // no body.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                // Reads strings until the input ends; a field that appears twice keeps its last
                // value, since each case just assigns.
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Tag 10 is field 1, length-delimited; readStringRequireUtf8
                                    // fails with InvalidProtocolBufferException on invalid UTF-8
                                    // instead of substituting characters.
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 18: {
                                    String s = input.readStringRequireUtf8();

                                    appId_ = s;
                                    break;
                                }
                                case 26: {
                                    String s = input.readStringRequireUtf8();

                                    appAccount_ = s;
                                    break;
                                }
                                case 34: {
                                    String s = input.readStringRequireUtf8();

                                    imUserId_ = s;
                                    break;
                                }
                                case 42: {
                                    String s = input.readStringRequireUtf8();

                                    token_ = s;
                                    break;
                                }
                                case 50: {
                                    String s = input.readStringRequireUtf8();

                                    ssoCode_ = s;
                                    break;
                                }
                                case 58: {
                                    String s = input.readStringRequireUtf8();

                                    expTime_ = s;
                                    break;
                                }
                                // Tag 66 is (8 << 3) | 2, device_id.
                                case 66: {
                                    String s = input.readStringRequireUtf8();

                                    deviceId_ = s;
                                    break;
                                }
                                case 74: {
                                    String s = input.readStringRequireUtf8();

                                    deviceName_ = s;
                                    break;
                                }
                                case 82: {
                                    String s = input.readStringRequireUtf8();

                                    osVersion_ = s;
                                    break;
                                }
                                case 90: {
                                    String s = input.readStringRequireUtf8();

                                    packageName_ = s;
                                    break;
                                }
                                // Tag 98 is (12 << 3) | 2, language.
                                case 98: {
                                    String s = input.readStringRequireUtf8();

                                    language_ = s;
                                    break;
                                }
                                default: {
                                    // Anything else, including a known field number sent with
                                    // another wire type, is skipped and discarded.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Wrapped because dynamicMethod declares no checked exceptions; the
                            // partly filled message travels with the cause.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures are recast as InvalidProtocolBufferException before
                            // wrapping.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached when the parse loop ends, by falling through.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the one shared parser under the class lock.
                    if (PARSER == null) {
                        synchronized (SendBindUser.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Sums the encoded size of each non-empty string and caches it; -1 in the cache means
            // not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: msgId "x1" alone gives 1 tag byte, 1 length byte and 2 data bytes, 4 in
            // all; the length counts UTF-8 bytes, so a character that encodes to two bytes adds
            // two.
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!appId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getAppId());
            }
            if (!appAccount_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getAppAccount());
            }
            if (!imUserId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getImUserId());
            }
            if (!token_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(5, getToken());
            }
            if (!ssoCode_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(6, getSsoCode());
            }
            if (!expTime_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(7, getExpTime());
            }
            if (!deviceId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(8, getDeviceId());
            }
            if (!deviceName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(9, getDeviceName());
            }
            if (!osVersion_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(10, getOsVersion());
            }
            if (!packageName_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(11, getPackageName());
            }
            if (!language_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(12, getLanguage());
            }
            // Cached for later calls; the private setters do not reset it.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Conditions mirror getSerializedSize field for field, in ascending field order; an
            // empty string writes nothing.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            if (!appId_.isEmpty()) {
                output.writeString(2, getAppId());
            }
            if (!appAccount_.isEmpty()) {
                output.writeString(3, getAppAccount());
            }
            if (!imUserId_.isEmpty()) {
                output.writeString(4, getImUserId());
            }
            if (!token_.isEmpty()) {
                output.writeString(5, getToken());
            }
            if (!ssoCode_.isEmpty()) {
                output.writeString(6, getSsoCode());
            }
            if (!expTime_.isEmpty()) {
                output.writeString(7, getExpTime());
            }
            if (!deviceId_.isEmpty()) {
                output.writeString(8, getDeviceId());
            }
            if (!deviceName_.isEmpty()) {
                output.writeString(9, getDeviceName());
            }
            if (!osVersion_.isEmpty()) {
                output.writeString(10, getOsVersion());
            }
            if (!packageName_.isEmpty()) {
                output.writeString(11, getPackageName());
            }
            if (!language_.isEmpty()) {
                output.writeString(12, getLanguage());
            }
        }

        /**
         * Protobuf type {@code SendBindUser}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendBindUser, Builder> implements
                SendBindUserOrBuilder {
            private Builder() {
                // Starts on the frozen default; copyOnWrite moves to a private instance before the
                // first change.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public String getMsgId() {
                // Reads the wrapped instance directly, without a copy.
                return instance.getMsgId();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgId(
                    String value) {
                // copyOnWrite first, so a message already built from this builder keeps its msgId.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public ByteString
            getMsgIdBytes() {
                // Fresh UTF-8 bytes of the current msgId.
                return instance.getMsgIdBytes();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                // Invalid UTF-8 is rejected by the instance setter after copyOnWrite has run,
                // leaving the field as it was.
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder clearMsgId() {
                // Back to "", so msg_id is no longer encoded.
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>string app_id = 2;</code>
             */
            public String getAppId() {
                return instance.getAppId();
            }

            /**
             * <code>string app_id = 2;</code>
             */
            public Builder setAppId(
                    String value) {
                // Stores appId; null fails in the instance setter.
                copyOnWrite();
                instance.setAppId(value);
                return this;
            }

            /**
             * <code>string app_id = 2;</code>
             */
            public ByteString
            getAppIdBytes() {
                return instance.getAppIdBytes();
            }

            /**
             * <code>string app_id = 2;</code>
             */
            public Builder setAppIdBytes(
                    ByteString value) {
                // Accepts only valid UTF-8 bytes.
                copyOnWrite();
                instance.setAppIdBytes(value);
                return this;
            }

            /**
             * <code>string app_id = 2;</code>
             */
            public Builder clearAppId() {
                // Resets appId to "".
                copyOnWrite();
                instance.clearAppId();
                return this;
            }

            /**
             * <code>string app_account = 3;</code>
             */
            public String getAppAccount() {
                return instance.getAppAccount();
            }

            /**
             * <code>string app_account = 3;</code>
             */
            public Builder setAppAccount(
                    String value) {
                // Stores appAccount; null fails in the instance setter.
                copyOnWrite();
                instance.setAppAccount(value);
                return this;
            }

            /**
             * <code>string app_account = 3;</code>
             */
            public ByteString
            getAppAccountBytes() {
                return instance.getAppAccountBytes();
            }

            /**
             * <code>string app_account = 3;</code>
             */
            public Builder setAppAccountBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setAppAccountBytes(value);
                return this;
            }

            /**
             * <code>string app_account = 3;</code>
             */
            public Builder clearAppAccount() {
                // Resets appAccount to "".
                copyOnWrite();
                instance.clearAppAccount();
                return this;
            }

            /**
             * <code>string im_user_id = 4;</code>
             */
            public String getImUserId() {
                return instance.getImUserId();
            }

            /**
             * <code>string im_user_id = 4;</code>
             */
            public Builder setImUserId(
                    String value) {
                // Stores imUserId as given.
                copyOnWrite();
                instance.setImUserId(value);
                return this;
            }

            /**
             * <code>string im_user_id = 4;</code>
             */
            public ByteString
            getImUserIdBytes() {
                return instance.getImUserIdBytes();
            }

            /**
             * <code>string im_user_id = 4;</code>
             */
            public Builder setImUserIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setImUserIdBytes(value);
                return this;
            }

            /**
             * <code>string im_user_id = 4;</code>
             */
            public Builder clearImUserId() {
                // Resets imUserId to "".
                copyOnWrite();
                instance.clearImUserId();
                return this;
            }

            /**
             * <code>string token = 5;</code>
             */
            public String getToken() {
                return instance.getToken();
            }

            /**
             * <code>string token = 5;</code>
             */
            public Builder setToken(
                    String value) {
                // Stores token with no trimming or validation beyond the null check.
                copyOnWrite();
                instance.setToken(value);
                return this;
            }

            /**
             * <code>string token = 5;</code>
             */
            public ByteString
            getTokenBytes() {
                return instance.getTokenBytes();
            }

            /**
             * <code>string token = 5;</code>
             */
            public Builder setTokenBytes(
                    ByteString value) {
                // Token bytes must be valid UTF-8, or the call fails and the field stays as it
                // was.
                copyOnWrite();
                instance.setTokenBytes(value);
                return this;
            }

            /**
             * <code>string token = 5;</code>
             */
            public Builder clearToken() {
                // Resets token to "", removing field 5 from the encoding.
                copyOnWrite();
                instance.clearToken();
                return this;
            }

            /**
             * <code>string sso_code = 6;</code>
             */
            public String getSsoCode() {
                return instance.getSsoCode();
            }

            /**
             * <code>string sso_code = 6;</code>
             */
            public Builder setSsoCode(
                    String value) {
                // Stores ssoCode as given.
                copyOnWrite();
                instance.setSsoCode(value);
                return this;
            }

            /**
             * <code>string sso_code = 6;</code>
             */
            public ByteString
            getSsoCodeBytes() {
                return instance.getSsoCodeBytes();
            }

            /**
             * <code>string sso_code = 6;</code>
             */
            public Builder setSsoCodeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setSsoCodeBytes(value);
                return this;
            }

            /**
             * <code>string sso_code = 6;</code>
             */
            public Builder clearSsoCode() {
                // Resets ssoCode to "".
                copyOnWrite();
                instance.clearSsoCode();
                return this;
            }

            /**
             * <code>string exp_time = 7;</code>
             */
            public String getExpTime() {
                return instance.getExpTime();
            }

            /**
             * <code>string exp_time = 7;</code>
             */
            public Builder setExpTime(
                    String value) {
                // Stores expTime as free text.
                copyOnWrite();
                instance.setExpTime(value);
                return this;
            }

            /**
             * <code>string exp_time = 7;</code>
             */
            public ByteString
            getExpTimeBytes() {
                return instance.getExpTimeBytes();
            }

            /**
             * <code>string exp_time = 7;</code>
             */
            public Builder setExpTimeBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setExpTimeBytes(value);
                return this;
            }

            /**
             * <code>string exp_time = 7;</code>
             */
            public Builder clearExpTime() {
                // Resets expTime to "".
                copyOnWrite();
                instance.clearExpTime();
                return this;
            }

            /**
             * <code>string device_id = 8;</code>
             */
            public String getDeviceId() {
                return instance.getDeviceId();
            }

            /**
             * <code>string device_id = 8;</code>
             */
            public Builder setDeviceId(
                    String value) {
                // Stores deviceId as given.
                copyOnWrite();
                instance.setDeviceId(value);
                return this;
            }

            /**
             * <code>string device_id = 8;</code>
             */
            public ByteString
            getDeviceIdBytes() {
                return instance.getDeviceIdBytes();
            }

            /**
             * <code>string device_id = 8;</code>
             */
            public Builder setDeviceIdBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceIdBytes(value);
                return this;
            }

            /**
             * <code>string device_id = 8;</code>
             */
            public Builder clearDeviceId() {
                // Resets deviceId to "".
                copyOnWrite();
                instance.clearDeviceId();
                return this;
            }

            /**
             * <code>string device_name = 9;</code>
             */
            public String getDeviceName() {
                return instance.getDeviceName();
            }

            /**
             * <code>string device_name = 9;</code>
             */
            public Builder setDeviceName(
                    String value) {
                // Stores deviceName as given.
                copyOnWrite();
                instance.setDeviceName(value);
                return this;
            }

            /**
             * <code>string device_name = 9;</code>
             */
            public ByteString
            getDeviceNameBytes() {
                return instance.getDeviceNameBytes();
            }

            /**
             * <code>string device_name = 9;</code>
             */
            public Builder setDeviceNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setDeviceNameBytes(value);
                return this;
            }

            /**
             * <code>string device_name = 9;</code>
             */
            public Builder clearDeviceName() {
                // Resets deviceName to "".
                copyOnWrite();
                instance.clearDeviceName();
                return this;
            }

            /**
             * <code>string os_version = 10;</code>
             */
            public String getOsVersion() {
                return instance.getOsVersion();
            }

            /**
             * <code>string os_version = 10;</code>
             */
            public Builder setOsVersion(
                    String value) {
                // Stores osVersion as given.
                copyOnWrite();
                instance.setOsVersion(value);
                return this;
            }

            /**
             * <code>string os_version = 10;</code>
             */
            public ByteString
            getOsVersionBytes() {
                return instance.getOsVersionBytes();
            }

            /**
             * <code>string os_version = 10;</code>
             */
            public Builder setOsVersionBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setOsVersionBytes(value);
                return this;
            }

            /**
             * <code>string os_version = 10;</code>
             */
            public Builder clearOsVersion() {
                // Resets osVersion to "".
                copyOnWrite();
                instance.clearOsVersion();
                return this;
            }

            /**
             * <code>string package_name = 11;</code>
             */
            public String getPackageName() {
                return instance.getPackageName();
            }

            /**
             * <code>string package_name = 11;</code>
             */
            public Builder setPackageName(
                    String value) {
                // Stores packageName as given.
                copyOnWrite();
                instance.setPackageName(value);
                return this;
            }

            /**
             * <code>string package_name = 11;</code>
             */
            public ByteString
            getPackageNameBytes() {
                return instance.getPackageNameBytes();
            }

            /**
             * <code>string package_name = 11;</code>
             */
            public Builder setPackageNameBytes(
                    ByteString value) {
                copyOnWrite();
                instance.setPackageNameBytes(value);
                return this;
            }

            /**
             * <code>string package_name = 11;</code>
             */
            public Builder clearPackageName() {
                // Resets packageName to "".
                copyOnWrite();
                instance.clearPackageName();
                return this;
            }

            /**
             * <code>string language = 12;</code>
             */
            public String getLanguage() {
                return instance.getLanguage();
            }

            /**
             * <code>string language = 12;</code>
             */
            public Builder setLanguage(
                    String value) {
                // Stores language as given.
                copyOnWrite();
                instance.setLanguage(value);
                return this;
            }

            /**
             * <code>string language = 12;</code>
             */
            public ByteString
            getLanguageBytes() {
                return instance.getLanguageBytes();
            }

            /**
             * <code>string language = 12;</code>
             */
            public Builder setLanguageBytes(
                    ByteString value) {
                // Language bytes must be valid UTF-8.
                copyOnWrite();
                instance.setLanguageBytes(value);
                return this;
            }

            /**
             * <code>string language = 12;</code>
             */
            public Builder clearLanguage() {
                // Resets language to "", the last of the twelve clear methods.
                copyOnWrite();
                instance.clearLanguage();
                return this;
            }
        }
    }

    /**
     * Read view of SendPong's two fields: msg_id text and a 64-bit timestamp.
     */
    public interface SendPongOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string msg_id = 1;</code>
         */
        String getMsgId();

        /**
         * <code>string msg_id = 1;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>int64 timestamp = 2;</code>
         */
        long getTimestamp();
    }

    /**
     * Protobuf type {@code SendPong}
     */
    public static final class SendPong extends
            GeneratedMessageLite<
                    SendPong, SendPong.Builder> implements
            SendPongOrBuilder {
        /**
         * msg_id is field 1, tag 10; timestamp is field 2 encoded as a varint, tag (2 << 3) | 0 =
         * 16.
         */
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int TIMESTAMP_FIELD_NUMBER = 2;
        /**
         * Frozen instance with msgId "" and timestamp 0.
         */
        private static final SendPong DEFAULT_INSTANCE;
        /**
         * Lazily created shared parser.
         */
        private static volatile Parser<SendPong> PARSER;

        static {
            DEFAULT_INSTANCE = new SendPong();
            // Frozen at class load, before anything can hand it out.
            DEFAULT_INSTANCE.makeImmutable();
        }

        private String msgId_;
        /**
         * Starts at 0 without an assignment; 0 means unset and is not written.
         */
        private long timestamp_;

        private SendPong() {
            // Only the string needs an explicit default; the long already starts at 0.
            msgId_ = "";
        }

        public static SendPong getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendPong> parser() {
            // Shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendPong parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Each parse helper fills a new instance from DEFAULT_INSTANCE through
            // MERGE_FROM_STREAM.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendPong parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendPong parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendPong parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendPong parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendPong parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendPong parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read, for several pongs on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendPong parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendPong parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendPong parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the frozen default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendPong prototype) {
            // Builder pre-filled from the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public String getMsgId() {
            // "" when unset.
            return msgId_;
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // New UTF-8 encoding on each call.
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(String value) {
            // Null is refused.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void setMsgIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before the field changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * <code>int64 timestamp = 2;</code>
         */
        public long getTimestamp() {
            // 0 when unset or when 0 was set; the two cannot be told apart.
            return timestamp_;
        }

        private void setTimestamp(long value) {
            // Any long is accepted; negative values are legal but take ten bytes as int64 varints.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Back to 0, so field 2 is no longer written.
            timestamp_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Dispatch for the runtime, as in the other messages; SendPong has no oneof and no
            // required fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SendPong();
                }
                case IS_INITIALIZED: {
                    // Nothing is required, so the default instance is returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // A String and a long need no freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SendPong other = (SendPong) arg1;
                    // A merge takes other's msgId when non-empty and other's timestamp when
                    // non-zero; a timestamp of 0 in other cannot overwrite one already set.
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0, timestamp_,
                            other.timestamp_ != 0, other.timestamp_);
                    // No oneof, so no case number to copy.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads fields until end of input; a repeated field keeps its last value.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Tag 10, msg_id, with strict UTF-8 checking.
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 16: {

                                    // Tag 16: readInt64 reads a varint and keeps the full 64 bits.
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                default: {
                                    // Unknown or mistyped fields are skipped and not kept; an
                                    // end-group tag stops the loop.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException carrying the partly read
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures are recast as InvalidProtocolBufferException first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling out of the parse loop.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (SendPong.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: msgId "ab" and timestamp 300 give 1 + 1 + 2 = 4 for the string plus 1 tag
            // byte and 2 varint bytes for 300, since it exceeds 127, 7 in all.
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            // A timestamp of 0 adds nothing.
            if (timestamp_ != 0) {
                size += CodedOutputStream
                        .computeInt64Size(2, timestamp_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same conditions as getSerializedSize, in field order.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            if (timestamp_ != 0) {
                // A negative timestamp is written as a ten-byte varint.
                output.writeInt64(2, timestamp_);
            }
        }

        /**
         * Protobuf type {@code SendPong}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendPong, Builder> implements
                SendPongOrBuilder {
            private Builder() {
                // Starts on the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public String getMsgId() {
                // Reads the wrapped instance directly.
                return instance.getMsgId();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgId(
                    String value) {
                // copyOnWrite before the change keeps built messages as they were.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                // Only valid UTF-8 bytes are accepted.
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder clearMsgId() {
                // Resets msgId to "".
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>int64 timestamp = 2;</code>
             */
            public long getTimestamp() {
                // Current timestamp of the instance being built.
                return instance.getTimestamp();
            }

            /**
             * <code>int64 timestamp = 2;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores any long; copyOnWrite runs first.
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            /**
             * <code>int64 timestamp = 2;</code>
             */
            public Builder clearTimestamp() {
                // Resets timestamp to 0, dropping field 2 from the encoding.
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }
        }
    }

    /**
     * Read view of SendCommand's three strings: msg_id, command and content.
     */
    public interface SendCommandOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string msg_id = 1;</code>
         */
        String getMsgId();

        /**
         * <code>string msg_id = 1;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>string command = 2;</code>
         */
        String getCommand();

        /**
         * <code>string command = 2;</code>
         */
        ByteString
        getCommandBytes();

        /**
         * <code>string content = 3;</code>
         */
        String getContent();

        /**
         * <code>string content = 3;</code>
         */
        ByteString
        getContentBytes();
    }

    /**
     * Protobuf type {@code SendCommand}
     */
    public static final class SendCommand extends
            GeneratedMessageLite<
                    SendCommand, SendCommand.Builder> implements
            SendCommandOrBuilder {
        /**
         * Fields 1 to 3, all strings, under tags 10, 18 and 26.
         */
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int COMMAND_FIELD_NUMBER = 2;
        public static final int CONTENT_FIELD_NUMBER = 3;
        /**
         * Frozen instance with all three strings empty.
         */
        private static final SendCommand DEFAULT_INSTANCE;
        /**
         * Lazily created shared parser.
         */
        private static volatile Parser<SendCommand> PARSER;

        static {
            DEFAULT_INSTANCE = new SendCommand();
            // Frozen at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * All three strings start as ""; none is ever null through the shown setters or the
         * parser.
         */
        private String msgId_;
        private String command_;
        private String content_;

        private SendCommand() {
            // Empty strings mean unset and are not encoded.
            msgId_ = "";
            command_ = "";
            content_ = "";
        }

        public static SendCommand getDefaultInstance() {
            // Same frozen instance on every call.
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendCommand> parser() {
            // Shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendCommand parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parse helpers fill a new instance through MERGE_FROM_STREAM, with DEFAULT_INSTANCE
            // as prototype.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendCommand parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendCommand parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendCommand parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendCommand parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendCommand parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendCommand parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read, so several commands can share one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendCommand parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendCommand parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendCommand parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the frozen default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendCommand prototype) {
            // Builder pre-filled from the prototype's non-empty strings.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public String getMsgId() {
            // "" when unset.
            return msgId_;
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // Encodes msgId to UTF-8 on each call.
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(String value) {
            // Null is refused.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void setMsgIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before the field changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * <code>string command = 2;</code>
         */
        public String getCommand() {
            // The command text as stored; its values are not checked against any list here.
            return command_;
        }

        /**
         * <code>string command = 2;</code>
         */
        public ByteString
        getCommandBytes() {
            // UTF-8 bytes of the command, built on each call.
            return ByteString.copyFromUtf8(command_);
        }

        private void setCommand(String value) {
            // Any non-null string is accepted as the command.
            Objects.requireNonNull(value);
            command_ = value;
        }

        private void setCommandBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Command bytes must be valid UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            command_ = value.toStringUtf8();
        }

        private void clearCommand() {
            // Resets command to "".
            command_ = getDefaultInstance().getCommand();
        }

        /**
         * <code>string content = 3;</code>
         */
        public String getContent() {
            // Content text as stored; "" when unset.
            return content_;
        }

        /**
         * <code>string content = 3;</code>
         */
        public ByteString
        getContentBytes() {
            // UTF-8 bytes of the content, built on each call.
            return ByteString.copyFromUtf8(content_);
        }

        private void setContent(String value) {
            // Any non-null string is accepted as content.
            Objects.requireNonNull(value);
            content_ = value;
        }

        private void setContentBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Content bytes must be valid UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            content_ = value.toStringUtf8();
        }

        private void clearContent() {
            // Resets content to "".
            content_ = getDefaultInstance().getContent();
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Runtime dispatch for SendCommand, with no oneof and no required fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SendCommand();
                }
                case IS_INITIALIZED: {
                    // Nothing is required, so the default instance is returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Strings need no freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SendCommand other = (SendCommand) arg1;
                    // Merge example: {command "a", content ""} merged with {command "", content
                    // "b"} gives command "a" and content "b", because only non-empty strings in
                    // other replace.
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    command_ = visitor.visitString(!command_.isEmpty(), command_,
                            !other.command_.isEmpty(), other.command_);
                    content_ = visitor.visitString(!content_.isEmpty(), content_,
                            !other.content_.isEmpty(), other.content_);
                    // No oneof, so no case number to copy.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads until end of input; a repeated field keeps its last value.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Tag 10, msg_id.
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18 is (2 << 3) | 2, command.
                                    String s = input.readStringRequireUtf8();

                                    command_ = s;
                                    break;
                                }
                                case 26: {
                                    // Tag 26 is (3 << 3) | 2, content.
                                    String s = input.readStringRequireUtf8();

                                    content_ = s;
                                    break;
                                }
                                default: {
                                    // Other fields are skipped and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException carrying the partly read
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures are recast as InvalidProtocolBufferException first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling out of the parse loop.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (SendCommand.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: only command "ping" set gives 1 tag byte, 1 length byte and 4 data bytes, 6
            // in all.
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!command_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getCommand());
            }
            if (!content_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getContent());
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same conditions as getSerializedSize, in field order.
            if (!msgId_.isEmpty()) {
                output.writeString(1, getMsgId());
            }
            if (!command_.isEmpty()) {
                output.writeString(2, getCommand());
            }
            if (!content_.isEmpty()) {
                output.writeString(3, getContent());
            }
        }

        /**
         * Protobuf type {@code SendCommand}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendCommand, Builder> implements
                SendCommandOrBuilder {
            private Builder() {
                // Starts on the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public String getMsgId() {
                // Reads the wrapped instance directly.
                return instance.getMsgId();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgId(
                    String value) {
                // copyOnWrite before the change keeps built messages as they were.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                // Only valid UTF-8 bytes are accepted.
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder clearMsgId() {
                // Resets msgId to "".
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>string command = 2;</code>
             */
            public String getCommand() {
                // Current command of the instance being built.
                return instance.getCommand();
            }

            /**
             * <code>string command = 2;</code>
             */
            public Builder setCommand(
                    String value) {
                // Stores the command; null fails in the instance setter.
                copyOnWrite();
                instance.setCommand(value);
                return this;
            }

            /**
             * <code>string command = 2;</code>
             */
            public ByteString
            getCommandBytes() {
                return instance.getCommandBytes();
            }

            /**
             * <code>string command = 2;</code>
             */
            public Builder setCommandBytes(
                    ByteString value) {
                // Command bytes must be valid UTF-8.
                copyOnWrite();
                instance.setCommandBytes(value);
                return this;
            }

            /**
             * <code>string command = 2;</code>
             */
            public Builder clearCommand() {
                // Resets command to "".
                copyOnWrite();
                instance.clearCommand();
                return this;
            }

            /**
             * <code>string content = 3;</code>
             */
            public String getContent() {
                // Current content of the instance being built.
                return instance.getContent();
            }

            /**
             * <code>string content = 3;</code>
             */
            public Builder setContent(
                    String value) {
                // Stores the content; null fails in the instance setter.
                copyOnWrite();
                instance.setContent(value);
                return this;
            }

            /**
             * <code>string content = 3;</code>
             */
            public ByteString
            getContentBytes() {
                return instance.getContentBytes();
            }

            /**
             * <code>string content = 3;</code>
             */
            public Builder setContentBytes(
                    ByteString value) {
                // Content bytes must be valid UTF-8.
                copyOnWrite();
                instance.setContentBytes(value);
                return this;
            }

            /**
             * <code>string content = 3;</code>
             */
            public Builder clearContent() {
                // Resets content to "".
                copyOnWrite();
                instance.clearContent();
                return this;
            }
        }
    }

    /**
     * Read view of an acknowledgement: an AckType number, msg_id text and two 64-bit times.
     */
    public interface SendClientAckOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>.SendClientAck.AckType ack_type = 1;</code>
         */
        int getAckTypeValue();

        /**
         * <code>.SendClientAck.AckType ack_type = 1;</code>
         */
        SendClientAck.AckType getAckType();

        /**
         * <code>string msg_id = 2;</code>
         */
        String getMsgId();

        /**
         * <code>string msg_id = 2;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>int64 start_time = 3;</code>
         */
        long getStartTime();

        /**
         * <code>int64 last_time = 4;</code>
         */
        long getLastTime();
    }

    /**
     * Protobuf type {@code SendClientAck}
     */
    public static final class SendClientAck extends
            GeneratedMessageLite<
                    SendClientAck, SendClientAck.Builder> implements
            SendClientAckOrBuilder {
        /**
         * ack_type is field 1 (tag 8, varint), msg_id field 2 (tag 18), start_time field 3 (tag
         * 24) and last_time field 4 (tag 32).
         */
        public static final int ACK_TYPE_FIELD_NUMBER = 1;
        public static final int MSG_ID_FIELD_NUMBER = 2;
        public static final int START_TIME_FIELD_NUMBER = 3;
        public static final int LAST_TIME_FIELD_NUMBER = 4;
        /**
         * Frozen instance with ack type 0, msgId "" and both times 0.
         */
        private static final SendClientAck DEFAULT_INSTANCE;
        /**
         * Lazily created shared parser.
         */
        private static volatile Parser<SendClientAck> PARSER;

        static {
            DEFAULT_INSTANCE = new SendClientAck();
            // Frozen at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * Raw AckType number; numbers without a constant are kept and written back, as data_type
         * is in SendBody.
         */
        private int ackType_;
        private String msgId_;
        /**
         * start_time and last_time are plain longs, 0 when unset; nothing here checks how the two
         * relate.
         */
        private long startTime_;
        private long lastTime_;

        private SendClientAck() {
            // Only the string needs an explicit default.
            msgId_ = "";
        }

        public static SendClientAck getDefaultInstance() {
            // Same frozen instance on every call.
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendClientAck> parser() {
            // Shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendClientAck parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parse helpers fill a new instance through MERGE_FROM_STREAM.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendClientAck parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendClientAck parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendClientAck parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendClientAck parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendClientAck parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendClientAck parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read, for several acknowledgements on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendClientAck parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendClientAck parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendClientAck parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the frozen default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendClientAck prototype) {
            // Builder pre-filled from the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>.SendClientAck.AckType ack_type = 1;</code>
         */
        public int getAckTypeValue() {
            // Raw number, including ones AckType has no constant for.
            return ackType_;
        }

        /**
         * <code>.SendClientAck.AckType ack_type = 1;</code>
         */
        public AckType getAckType() {
            // forNumber gives null outside 0 to 3, turned into UNRECOGNIZED; with ackType_ = 7
            // this returns UNRECOGNIZED while getAckTypeValue returns 7.
            AckType result = AckType.forNumber(ackType_);
            return result == null ? AckType.UNRECOGNIZED : result;
        }

        private void setAckTypeValue(int value) {
            // No range check; any int is stored and later written.
            ackType_ = value;
        }

        private void setAckType(AckType value) {
            Objects.requireNonNull(value);
            // Stores the constant's number; UNRECOGNIZED would store -1.
            ackType_ = value.getNumber();
        }

        private void clearAckType() {
            // 0 is ONLINE_MSG, the default, so field 1 is then omitted.
            ackType_ = 0;
        }

        /**
         * <code>string msg_id = 2;</code>
         */
        public String getMsgId() {
            // "" when unset.
            return msgId_;
        }

        /**
         * <code>string msg_id = 2;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // UTF-8 bytes of msgId, built on each call.
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(String value) {
            Objects.requireNonNull(value);
            // Null is refused.
            msgId_ = value;
        }

        private void setMsgIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            // Invalid UTF-8 is rejected before the field changes.
            msgId_ = value.toStringUtf8();
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * <code>int64 start_time = 3;</code>
         */
        public long getStartTime() {
            // 0 when unset.
            return startTime_;
        }

        private void setStartTime(long value) {
            // Any long is accepted.
            startTime_ = value;
        }

        private void clearStartTime() {
            // Back to 0, so field 3 is no longer written.
            startTime_ = 0L;
        }

        /**
         * <code>int64 last_time = 4;</code>
         */
        public long getLastTime() {
            // 0 when unset.
            return lastTime_;
        }

        private void setLastTime(long value) {
            // Any long is accepted, with no comparison to start_time.
            lastTime_ = value;
        }

        private void clearLastTime() {
            // Back to 0, so field 4 is no longer written.
            lastTime_ = 0L;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Runtime dispatch for SendClientAck, with no oneof and no required fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SendClientAck();
                }
                case IS_INITIALIZED: {
                    // Nothing is required, so the default instance is returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Primitives and a String need no freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SendClientAck other = (SendClientAck) arg1;
                    // ackType_ 0 (ONLINE_MSG) counts as unset for the merge, so merging a value
                    // whose ack type is ONLINE_MSG cannot replace an OFFLINE_MSG already held.
                    ackType_ = visitor.visitInt(ackType_ != 0, ackType_,
                            other.ackType_ != 0, other.ackType_);
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    // The same zero-means-unset rule applies to both times.
                    startTime_ = visitor.visitLong(startTime_ != 0, startTime_,
                            other.startTime_ != 0, other.startTime_);
                    lastTime_ = visitor.visitLong(lastTime_ != 0, lastTime_,
                            other.lastTime_ != 0, other.lastTime_);
                    // No oneof, so no case number to copy.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads until end of input; a repeated field keeps its last value.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 8: {
                                    // Tag 8: the enum is stored as a raw int without checking it
                                    // against AckType.
                                    int rawValue = input.readEnum();

                                    ackType_ = rawValue;
                                    break;
                                }
                                case 18: {
                                    // Tag 18, msg_id, with strict UTF-8 checking.
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 24: {

                                    // Tag 24 is (3 << 3) | 0, start_time as a varint.
                                    startTime_ = input.readInt64();
                                    break;
                                }
                                case 32: {

                                    // Tag 32 is (4 << 3) | 0, last_time as a varint.
                                    lastTime_ = input.readInt64();
                                    break;
                                }
                                default: {
                                    // Other fields are skipped and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException carrying the partly read
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures are recast as InvalidProtocolBufferException first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling out of the parse loop.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (SendClientAck.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // ack_type is skipped at 0. Example: OFFLINE_MSG (1) and start_time 100 with the rest
            // default give 2 bytes for the enum and 2 for the time, 4 in all.
            if (ackType_ != AckType.ONLINE_MSG.getNumber()) {
                size += CodedOutputStream
                        .computeEnumSize(1, ackType_);
            }
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getMsgId());
            }
            // A negative time costs 1 tag byte plus 10 varint bytes.
            if (startTime_ != 0) {
                size += CodedOutputStream
                        .computeInt64Size(3, startTime_);
            }
            if (lastTime_ != 0) {
                size += CodedOutputStream
                        .computeInt64Size(4, lastTime_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same conditions as getSerializedSize, in field order; ONLINE_MSG is never written
            // since its number is the default.
            if (ackType_ != AckType.ONLINE_MSG.getNumber()) {
                output.writeEnum(1, ackType_);
            }
            if (!msgId_.isEmpty()) {
                output.writeString(2, getMsgId());
            }
            if (startTime_ != 0) {
                output.writeInt64(3, startTime_);
            }
            if (lastTime_ != 0) {
                output.writeInt64(4, lastTime_);
            }
        }

        /**
         * Numbers 0 to 3 for the kind of acknowledgement, plus UNRECOGNIZED for anything else read
         * from the wire.
         */
        public enum AckType
                implements Internal.EnumLite {
            /**
             * <code>ONLINE_MSG = 0;</code>
             */
            ONLINE_MSG(0),
            /**
             * <code>OFFLINE_MSG = 1;</code>
             */
            OFFLINE_MSG(1),
            /**
             * <code>GROUP_ONLINE_MSG = 2;</code>
             */
            GROUP_ONLINE_MSG(2),
            /**
             * <code>GROUP_OFFLINE_MSG = 3;</code>
             */
            GROUP_OFFLINE_MSG(3),
            /**
             * Returned by getAckType for unknown numbers; its own number is -1.
             */
            UNRECOGNIZED(-1),
            ;

            /**
             * <code>ONLINE_MSG = 0;</code>
             */
            public static final int ONLINE_MSG_VALUE = 0;
            /**
             * <code>OFFLINE_MSG = 1;</code>
             */
            public static final int OFFLINE_MSG_VALUE = 1;
            /**
             * <code>GROUP_ONLINE_MSG = 2;</code>
             */
            public static final int GROUP_ONLINE_MSG_VALUE = 2;
            /**
             * <code>GROUP_OFFLINE_MSG = 3;</code>
             */
            public static final int GROUP_OFFLINE_MSG_VALUE = 3;
            /**
             * Lookup object for the runtime; delegates to forNumber, so unknown numbers give null.
             */
            private static final Internal.EnumLiteMap<
                    AckType> internalValueMap =
                    new Internal.EnumLiteMap<AckType>() {
                        @Override
                        public AckType findValueByNumber(int number) {
                            return AckType.forNumber(number);
                        }
                    };
            private final int value;

            AckType(int value) {
                this.value = value;
            }

            @Deprecated
            public static AckType valueOf(int value) {
                // Older name for forNumber with the same result.
                return forNumber(value);
            }

            public static AckType forNumber(int value) {
                // Maps 0 to 3 to constants; -1 falls to the default branch, so UNRECOGNIZED cannot
                // come back from here.
                switch (value) {
                    case 0:
                        return ONLINE_MSG;
                    case 1:
                        return OFFLINE_MSG;
                    case 2:
                        return GROUP_ONLINE_MSG;
                    case 3:
                        return GROUP_OFFLINE_MSG;
                    default:
                        // Null for any other number.
                        return null;
                }
            }

            public static Internal.EnumLiteMap<AckType> internalGetValueMap() {
                return internalValueMap;
            }

            @Override
            public final int getNumber() {
                // Returns the stored number, -1 for UNRECOGNIZED.
                return value;
            }
        }

        /**
         * Protobuf type {@code SendClientAck}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendClientAck, Builder> implements
                SendClientAckOrBuilder {
            private Builder() {
                // Starts on the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>.SendClientAck.AckType ack_type = 1;</code>
             */
            public int getAckTypeValue() {
                // Raw ack-type number of the instance being built.
                return instance.getAckTypeValue();
            }

            /**
             * <code>.SendClientAck.AckType ack_type = 1;</code>
             */
            public Builder setAckTypeValue(int value) {
                // Any int is stored after copyOnWrite.
                copyOnWrite();
                instance.setAckTypeValue(value);
                return this;
            }

            /**
             * <code>.SendClientAck.AckType ack_type = 1;</code>
             */
            public AckType getAckType() {
                // The ack type as a constant, UNRECOGNIZED for unknown numbers.
                return instance.getAckType();
            }

            /**
             * <code>.SendClientAck.AckType ack_type = 1;</code>
             */
            public Builder setAckType(AckType value) {
                // Null fails in the instance setter after copyOnWrite.
                copyOnWrite();
                instance.setAckType(value);
                return this;
            }

            /**
             * <code>.SendClientAck.AckType ack_type = 1;</code>
             */
            public Builder clearAckType() {
                // Resets to ONLINE_MSG, 0.
                copyOnWrite();
                instance.clearAckType();
                return this;
            }

            /**
             * <code>string msg_id = 2;</code>
             */
            public String getMsgId() {
                // Current msgId of the instance being built.
                return instance.getMsgId();
            }

            /**
             * <code>string msg_id = 2;</code>
             */
            public Builder setMsgId(
                    String value) {
                // Stores msgId; null fails in the instance setter.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            /**
             * <code>string msg_id = 2;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * <code>string msg_id = 2;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                // Only valid UTF-8 bytes are accepted.
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>string msg_id = 2;</code>
             */
            public Builder clearMsgId() {
                // Resets msgId to "".
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>int64 start_time = 3;</code>
             */
            public long getStartTime() {
                // Current start time of the instance being built.
                return instance.getStartTime();
            }

            /**
             * <code>int64 start_time = 3;</code>
             */
            public Builder setStartTime(long value) {
                // Stores any long after copyOnWrite.
                copyOnWrite();
                instance.setStartTime(value);
                return this;
            }

            /**
             * <code>int64 start_time = 3;</code>
             */
            public Builder clearStartTime() {
                // Resets start time to 0.
                copyOnWrite();
                instance.clearStartTime();
                return this;
            }

            /**
             * <code>int64 last_time = 4;</code>
             */
            public long getLastTime() {
                // Current last time of the instance being built.
                return instance.getLastTime();
            }

            /**
             * <code>int64 last_time = 4;</code>
             */
            public Builder setLastTime(long value) {
                // Stores any long after copyOnWrite.
                copyOnWrite();
                instance.setLastTime(value);
                return this;
            }

            /**
             * <code>int64 last_time = 4;</code>
             */
            public Builder clearLastTime() {
                // Resets last time to 0.
                copyOnWrite();
                instance.clearLastTime();
                return this;
            }
        }
    }

    /**
     * Read view of a direct message: id, sender and recipient accounts, payload text, a timestamp
     * and a fromSource number.
     */
    public interface SendMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string msg_id = 1;</code>
         */
        String getMsgId();

        /**
         * <code>string msg_id = 1;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>string from_account = 2;</code>
         */
        String getFromAccount();

        /**
         * <code>string from_account = 2;</code>
         */
        ByteString
        getFromAccountBytes();

        /**
         * <code>string to_account = 3;</code>
         */
        String getToAccount();

        /**
         * <code>string to_account = 3;</code>
         */
        ByteString
        getToAccountBytes();

        /**
         * <code>string payload = 4;</code>
         */
        String getPayload();

        /**
         * <code>string payload = 4;</code>
         */
        ByteString
        getPayloadBytes();

        /**
         * <code>int64 timestamp = 5;</code>
         */
        long getTimestamp();

        /**
         * <code>int32 fromSource = 6;</code>
         */
        int getFromSource();
    }

    /**
     * Protobuf type {@code SendMessage}
     */
    public static final class SendMessage extends
            GeneratedMessageLite<
                    SendMessage, SendMessage.Builder> implements
            SendMessageOrBuilder {
        /**
         * Fields 1 to 4 are strings under tags 10, 18, 26 and 34; timestamp is field 5 (tag 40)
         * and fromSource field 6 (tag 48), both varints.
         */
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int FROM_ACCOUNT_FIELD_NUMBER = 2;
        public static final int TO_ACCOUNT_FIELD_NUMBER = 3;
        public static final int PAYLOAD_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        /**
         * Matches the schema field fromSource, which is written without an underscore.
         */
        public static final int FROMSOURCE_FIELD_NUMBER = 6;
        /**
         * Frozen instance with empty strings and zero numbers.
         */
        private static final SendMessage DEFAULT_INSTANCE;
        /**
         * Lazily created shared parser.
         */
        private static volatile Parser<SendMessage> PARSER;

        static {
            DEFAULT_INSTANCE = new SendMessage();
            // Frozen at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The four strings start as "" and count as unset when empty.
         */
        private String msgId_;
        private String fromAccount_;
        private String toAccount_;
        private String payload_;
        private long timestamp_;
        /**
         * Signed int32 with 0 as unset; the code gives its values no meaning of their own.
         */
        private int fromSource_;

        private SendMessage() {
            // Only the strings need explicit defaults; the numbers start at 0.
            msgId_ = "";
            fromAccount_ = "";
            toAccount_ = "";
            payload_ = "";
        }

        public static SendMessage getDefaultInstance() {
            // Same frozen instance on every call.
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendMessage> parser() {
            // Shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parse helpers fill a new instance through MERGE_FROM_STREAM.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read, for several messages on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the frozen default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendMessage prototype) {
            // Builder pre-filled from the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public String getMsgId() {
            // "" when unset.
            return msgId_;
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // UTF-8 bytes of msgId, built on each call.
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(String value) {
            // Null is refused.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void setMsgIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before the field changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * <code>string from_account = 2;</code>
         */
        public String getFromAccount() {
            // Sender account as stored.
            return fromAccount_;
        }

        /**
         * <code>string from_account = 2;</code>
         */
        public ByteString
        getFromAccountBytes() {
            return ByteString.copyFromUtf8(fromAccount_);
        }

        private void setFromAccount(String value) {
            // Any non-null string is accepted as the sender account.
            Objects.requireNonNull(value);
            fromAccount_ = value;
        }

        private void setFromAccountBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            fromAccount_ = value.toStringUtf8();
        }

        private void clearFromAccount() {
            // Resets the sender account to "".
            fromAccount_ = getDefaultInstance().getFromAccount();
        }

        /**
         * <code>string to_account = 3;</code>
         */
        public String getToAccount() {
            // Recipient account as stored.
            return toAccount_;
        }

        /**
         * <code>string to_account = 3;</code>
         */
        public ByteString
        getToAccountBytes() {
            return ByteString.copyFromUtf8(toAccount_);
        }

        private void setToAccount(String value) {
            // Any non-null string is accepted as the recipient account.
            Objects.requireNonNull(value);
            toAccount_ = value;
        }

        private void setToAccountBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            toAccount_ = value.toStringUtf8();
        }

        private void clearToAccount() {
            // Resets the recipient account to "".
            toAccount_ = getDefaultInstance().getToAccount();
        }

        /**
         * <code>string payload = 4;</code>
         */
        public String getPayload() {
            // Payload text as stored.
            return payload_;
        }

        /**
         * <code>string payload = 4;</code>
         */
        public ByteString
        getPayloadBytes() {
            return ByteString.copyFromUtf8(payload_);
        }

        private void setPayload(String value) {
            // Payload is a String field: setPayloadBytes rejects bytes that are not valid UTF-8,
            // so arbitrary binary cannot be stored through it.
            Objects.requireNonNull(value);
            payload_ = value;
        }

        private void setPayloadBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            payload_ = value.toStringUtf8();
        }

        private void clearPayload() {
            // Resets the payload to "".
            payload_ = getDefaultInstance().getPayload();
        }

        /**
         * <code>int64 timestamp = 5;</code>
         */
        public long getTimestamp() {
            // 0 when unset.
            return timestamp_;
        }

        private void setTimestamp(long value) {
            // Any long is accepted.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Back to 0, so field 5 is no longer written.
            timestamp_ = 0L;
        }

        /**
         * <code>int32 fromSource = 6;</code>
         */
        public int getFromSource() {
            // 0 when unset.
            return fromSource_;
        }

        private void setFromSource(int value) {
            // Any int is accepted, negative values included.
            fromSource_ = value;
        }

        private void clearFromSource() {
            // Back to 0, so field 6 is no longer written.
            fromSource_ = 0;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Runtime dispatch for SendMessage, with no oneof and no required fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SendMessage();
                }
                case IS_INITIALIZED: {
                    // Nothing is required, so the default instance is returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Strings and primitives need no freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SendMessage other = (SendMessage) arg1;
                    // A merge takes each of other's strings that is non-empty and each number that
                    // is non-zero; fromSource 0 in other cannot overwrite a set value.
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    fromAccount_ = visitor.visitString(!fromAccount_.isEmpty(), fromAccount_,
                            !other.fromAccount_.isEmpty(), other.fromAccount_);
                    toAccount_ = visitor.visitString(!toAccount_.isEmpty(), toAccount_,
                            !other.toAccount_.isEmpty(), other.toAccount_);
                    payload_ = visitor.visitString(!payload_.isEmpty(), payload_,
                            !other.payload_.isEmpty(), other.payload_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0, timestamp_,
                            other.timestamp_ != 0, other.timestamp_);
                    fromSource_ = visitor.visitInt(fromSource_ != 0, fromSource_,
                            other.fromSource_ != 0, other.fromSource_);
                    // No oneof, so no case number to copy.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads until end of input; a repeated field keeps its last value.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Tag 10, msg_id.
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18, from_account.
                                    String s = input.readStringRequireUtf8();

                                    fromAccount_ = s;
                                    break;
                                }
                                case 26: {
                                    // Tag 26, to_account.
                                    String s = input.readStringRequireUtf8();

                                    toAccount_ = s;
                                    break;
                                }
                                case 34: {
                                    // Tag 34, payload.
                                    String s = input.readStringRequireUtf8();

                                    payload_ = s;
                                    break;
                                }
                                case 40: {

                                    // Tag 40 is (5 << 3) | 0, the timestamp as a 64-bit varint.
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 48: {

                                    // Tag 48 is (6 << 3) | 0; readInt32 keeps the low 32 bits of
                                    // the varint, so a negative fromSource arrives as ten bytes
                                    // and reads back intact.
                                    fromSource_ = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Other fields are skipped and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException carrying the partly read
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures are recast as InvalidProtocolBufferException first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling out of the parse loop.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (SendMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Example: msgId "m1", payload "hi" and timestamp 5 give 4 + 4 + 2 = 10 bytes.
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
            if (timestamp_ != 0) {
                size += CodedOutputStream
                        .computeInt64Size(5, timestamp_);
            }
            // fromSource -1 is sign-extended to 64 bits, so it costs 1 tag byte plus 10 varint
            // bytes, 11 in all; fromSource 3 costs 2.
            if (fromSource_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, fromSource_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same conditions as getSerializedSize, in field order.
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
            if (timestamp_ != 0) {
                output.writeInt64(5, timestamp_);
            }
            if (fromSource_ != 0) {
                output.writeInt32(6, fromSource_);
            }
        }

        /**
         * Protobuf type {@code SendMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendMessage, Builder> implements
                SendMessageOrBuilder {
            private Builder() {
                // Starts on the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public String getMsgId() {
                // Reads the wrapped instance directly.
                return instance.getMsgId();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgId(
                    String value) {
                // copyOnWrite before the change keeps built messages as they were.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                // Only valid UTF-8 bytes are accepted.
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder clearMsgId() {
                // Resets msgId to "".
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public String getFromAccount() {
                return instance.getFromAccount();
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public Builder setFromAccount(
                    String value) {
                // Stores the sender account; null fails in the instance setter.
                copyOnWrite();
                instance.setFromAccount(value);
                return this;
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public ByteString
            getFromAccountBytes() {
                return instance.getFromAccountBytes();
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public Builder setFromAccountBytes(
                    ByteString value) {
                // Sender bytes must be valid UTF-8.
                copyOnWrite();
                instance.setFromAccountBytes(value);
                return this;
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public Builder clearFromAccount() {
                // Resets the sender account to "".
                copyOnWrite();
                instance.clearFromAccount();
                return this;
            }

            /**
             * <code>string to_account = 3;</code>
             */
            public String getToAccount() {
                return instance.getToAccount();
            }

            /**
             * <code>string to_account = 3;</code>
             */
            public Builder setToAccount(
                    String value) {
                // Stores the recipient account; null fails in the instance setter.
                copyOnWrite();
                instance.setToAccount(value);
                return this;
            }

            /**
             * <code>string to_account = 3;</code>
             */
            public ByteString
            getToAccountBytes() {
                return instance.getToAccountBytes();
            }

            /**
             * <code>string to_account = 3;</code>
             */
            public Builder setToAccountBytes(
                    ByteString value) {
                // Recipient bytes must be valid UTF-8.
                copyOnWrite();
                instance.setToAccountBytes(value);
                return this;
            }

            /**
             * <code>string to_account = 3;</code>
             */
            public Builder clearToAccount() {
                // Resets the recipient account to "".
                copyOnWrite();
                instance.clearToAccount();
                return this;
            }

            /**
             * <code>string payload = 4;</code>
             */
            public String getPayload() {
                return instance.getPayload();
            }

            /**
             * <code>string payload = 4;</code>
             */
            public Builder setPayload(
                    String value) {
                // Stores the payload text.
                copyOnWrite();
                instance.setPayload(value);
                return this;
            }

            /**
             * <code>string payload = 4;</code>
             */
            public ByteString
            getPayloadBytes() {
                return instance.getPayloadBytes();
            }

            /**
             * <code>string payload = 4;</code>
             */
            public Builder setPayloadBytes(
                    ByteString value) {
                // Payload bytes must be valid UTF-8.
                copyOnWrite();
                instance.setPayloadBytes(value);
                return this;
            }

            /**
             * <code>string payload = 4;</code>
             */
            public Builder clearPayload() {
                // Resets the payload to "".
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

            /**
             * <code>int64 timestamp = 5;</code>
             */
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * <code>int64 timestamp = 5;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores any long as the timestamp.
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            /**
             * <code>int64 timestamp = 5;</code>
             */
            public Builder clearTimestamp() {
                // Resets the timestamp to 0.
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>int32 fromSource = 6;</code>
             */
            public int getFromSource() {
                return instance.getFromSource();
            }

            /**
             * <code>int32 fromSource = 6;</code>
             */
            public Builder setFromSource(int value) {
                // Stores any int as fromSource.
                copyOnWrite();
                instance.setFromSource(value);
                return this;
            }

            /**
             * <code>int32 fromSource = 6;</code>
             */
            public Builder clearFromSource() {
                // Resets fromSource to 0.
                copyOnWrite();
                instance.clearFromSource();
                return this;
            }
        }
    }

    /**
     * Read view of a group message: like SendMessage, but with group_id in place of to_account at
     * field 3.
     */
    public interface SendGroupMessageOrBuilder extends
            MessageLiteOrBuilder {

        /**
         * <code>string msg_id = 1;</code>
         */
        String getMsgId();

        /**
         * <code>string msg_id = 1;</code>
         */
        ByteString
        getMsgIdBytes();

        /**
         * <code>string from_account = 2;</code>
         */
        String getFromAccount();

        /**
         * <code>string from_account = 2;</code>
         */
        ByteString
        getFromAccountBytes();

        /**
         * <code>string group_id = 3;</code>
         */
        String getGroupId();

        /**
         * <code>string group_id = 3;</code>
         */
        ByteString
        getGroupIdBytes();

        /**
         * <code>string payload = 4;</code>
         */
        String getPayload();

        /**
         * <code>string payload = 4;</code>
         */
        ByteString
        getPayloadBytes();

        /**
         * <code>int64 timestamp = 5;</code>
         */
        long getTimestamp();

        /**
         * <code>int32 fromSource = 6;</code>
         */
        int getFromSource();
    }

    /**
     * Protobuf type {@code SendGroupMessage}
     */
    public static final class SendGroupMessage extends
            GeneratedMessageLite<
                    SendGroupMessage, SendGroupMessage.Builder> implements
            SendGroupMessageOrBuilder {
        /**
         * Same layout as SendMessage: strings under tags 10, 18, 26 and 34, then varints under
         * tags 40 and 48; field 3 here is group_id.
         */
        public static final int MSG_ID_FIELD_NUMBER = 1;
        public static final int FROM_ACCOUNT_FIELD_NUMBER = 2;
        public static final int GROUP_ID_FIELD_NUMBER = 3;
        public static final int PAYLOAD_FIELD_NUMBER = 4;
        public static final int TIMESTAMP_FIELD_NUMBER = 5;
        public static final int FROMSOURCE_FIELD_NUMBER = 6;
        /**
         * Frozen instance with empty strings and zero numbers.
         */
        private static final SendGroupMessage DEFAULT_INSTANCE;
        /**
         * Lazily created shared parser.
         */
        private static volatile Parser<SendGroupMessage> PARSER;

        static {
            DEFAULT_INSTANCE = new SendGroupMessage();
            // Frozen at class load.
            DEFAULT_INSTANCE.makeImmutable();
        }

        /**
         * The four strings start as "" and count as unset when empty.
         */
        private String msgId_;
        private String fromAccount_;
        private String groupId_;
        private String payload_;
        private long timestamp_;
        /**
         * Signed int32 with 0 as unset.
         */
        private int fromSource_;

        private SendGroupMessage() {
            // Only the strings need explicit defaults.
            msgId_ = "";
            fromAccount_ = "";
            groupId_ = "";
            payload_ = "";
        }

        public static SendGroupMessage getDefaultInstance() {
            // Same frozen instance on every call.
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendGroupMessage> parser() {
            // Shared parser through GET_PARSER.
            return DEFAULT_INSTANCE.getParserForType();
        }

        public static SendGroupMessage parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            // Parse helpers fill a new instance through MERGE_FROM_STREAM.
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendGroupMessage parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendGroupMessage parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
        }

        public static SendGroupMessage parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, data, extensionRegistry);
        }

        public static SendGroupMessage parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendGroupMessage parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendGroupMessage parseDelimitedFrom(InputStream input)
                throws IOException {
            // Length-prefixed read, for several group messages on one stream.
            return parseDelimitedFrom(DEFAULT_INSTANCE, input);
        }

        public static SendGroupMessage parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return parseDelimitedFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static SendGroupMessage parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input);
        }

        public static SendGroupMessage parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageLite.parseFrom(
                    DEFAULT_INSTANCE, input, extensionRegistry);
        }

        public static Builder newBuilder() {
            // Builder over the frozen default.
            return (Builder) DEFAULT_INSTANCE.toBuilder();
        }

        public static Builder newBuilder(SendGroupMessage prototype) {
            // Builder pre-filled from the prototype.
            return (Builder) DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public String getMsgId() {
            // "" when unset.
            return msgId_;
        }

        /**
         * <code>string msg_id = 1;</code>
         */
        public ByteString
        getMsgIdBytes() {
            // UTF-8 bytes of msgId, built on each call.
            return ByteString.copyFromUtf8(msgId_);
        }

        private void setMsgId(String value) {
            // Null is refused.
            Objects.requireNonNull(value);
            msgId_ = value;
        }

        private void setMsgIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Invalid UTF-8 is rejected before the field changes.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            msgId_ = value.toStringUtf8();
        }

        private void clearMsgId() {
            // Resets to "".
            msgId_ = getDefaultInstance().getMsgId();
        }

        /**
         * <code>string from_account = 2;</code>
         */
        public String getFromAccount() {
            // Sender account as stored.
            return fromAccount_;
        }

        /**
         * <code>string from_account = 2;</code>
         */
        public ByteString
        getFromAccountBytes() {
            return ByteString.copyFromUtf8(fromAccount_);
        }

        private void setFromAccount(String value) {
            // Any non-null string is accepted as the sender account.
            Objects.requireNonNull(value);
            fromAccount_ = value;
        }

        private void setFromAccountBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            fromAccount_ = value.toStringUtf8();
        }

        private void clearFromAccount() {
            // Resets the sender account to "".
            fromAccount_ = getDefaultInstance().getFromAccount();
        }

        /**
         * <code>string group_id = 3;</code>
         */
        public String getGroupId() {
            // Group id as stored; "" when unset.
            return groupId_;
        }

        /**
         * <code>string group_id = 3;</code>
         */
        public ByteString
        getGroupIdBytes() {
            return ByteString.copyFromUtf8(groupId_);
        }

        private void setGroupId(String value) {
            // Any non-null string is accepted as the group id; it is written as field 3, tag 26.
            Objects.requireNonNull(value);
            groupId_ = value;
        }

        private void setGroupIdBytes(ByteString value) {
            Objects.requireNonNull(value);
            // Group id bytes must be valid UTF-8.
            AbstractMessageLite.checkByteStringIsUtf8(value);
            groupId_ = value.toStringUtf8();
        }

        private void clearGroupId() {
            // Resets the group id to "".
            groupId_ = getDefaultInstance().getGroupId();
        }

        /**
         * <code>string payload = 4;</code>
         */
        public String getPayload() {
            // Payload text as stored.
            return payload_;
        }

        /**
         * <code>string payload = 4;</code>
         */
        public ByteString
        getPayloadBytes() {
            return ByteString.copyFromUtf8(payload_);
        }

        private void setPayload(String value) {
            // Any non-null string is accepted as payload.
            Objects.requireNonNull(value);
            payload_ = value;
        }

        private void setPayloadBytes(ByteString value) {
            Objects.requireNonNull(value);
            AbstractMessageLite.checkByteStringIsUtf8(value);
            payload_ = value.toStringUtf8();
        }

        private void clearPayload() {
            // Resets the payload to "".
            payload_ = getDefaultInstance().getPayload();
        }

        /**
         * <code>int64 timestamp = 5;</code>
         */
        public long getTimestamp() {
            // 0 when unset.
            return timestamp_;
        }

        private void setTimestamp(long value) {
            // Any long is accepted.
            timestamp_ = value;
        }

        private void clearTimestamp() {
            // Back to 0, so field 5 is no longer written.
            timestamp_ = 0L;
        }

        /**
         * <code>int32 fromSource = 6;</code>
         */
        public int getFromSource() {
            // 0 when unset.
            return fromSource_;
        }

        private void setFromSource(int value) {
            // Any int is accepted, negative values included.
            fromSource_ = value;
        }

        private void clearFromSource() {
            // Back to 0, so field 6 is no longer written.
            fromSource_ = 0;
        }

        @Override
        @SuppressWarnings({"unchecked", "fallthrough"})
        public final Object dynamicMethod(
                MethodToInvoke method,
                Object arg0, Object arg1) {
            // Runtime dispatch for SendGroupMessage, with no oneof and no required fields.
            switch (method) {
                case NEW_MUTABLE_INSTANCE: {
                    return new SendGroupMessage();
                }
                case IS_INITIALIZED: {
                    // Nothing is required, so the default instance is returned as the answer.
                    return DEFAULT_INSTANCE;
                }
                case MAKE_IMMUTABLE: {
                    // Strings and primitives need no freezing.
                    return null;
                }
                case NEW_BUILDER: {
                    return new Builder();
                }
                case VISIT: {
                    Visitor visitor = (Visitor) arg0;
                    SendGroupMessage other = (SendGroupMessage) arg1;
                    // Merge example: {groupId "g", payload ""} merged with {groupId "", payload
                    // "x"} gives groupId "g" and payload "x".
                    msgId_ = visitor.visitString(!msgId_.isEmpty(), msgId_,
                            !other.msgId_.isEmpty(), other.msgId_);
                    fromAccount_ = visitor.visitString(!fromAccount_.isEmpty(), fromAccount_,
                            !other.fromAccount_.isEmpty(), other.fromAccount_);
                    groupId_ = visitor.visitString(!groupId_.isEmpty(), groupId_,
                            !other.groupId_.isEmpty(), other.groupId_);
                    payload_ = visitor.visitString(!payload_.isEmpty(), payload_,
                            !other.payload_.isEmpty(), other.payload_);
                    timestamp_ = visitor.visitLong(timestamp_ != 0, timestamp_,
                            other.timestamp_ != 0, other.timestamp_);
                    fromSource_ = visitor.visitInt(fromSource_ != 0, fromSource_,
                            other.fromSource_ != 0, other.fromSource_);
                    // No oneof, so no case number to copy.
                    if (visitor == MergeFromVisitor.INSTANCE) {
                    }
                    return this;
                }
                case MERGE_FROM_STREAM: {
                    CodedInputStream input = (CodedInputStream) arg0;
                    ExtensionRegistryLite extensionRegistry =
                            (ExtensionRegistryLite) arg1;
                    boolean done = false;
                    // Reads until end of input; a repeated field keeps its last value.
                    while (!done) {
                        try {
                            int tag = input.readTag();
                            switch (tag) {
                                case 0:
                                    done = true;
                                    break;
                                case 10: {
                                    // Tag 10, msg_id.
                                    String s = input.readStringRequireUtf8();

                                    msgId_ = s;
                                    break;
                                }
                                case 18: {
                                    // Tag 18, from_account.
                                    String s = input.readStringRequireUtf8();

                                    fromAccount_ = s;
                                    break;
                                }
                                case 26: {
                                    // Tag 26 is (3 << 3) | 2, group_id.
                                    String s = input.readStringRequireUtf8();

                                    groupId_ = s;
                                    break;
                                }
                                case 34: {
                                    // Tag 34, payload.
                                    String s = input.readStringRequireUtf8();

                                    payload_ = s;
                                    break;
                                }
                                case 40: {

                                    // Tag 40, timestamp as a 64-bit varint.
                                    timestamp_ = input.readInt64();
                                    break;
                                }
                                case 48: {

                                    // Tag 48, fromSource, keeping the low 32 bits of the varint.
                                    fromSource_ = input.readInt32();
                                    break;
                                }
                                default: {
                                    // Other fields are skipped and not kept.
                                    if (!input.skipField(tag)) {
                                        done = true;
                                    }
                                    break;
                                }
                            }
                        } catch (InvalidProtocolBufferException e) {
                            // Parse errors leave as RuntimeException carrying the partly read
                            // message.
                            throw new RuntimeException(e.setUnfinishedMessage(this));
                        } catch (IOException e) {
                            // I/O failures are recast as InvalidProtocolBufferException first.
                            throw new RuntimeException(
                                    new InvalidProtocolBufferException(
                                            e.getMessage()).setUnfinishedMessage(this));
                        } finally {
                        }
                    }
                }
                // Also reached by falling out of the parse loop.
                case GET_DEFAULT_INSTANCE: {
                    return DEFAULT_INSTANCE;
                }
                case GET_PARSER: {
                    // Double-checked creation of the shared parser.
                    if (PARSER == null) {
                        synchronized (SendGroupMessage.class) {
                            if (PARSER == null) {
                                PARSER = new DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            }
                        }
                    }
                    return PARSER;
                }
                default:
                    throw
                            new UnsupportedOperationException();
            }
        }

        @Override
        public int getSerializedSize() {
            // Cached size; -1 means not yet computed.
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            if (!msgId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(1, getMsgId());
            }
            if (!fromAccount_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(2, getFromAccount());
            }
            // Example: groupId "g7" adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
            if (!groupId_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(3, getGroupId());
            }
            if (!payload_.isEmpty()) {
                size += CodedOutputStream.computeStringSize(4, getPayload());
            }
            if (timestamp_ != 0) {
                size += CodedOutputStream
                        .computeInt64Size(5, timestamp_);
            }
            // fromSource -1 costs 11 bytes, as in SendMessage.
            if (fromSource_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(6, fromSource_);
            }
            // Cached for later calls.
            memoizedSerializedSize = size;
            return size;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Same conditions as getSerializedSize, in field order.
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
            if (timestamp_ != 0) {
                output.writeInt64(5, timestamp_);
            }
            if (fromSource_ != 0) {
                output.writeInt32(6, fromSource_);
            }
        }

        /**
         * Protobuf type {@code SendGroupMessage}
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                        SendGroupMessage, Builder> implements
                SendGroupMessageOrBuilder {
            private Builder() {
                // Starts on the frozen default; the first change copies it.
                super(DEFAULT_INSTANCE);
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public String getMsgId() {
                // Reads the wrapped instance directly.
                return instance.getMsgId();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgId(
                    String value) {
                // copyOnWrite before the change keeps built messages as they were.
                copyOnWrite();
                instance.setMsgId(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public ByteString
            getMsgIdBytes() {
                return instance.getMsgIdBytes();
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder setMsgIdBytes(
                    ByteString value) {
                // Only valid UTF-8 bytes are accepted.
                copyOnWrite();
                instance.setMsgIdBytes(value);
                return this;
            }

            /**
             * <code>string msg_id = 1;</code>
             */
            public Builder clearMsgId() {
                // Resets msgId to "".
                copyOnWrite();
                instance.clearMsgId();
                return this;
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public String getFromAccount() {
                return instance.getFromAccount();
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public Builder setFromAccount(
                    String value) {
                // Stores the sender account; null fails in the instance setter.
                copyOnWrite();
                instance.setFromAccount(value);
                return this;
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public ByteString
            getFromAccountBytes() {
                return instance.getFromAccountBytes();
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public Builder setFromAccountBytes(
                    ByteString value) {
                // Sender bytes must be valid UTF-8.
                copyOnWrite();
                instance.setFromAccountBytes(value);
                return this;
            }

            /**
             * <code>string from_account = 2;</code>
             */
            public Builder clearFromAccount() {
                // Resets the sender account to "".
                copyOnWrite();
                instance.clearFromAccount();
                return this;
            }

            /**
             * <code>string group_id = 3;</code>
             */
            public String getGroupId() {
                return instance.getGroupId();
            }

            /**
             * <code>string group_id = 3;</code>
             */
            public Builder setGroupId(
                    String value) {
                // Stores the group id; null fails in the instance setter.
                copyOnWrite();
                instance.setGroupId(value);
                return this;
            }

            /**
             * <code>string group_id = 3;</code>
             */
            public ByteString
            getGroupIdBytes() {
                return instance.getGroupIdBytes();
            }

            /**
             * <code>string group_id = 3;</code>
             */
            public Builder setGroupIdBytes(
                    ByteString value) {
                // Group id bytes must be valid UTF-8.
                copyOnWrite();
                instance.setGroupIdBytes(value);
                return this;
            }

            /**
             * <code>string group_id = 3;</code>
             */
            public Builder clearGroupId() {
                // Resets the group id to "".
                copyOnWrite();
                instance.clearGroupId();
                return this;
            }

            /**
             * <code>string payload = 4;</code>
             */
            public String getPayload() {
                return instance.getPayload();
            }

            /**
             * <code>string payload = 4;</code>
             */
            public Builder setPayload(
                    String value) {
                // Stores the payload text.
                copyOnWrite();
                instance.setPayload(value);
                return this;
            }

            /**
             * <code>string payload = 4;</code>
             */
            public ByteString
            getPayloadBytes() {
                return instance.getPayloadBytes();
            }

            /**
             * <code>string payload = 4;</code>
             */
            public Builder setPayloadBytes(
                    ByteString value) {
                // Payload bytes must be valid UTF-8.
                copyOnWrite();
                instance.setPayloadBytes(value);
                return this;
            }

            /**
             * <code>string payload = 4;</code>
             */
            public Builder clearPayload() {
                // Resets the payload to "".
                copyOnWrite();
                instance.clearPayload();
                return this;
            }

            /**
             * <code>int64 timestamp = 5;</code>
             */
            public long getTimestamp() {
                return instance.getTimestamp();
            }

            /**
             * <code>int64 timestamp = 5;</code>
             */
            public Builder setTimestamp(long value) {
                // Stores any long as the timestamp.
                copyOnWrite();
                instance.setTimestamp(value);
                return this;
            }

            /**
             * <code>int64 timestamp = 5;</code>
             */
            public Builder clearTimestamp() {
                // Resets the timestamp to 0.
                copyOnWrite();
                instance.clearTimestamp();
                return this;
            }

            /**
             * <code>int32 fromSource = 6;</code>
             */
            public int getFromSource() {
                return instance.getFromSource();
            }

            /**
             * <code>int32 fromSource = 6;</code>
             */
            public Builder setFromSource(int value) {
                // Stores any int as fromSource.
                copyOnWrite();
                instance.setFromSource(value);
                return this;
            }

            /**
             * <code>int32 fromSource = 6;</code>
             */
            public Builder clearFromSource() {
                // Resets fromSource to 0, after which field 6 is no longer encoded.
                copyOnWrite();
                instance.clearFromSource();
                return this;
            }
        }
    }
}
