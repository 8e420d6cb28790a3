/*
 * Checks ByteUtils: little-endian int and long conversion, byte comparison, joining and slicing
 * arrays, a compress and decompress round trip, and that bad input to decompress becomes an
 * AppException whose cause is the IOException.
 */
package app.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import org.junit.Test;

public class ByteUtilsTest
{
    @Test
    public void intsAndLongsRoundTripLittleEndian()
    {
        // Lowest byte first: 0x01020304 becomes 04 03 02 01.
        assertArrayEquals(new byte[] {0x04, 0x03, 0x02, 0x01}, ByteUtils.intToBytes(0x01020304));
        assertEquals(-2, ByteUtils.bytesToInt(ByteUtils.intToBytes(-2)));
        assertEquals(-5000000000L, ByteUtils.bytesToLong(ByteUtils.longToBytes(-5000000000L)));
        // A shorter array gives the low-order bytes: {1, 2} reads as 0x0201.
        assertEquals(0x0201, ByteUtils.bytesToInt(new byte[] {0x01, 0x02}));
        assertEquals(0x0201L, ByteUtils.bytesToLong(new byte[] {0x01, 0x02}));
        assertEquals(255, ByteUtils.toUnsigned((byte) -1));
    }

    @Test
    public void comparesJoinsAndCutsArrays()
    {
        assertTrue(ByteUtils.bytesEqual(new byte[] {1, 2}, new byte[] {1, 2}));
        assertFalse(ByteUtils.bytesEqual(new byte[] {1, 2}, new byte[] {1, 3}));
        // An empty array does not equal null.
        assertFalse(ByteUtils.bytesEqual(new byte[0], null));
        byte[] joined = ByteUtils.concat(new byte[] {1, 2}, new byte[] {3});
        assertArrayEquals(new byte[] {1, 2, 3}, joined);
        // The arguments are start and length: from index 1, two bytes give {2, 3}.
        assertArrayEquals(new byte[] {2, 3}, ByteUtils.subArray(joined, 1, 2));
        try
        {
            // Start 2 with length 2 needs index 3 of a three-byte array, so it throws.
            ByteUtils.subArray(joined, 2, 2);
            fail();
        }
        catch (ArrayIndexOutOfBoundsException expected)
        {
        }
    }

    @Test
    public void decompressGivesBackWhatWasCompressed() throws AppException
    {
        byte[] data = "some text, some text, some text".getBytes();
        assertArrayEquals(data, ByteUtils.decompress(ByteUtils.compress(data)));
    }

    @Test
    public void decompressOfNonGzipChainsTheIOException()
    {
        try
        {
            ByteUtils.decompress(new byte[] {1, 2, 3});
            fail();
        }
        catch (AppException e)
        {
            assertTrue(e.getCause() instanceof IOException);
            StringWriter trace = new StringWriter();
            e.printStackTrace(new PrintWriter(trace));
            // The cause's class name must appear in the printed trace, so the chain reaches
            // printStackTrace.
            assertTrue(trace.toString().contains(e.getCause().getClass().getName()));
        }
    }
}
