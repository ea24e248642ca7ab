/*
 * Provides three-way comparison for plain values and for nested lists, sets, maps and byte arrays,
 * plus helpers that hex-dump and copy ByteBuffer contents. compareObjects picks a comparison from
 * the first argument's type. The collection comparers compare sizes first, then elements through
 * the shared GenericComparator, which calls back into them, so nested structures are ordered
 * element by element. Sets and maps are copied into sorted trees first, so their own iteration
 * order does not matter. The buffer helpers read the backing array or a slice and leave the source
 * buffer's position unchanged.
 */
package app.gamedetail;

import java.nio.ByteBuffer;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public final class CompareUtils
{

  /**
   * Shared, stateless comparator used for list elements, set members and map keys and values;
   * nulls sort before any non-null value.
   */
  private static final Comparator COMPARATOR = new GenericComparator();

  private CompareUtils()
  {
    // Utility class.
  }

  /**
   * The first argument's type picks the comparison and the second argument is cast to the same
   * kind, so both must match. Comparable is tested first, so a List that also implements
   * Comparable is compared by its own compareTo. A null first argument reaches getClass and throws
   * NullPointerException.
   */
  public static int compareObjects(Object obj1, Object obj2)
  {
    if (obj1 instanceof Comparable)
    {
      return compareComparables((Comparable) obj1, (Comparable) obj2);
    }
    else if (obj1 instanceof List)
    {
      return compareLists((List) obj1, (List) obj2);
    }
    else if (obj1 instanceof Set)
    {
      return compareSets((Set) obj1, (Set) obj2);
    }
    else if (obj1 instanceof Map)
    {
      return compareMaps((Map) obj1, (Map) obj2);
    }
    else if (obj1 instanceof byte[])
    {
      return compareByteArrays((byte[]) obj1, (byte[]) obj2);
    }
    else
    {
      throw new IllegalArgumentException("Cannot compare objects of type " + obj1.getClass());
    }
  }

  public static int compareBooleans(boolean b1, boolean b2)
  {
    // Boolean ordering puts false before true.
    return Boolean.valueOf(b1).compareTo(b2);
  }

  public static int compareStrings(String s1, String s2)
  {
    return s1.compareTo(s2);
  }

  /**
   * Length decides first, so {1} sorts before {0, 0}. Arrays of equal length are then compared
   * byte by byte as signed values, so (byte) 0x80 sorts before 0x01.
   */
  public static int compareByteArrays(byte[] byteArray1, byte[] byteArray2)
  {
    int lengthResult = compareInts(byteArray1.length, byteArray2.length);
    if (lengthResult != 0)
    {
      return lengthResult;
    }

    for (int i = 0; i < byteArray1.length; i++)
    {
      int result = compareByteValues(byteArray1[i], byteArray2[i]);
      if (result != 0)
      {
        return result;
      }
    }
    return 0;
  }

  public static int compareComparables(Comparable c1, Comparable c2)
  {
    return c1.compareTo(c2);
  }

  /**
   * Lists of different sizes are ordered by size alone. Otherwise the first unequal pair at the
   * same index decides, compared through COMPARATOR so that nulls and nested collections are
   * handled.
   */
  public static int compareLists(List list1, List list2)
  {
    int sizeResult = compareInts(list1.size(), list2.size());
    if (sizeResult != 0)
    {
      return sizeResult;
    }

    for (int i = 0; i < list1.size(); i++)
    {
      int result = COMPARATOR.compare(list1.get(i), list2.get(i));
      if (result != 0)
      {
        return result;
      }
    }
    return 0;
  }

  /**
   * Sets follow the same size rule as lists. Both are then copied into TreeSets sorted by
   * COMPARATOR and walked in step, so two HashSets holding the same values compare equal whatever
   * their iteration order.
   */
  public static int compareSets(Set set1, Set set2)
  {
    int sizeResult = compareInts(set1.size(), set2.size());
    if (sizeResult != 0)
    {
      return sizeResult;
    }

    Set treeSet1 = new TreeSet(COMPARATOR);
    treeSet1.addAll(set1);

    Set treeSet2 = new TreeSet(COMPARATOR);
    treeSet2.addAll(set2);

    Iterator iter1 = treeSet1.iterator();
    Iterator iter2 = treeSet2.iterator();
    while (iter1.hasNext() && iter2.hasNext())
    {
      int result = COMPARATOR.compare(iter1.next(), iter2.next());
      if (result != 0)
      {
        return result;
      }
    }
    return 0;
  }

  /**
   * Entries are sorted by key through COMPARATOR and compared in pairs: keys first, and values
   * only when the keys are equal. {a=1} against {b=0} returns on the key difference without
   * looking at the values.
   */
  public static int compareMaps(Map map1, Map map2)
  {
    int sizeResult = compareInts(map1.size(), map2.size());
    if (sizeResult != 0)
    {
      return sizeResult;
    }

    TreeMap treeMap1 = new TreeMap(COMPARATOR);
    treeMap1.putAll(map1);
    Iterator iter1 = treeMap1.entrySet().iterator();

    TreeMap treeMap2 = new TreeMap(COMPARATOR);
    treeMap2.putAll(map2);
    Iterator iter2 = treeMap2.entrySet().iterator();

    while (iter1.hasNext() && iter2.hasNext())
    {
      Map.Entry entry1 = (Map.Entry) iter1.next();
      Map.Entry entry2 = (Map.Entry) iter2.next();

      int compareKeysResult = COMPARATOR.compare(entry1.getKey(), entry2.getKey());
      if (compareKeysResult != 0)
      {
        return compareKeysResult;
      }

      int compareValuesResult = COMPARATOR.compare(entry1.getValue(), entry2.getValue());
      if (compareValuesResult != 0)
      {
        return compareValuesResult;
      }
    }
    return 0;
  }

  /**
   * Reads the backing array, so the buffer must be array-backed. Only bytes between position and
   * limit are dumped, at most 128, separated by spaces, with "..." added when more remain; 200
   * remaining bytes print 128 hex pairs and then "...".
   */
  public static void appendHexDump(ByteBuffer byteBuffer, StringBuilder toAppend)
  {
    byte[] array = byteBuffer.array();
    int offset = byteBuffer.arrayOffset();
    int position = offset + byteBuffer.position();
    int limit = offset + byteBuffer.limit();
    // Position and limit are relative to the buffer while array indexes are not, so both are
    // shifted by arrayOffset.
    int end = (limit - position) > 128 ? position + 128 : limit;

    for (int i = position; i < end; i++)
    {
      if (i > position)
      {
        toAppend.append(" ");
      }
      toAppend.append(toHexString(array[i]));
    }
    if (limit != end)
    {
      toAppend.append("...");
    }
  }

  public static String toHexString(byte b)
  {
    // Setting bit 8 forces exactly three hex digits, and the leading 1 is then dropped: 10 becomes
    // 0x10A, "10A", "0A"; -1 masks to 0x1FF, "1FF", "FF".
    return Integer.toHexString((b | 0x100) & 0x1ff).toUpperCase().substring(1);
  }

  public static byte[] toByteArray(ByteBuffer byteBuffer)
  {
    // When the buffer spans its whole backing array, that array itself is returned, so later
    // writes to the array show through the buffer. Otherwise the remaining bytes are copied into a
    // new array.
    if (isWholeArray(byteBuffer))
    {
      return byteBuffer.array();
    }
    else
    {
      byte[] result = new byte[byteBuffer.remaining()];
      copyRemaining(byteBuffer, result, 0);
      return result;
    }
  }

  public static boolean isWholeArray(ByteBuffer byteBuffer)
  {
    // True only when position and arrayOffset are zero and limit equals capacity, so that the
    // remaining bytes cover the whole backing array.
    return (byteBuffer.hasArray() && byteBuffer.position() == 0
        && byteBuffer.arrayOffset() == 0 && byteBuffer.remaining() == byteBuffer.capacity());
  }

  /**
   * Copies position..limit into target at targetOffset without moving the buffer's position and
   * returns the number of bytes copied. The buffer must be array-backed, and target must have room
   * for the remaining bytes.
   */
  public static int copyRemaining(ByteBuffer byteBuffer, byte[] target, int targetOffset)
  {
    int length = byteBuffer.remaining();
    System.arraycopy(
        byteBuffer.array(),
        byteBuffer.arrayOffset() + byteBuffer.position(),
        target,
        targetOffset,
        length);
    return length;
  }

  public static ByteBuffer ensureWholeArray(ByteBuffer inBuffer)
  {
    if (inBuffer == null)
    {
      return null;
    }
    else
    {
      return (isWholeArray(inBuffer)) ? inBuffer : ByteBuffer.wrap(toByteArray(inBuffer));
    }
  }

  public static ByteBuffer copyBuffer(ByteBuffer inBuffer)
  {
    if (inBuffer == null)
    {
      return null;
    }
    ByteBuffer newBuffer = ByteBuffer.wrap(new byte[inBuffer.remaining()]);
    // Direct buffers have no accessible array, so a slice is read instead; get advances only the
    // slice and leaves inBuffer's position as it was.
    if (inBuffer.hasArray())
    {
      System.arraycopy(
          inBuffer.array(),
          inBuffer.arrayOffset() + inBuffer.position(),
          newBuffer.array(),
          0,
          inBuffer.remaining());
    }
    else
    {
      inBuffer.slice().get(newBuffer.array());
    }
    return newBuffer;
  }

  public static byte[] copyBytes(byte[] inBytes)
  {
    if (inBytes == null)
    {
      return null;
    }

    byte[] bytes = new byte[inBytes.length];
    System.arraycopy(inBytes, 0, bytes, 0, inBytes.length);
    return bytes;
  }

  private static class GenericComparator implements Comparator
  {
    /**
     * Nulls are handled before any type test, so null elements in lists, sets and maps sort first.
     * Anything that is not a collection or a byte array is treated as Comparable.
     */
    @Override
    @SuppressWarnings("unchecked")
    public int compare(Object obj1, Object obj2)
    {
      if (obj1 == null && obj2 == null)
      {
        return 0;
      }
      else if (obj1 == null)
      {
        return -1;
      }
      else if (obj2 == null)
      {
        return 1;
      }
      else if (obj1 instanceof List)
      {
        return compareLists((List) obj1, (List) obj2);
      }
      else if (obj1 instanceof Set)
      {
        return compareSets((Set) obj1, (Set) obj2);
      }
      else if (obj1 instanceof Map)
      {
        return compareMaps((Map) obj1, (Map) obj2);
      }
      else if (obj1 instanceof byte[])
      {
        return compareByteArrays((byte[]) obj1, (byte[]) obj2);
      }
      else
      {
        return ((Comparable) obj1).compareTo((Comparable) obj2);
      }
    }
  }

  public static int compareByteValues(byte b1, byte b2) {
    return b1 < b2 ? -1 : (b2 < b1 ? 1 : 0);
  }

  /**
   * NaN compares as 0 against every value, because both < tests are false for it.
   */
  public static int compareDoubles(double d1, double d2) {
    return d1 < d2 ? -1 : (d2 < d1 ? 1 : 0);
  }

  public static int compareInts(int i1, int i2) {
    return i1 < i2 ? -1 : (i2 < i1 ? 1 : 0);
  }

  public static int compareLongs(long l1, long l2) {
    return l1 < l2 ? -1 : (l2 < l1 ? 1 : 0);
  }

  public static int compareShorts(short s1, short s2) {
    return s1 < s2 ? -1 : (s2 < s1 ? 1 : 0);
  }

}
