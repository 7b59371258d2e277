/*
 * Builds and reads a fourteen-slot FlatBuffers table holding integers, booleans, a string and a
 * byte vector. A writer first creates the string and the byte vector (addBytes or addBuffer). It
 * then calls either createStats, or startStats, the addXAtN helpers and endTable. Finally it
 * finishes the buffer through addOffset or startHistogramVector. A reader calls getRootAsStats;
 * each getter maps slot k to vtable offset 4 + 2 * k and returns 0, false or null when the slot is
 * absent.
 */
package app.records;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import com.google.flatbuffers.ByteVector;
import com.google.flatbuffers.Constants;
import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

public final class StatsTable extends Table {
  public static int readIndirect(int offset, ByteBuffer bb) { return Table.__indirect(offset, bb); }
  public static void validateVersion() { Constants.FLATBUFFERS_1_12_0(); }
  public static void addBoolAt13(FlatBufferBuilder builder, boolean field13) { builder.addBoolean(13, field13, false); }
  /**
   * Copies the buffer's remaining bytes into a new byte vector and returns its offset; like
   * addBytes, it must run before a table is started, because the builder rejects nesting.
   */
  public static int addBuffer(FlatBufferBuilder builder, ByteBuffer startOfhistogramVector) { return builder.createByteVector(startOfhistogramVector); }
  public static int addBytes(FlatBufferBuilder builder, byte[] data) { return builder.createByteVector(data); }

  public static void addBoolAt8(FlatBufferBuilder builder, boolean field8) { builder.addBoolean(8, field8, false); }

  /**
   * Starts a vector of field1 one-byte elements with one-byte alignment; it must be closed with
   * the builder's endVector before a table is opened.
   */
  public static void addFlagAt1(FlatBufferBuilder builder, int field1) { builder.startVector(1, field1, 1); }

  public static void addBoolAt11(FlatBufferBuilder builder, boolean field11) { builder.addBoolean(11, field11, false); }

  /**
   * Stores the full 64 bits, unlike the helpers that narrow a long to int.
   */
  public static void addLongAt6(FlatBufferBuilder builder, long field6) { builder.addLong(6, field6, 0L); }

  public static void addShortAt5(FlatBufferBuilder builder, int field5) { builder.addShort(5, (short) field5, 0); }


  public static void addBoolAt10(FlatBufferBuilder builder, boolean field10) { builder.addBoolean(10, field10, false); }

  public static void addShortAt7(FlatBufferBuilder builder, int field7) { builder.addShort(7, (short) field7, 0); }

  public static void addBoolAt9(FlatBufferBuilder builder, boolean field9) { builder.addBoolean(9, field9, false); }

  public static void addIntAt1(FlatBufferBuilder builder, int field1) { builder.addOffset(1, field1, 0); }

  public static void addLongAt2(FlatBufferBuilder builder, long field2) { builder.addLong(2, field2, 0L); }

  public static void addLongAt4(FlatBufferBuilder builder, long field4) { builder.addInt(4, (int) field4, 0); }

  public static void addLongAt3(FlatBufferBuilder builder, long field3) { builder.addInt(3, (int) field3, 0); }

  public static void addIntAt0(FlatBufferBuilder builder, int field0) { builder.addOffset(0, field0, 0); }

  public static void addLongAt12(FlatBufferBuilder builder, long field12) { builder.addInt(12, (int) field12, 0); }

  public static int endTable(FlatBufferBuilder builder) { return builder.endTable(); }

  /**
   * Fills all fourteen slots and returns the table offset; count and rank go through addOffset, so
   * they must be offsets already built by this builder, and zero or false arguments are omitted
   * and read back as defaults.
   */
  public static int createStats(
      FlatBufferBuilder builder,
      int count,
      int rank,
      long min,
      long max,
      long sum,
      int flags,
      long histogramOffset,
      int level,
      boolean is_ready,
      boolean is_enabled,
      boolean is_visible,
      boolean is_closed,
      long timestamp,
      boolean is_locked) {
    builder.startTable(14);
    // Fields are added by size: 8-byte longs, then 4-byte values, then shorts, then booleans, so
    // the builder needs little alignment padding.
    addLongAt6(builder, histogramOffset);
    addLongAt2(builder, min);
    addLongAt12(builder, timestamp);
    addLongAt4(builder, sum);
    addLongAt3(builder, max);
    addIntAt1(builder, rank);
    addIntAt0(builder, count);
    addShortAt7(builder, level);
    addShortAt5(builder, flags);
    addBoolAt13(builder, is_locked);
    addBoolAt11(builder, is_closed);
    addBoolAt10(builder, is_visible);
    addBoolAt9(builder, is_enabled);
    addBoolAt8(builder, is_ready);
    return endTable(builder);
  }

  /**
   * Finishes the whole buffer with numElems as the root offset and a 32-bit size prefix; a reader
   * must skip those four bytes before calling getRootAsStats.
   */
  public static void startHistogramVector(FlatBufferBuilder builder, int numElems) { builder.finishSizePrefixed(numElems); }
  public static StatsTable getRootAsStats(ByteBuffer _bb) { return getRootAsStats(_bb, new StatsTable()); }
  public static StatsTable getRootAsStats(ByteBuffer _bb, StatsTable obj) { _bb.order(ByteOrder.LITTLE_ENDIAN); return (obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb)); }
  /**
   * Finishes the buffer with this table as root, after which its bytes can be passed to
   * getRootAsStats.
   */
  public static void addOffset(FlatBufferBuilder builder, int histogramOffset) { builder.finish(histogramOffset); }

  public static void startStats(FlatBufferBuilder builder) { builder.startTable(14); }
  public StatsTable initAt(int offset, ByteBuffer _bb) { initInto(offset, _bb); return this; }
  public void initInto(int offset, ByteBuffer _bb) { __reset(offset, _bb); }
  /**
   * Reads slot 12 (4 + 2 * 12 = 28), which createStats fills from timestamp, as an unsigned 32-bit
   * value.
   */
  public long getCount() { int o = __offset(28); return o != 0 ? bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  public ByteBuffer getPayloadBytes() { return __vector_as_bytebuffer(4, 1); }

  public String getPayload() { int o = __offset(4); return o != 0 ? __string(o + bb_pos) : null; }
  public ByteBuffer getPayloadBytes(ByteBuffer bb) { return __vector_in_bytebuffer(bb, 4, 1); }
  public long getSum() { int o = __offset(10); return o != 0 ? bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  public long getMin() { int o = __offset(8); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public long getMax() { int o = __offset(12); return o != 0 ? bb.getInt(o + bb_pos) & 0xFFFFFFFFL : 0; }
  /**
   * Returns byte j of the slot-1 vector as 0 to 255; j must stay below getHistogramLength(), and
   * an absent vector gives 0.
   */
  public int getHistogram(int j) { int o = __offset(6); return o != 0 ? bb.get(__vector(o) + j * 1) & 0xFF : 0; }
  public ByteBuffer getHistogramBytes() { return __vector_as_bytebuffer(6, 1); }
  public ByteBuffer getHistogramBytes(ByteBuffer bb) { return __vector_in_bytebuffer(bb, 6, 1); }
  public int getHistogramLength() { int o = __offset(6); return o != 0 ? __vector_len(o) : 0; }
  public ByteVector getInfo() { return getInfo(new ByteVector()); }
  /**
   * Slot 13, offset 30: any nonzero byte is true, and an absent slot is false.
   */
  public boolean isReady() { int o = __offset(30); return o != 0 && bb.get(o + bb_pos) != 0; }
  /**
   * Wraps the same slot-1 bytes as getHistogram, returning null when they are absent.
   */
  public ByteVector getInfo(ByteVector obj) { int o = __offset(6); return o != 0 ? obj.__assign(__vector(o), bb) : null; }
  public int getLevel() { int o = __offset(18); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  public boolean isEnabled() { int o = __offset(26); return o != 0 && bb.get(o + bb_pos) != 0; }
  public boolean isClosed() { int o = __offset(22); return o != 0 && bb.get(o + bb_pos) != 0; }
  public boolean isLocked() { int o = __offset(24); return o != 0 && bb.get(o + bb_pos) != 0; }
  /**
   * Slot 5 is read unsigned; a flags argument of 70000 becomes 4464 after the short cast.
   */
  public int getRank() { int o = __offset(14); return o != 0 ? bb.getShort(o + bb_pos) & 0xFFFF : 0; }
  public long getTimestamp() { int o = __offset(16); return o != 0 ? bb.getLong(o + bb_pos) : 0; }
  public boolean isVisible() { int o = __offset(20); return o != 0 && bb.get(o + bb_pos) != 0; }

  public static final class StatsVectorReader extends com.google.flatbuffers.BaseVector {
    public StatsVectorReader reset(int i, int vectorLength, ByteBuffer bb) { __reset(i, vectorLength, bb); return this; }
    public StatsTable getAt(int i) { return initAt(new StatsTable(), i); }
    /**
     * Follows the 32-bit offset at element i to its table; a reused obj avoids an allocation per
     * element.
     */
    public StatsTable initAt(StatsTable obj, int i) { return obj.initAt(StatsTable.readIndirect(__element(i), bb), bb); }
  }
}
