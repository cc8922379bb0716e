/*
 * An iterator interface that yields boxed Byte values and adds no methods of its own.
 */
package app.ads;

import java.util.Iterator;

public interface ByteIterator extends Iterator<Byte>{
}
