/*
 * Checks that ObjectQueue is first in, first out, that peek leaves the item in place, and that pop
 * or peek on an empty queue throws AppException.
 */
package app.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ObjectQueueTest
{
    @Test
    public void itemsComeOutInTheOrderPushed() throws AppException
    {
        ObjectQueue queue = new ObjectQueue();
        queue.push("a");
        queue.push("b");
        assertEquals("a", queue.peek());
        // Still 2, since peek above did not remove "a".
        assertEquals(2, queue.size());
        assertEquals("a", queue.pop());
        assertEquals("b", queue.pop());
        assertEquals(0, queue.size());
    }

    @Test(expected = AppException.class)
    public void popOnEmptyQueueThrows() throws AppException
    {
        new ObjectQueue().pop();
    }

    @Test(expected = AppException.class)
    public void peekOnEmptyQueueThrows() throws AppException
    {
        new ObjectQueue().peek();
    }
}
