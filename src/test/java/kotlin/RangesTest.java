/*
 * Checks Kotlin standard library behaviour through its Java-facing classes such as MathKt and
 * RangesKt. It covers rounding, clamping, ranges and progressions, IntRange equality and
 * iteration, and a vetoed ObservableProperty write.
 */
package kotlin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import kotlin.math.MathKt;
import kotlin.properties.ObservableProperty;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.reflect.KProperty;
import org.junit.Test;

public class RangesTest {
    private static List<Integer> list(Iterable<Integer> values) {
        List<Integer> out = new ArrayList<>();
        values.forEach(out::add);
        return out;
    }

    @Test
    public void roundsAndRejectsNaN() {
        // roundToInt rounds ties toward positive infinity, so 2.5 gives 3, while -2.4 rounds to
        // -2.
        assertEquals(3, MathKt.roundToInt(2.5));
        assertEquals(-2, MathKt.roundToInt(-2.4f));
        assertThrows(IllegalArgumentException.class, () -> MathKt.roundToInt(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> MathKt.roundToInt(Float.NaN));
    }

    @Test
    public void clampsAndBuildsProgressions() {
        assertEquals(5, RangesKt.coerceAtLeast(2, 5));
        assertEquals(2, RangesKt.coerceAtMost(2, 5));
        assertEquals(10, RangesKt.coerceIn(15, 0, 10));
        assertEquals(0, RangesKt.coerceIn(-1, 0, 10));
        // coerceIn throws because the minimum 10 exceeds the maximum 0.
        assertThrows(IllegalArgumentException.class, () -> RangesKt.coerceIn(1, 10, 0));
        assertEquals(List.of(0, 1, 2), list(RangesKt.until(0, 3)));
        // until(0, Integer.MIN_VALUE) would need an end below the lowest int, so it gives an empty
        // range.
        assertTrue(RangesKt.until(0, Integer.MIN_VALUE).isEmpty());
        assertEquals(List.of(3, 2, 1), list(RangesKt.downTo(3, 1)));
        assertTrue(RangesKt.downTo(1, 3).isEmpty());
    }

    @Test
    public void rangeEqualityTextAndIteration() {
        IntRange empty = new IntRange(5, 3);
        assertTrue(empty.isEmpty());
        // Every empty range equals EMPTY whatever its bounds and has hashCode -1, while toString
        // still shows the bounds it was given.
        assertEquals(IntRange.Companion.getEMPTY(), empty);
        assertEquals(-1, empty.hashCode());
        assertEquals("5..3", empty.toString());
        assertEquals(new IntRange(1, 4), new IntRange(1, 4));
        assertEquals(new IntRange(1, 4).hashCode(), new IntRange(1, 4).hashCode());
        assertNotEquals(new IntRange(1, 4), new IntRange(1, 5));
        // The iterator stops after MAX_VALUE instead of wrapping around to MIN_VALUE, and one more
        // next throws.
        Iterator<Integer> it = new IntRange(Integer.MAX_VALUE - 1, Integer.MAX_VALUE).iterator();
        assertEquals(List.of(Integer.MAX_VALUE - 1, Integer.MAX_VALUE), List.of(it.next(), it.next()));
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void vetoedWriteKeepsTheOldValue() {
        List<String> changes = new ArrayList<>();
        ObservableProperty<Integer> value = new ObservableProperty<Integer>(1) {
            @Override
            protected boolean beforeChange(KProperty<?> property, Integer oldValue, Integer newValue) {
                // Returning false vetoes the write: the old value stays and afterChange is not
                // called.
                return newValue > 0;
            }

            @Override
            protected void afterChange(KProperty<?> property, Integer oldValue, Integer newValue) {
                changes.add(oldValue + "->" + newValue);
            }
        };
        // getValue and setValue need a KProperty, so one for a property named p is built here;
        // neither hook reads it.
        KProperty<?> property = kotlin.jvm.internal.Reflection.property0(
                new kotlin.jvm.internal.PropertyReference0Impl(RangesTest.class, "p", "getP()I", 0));
        // -4 is vetoed, so 1 remains and changes stays empty until 7 is written, which gives the
        // single entry 1->7.
        value.setValue(null, property, -4);
        assertEquals(Integer.valueOf(1), value.getValue(null, property));
        value.setValue(null, property, 7);
        assertEquals(Integer.valueOf(7), value.getValue(null, property));
        assertEquals(List.of("1->7"), changes);
    }
}
