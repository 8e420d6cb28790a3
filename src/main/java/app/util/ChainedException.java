package app.util;

import java.io.PrintStream;
import java.io.PrintWriter;

/**
*    Used to query all the exceptions if they are chained
*/
public class ChainedException extends java.lang.Exception
{
    /**
    *    Constructs a new <code>ChainedException</code> with {@code null}
    *    as its detail message.
    */
    public ChainedException()
    {
    }

    /**
    *   Constructs a new <code>ChainedException</code> with the
    *   specified detail message.
    *   @param    s    the detail message
    */
    public ChainedException(String s)
    {
        super(s);
    }

    /**
    *   Constructs a new <code>ChainedException</code> with the
    *   specified detail message and cause. 
    *   @param    s    the detail message
    *   @param    e    the cause
    */
    public ChainedException(String s, Throwable e)
    {
        this(s);
        cause = e;
    }

    /**
    *   Constructs a new <code>ChainedException</code> with the
    *   detail specified cause. 
    *   @param    e    the cause
    */
    public ChainedException(Throwable e)
    {
        this();
        cause = e;
    }

    /**
    *   Obtain the cause of this <code>ChainedException</code> (originating
    *     <code>Throwable</code>)
    *    @return the cause of this exception
    */
    public Throwable getCause()
    {
        return cause;
    }

    /**
    *   Print the stack trace for this exception, and include the
    *   stack trace for the underlying cause (if there is one).
    *    This method prints to <code>System.err</code>.
    */
    public void printStackTrace()
    {
        super.printStackTrace(System.err);
        if (cause != null)
        {
            System.err.print(causeHeader);
            cause.printStackTrace(System.err);
        }
    }

    /**
    *   Print the stack trace for this exception, and include the
    *   stack trace for the underlying cause (if there is one).
    *    This method prints to the given print stream.
    */
    public void printStackTrace(PrintStream newStream)
    {
        super.printStackTrace(newStream);
        if (cause != null)
        {
            newStream.print(causeHeader);
            cause.printStackTrace(newStream);
        }
    }

    /**
    *   Print the stack trace for this exception, and include the
    *   stack trace for the underlying cause (if there is one).
    *    This method prints to the given writer.
    */
    public void printStackTrace(PrintWriter newWriter)
    {
        super.printStackTrace(newWriter);
        if (cause != null)
        {
            newWriter.print(causeHeader);
            cause.printStackTrace(newWriter);
        }
    }

    /**
    *   Reverses the character masking applied to stored text.
    */
    private static String unmask(String masked)
    {
        char[] chars = masked.toCharArray();
        int[] key = {51, 27, 34, 73, 27};
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars);
    }

    /** The cause of this <code>ChainedException</code> */
    Throwable cause;
    
    private static String causeHeader = unmask("").intern();
}
