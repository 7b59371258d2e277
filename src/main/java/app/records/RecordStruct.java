package app.records;

import java.nio.ByteBuffer;

import com.google.flatbuffers.Struct;

/** Inline struct of RecordTable (its child and other fields): a view onto the table's buffer. */
public final class RecordStruct extends Struct {

    public void __init(int _i, ByteBuffer _bb) {
        __reset(_i, _bb);
    }

    public RecordStruct initAt(int _i, ByteBuffer _bb) {
        __init(_i, _bb);
        return this;
    }
}
