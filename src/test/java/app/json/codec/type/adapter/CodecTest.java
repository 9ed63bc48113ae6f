/*
 * Checks that JsonSerializer and JsonDeserializer round trip an object with an inherited field, an
 * enum, and map, list, set and nested generic fields. They also read a bare enum name and a number
 * padded with spaces, and refuse a type they cannot build.
 */
package app.json.codec.type.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.json.alipay.b;
import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public class CodecTest {
    enum Kind { PHOTO, VIDEO }

    /**
     * Holds id in a superclass, so the round trip must also cover inherited fields.
     */
    static class Base {
        int id;
    }

    static class Entry extends Base {
        Kind kind;
        Map<String, Integer> counts;
        List<String> tags;
        Set<String> labels;
        Map<String, List<String>> groups;

        /**
         * Compares all six fields, so any one lost or changed in the round trip fails the
         * assertion.
         */
        @Override
        public boolean equals(Object o) {
            Entry e = (Entry) o;
            return id == e.id && kind == e.kind && counts.equals(e.counts) && tags.equals(e.tags) && labels.equals(e.labels)
                    && groups.equals(e.groups);
        }

        /**
         * Hashes the same fields equals compares, keeping the two consistent.
         */
        @Override
        public int hashCode() {
            return Objects.hash(id, kind, counts, tags, labels, groups);
        }
    }

    @Test
    public void anObjectRoundTripsThroughJson() throws Exception {
        Entry entry = new Entry();
        entry.id = 7;
        entry.kind = Kind.VIDEO;
        entry.counts = new HashMap<>(Collections.singletonMap("likes", 3));
        // The tags are not in sorted order, so the list's order must survive, while labels compare
        // as sets and their order is free.
        entry.tags = Arrays.asList("b", "a");
        entry.labels = new HashSet<>(Arrays.asList("x", "y"));
        entry.groups = new HashMap<>(Collections.singletonMap("g", Arrays.asList("x")));
        String json = JsonSerializer.toJson(entry);
        // The serialized text is read back with fromObject and must equal the original entry.
        assertEquals(entry, JsonDeserializer.fromObject(new b(json), Entry.class));
        assertEquals(Kind.PHOTO, JsonDeserializer.fromJson("PHOTO", Kind.class));
        // The surrounding spaces in " 12 " don't prevent parsing to 12.
        assertEquals(Integer.valueOf(12), JsonDeserializer.fromJson(" 12 ", Integer.class));
    }

    @Test
    public void aTypeItCannotMakeIsRefused() {
        // Runnable is an interface, so the deserializer has nothing to instantiate and throws
        // IllegalArgumentException instead of returning a value.
        assertThrows(IllegalArgumentException.class, () -> JsonDeserializer.fromObject(new b("{}"), Runnable.class));
    }
}
