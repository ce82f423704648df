/*
 * Lets the user pick a file with the given extension, reads it as rows of cell text and shows it
 * in a data window. doit gathers a list of string arrays, either from the first sheet of an .xls
 * workbook through a formatter or by splitting each text line on a comma or tab. The first array
 * becomes the trimmed column names and the rest become the table's rows. show then styles the
 * table and builds the Statistics menu, whose items read the table's selected columns, or all of
 * its cells, at click time and pass them to Tabulation or genree.
 */
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.DefaultTableModel;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.FormulaEvaluator;
import org.apache.poi.ss.usermodel.Row;

/**
 * Reads a .txt (tab-separated), .csv (comma-separated) or .xls (first sheet) file chosen by the
 * user and shows it in a data window whose Statistics menu starts the chi-square test and the
 * Gin-ree tree.
 */
public class txtfile {
    private Color colo = new Color(105, 150, 120);
    private Color colos = new Color(235, 215, 90);//egg
    private Color coloback = new Color(255, 255, 220);//white

    public void doit(String ext) {
        JFileChooser chooser = new JFileChooser();
        // ext must start with a dot, because substring(1) drops its first character: ".csv" gives
        // the filter extension "csv".
        chooser.setFileFilter(new FileNameExtensionFilter(ext + " files", ext.substring(1)));
        if (chooser.showOpenDialog(null) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        File file = chooser.getSelectedFile();

        // Each line (or row) of the file as its cells' text; the first holds the column names.
        List<String[]> lines = new ArrayList<String[]>();
        try {
            if (ext.equals(".xls")) {
                try (HSSFWorkbook book = new HSSFWorkbook(Files.newInputStream(file.toPath()))) {
                    DataFormatter formatter = new DataFormatter();
                    FormulaEvaluator evaluator = book.getCreationHelper().createFormulaEvaluator();
                    for (Row row : book.getSheetAt(0)) {
                        // getLastCellNum is one past the last cell's index and negative for a row
                        // with no cells, so max with 0 turns such a row into an empty array.
                        String[] cells = new String[Math.max(row.getLastCellNum(), 0)];
                        for (int c = 0; c < cells.length; c++) {
                            // The evaluator makes formula cells show their computed result rather
                            // than the formula text.
                            cells[c] = formatter.formatCellValue(row.getCell(c), evaluator);
                        }
                        lines.add(cells);
                    }
                }
            } else {
                String separator = ext.equals(".csv") ? "," : "\t";
                for (String line : Files.readAllLines(file.toPath())) {
                    // The limit -1 keeps trailing empty fields, so "0,1," gives three cells. There
                    // is no quote handling, so a comma inside quotes still splits the field.
                    lines.add(line.split(separator, -1));
                }
            }
        } catch (Exception e) {
            // Any failure while opening or reading the file ends here, and no data window is
            // shown.
            JOptionPane.showMessageDialog(null, "Cannot read " + file.getName() + " : " + e);
            return;
        }
        if (lines.isEmpty()) {
            JOptionPane.showMessageDialog(null, file.getName() + " has no line to read");
            return;
        }

        // Names are trimmed to the underscore form, which genree matches exactly.
        String[] names = lines.get(0);
        for (int c = 0; c < names.length; c++) {
            Trim trim = new Trim();
            trim.trimit(names[c]);
            names[c] = trim.TrimmedString();
        }
        // The header line is not data, so a file holding only names gives a table with zero rows.
        Object[][] data = new Object[lines.size() - 1][names.length];
        for (int r = 0; r < data.length; r++) {
            String[] cells = lines.get(r + 1);
            for (int c = 0; c < names.length; c++) {
                // Short lines are padded with "" up to the header's width, and cells beyond that
                // width are dropped.
                data[r][c] = c < cells.length ? cells[c] : "";
            }
        }
        show(file.getName(), new JTable(new DefaultTableModel(data, names)));
    }

    private void show(String title, final JTable table) {
        table.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        table.setBackground(coloback);
        table.getTableHeader().setBackground(colos);
        table.setFillsViewportHeight(true);
        // With only column selection, a click selects whole columns, which is what
        // getSelectedColumns reads below.
        table.setRowSelectionAllowed(false);
        table.setColumnSelectionAllowed(true);

        JMenuItem chimenuitem = new JMenuItem("Chi-square");
        chimenuitem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent chi) {
                int[] columns = table.getSelectedColumns();
                // Exactly two columns must be selected, and they are passed in the order
                // getSelectedColumns gives.
                if (columns.length != 2) {
                    JOptionPane.showMessageDialog(null, "Select two columns for the chi-square test");
                    return;
                }
                new Tabulation().tabulate(columns[0], columns[1], table,
                        table.getColumnName(columns[0]), table.getColumnName(columns[1]));
            }});
        JMenuItem treemenuitem = new JMenuItem("Gin-ree tree");
        treemenuitem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent tree) {
                Object[][] A = GetJTableData.getTableData(table);
                String[] Variable_class = new String[table.getColumnCount()];
                String[] binary = new String[table.getColumnCount()];
                logic logo = new logic();
                for (int i = 0; i < table.getColumnCount(); i++) {
                    Set<String> distinct = new HashSet<String>();
                    // A column stays numeric only if isnumeriC returns 1 for every one of its
                    // cells. An empty cell is checked and counted like any other text.
                    Variable_class[i] = "numeric";
                    for (String cell : GetVariableString.GetVariableString(table.getRowCount(), A, i)) {
                        distinct.add(cell);
                        if (logo.isnumeriC(cell) != 1) {
                            Variable_class[i] = "string";
                        }
                    }
                    // Distinct values are compared as text, so "1" and "1.0" count as two values,
                    // and an empty cell adds the value "".
                    binary[i] = distinct.size() == 2 ? "yes" : "no";
                }
                new genree().reg(table, Variable_class, binary);
            }});
        chimenuitem.setBackground(colos);
        treemenuitem.setBackground(colos);
        JMenu statmenu = new JMenu("Statistics");
        statmenu.add(chimenuitem);
        statmenu.add(treemenuitem);
        JMenuBar dmenubar = new JMenuBar();
        dmenubar.setBackground(colo);
        dmenubar.add(statmenu);

        JFrame dframe = new JFrame(title);
        dframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        dframe.getContentPane().add("North", dmenubar);
        dframe.getContentPane().add("Center", new JScrollPane(table));
        dframe.setUndecorated(true);
        dframe.getRootPane().setWindowDecorationStyle(JRootPane.COLOR_CHOOSER_DIALOG);
        dframe.setSize(500, 500);
        dframe.setVisible(true);
    }
}
