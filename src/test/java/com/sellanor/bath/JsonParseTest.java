/*
 * Pins down JsonParse's two JSON-to-map converters and its map printer. jsonToMap turns nested
 * objects and arrays into nested maps, while getMapForJson keeps nested values as JSON text.
 */
package com.sellanor.bath;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class JsonParseTest {

    @Test
    public void jsonToMapNestsObjectsAndArrays() {
        // Arrays become maps keyed by index ("0", "1"), scalars including null become strings, and
        // surrounding whitespace is accepted.
        assertEquals(Map.of("a", "1", "b", Map.of("c", Map.of("0", "5", "1", Map.of("d", "null")))),
                JsonParse.jsonToMap(" {\"a\":1,\"b\":{\"c\":[5,{\"d\":null}]}} "));
        // Non-JSON text gives an empty map, but truncated JSON gives null, so the two failures
        // differ.
        assertEquals(Map.of(), JsonParse.jsonToMap("x"));
        assertNull(JsonParse.jsonToMap("{\"a\":"));
    }

    @Test
    public void getMapForJsonKeepsNestedValuesAsText() {
        assertEquals(Map.of("a", "1", "b", "{\"c\":2}"), JsonParse.getMapForJson("{\"a\":1,\"b\":{\"c\":2}}"));
        // A top-level array is not an object and gives null.
        assertNull(JsonParse.getMapForJson("[1]"));
    }

    @Test
    public void testMapPrintsKeyValueLines() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush, plus restoring System.out in finally, keeps a failing TestMap from leaving
        // stdout redirected for later tests.
        System.setOut(new PrintStream(printed, true));
        try {
            JsonParse.TestMap(Map.of("k", "v"));
        } finally {
            System.setOut(out);
        }
        assertEquals("k:v" + System.lineSeparator(), printed.toString());
    }
}
