// Stand-in for the shrunk FlatBufferBuilder: a small builder of its own (the served one hides the fields the
// code reads). The buffer is written from its end toward its start: b is the buffer, c the start of the
// written data, d the largest alignment seen, h whether the buffer is finished.
package c.c.d;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;

public class a_2 {
    public ByteBuffer b;
    public int c;
    public int d = 1;
    public boolean h;
    private int[] vtable;
    private int objectStart;

    public a_2() {
        b = ByteBuffer.allocate(1024).order(ByteOrder.LITTLE_ENDIAN);
        c = b.capacity();
    }

    /** Offset of the written data, counted from the buffer's end. */
    public int offset() {
        return b.capacity() - c;
    }

    public void pad(int bytes) {
        for (int i = 0; i < bytes; i++) {
            b.put(--c, (byte) 0);
        }
    }

    /** Prepares to write `additional` bytes and then an item of `size` bytes aligned to `size`. */
    public void a(int size, int additional) {
        d = Math.max(d, size);
        int alignSize = (-(offset() + additional)) & (size - 1);
        while (c < alignSize + size + additional) {
            int oldCapacity = b.capacity();
            ByteBuffer grown = ByteBuffer.allocate(oldCapacity * 2).order(ByteOrder.LITTLE_ENDIAN);
            grown.position(oldCapacity);
            grown.put((ByteBuffer) b.duplicate().clear());
            b = grown;
            c += oldCapacity;
        }
        pad(alignSize);
    }

    public void putInt(int value) {
        b.putInt(c -= 4, value);
    }

    public void putLong(long value) {
        b.putLong(c -= 8, value);
    }

    /** Adds an offset, stored relative to where it is written. */
    public void b(int off) {
        a(4, 0);
        putInt(offset() - off + 4);
    }

    /** Writes a zero-terminated UTF-8 string and returns its offset. */
    public int a(String text) {
        byte[] utf8 = text.getBytes(StandardCharsets.UTF_8);
        a(4, utf8.length + 1);
        b.put(--c, (byte) 0);
        c -= utf8.length;
        for (int i = 0; i < utf8.length; i++) {
            b.put(c + i, utf8[i]);
        }
        putInt(utf8.length);
        return offset();
    }

    /** Writes a vector of offsets and returns its offset. */
    public int vector(java.util.List<Integer> offsets) {
        a(4, 4 * offsets.size());
        for (int i = offsets.size() - 1; i >= 0; i--) {
            b(offsets.get(i));
        }
        putInt(offsets.size());
        return offset();
    }

    public void startTable(int fields) {
        vtable = new int[fields];
        objectStart = offset();
    }

    /**
     * Writes the value even when it equals the field default, as addLong and addShort also do;
     * flatbuffers' addInt skips such a value unless defaults are forced.
     */
    public void addInt(int slot, int value) {
        a(4, 0);
        putInt(value);
        vtable[slot] = offset();
    }

    public void addLong(int slot, long value) {
        a(8, 0);
        putLong(value);
        vtable[slot] = offset();
    }

    public void addShort(int slot, short value) {
        a(2, 0);
        b.putShort(c -= 2, value);
        vtable[slot] = offset();
    }

    public void addOffset(int slot, int off) {
        b(off);
        vtable[slot] = offset();
    }

    /** Records a struct written just before, in the table being built. */
    public void addStruct(int slot, int off) {
        // Records the offset without checking that the struct was written just before;
        // flatbuffers' addStruct throws unless the struct was serialized inline.
        vtable[slot] = off;
    }

    /** Ends the table: writes its vtable and returns the table's offset. */
    public int endTable() {
        // Writes a new vtable with every slot each time; flatbuffers' endTable drops trailing
        // empty slots and reuses an identical vtable written earlier.
        a(4, 0);
        putInt(0);
        int tableOffset = offset();
        for (int i = vtable.length - 1; i >= 0; i--) {
            a(2, 0);
            b.putShort(c -= 2, (short) (vtable[i] != 0 ? tableOffset - vtable[i] : 0));
        }
        b.putShort(c -= 2, (short) (tableOffset - objectStart));
        b.putShort(c -= 2, (short) ((vtable.length + 2) * 2));
        b.putInt(b.capacity() - tableOffset, offset() - tableOffset);
        vtable = null;
        return tableOffset;
    }
}
