/*
 * Reads target/android/R.txt into a map keyed by resource class and name, then walks every field
 * of every nested class of R and compares it with that map. A field fails if it has no entry or if
 * its value differs. The test also fails if the number of fields checked is not exactly 1166.
 */
package com.belvinex.jiaoyou;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The committed R.java is the app's R: every number in it must be what aapt gave the resource. */
public class RNumbersTest {

    @Test
    public void committedRMatchesAapt() throws Exception {
        Map<String, String> symbols = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("target/android/R.txt"))) {
            // Limit 4 keeps everything after the third space in p[3], so a styleable array value
            // that contains spaces stays whole; p[1] and p[2] are the resource class and name.
            String[] p = line.split(" ", 4);
            symbols.put(p[1] + " " + p[2], p[3]);
        }
        int checked = 0;
        for (Class<?> type : R.class.getDeclaredClasses()) {
            for (Field f : type.getDeclaredFields()) {
                // The key has the same form as the map's keys, for example "id button" for the
                // field button in R.id.
                String key = type.getSimpleName() + " " + f.getName();
                String value = symbols.get(key);
                assertTrue("no resource for R." + key, value != null);
                if (f.getType() == int[].class) {
                    // Strips braces and whitespace so a value like { 0x1, 0x2 } becomes "0x1,0x2"
                    // and splits into two tokens; Integer.decode then reads each token's 0x hex
                    // form.
                    String[] ids = value.replaceAll("[{}\\s]", "").split(",");
                    int[] expected = new int[ids.length];
                    for (int i = 0; i < ids.length; i++) expected[i] = Integer.decode(ids[i]);
                    assertArrayEquals("R." + key, expected, (int[]) f.get(null));
                } else {
                    // The cast makes both sides plain int, so the numeric assertEquals overload
                    // compares the values.
                    assertEquals("R." + key, (int) Integer.decode(value), f.getInt(null));
                }
                checked++;
            }
        }
        // The exact total means a resource added to or dropped from R fails the test, even if
        // every remaining field matches.
        assertEquals(1166, checked);
    }
}
