// Swaps resource types 0x01 and 0x04 of package 0x7f in an aapt v1 resource apk and in its R.java/R.txt files.
// Why: Debian's aapt v1 aborts unless type 1 is `attr` ("First type is not attr!"), but the committed R.java has
// anim = 0x7f01xxxx and attr = 0x7f04xxxx. The build runs aapt on a copy of res/ whose public.xml swaps those two
// type bytes, then this tool swaps them back everywhere so every number in R.java keeps its value:
//   resources.arsc: type names (type string pool offsets), typeSpec/type chunk ids (re-sorted by id), every
//   reference/attribute Res_value, style parents and bag keys (bags re-sorted by key);
//   compiled XML: resource map ids, typed attribute / CDATA values (attributes re-sorted by resource id);
//   text files: 0x7f01xxxx <-> 0x7f04xxxx literals, styleable arrays re-sorted by id with their index constants.
// Usage: java build/SwapResTypes.java IN.apk OUT.apk [R.java|R.txt ...]
import java.io.*;
import java.nio.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

public class SwapResTypes {
    static final int T1 = 1, T2 = 4;

    public static void main(String[] args) throws IOException {
        if (args.length < 2) {
            System.err.println("usage: java SwapResTypes.java IN.apk OUT.apk [R.java|R.txt ...]");
            System.exit(2);
        }
        Path out = Paths.get(args[1]), tmp = Paths.get(args[1] + ".tmp");
        try (ZipFile in = new ZipFile(args[0]); ZipOutputStream zo = new ZipOutputStream(Files.newOutputStream(tmp))) {
            for (ZipEntry e : Collections.list(in.entries())) {
                byte[] d = in.getInputStream(e).readAllBytes();
                if (e.getName().equals("resources.arsc")) table(le(d));
                else if (e.getName().endsWith(".xml") && d.length >= 8 && le(d).getInt(0) == 0x00080003) xml(le(d));
                ZipEntry n = new ZipEntry(e.getName());
                n.setTime(e.getTime());
                n.setMethod(e.getMethod());
                if (e.getMethod() == ZipEntry.STORED) {
                    CRC32 crc = new CRC32();
                    crc.update(d);
                    n.setSize(d.length);
                    n.setCompressedSize(d.length);
                    n.setCrc(crc.getValue());
                }
                zo.putNextEntry(n);
                zo.write(d);
                zo.closeEntry();
            }
        }
        Files.move(tmp, out, StandardCopyOption.REPLACE_EXISTING);
        for (int i = 2; i < args.length; i++) {
            Path p = Paths.get(args[i]);
            Files.writeString(p, text(Files.readString(p, StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
        }
    }

    static ByteBuffer le(byte[] d) {
        return ByteBuffer.wrap(d).order(ByteOrder.LITTLE_ENDIAN);
    }

    static int u16(ByteBuffer b, int p) {
        return b.getShort(p) & 0xffff;
    }

    /** Swaps the type byte of a resource id of package 0x7f with type T1 or T2; leaves any other value. */
    static int swap(int id) {
        int pt = id >>> 16;
        return pt == (0x7f00 | T1) ? id & 0xff00ffff | T2 << 16 : pt == (0x7f00 | T2) ? id & 0xff00ffff | T1 << 16 : id;
    }

    static int swapType(int t) {
        return t == T1 ? T2 : t == T2 ? T1 : t;
    }

    /** Res_value at p: swap data of reference (1), attribute (2), dynamic reference (7), dynamic attribute (8). */
    static void value(ByteBuffer b, int p) {
        int type = b.get(p + 3) & 0xff;
        if (type == 1 || type == 2 || type == 7 || type == 8) b.putInt(p + 4, swap(b.getInt(p + 4)));
    }

    /** Stable re-sort of n records of size len at p by unsigned keys[old index]; returns old index per new slot. */
    static Integer[] sortRecords(ByteBuffer b, int p, int n, int len, int[] keys) {
        Integer[] ord = new Integer[n];
        for (int i = 0; i < n; i++) ord[i] = i;
        Arrays.sort(ord, (x, y) -> Integer.compareUnsigned(keys[x], keys[y]));
        byte[] a = b.array(), copy = Arrays.copyOfRange(a, p, p + n * len);
        for (int i = 0; i < n; i++) System.arraycopy(copy, ord[i] * len, a, p + i * len, len);
        return ord;
    }

    // ---- resources.arsc (ResTable) ----

    static void table(ByteBuffer b) {
        if (u16(b, 0) != 0x0002) throw new IllegalStateException("resources.arsc: not a resource table");
        for (int p = u16(b, 2), end = b.getInt(4); p < end; p += b.getInt(p + 4))
            if (u16(b, p) == 0x0200 && b.getInt(p + 8) == 0x7f) pkg(b, p);
    }

    static void pkg(ByteBuffer b, int p0) {
        int end = p0 + b.getInt(p0 + 4), first = -1;
        swapStrings(b, p0 + b.getInt(p0 + 268), T1 - 1, T2 - 1); // typeStrings: index = id - 1
        List<int[]> groups = new ArrayList<>(); // {type id, start, end}: a typeSpec and the chunks after it
        for (int p = p0 + u16(b, p0 + 2), len; p < end; p += len) {
            int t = u16(b, p);
            len = b.getInt(p + 4);
            if (t == 0x0201 || t == 0x0202) b.put(p + 8, (byte) swapType(b.get(p + 8) & 0xff));
            if (t == 0x0201) entries(b, p);
            if (t == 0x0202) {
                groups.add(new int[] {b.get(p + 8) & 0xff, p, 0});
                if (first < 0) first = p;
            }
            if (!groups.isEmpty()) groups.get(groups.size() - 1)[2] = p + len;
        }
        if (first < 0) return;
        groups.sort(Comparator.comparingInt(g -> g[0]));
        byte[] a = b.array(), copy = Arrays.copyOfRange(a, first, end);
        int q = first;
        for (int[] g : groups) {
            System.arraycopy(copy, g[1] - first, a, q, g[2] - g[1]);
            q += g[2] - g[1];
        }
    }

    /** Swaps strings i and j of a string pool by swapping their offsets (and style offsets); the data stays. */
    static void swapStrings(ByteBuffer b, int sp, int i, int j) {
        if (u16(b, sp) != 0x0001) throw new IllegalStateException("package: no type string pool");
        int hs = u16(b, sp + 2), count = b.getInt(sp + 8), styles = b.getInt(sp + 12);
        if (count <= Math.max(i, j)) throw new IllegalStateException("type string pool has only " + count + " types");
        swapInts(b, sp + hs + 4 * i, sp + hs + 4 * j);
        if (styles > Math.max(i, j)) swapInts(b, sp + hs + 4 * (count + i), sp + hs + 4 * (count + j));
        else if (styles > Math.min(i, j)) throw new IllegalStateException("type string pool: unsupported styles");
        b.putInt(sp + 16, b.getInt(sp + 16) & ~1); // no longer SORTED
    }

    static void swapInts(ByteBuffer b, int x, int y) {
        int v = b.getInt(x);
        b.putInt(x, b.getInt(y));
        b.putInt(y, v);
    }

    /** ResTable_type at p: every entry's value, or a map entry's parent, bag keys and values. */
    static void entries(ByteBuffer b, int p) {
        int hs = u16(b, p + 2), n = b.getInt(p + 12), start = p + b.getInt(p + 16);
        boolean sparse = (b.get(p + 9) & 1) != 0;
        for (int i = 0; i < n; i++) {
            int off = b.getInt(p + hs + 4 * i);
            if (sparse) off = (off >>> 16) * 4;
            else if (off == -1) continue;
            int e = start + off, size = u16(b, e);
            if ((u16(b, e + 2) & 1) == 0) {
                value(b, e + size);
                continue;
            }
            b.putInt(e + 8, swap(b.getInt(e + 8)));
            int count = b.getInt(e + 12), m = e + size;
            int[] keys = new int[count];
            boolean sorted = true;
            for (int k = 0; k < count; k++) {
                b.putInt(m + 12 * k, keys[k] = swap(b.getInt(m + 12 * k)));
                value(b, m + 12 * k + 4);
                if (k > 0 && Integer.compareUnsigned(keys[k - 1], keys[k]) > 0) sorted = false;
            }
            if (!sorted) sortRecords(b, m, count, 12, keys);
        }
    }

    // ---- compiled XML (ResXMLTree) ----

    static void xml(ByteBuffer b) {
        int[] map = new int[0];
        for (int p = u16(b, 2), end = b.getInt(4); p < end; p += b.getInt(p + 4)) {
            int t = u16(b, p), hs = u16(b, p + 2);
            if (t == 0x0180) {
                map = new int[(b.getInt(p + 4) - hs) / 4];
                for (int i = 0; i < map.length; i++) b.putInt(p + hs + 4 * i, map[i] = swap(b.getInt(p + hs + 4 * i)));
            } else if (t == 0x0102) element(b, p + hs, map);
            else if (t == 0x0104) value(b, p + hs + 4);
        }
    }

    /** ResXMLTree_attrExt at x: swap typed values, keep attributes sorted by resource id (id-less ones last). */
    static void element(ByteBuffer b, int x, int[] map) {
        int at = x + u16(b, x + 8), size = u16(b, x + 10), n = u16(b, x + 12);
        int[] keys = new int[n];
        boolean sorted = true;
        for (int i = 0; i < n; i++) {
            int a = at + i * size, name = b.getInt(a + 4);
            value(b, a + 12);
            keys[i] = name >= 0 && name < map.length && map[name] != 0 ? map[name] : -1;
            if (i > 0 && Integer.compareUnsigned(keys[i - 1], keys[i]) > 0) sorted = false;
        }
        if (sorted) return;
        List<Integer> ord = Arrays.asList(sortRecords(b, at, n, size, keys));
        for (int f = 14; f <= 18; f += 2) { // idIndex, classIndex, styleIndex: 1-based, 0 = none
            int old = u16(b, x + f);
            if (old > 0) b.putShort(x + f, (short) (ord.indexOf(old - 1) + 1));
        }
    }

    // ---- R.java / R.txt ----

    static final Pattern LIT = Pattern.compile("(?i)(?<![0-9a-z_])(0x7f0)([" + T1 + T2 + "])([0-9a-f]{4})(?![0-9a-z_])");
    static final Pattern ARRAY = Pattern.compile("int\\[\\]\\s+(?:styleable\\s+)?(\\w+)\\s*=?\\s*\\{([^}]*)\\}");
    static final Pattern HEX = Pattern.compile("(?i)0x[0-9a-f]+");

    static String text(String s) {
        s = LIT.matcher(s).replaceAll(m -> m.group(1) + swapType(Integer.parseInt(m.group(2))) + m.group(3));
        List<MatchResult> arrays = ARRAY.matcher(s).results().toList();
        StringBuilder sb = new StringBuilder();
        int last = 0;
        for (int k = 0; k < arrays.size(); k++) {
            MatchResult a = arrays.get(k);
            List<String> ids = HEX.matcher(a.group(2)).results().map(MatchResult::group).toList();
            Integer[] ord = new Integer[ids.size()];
            for (int i = 0; i < ord.length; i++) ord[i] = i;
            Arrays.sort(ord, Comparator.comparingLong(i -> Long.parseLong(ids.get(i).substring(2), 16)));
            int[] pos = new int[ord.length];
            boolean same = true;
            for (int i = 0; i < ord.length; i++) {
                pos[ord[i]] = i;
                same &= ord[i] == i;
            }
            if (same) continue;
            // the index constants of a styleable follow its array, up to the next array
            int regionEnd = k + 1 < arrays.size() ? arrays.get(k + 1).start() : s.length();
            int[] next = {0};
            sb.append(s, last, a.start(2)).append(HEX.matcher(a.group(2)).replaceAll(m -> ids.get(ord[next[0]++])));
            Pattern idx = Pattern.compile("(\\bint\\s+(?:styleable\\s+)?" + Pattern.quote(a.group(1))
                    + "_\\w+\\s*=?\\s*)(\\d+)(?=\\s*;|[ \\t]*\\r?$)", Pattern.MULTILINE);
            sb.append(s, a.end(2), a.end()).append(idx.matcher(s.substring(a.end(), regionEnd)).replaceAll(m -> {
                int i = Integer.parseInt(m.group(2));
                return m.group(1) + (i < pos.length ? pos[i] : i);
            }));
            last = regionEnd;
        }
        return sb.append(s, last, s.length()).toString();
    }
}
