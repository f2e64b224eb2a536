/*
 * Checks DataStorage under Robolectric. One test writes five typed values with one instance and
 * reads them through a second, so the values must live in shared storage and not in the writer.
 * Another reads the same keys unwritten and expects each type's default. A third reads the raw
 * resource eleven as one string. The type constant passed to read picks how a key is read.
 */
package privario.treatiseonrights;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Typed values in one preferences file, and raw texts read line by line.
 */
@RunWith(RobolectricTestRunner.class)
public class DataStorageTest {
    /**
     * Robolectric gives each test a fresh application, so values written in one test are gone in
     * the next.
     */
    private final Context ctx = RuntimeEnvironment.getApplication();

    @Test
    public void valuesWrittenByOneInstanceReadBackByAnother() {
        DataStorage writer = new DataStorage(ctx);
        writer.write("Category", 4);
        writer.write("night", true);
        writer.write("size", 1.5f);
        writer.write("opened", 42L);
        writer.write("title", "Rights of the Hajj");

        // A new instance can only see the values if they were persisted.
        DataStorage reader = new DataStorage(ctx);
        assertEquals(4, reader.read("Category", DataStorage.INTEGER));
        assertEquals(true, reader.read("night", DataStorage.BOOLEAN));
        assertEquals(1.5f, reader.read("size", DataStorage.FLOAT));
        assertEquals(42L, reader.read("opened", DataStorage.LONG));
        assertEquals("Rights of the Hajj", reader.read("title", DataStorage.STRING));
    }

    @Test
    public void missingKeysReadAsTheirDefaults() {
        DataStorage storage = new DataStorage(ctx);
        // No key was written in this test's fresh application, so each read falls back to zero,
        // false or the empty string.
        assertEquals(0, storage.read("Category", DataStorage.INTEGER));
        assertEquals(false, storage.read("night", DataStorage.BOOLEAN));
        assertEquals(0f, storage.read("size", DataStorage.FLOAT));
        assertEquals(0L, storage.read("opened", DataStorage.LONG));
        assertEquals("", storage.read("title", DataStorage.STRING));
    }

    @Test
    public void rawFileIsReadWithEveryLineEnded() {
        // The resource holds one line, so the trailing newline shows a line break is added after
        // every line read, the last included.
        assertEquals("Rights of the Hajj\n", new DataStorage(ctx).ReadFileFromApp(R.raw.eleven));
    }
}
