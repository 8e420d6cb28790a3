/*
 * Thrown by ObjectQueue on pop or peek of an empty queue, and by ByteUtils.decompress around an
 * IOException, which then is its cause and appears in its printed stack trace.
 */
package app.util;

/**
*    The exception thrown by the utilities of this package; it keeps
*    its message and cause as a <code>ChainedException</code> does
*/
public class AppException extends ChainedException
{
    /**
    *   Constructs a new <code>AppException</code> with the
    *   specified detail message.
    *   @param    s    the detail message
    */
    public AppException(String s)
    {
        super(s);
    }

    /**
    *   Constructs a new <code>AppException</code> with the
    *   specified cause.
    *   @param    e    the cause
    */
    public AppException(Throwable e)
    {
        super(e);
    }
}
