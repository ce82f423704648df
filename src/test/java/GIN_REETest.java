import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class GIN_REETest extends Gui {
    /** Opens the csv and picks Gin-ree tree from its data window's Statistics menu. */
    private genree select(String csv) throws Exception {
        File file = folder.newFile("clients.csv");
        Files.writeString(file.toPath(), csv);
        click(item(open(file, ".csv"), "Statistics", "Gin-ree tree"));
        return window(genree.class, "Gin-ree");
    }

    /** Presses Confirm and returns the tree window. */
    private static JFrame confirm(genree select) throws Exception {
        JButton confirm = parts(select, JButton.class).stream()
                .filter(button -> button.getText().equals("Confirm")).findFirst().get();
        edt(confirm::doClick);
        return window(JFrame.class, "Gin-ree tree of : y");
    }

    private static String largest(JFrame result) {
        return parts(result, JLabel.class).stream().filter(label -> label.getText().startsWith("Largest"))
                .findFirst().get().getText();
    }

    @Test
    public void treeFromTheDataWindow() throws Exception {
        genree select = select("y,x,colour\n0,1,red\n0,2,blue\n0,3,red\n1,4,blue\n1,5,red\n1,6,blue\n");
        // The fields: target, covariates, partition, levels, minimum node size.
        List<JTextField> fields = parts(select, JTextField.class);
        // The lists: target, covariates, partition.
        JList<?> covariates = parts(select, JList.class).get(1);
        edt(() -> {
            fields.get(0).setText("y");
            // A click on colour, then a shift-click up to x.
            covariates.setSelectedIndex(2);
            covariates.setSelectionInterval(2, 1);
            fields.get(4).setText("2");
        });
        assertEquals("colour,x", fields.get(1).getText());

        JFrame result = confirm(select);
        List<JTable> tables = parts(result, JTable.class);
        JTable tree = tables.get(0), performance = tables.get(1);
        assertEquals(List.of("1", "0", "All", "6", "3", "0.500", "no"), row(tree, 0));
        assertEquals(List.of("2", "1", "x <= 3", "3", "0", "0.000", "yes"), row(tree, 1));
        assertEquals(List.of("3", "1", "x > 3", "3", "3", "1.000", "yes"), row(tree, 2));
        assertEquals(List.of("0.000", "1.000", "0.000"), row(performance, 0).subList(0, 3));
        assertEquals("Largest difference : 1.000 at threshold 0.000", largest(result));
    }

    @Test
    public void partitionGrowsTheTreeOnItsOnesAndScoresTheZeros() throws Exception {
        genree select = select("y,x,part\n0,1,1\n0,2,1\n0,3,1\n1,4,1\n1,5,1\n1,6,1\n"
                + "0,2,0\n1,3,0\n1,5,0\n0,1,0\n");
        List<JTextField> fields = parts(select, JTextField.class);
        // The target and partition lists offer y and part.
        List<JList> lists = parts(select, JList.class);
        edt(() -> {
            lists.get(0).setSelectedIndex(0);
            fields.get(1).setText("x");
            lists.get(2).setSelectedIndex(1);
            fields.get(4).setText("2");
        });
        assertEquals("part", fields.get(2).getText());

        JFrame result = confirm(select);
        List<JTable> tables = parts(result, JTable.class);
        JTable tree = tables.get(0), performance = tables.get(1);
        // The tree counts the six ones only; x <= 3 splits them.
        assertEquals(List.of("1", "0", "All", "6", "3", "0.500", "no"), row(tree, 0));
        // The zeros are predicted 0, 0, 1, 0 for y 0, 1, 1, 0: one of the two 1s is above 0.
        assertEquals(4, performance.getRowCount());
        assertEquals(List.of("0.000", "0.500", "0.000", "75.000"), row(performance, 0).subList(0, 4));
        assertEquals("Largest difference : 0.500 at threshold 0.000", largest(result));
    }

    /** The rules and leaf flags of the tree that regress shows for y on the covariate. */
    private static List<String> tree(String covariate, Object[][] rows, int level, int cases) throws Exception {
        JTable table = new JTable(rows, new Object[]{"y", covariate});
        edt(() -> new GIN_REE().regress(0, new int[]{1}, table, "y", covariate, level, cases));
        JFrame result = window(JFrame.class, "Gin-ree tree of : y");
        JTable tree = parts(result, JTable.class).get(0);
        edt(result::dispose);
        List<String> nodes = new ArrayList<>();
        for (int row = 0; row < tree.getRowCount(); row++) {
            nodes.add(tree.getValueAt(row, 2) + " : " + tree.getValueAt(row, 5) + " " + tree.getValueAt(row, 6));
        }
        return nodes;
    }

    @Test
    public void stoppingRules() throws Exception {
        Object[][] rows = new Object[9][];
        String[] y = {"0", "0", "1", "1", "1", "1", "0", "0", "0"};
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new Object[]{y[i], String.valueOf(i + 1)};
        }
        // Two levels and nodes of six rows may split; pure nodes stay leaves.
        assertEquals(List.of("All : 0.444 no", "x <= 6 : 0.667 no", "x <= 6 and x <= 2 : 0.000 yes",
                "x <= 6 and x > 2 : 1.000 yes", "x > 6 : 0.000 yes"), tree("x", rows, 2, 6));
        List<String> oneSplit = List.of("All : 0.444 no", "x <= 6 : 0.667 yes", "x > 6 : 0.000 yes");
        assertEquals(oneSplit, tree("x", rows, 1, 6));
        assertEquals(oneSplit, tree("x", rows, 2, 7));
    }

    @Test
    public void stringCovariateSplitsOnOneValue() throws Exception {
        Object[][] rows = {{"1", "red"}, {"0", "blue"}, {"0", "green"}, {"1", "red"}, {"0", "blue"}, {"0", "green"}};
        assertEquals(List.of("All : 0.333 no", "colour = red : 1.000 yes", "colour != red : 0.000 yes"),
                tree("colour", rows, 4, 2));
    }

    @Test
    public void sensitivityCountsAPredictionAtTheThresholdAsNegative() {
        double[] predicted = {0.2, 0.5, 0.5, 0.8};
        getsensspec sensspec = new getsensspec();
        sensspec.generate(predicted, new String[]{"1", "0"}, new String[]{"0", "1", "0", "1"}, predicted);
        // At 0.5 only 0.8 is positive: one of the two 1s, and neither 0.
        assertEquals(0.5, sensspec.getsensitivity()[1], 1e-9);
        assertEquals(0.0, sensspec.getspecificityminus()[1], 1e-9);
        // Differences 0.5, 0.5, 0.5, 0: the tie goes to the last, index 2 at 0.5.
        assertArrayEquals(new double[]{0.5, 2, 0.5}, sensspec.getmaxdiff(predicted, sensspec.Cases()), 1e-9);
    }
}
