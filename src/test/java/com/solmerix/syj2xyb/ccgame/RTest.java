/*
 * Checks by reflection that each nested class of R is public static and holds only public static
 * final int ids. Each id must carry 0x7f in its top byte and the class's own type byte, which no
 * other class may share. Its low 16 bits must be an entry number, and together these run 0..n-1
 * with no repeat or gap. The class names must be exactly the ten listed.
 */
package com.solmerix.syj2xyb.ccgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;

public class RTest {

    @Test
    public void everyIdIsAConstantOfItsOwnTypeNumberedFromZero() throws Exception {
        Set<String> types = new TreeSet<>();
        Map<Integer, String> typeBytes = new HashMap<>();
        for (Class<?> type : R.class.getDeclaredClasses()) {
            String name = type.getSimpleName();
            types.add(name);
            assertTrue(name + " is not public static",
                    Modifier.isPublic(type.getModifiers()) && Modifier.isStatic(type.getModifiers()));
            Field[] fields = type.getDeclaredFields();
            assertTrue(name + " has no ids", fields.length > 0);
            // The first field fixes the type byte that every later id in the class must match,
            // e.g. 0x7f0b0003 gives 0x0b.
            int typeByte = (fields[0].getInt(null) >>> 16) & 0xff;
            BitSet entries = new BitSet();
            for (Field field : fields) {
                String where = name + "." + field.getName();
                int mods = field.getModifiers();
                assertTrue(where + " is not public static final",
                        Modifier.isPublic(mods) && Modifier.isStatic(mods) && Modifier.isFinal(mods));
                assertEquals(where + " is not an int", int.class, field.getType());
                int id = field.getInt(null);
                assertEquals(where + " package byte", 0x7f, id >>> 24);
                assertEquals(where + " type byte", typeByte, (id >>> 16) & 0xff);
                int entry = id & 0xffff;
                assertFalse(where + " repeats entry " + entry, entries.get(entry));
                entries.set(entry);
            }
            // The entries hold no repeats, so the first clear bit equals the field count only when
            // 0..n-1 are all set; entries {0,1,3} give 2, not 3.
            assertEquals(name + " entries run 0.." + (fields.length - 1) + " with no gap",
                    fields.length, entries.nextClearBit(0));
            // put returns the class that already claimed this type byte, so a non-null result
            // means a clash.
            assertNull(name + " shares its type byte", typeBytes.put(typeByte, name));
        }
        assertEquals(new TreeSet<>(Arrays.asList("anim", "attr", "color", "dimen", "drawable",
                "id", "layout", "raw", "string", "style")), types);
    }
}
