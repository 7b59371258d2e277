/*
 * Reads and writes a FlatBuffers table with nine field slots in a little-endian ByteBuffer. To
 * write one, create strings first, call startRecord, add fields with the addXAtN helpers, then
 * call endTable to get the table's offset. To read one, call getRootAsRecordTable; each getter
 * finds slot k at vtable offset 4 + 2 * k and returns 0 or null when that slot is absent.
 * RecordVectorReader walks a vector of such tables.
 */
package app.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class RecordTable extends Table {
  public static int readIndirect(int offset, ByteBuffer bb) { return Table.__indirect(offset, bb); }
  /**
   * Calling the library constant throws a linkage error if the runtime library lacks it, so this
   * can serve as an early compatibility check.
   */
  public static void validateVersion() { Constants.FLATBUFFERS_1_12_0(); }
  /**
   * addStruct records a struct stored inline, so field0 must be the offset of a struct the builder
   * wrote just before, while the table is open.
   */
  public static void addIntAt0(FlatBufferBuilder builder, int field0) { builder.addStruct(0, field0, 0); }
  /**
   * Only the low 32 bits are kept; getCapacity reads them unsigned, so 4294967295L is stored as -1
   * and read back as 4294967295, and 0 is omitted as the default.
   */
  public static void addLongAt3(FlatBufferBuilder builder, long field3) { builder.addInt(3, (int) field3, 0); }
  public static void addIntAt4(FlatBufferBuilder builder, int field4) { builder.addStruct(4, field4, 0); }
  /**
   * field1 must be an offset this builder returned earlier, such as a string created before
   * startRecord.
   */
  public static void addIntAt1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }
  public static void addLongAt8(FlatBufferBuilder builder, long field8) { builder.addInt(8, (int) field8, 0); }
  public static void addIntAt7(FlatBufferBuilder builder, int field7) { builder.addOffset(7, field7, 0); }
  public static void addIntAt5(FlatBufferBuilder builder, int field5) { builder.addOffset(5, field5, 0); }
  /**
   * The cast keeps the low 16 bits, so getFlags returns 4464 for 70000.
   */
  public static void addShortAt2(FlatBufferBuilder builder, int field2) { builder.addShort(2, (short) field2, 0); }
  public static void addIntAt6(FlatBufferBuilder builder, int field6) { builder.addOffset(6, field6, 0); }
  public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }
  public static RecordTable getRootAsRecordTable(ByteBuffer _bb) { return getRootAsRecordTable(_bb, new RecordTable()); }
  /**
   * Switches the caller's buffer to little-endian, then adds the 32-bit root offset to the
   * position: with position 8 and stored value 16, the table starts at 24.
   */
  public static RecordTable getRootAsRecordTable(ByteBuffer _bb, RecordTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Opens slots 0 to 8; every addXAtN call must come after this and before endTable.
   */
  public static void startRecord(FlatBufferBuilder builder) { builder.startTable(9); }

  public RecordTable initAt(int offset, ByteBuffer _bb) { initInto(offset, _bb); return this; }
  public void initInto(int offset, ByteBuffer _bb) { __reset(offset, _bb); }
  /**
   * Slot 8 sits at 4 + 2 * 8 = 20; an absent slot reads as 0.
   */
  public long getSize() { int o = __offset(20); return o != 0 ? bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  public long getCapacity() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  /**
   * Passing the same obj repositions it instead of allocating; null means slot 0 is absent.
   */
  public RecordStruct getChild(RecordStruct obj) { int o = __offset(4); return o != 0 ? obj.initAt(o + bb_pos, bb) : null; }
  public RecordStruct getChild() { return getChild(new RecordStruct()); }
  public RecordStruct getOther() { return getOther(new RecordStruct()); }
  public RecordStruct getOther(RecordStruct obj) { int o = __offset(12); return o != 0 ? obj.initAt(o + bb_pos, bb) : null; }
  public String getLabel() { int o = __offset(18); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getNameBytes() { return __vector_as_bytebuffer(6, 1); }
  public String getName() { int o = __offset(6); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getNameBytes(ByteBuffer bb) { return __vector_in_bytebuffer(bb, 6, 1); }
  /**
   * Offset 18 is slot 7, the same slot getLabel reads.
   */
  public ByteBuffer getTagsBytes() { return __vector_as_bytebuffer(18, 1); }
  public String getTitle() { int o = __offset(14); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getTitleBytes() { return __vector_as_bytebuffer(14, 1); }
  public ByteBuffer getTitleBytes(ByteBuffer bb) { return __vector_in_bytebuffer(bb, 14, 1); }
  public int getFlags() { int o = __offset(8); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  public String getDescription() { int o = __offset(16); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getDescriptionBytes() { return __vector_as_bytebuffer(16, 1); }
  public ByteBuffer getDescriptionBytes(ByteBuffer bb) { return __vector_in_bytebuffer(bb, 16, 1); }
  public ByteBuffer getLabelBytes(ByteBuffer bb) { return __vector_in_bytebuffer(bb, 18, 1); }

  public static final class RecordVectorReader extends com.google.flatbuffers.BaseVector {
    public RecordVectorReader reset(int i, int vectorLength, ByteBuffer bb) { __reset(i, vectorLength, bb); return this; }
    public RecordTable getAt(int i) { return initAt(new RecordTable(), i); }
    /**
     * __element(i) locates entry i, and readIndirect follows its stored offset to the table.
     */
    public RecordTable initAt(RecordTable obj, int i) { return obj.initAt(readIndirect(__element(i), bb), bb); }
  }
}
