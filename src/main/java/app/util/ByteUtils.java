package app.util;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class ByteUtils
{
    /**
    *  Convert int value to a byte array
    *  @param    val  int value
    *  @return a little-endian byte array
    */
    public static byte[] intToBytes(int val)
    {
        byte[] r = new byte[4];
        int mask = 0xff;
        for(int i=0;i<r.length;i++)
            r[i] = (byte)((val >> (i*8)) & mask);
        return r;
    }

    /**
    *  Encode a little-endian byte array to an integer value.
    *  The array size must be at most 4 (any part of the
    *  array beyond 4 elements will be clipped).
    *  @param    ba  input array
    *  @return int value
    */
    public static int bytesToInt(byte[] ba)
    {
        int mask = 0xff;
        if(ba == null) ba = new byte[0];
        int cc = 4;
        if(ba.length < cc) cc = ba.length;
        int result = 0;
        for(int i=0;i<cc;i++)
            result += (ba[i]&mask) << (i*8);
        return result;
    }

    /**
    * Generate long value to a byte array
    *  @param    val  long value
    *  @return a little-endian byte array
    */
    public static byte[] longToBytes(long val)
    {
        byte[] r = new byte[8];
        long mask = 0xff;
        for(int i=0;i<r.length;i++)
            r[i] = (byte)((val >> (i*8)) & mask);
        return r;
    }

    /**
    *  Encode a little-endian byte array to a long value.
    *  The array size must be at most 8 (any part of the
    *  array beyond 8 elements will be clipped).
    *  @param    ba  input array
    *  @return long value
    */
    public static long bytesToLong(byte[] ba)
    {
        long mask = 0xff;
        if(ba == null) ba = new byte[0];
        int cc = 8;
        if(ba.length < cc) cc = ba.length;
        long result = 0;
        for(int i=0;i<cc;i++)
            result += (ba[i]&mask) << (i*8);
        return result;
    }

    /**
    *   Determines and returns the unsigned value of a byte.
    *    @param    val    the byte value
    *
    *    @return        the unsigned byte value
    */
    public static int toUnsigned(byte val)
    {
        int result = val;
        if (val < 0) result+=256;
        return result;
    }

    /**
    *   Compares two byte arrays (or both <code>null</code>) for
    *   equality.
    *   @param    b1   one array
    *   @param    b2   another array
    *
    *   @return Returns true if the contents of the arrays 
    *     are equal (or if both are <code>null</code>), 
    *     otherwise, returns false (or if one is zero length 
    *     and the other is <code>null</code>)
    */
    public static boolean bytesEqual( byte[] b1, byte[] b2 )
    {
        if ((b1==null) && (b2==null)) return true;
        if ((b1==null) || (b2==null)) return false;
        if (b1.length != b2.length) return false;
        boolean equal = true;
        for (int level=0; (level<b1.length) && equal; level++)
            if (b1[level] != b2[level])
                equal = false;
        return equal;
    }

    /**
    *   Concatenates two arrays, and returns the result as a
    *   new array.
    *   @param    b1     the first byte array
    *   @param    b2     the second byte array
    *   @return a concatenated result containing the two arrays
    */
    public static byte[] concat(byte[] b1, byte[] b2)
    {
        byte[] b3;

        if ((b1 == null) && (b2 == null))
            return null;
        if ((b1 == null) || (b1.length == 0))
            return b2;
        if ((b2 == null) || (b2.length == 0))
            return b1;

        b3 = new byte[b1.length + b2.length];
        System.arraycopy(b1, 0, b3, 0, b1.length);
        System.arraycopy(b2, 0, b3, b1.length, b2.length);
        return b3;
    }

    /**
    *    Returns a sub array of an existing array.
    *    @param    b      the parent array
    *    @param    str    starting position within this parent array
    *    @param    len    length of the existing array
    *
    *    @return the subarray copy
    *    @exception ArrayIndexOutOfBoundsException Argument "str" 
    *           or "len" is illegal.
    */
    public static byte[] subArray(byte[] b, int str, int len)
        throws ArrayIndexOutOfBoundsException
    {
        if ((str+len > b.length) || (len < 0))
            throw new ArrayIndexOutOfBoundsException(boundsMessage);
        
        byte[] b2 = new byte[len];
        System.arraycopy(b, str, b2, 0, b2.length);
        return b2;
    }

    /**
    * Gets all that is to be read from this input stream,
    * and returns the contents as an array of bytes.
    * @param    rd    the input stream
    *
    * @return the bytes read from the stream
    * @throws IOException stream read/write error
    */
    public static byte[] readAll(InputStream rd) throws IOException
    {
        ByteArrayOutputStream wr = new ByteArrayOutputStream();
        int read = 0;
        byte[] buf = new byte[128];
        while ((rd.available() >= 0) && (read >= 0))
        {
            read = rd.read(buf, 0, buf.length);
            if (read < 1) continue;
            wr.write(buf, 0, read);
        }
        return  wr.toByteArray();
    }    

    /**
    *   Compress a byte array
    *   @param    src    source array
    *   @return the compressed resultant array
    *   @throws AppException  gzip compression error
    */
    public static byte[] compress(byte[] src)
        throws AppException
    {
        try
        {
            ByteArrayOutputStream out;
            GZIPOutputStream zip;
            out = new ByteArrayOutputStream();
            zip = new GZIPOutputStream(out);
            zip.write(src,0,src.length);
            zip.finish();
            zip.close();
            out.close();
            return out.toByteArray();
        }
        catch (IOException ioe)
        {
            throw new AppException(ioe);
        }
    }

    /**
    *   Decompress a byte array
    *   @param    toExpand compressed array to expand
    *   @return the decompressed resultant array
    *   @throws AppException  gzip decompression error
    *   @see #compress
    */
    public static byte[] decompress(byte[] toExpand)
        throws AppException
    {
        try
        {
            ByteArrayInputStream in;
            GZIPInputStream unz;
            in = new ByteArrayInputStream(toExpand);
            unz = new GZIPInputStream(in);
            try
            {
                return readAll(new BufferedInputStream(unz));
            }
            finally
            {
                unz.close();
                in.close();
            }
        }
        catch (IOException ioe)
        {
            throw new AppException(ioe);
        }
    }

    /**
    *   Reverses the character masking applied to stored text.
    */
    private static String unmask(String masked)
    {
        char[] chars = masked.toCharArray();
        int[] key = {14, 114, 38, 87, 97};
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars);
    }

    private static String boundsMessage
        = unmask("").intern();
}
