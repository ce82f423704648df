import java.awt.Color;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.TreeSet;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;

/**
 * Gin-ree: a Gini-based classification tree of a binary target on the chosen covariates. Shows
 * the tree, one row per node in depth-first order, and its performance from getsensspec.
 */
public class GIN_REE {
    private static Color colos = new Color(235, 215, 90);
    private static Color coloback = new Color(255, 255, 228);
    private DecimalFormat decima = new DecimalFormat("0.000");
    // Orders numeric text by its value, so "10" follows "9".
    private static final Comparator<String> BY_NUMBER = Comparator.comparingDouble(Double::parseDouble);

    // Tar[0] is the positive target value, Tar[1] the other.
    private String[] Tar;
    private String[] target;
    private String[] names;
    private String[][] cells;
    // The covariates' values as numbers; null for a covariate that is not numeric everywhere.
    private double[][] numbers;
    private int level, cases;
    private double[] predicted;
    // True for the rows that grow the tree: all rows, or those in the larger partition value.
    private boolean[] grows;
    private List<Object[]> nodes = new ArrayList<Object[]>();

    /**
     * kapa is the target column and kapas the covariate columns; a node below level with at least
     * cases rows is split when some split lowers its Gini impurity.
     */
    public void regress(int kapa, int[] kapas, JTable tables, String Target, String Variable, int level, int cases) {
        regress(kapa, kapas, tables, Target, Variable, level, cases, -1);
    }

    /**
     * As above, with sigma the binary partition column: its rows with the larger value (1 of 0 and
     * 1) grow the tree and the other rows are scored for the performance table. Without a
     * partition (sigma -1) all rows do both.
     */
    public void regress(int kapa, int[] kapas, JTable tables, String Target, String Variable, int level, int cases, int sigma) {
        this.level = level;
        this.cases = cases;
        int rows = tables.getRowCount();
        Object[][] A = GetJTableData.getTableData(tables);
        target = GetVariableString.GetVariableString(rows, A, kapa);

        // The positive value is the larger by number: 1 of 0 and 1.
        TreeSet<String> values = byNumber(target);
        Tar = new String[]{values.last(), values.first()};

        String[] partition = sigma < 0 ? null : GetVariableString.GetVariableString(rows, A, sigma);
        TreeSet<String> parts = sigma < 0 ? null : byNumber(partition);
        grows = new boolean[rows];
        for (int r = 0; r < rows; r++) {
            grows[r] = sigma < 0 || partition[r].equals(parts.last());
        }

        names = new String[kapas.length];
        cells = new String[kapas.length][];
        numbers = new double[kapas.length][];
        logic logo = new logic();
        for (int c = 0; c < kapas.length; c++) {
            names[c] = tables.getColumnName(kapas[c]);
            cells[c] = GetVariableString.GetVariableString(rows, A, kapas[c]);
            numbers[c] = new double[rows];
            for (int r = 0; r < rows; r++) {
                if (logo.isnumeriC(cells[c][r]) != 1) {
                    numbers[c] = null;
                    break;
                }
                numbers[c][r] = Double.parseDouble(cells[c][r]);
            }
        }

        predicted = new double[rows];
        List<Integer> all = new ArrayList<Integer>();
        for (int r = 0; r < rows; r++) {
            all.add(r);
        }
        grow(all, 0, "All");

        // The scored rows: those that did not grow the tree, or all rows without a partition.
        List<Integer> scored = new ArrayList<Integer>();
        for (int r = 0; r < rows; r++) {
            if (sigma < 0 || !grows[r]) {
                scored.add(r);
            }
        }
        double[] scores = new double[scored.size()];
        String[] outcomes = new String[scored.size()];
        for (int i = 0; i < scores.length; i++) {
            scores[i] = predicted[scored.get(i)];
            outcomes[i] = target[scored.get(i)];
        }
        double[] sortedValues = scores.clone();
        Arrays.sort(sortedValues);
        getsensspec sensspec = new getsensspec();
        sensspec.generate(sortedValues, Tar, outcomes, scores);
        int[] thresholds = sensspec.Cases();
        List<Object[]> performance = new ArrayList<Object[]>();
        // Slots that generate's loop never reaches keep the index 0; only the first one is a threshold.
        for (int k = 0; k < thresholds.length && (k == 0 || thresholds[k] > 0); k++) {
            performance.add(new Object[]{decima.format(sortedValues[thresholds[k]]),
                    decima.format(sensspec.getsensitivity()[k]), decima.format(sensspec.getspecificityminus()[k]),
                    decima.format(sensspec.getcumpop()[k]), decima.format(sensspec.getodds()[k]),
                    decima.format(sensspec.getdifference()[k])});
        }
        double[] maxdiff = sensspec.getmaxdiff(sortedValues, thresholds);

        JTable treetable = new JTable(nodes.toArray(new Object[0][]), new Object[]{"Node", "Level", "Rule",
                "Rows", "Rows with " + Tar[0], "Probability", "Leaf"});
        treetable.getColumnModel().getColumn(2).setPreferredWidth(300);
        JTable perftable = new JTable(performance.toArray(new Object[0][]), new Object[]{"Threshold",
                "Sensitivity", "1 - Specificity", "Cumulative population %", "Odds", "Difference"});

        JPanel listPanelsa = new JPanel();
        listPanelsa.setLayout(new BoxLayout(listPanelsa, BoxLayout.Y_AXIS));
        listPanelsa.setBorder(BorderFactory.createTitledBorder("Gin-ree tree of " + Target + " given " + Variable));
        listPanelsa.setBackground(coloback);
        listPanelsa.add(new JLabel("Nodes of the tree, rows with " + Tar[0] + " and probability of " + Tar[0]));
        listPanelsa.add(scrolled(treetable));
        listPanelsa.add(new JLabel("Performance of the tree" + (sigma < 0 ? "" : " on the rows with "
                + tables.getColumnName(sigma) + " = " + parts.first()) + ": sensitivity and 1 - specificity by threshold"));
        listPanelsa.add(scrolled(perftable));
        listPanelsa.add(new JLabel("Largest difference : " + decima.format(maxdiff[0]) + " at threshold "
                + decima.format(maxdiff[2])));

        JFrame aframe = new JFrame("Gin-ree tree of : " + Target);
        aframe.setUndecorated(true);
        aframe.getRootPane().setWindowDecorationStyle(JRootPane.COLOR_CHOOSER_DIALOG);
        aframe.getContentPane().add("Center", new JScrollPane(listPanelsa, ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,
                ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS));
        aframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        aframe.pack();
        aframe.setVisible(true);
    }

    /**
     * Adds the node, then splits it on the covariate and value that give the lowest size-weighted
     * Gini impurity, when that is lower than its own and the stopping rules allow it.
     */
    private void grow(List<Integer> rows, int depth, String rule) {
        int positives = positives(rows), size = growing(rows);
        double probability = (double) positives / size;
        Object[] node = {nodes.size() + 1, depth, rule, size, positives, decima.format(probability), "yes"};
        nodes.add(node);

        double best = gini(positives, size);
        List<Integer> bestLeft = null, bestRight = null;
        String leftRule = null, rightRule = null;
        if (depth < level && size >= cases && positives > 0 && positives < size) {
            for (int c = 0; c < names.length; c++) {
                boolean numeric = numbers[c] != null;
                TreeSet<String> splits = numeric
                        ? new TreeSet<String>(BY_NUMBER) : new TreeSet<String>();
                for (int r : rows) {
                    if (grows[r]) {
                        splits.add(cells[c][r]);
                    }
                }
                for (String split : splits) {
                    double threshold = numeric ? Double.parseDouble(split) : 0;
                    List<Integer> left = new ArrayList<Integer>(), right = new ArrayList<Integer>();
                    for (int r : rows) {
                        boolean goesLeft = numeric ? numbers[c][r] <= threshold
                                : cells[c][r].equals(split);
                        (goesLeft ? left : right).add(r);
                    }
                    int leftSize = growing(left), rightSize = growing(right);
                    if (leftSize == 0 || rightSize == 0) {
                        continue;
                    }
                    double impurity = (leftSize * gini(positives(left), leftSize)
                            + rightSize * gini(positives(right), rightSize)) / size;
                    // The margin keeps rounding from taking a split that changes nothing.
                    if (impurity < best - 1e-12) {
                        best = impurity;
                        bestLeft = left;
                        bestRight = right;
                        leftRule = names[c] + (numeric ? " <= " : " = ") + split;
                        rightRule = names[c] + (numeric ? " > " : " != ") + split;
                    }
                }
            }
        }
        if (bestLeft == null) {
            for (int r : rows) {
                predicted[r] = probability;
            }
            return;
        }
        node[6] = "no";
        String prefix = rule.equals("All") ? "" : rule + " and ";
        grow(bestLeft, depth + 1, prefix + leftRule);
        grow(bestRight, depth + 1, prefix + rightRule);
    }

    // The growing rows with Tar[0].
    private int positives(List<Integer> rows) {
        int positives = 0;
        for (int r : rows) {
            if (grows[r] && Tar[0].equals(target[r])) {
                positives++;
            }
        }
        return positives;
    }

    private int growing(List<Integer> rows) {
        int growing = 0;
        for (int r : rows) {
            if (grows[r]) {
                growing++;
            }
        }
        return growing;
    }

    private static TreeSet<String> byNumber(String[] texts) {
        TreeSet<String> sorted = new TreeSet<String>(BY_NUMBER);
        sorted.addAll(Arrays.asList(texts));
        return sorted;
    }

    // Gini = 1 - p² - (1-p)², with p the share of Tar[0].
    private static double gini(int positives, int size) {
        double p = (double) positives / size;
        return 1 - p * p - (1 - p) * (1 - p);
    }

    private static JScrollPane scrolled(JTable table) {
        table.setBackground(coloback);
        table.getTableHeader().setBackground(colos);
        // The viewport shows the whole table, up to 20 rows.
        Dimension d = table.getPreferredSize();
        table.setPreferredScrollableViewportSize(new Dimension(d.width, Math.min(d.height, 20 * table.getRowHeight())));
        JScrollPane pane = new JScrollPane(table);
        pane.setBackground(coloback);
        return pane;
    }
}
