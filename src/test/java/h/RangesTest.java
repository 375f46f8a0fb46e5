package h;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

import h.z.c_2;
import h.z.d_2;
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
        assertEquals(3, h.x.a.a(2.5));
        assertEquals(-2, h.x.a.b(-2.4f));
        assertThrows(IllegalArgumentException.class, () -> h.x.a.a(Double.NaN));
        assertThrows(IllegalArgumentException.class, () -> h.x.a.b(Float.NaN));
    }

    @Test
    public void clampsAndBuildsProgressions() {
        assertEquals(5, d_2.a(2, 5));
        assertEquals(2, d_2.b(2, 5));
        assertEquals(10, d_2.c(15, 0, 10));
        assertEquals(0, d_2.c(-1, 0, 10));
        assertThrows(IllegalArgumentException.class, () -> d_2.c(1, 10, 0));
        assertEquals(List.of(0, 1, 2), list(d_2.e(0, 3)));
        assertTrue(d_2.e(0, Integer.MIN_VALUE).isEmpty());
        assertEquals(List.of(3, 2, 1), list(d_2.d(3, 1)));
        assertTrue(d_2.d(1, 3).isEmpty());
    }

    @Test
    public void rangeEqualityTextAndIteration() {
        c_2 empty = new c_2(5, 3);
        assertTrue(empty.isEmpty());
        assertEquals(c_2.e(), empty);
        assertEquals(-1, empty.hashCode());
        assertEquals("5..3", empty.toString());
        assertEquals(new c_2(1, 4), new c_2(1, 4));
        assertEquals(new c_2(1, 4).hashCode(), new c_2(1, 4).hashCode());
        assertNotEquals(new c_2(1, 4), new c_2(1, 5));
        Iterator<Integer> it = new c_2(Integer.MAX_VALUE - 1, Integer.MAX_VALUE).iterator();
        assertEquals(List.of(Integer.MAX_VALUE - 1, Integer.MAX_VALUE), List.of(it.next(), it.next()));
        assertFalse(it.hasNext());
        assertThrows(NoSuchElementException.class, it::next);
    }

    @Test
    public void vetoedWriteKeepsTheOldValue() {
        List<String> changes = new ArrayList<>();
        h.y.b_2<Integer> value = new h.y.b_2<Integer>(1) {
            @Override
            protected boolean d(KProperty<?> property, Integer oldValue, Integer newValue) {
                return newValue > 0;
            }

            @Override
            protected void c(KProperty<?> property, Integer oldValue, Integer newValue) {
                changes.add(oldValue + "->" + newValue);
            }
        };
        KProperty<?> property = kotlin.jvm.internal.Reflection.property0(
                new kotlin.jvm.internal.PropertyReference0Impl(RangesTest.class, "p", "getP()I", 0));
        value.a(null, property, -4);
        assertEquals(Integer.valueOf(1), value.b(null, property));
        value.a(null, property, 7);
        assertEquals(Integer.valueOf(7), value.b(null, property));
        assertEquals(List.of("1->7"), changes);
    }
}
