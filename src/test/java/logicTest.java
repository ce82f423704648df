/*
 * Checks the logic string and number helpers, log2 and Trim on single inputs, including unparsable
 * numbers, lengths beyond the string and repeated whitespace.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class logicTest {

    @Test
    public void helpersAsCallersUseThem() {
        logic logo = new logic();
        assertEquals(2.5, logo.toreaL("2.5"));
        // An unparsable number yields an empty string instead of an exception.
        assertEquals("", logo.toreaL("abc"));
        assertEquals(1, logo.endS("abc", ""));
        assertEquals("abc", logo.lefT("abc", 5));
        assertEquals("", logo.righT("abc", -1));
        assertEquals("cd", logo.miD("abcdef", 2, 4));
        assertEquals("bbnbnb", logo.replacE("a", "b", "banana"));
        assertEquals("abcX", logo.replacelasT("ab", "X", "abcab"));
        assertEquals(3.0, log2.log2(8), 1e-12);
        Trim trim = new Trim();
        // Runs of spaces collapse to one and the ends are dropped; TrimmedString shows the inner
        // gap as an underscore.
        trim.trimit("  a   b ");
        assertEquals("a_b", trim.TrimmedString());
        assertEquals("a b", trim.TrimmedStringclean());
    }
}
