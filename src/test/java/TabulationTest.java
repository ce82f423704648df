/*
 * Drives the chi-square tabulation through the GUI: a CSV is opened into a data window, columns
 * are selected in its table, and the Statistics menu item is clicked. The result window holds
 * three tables, read here as observed counts, expected counts and row percentages. Two edge cases
 * call Tabulation.tabulate directly: a target with one distinct value, and range labels that must
 * sort by their lower bound.
 */
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class TabulationTest extends Gui {
    @Test
    public void chiSquareOfTheTwoSelectedColumns() throws Exception {
        File csv = folder.newFile("survey.csv");
        Files.writeString(csv.toPath(), "sex,answer\nm,yes\nm,yes\nm,yes\nm,no\n"
                + "f,yes\nf,no\nf,no\nf,no\nf,no\nf,no\n");
        JFrame data = open(csv, ".csv");
        JTable table = parts(data, JTable.class).get(0);
        JMenuItem chisquare = item(data, "Statistics", "Chi-square");

        // With only one column selected, the action must answer with a message instead of opening
        // a result window.
        edt(() -> table.setColumnSelectionInterval(0, 0));
        click(chisquare);
        assertEquals("Select two columns for the chi-square test", answer());

        edt(() -> table.setColumnSelectionInterval(0, 1));
        click(chisquare);
        // The result window's title joins the names of the two selected columns.
        List<JTable> tables = parts(window(JFrame.class, "Chisquare test of : sex and answer"), JTable.class);
        // Rows f (5 no, 1 yes) and m (1 no, 3 yes); 6 no and 4 yes in all.
        JTable observed = tables.get(0), expected = tables.get(1), percent = tables.get(2);
        // Row 0 holds the target values in sorted order, and the last column, which carries the
        // row labels, is null in that row.
        assertEquals(List.of("no", "yes", "null"), row(observed, 0));
        assertEquals(List.of("5", "1", "f"), row(observed, 1));
        assertEquals(List.of("1", "3", "m"), row(observed, 2));
        // The expected count is row total times column total over the grand total: f has 6 rows,
        // so 6*6/10 = 3.60 for no and 6*4/10 = 2.40 for yes.
        assertEquals(List.of("3.60", "2.40", "f"), row(expected, 1));
        // 1.96 / 3.6 + 1.96 / 2.4 + 1.96 / 2.4 + 1.96 / 1.6 with one degree of freedom.
        assertEquals("3.403", expected.getValueAt(3, 1));
        assertEquals("0.065", expected.getValueAt(4, 1));
        // Percentages are taken within the row: 5/6 gives 83.33% and 1/6 gives 16.67%.
        assertEquals(List.of("83.33%", "16.67%", "f"), row(percent, 1));

        // A target with a single value is refused like a single category.
        JTable oneTarget = new JTable(new Object[][]{{"m", "uk"}, {"f", "uk"}}, new Object[]{"sex", "country"});
        SwingUtilities.invokeLater(() -> new Tabulation().tabulate(0, 1, oneTarget, "sex", "country"));
        assertEquals("Your cannot have only 1 distinct value", answer());
    }

    @Test
    public void cutRangesAreOrderedByTheirLowerBound() throws Exception {
        JTable table = new JTable(new Object[][]{{"(10_20)", "[10_20]"}, {"(2.5_5)", "[2_5]"},
                {"(10_20)", "[5_10]"}, {"(2.5_5)", "[10_20]"}}, new Object[]{"age", "size"});
        // Column 0 gives the rows and column 1 gives the target categories.
        edt(() -> new Tabulation().tabulate(0, 1, table, "age", "size"));
        JTable observed = parts(window(JFrame.class, "Chisquare test of : age and size"), JTable.class).get(0);
        // Plain string order would put "[10_20]" before "[2_5]", but ordering by the lower bound
        // gives 2, 5, 10.
        assertEquals(List.of("[2_5]", "[5_10]", "[10_20]", "null"), row(observed, 0));
        // Row (2.5_5) has one [2_5] and one [10_20], and has no [5_10].
        assertEquals(List.of("1", "0", "1", "(2.5_5)"), row(observed, 1));
    }
}
