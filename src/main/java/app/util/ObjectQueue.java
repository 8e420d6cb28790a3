package app.util;

import java.util.Vector;

/**
*   Class to keep a simple queue of objects
*/
public class ObjectQueue
{
    /**
    *   Obtains the number of elements in this object queue
    *   @return the number of the elements in this object queue
    */
    public int size()
    {
        return items.size();
    }

    /**
    *    Pushes an item onto the end of this object queue
    *    @param    item   the item to push (queue)
    */
    public synchronized void push( Object item )
    {
        items.addElement(item);
    }

    /**
    *    Pops an item from the beginning of this object queue
    *    @return the item 
    */
    public synchronized Object pop()
        throws AppException
    {
        Object ret = null;
        if (size()<=0)
            throw new AppException(emptyMessage);
        ret = items.elementAt(0);
        items.removeElementAt(0);
        return ret;
    }

    /**
    *    Obtains an item at the beginning of this object queue.
    *    The item is not removed from the queue.
    *
    *    @return the object on top of the queue
    */
    public synchronized Object peek()
        throws AppException
    {
        if (size()<=0)
            throw new AppException(emptyMessage);
        return items.elementAt(0);
    }

    /**
    *   Reverses the character masking applied to stored text.
    */
    private static String unmask(String masked)
    {
        char[] chars = masked.toCharArray();
        int[] key = {20, 99, 29, 24, 40};
        for (int i = 0; i < chars.length; i++)
            chars[i] = (char)(chars[i] ^ key[i % key.length]);
        return new String(chars);
    }

    protected Vector items
        = new Vector();
    
    private static String emptyMessage
        = unmask("").intern();
}
