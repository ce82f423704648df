/*
 * Builds a Swing window that lets a user pick, from the columns of a JTable, a binary target, a
 * set of covariates and an optional binary partition column, plus a maximum level count and a
 * minimum splittable node size, then passes the chosen column indices to GIN_REE.regress. reg must
 * be called first: it fills the parallel arrays of row panels and column names that the three list
 * listeners later search to turn a clicked row back into a column name, which they write into text
 * fields. On Confirm the fields are read back as text, names are matched to column indices and the
 * window is disposed.
 */
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Container;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

public class genree extends JFrame {

    /**
     * countall is the number of table columns and the length of panels; countalls is the number of
     * columns that are both binary and numeric, the length of panels_cat and the search bound used
     * by the target and partition listeners.
     */
    private int countall, countalls;
    /**
     * Rows shown in the lists; each entry is a JPanel holding one labelled icon, and listeners
     * find a selection's index by comparing it against these same objects.
     */
    private Object[] panels, panels_cat;
    /**
     * Column names parallel by index to panels_cat and panels, so an index j found in a panel
     * array gives the name at j.
     */
    private String[] Variables_cat,Variables;

    /**
     * colo is the background of the list panel and coloback that of the selection panel.
     */
    private Color colo = new Color(105, 150, 120);
    private Color colos = new Color(235, 215, 90);
    private Color coloback = new Color(255, 255, 220);

    /**
     * sampleJList is the covariate list, sampleJListcat the target list and sampleJListcats the
     * partition list.
     */
    private JList sampleJList;
    private JList sampleJListcat;
    private JList sampleJListcats;

    /**
     * Fields for the covariate list, target name, partition name, level count and minimum node
     * size; Confirm reads only these, so names typed by hand work as well as picked ones.
     */
    private JTextField valueField;
    private JTextField valueFieldcat;
    private JTextField valueFieldcats;
    private JTextField LevelFieldcats;
    private JTextField minimumFieldcats;

    private JButton jb;

    /**
     * Target column index, found by name on Confirm; if no column matches, it keeps its earlier
     * value, initially 0.
     */
    private int kapa;
    /**
     * Partition column index, set only when a column name equals the partition field.
     */
    private int sigma;

    /**
     * Vars holds the covariate names split from the covariate field and kapas their column
     * indices, index for index.
     */
    private String[] Vars=null;
    private int[] kapas;

    /**
     * Collects covariate tokens read by the Confirm handler; Wordcount counts the same tokens.
     */
    private ArrayList<String> var = new ArrayList<>();
    private Scanner d;
    int Wordcount;

    /**
     * Builds and shows the window from the table's columns; binary and Variable_class must each
     * hold an entry for every column index, since both are read by column position, and are tested
     * against the values yes and numeric.
     */
    public void reg(final JTable tables, final String[] Variable_class, final String[] binary) {

        // Relative paths resolve against the process working directory.
        Icon pingImage = new ImageIcon("Kaz/images/numeric.jpg");
        Icon pingImag = new ImageIcon("Kaz/images/binary.jpg");
        Icon pingImagString = new ImageIcon("Kaz/images/string.jpg");

        Container content = getContentPane();
        Variables = new String[tables.getColumnCount()];
        Variables_cat = new String[tables.getColumnCount()];

        for (int i = 0; i < tables.getColumnCount(); i++) {
            Variables[i] = tables.getColumnName(i);
        }

        int count = 0;

        countall = tables.getColumnCount();
        panels = new Object[countall];

        int j = 0;
        // Each column gets a row whose icon reflects its kind: a binary column shows the binary
        // icon whatever its class, otherwise numeric columns get the numeric icon and all others
        // the string icon.
        for (int i = 0; i < tables.getColumnCount(); i++) {
            if (binary[i].equals("yes")) {
                JLabel pingLabels = new JLabel(tables.getColumnName(i), pingImag, JLabel.LEFT);
                JPanel pingPanels = new JPanel(new FlowLayout(FlowLayout.LEFT));
                pingPanels.add(pingLabels);
                panels[i] = pingPanels;
                Variables[i] = tables.getColumnName(i);

            } else if (Variable_class[i].equals("numeric")) {
                JLabel pingLabels = new JLabel(tables.getColumnName(i), pingImage, JLabel.LEFT);
                JPanel pingPanels = new JPanel(new FlowLayout(FlowLayout.LEFT));
                pingPanels.add(pingLabels);
                panels[i] = pingPanels;
                Variables[i] = tables.getColumnName(i);

            } else {
                JLabel pingLabel = new JLabel(tables.getColumnName(i), pingImagString, JLabel.LEFT);
                JPanel pingPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
                pingPanel.add(pingLabel);
                panels[i] = pingPanel;
                Variables[i] = tables.getColumnName(i);

            }

        }
        // Binary numeric columns are counted first so panels_cat can be sized exactly; these are
        // the only columns offered as target or partition.
        int counts = 0;
        for (int i = 0; i < tables.getColumnCount(); i++) {
            if (binary[i].equals("yes") && Variable_class[i].equals("numeric")) {
                counts++;
            }
        }
        countalls = counts;
        panels_cat = new Object[countalls];
        int k = 0;
        // k packs matching columns densely, so panels_cat[k] and Variables_cat[k] name the same
        // column even though k differs from the table index. Example: with columns A binary
        // numeric, B string, C binary numeric, index 0 holds A and index 1 holds C.
        for (int i = 0; i < tables.getColumnCount(); i++) {
            if (binary[i].equals("yes") && Variable_class[i].equals("numeric")) {

                JLabel pingLabels = new JLabel(tables.getColumnName(i), pingImag, JLabel.LEFT);
                JPanel pingPanels = new JPanel(new FlowLayout(FlowLayout.LEFT));
                pingPanels.add(pingLabels);
                panels_cat[k] = pingPanels;
                Variables_cat[k] = tables.getColumnName(i);
                k++;
            }

        }
        sampleJList = new JList();
        // The covariate list allows one contiguous range per selection; the target and partition
        // lists keep JList's default multiple-interval mode.
        sampleJList.setSelectionMode(ListSelectionModel.SINGLE_INTERVAL_SELECTION);
        sampleJListcat = new JList();
        sampleJListcats = new JList();

        sampleJList.setCellRenderer(new ImageListCellRenderer());
        sampleJList.setListData(panels);
        sampleJList.setVisibleRowCount(7);

        sampleJListcat.setCellRenderer(new ImageListCellRenderer());
        sampleJListcat.setListData(panels_cat);
        sampleJListcat.setVisibleRowCount(7);

        // The partition list shows the same panels_cat array as the target list, so both listeners
        // search one array.
        sampleJListcats.setCellRenderer(new ImageListCellRenderer());
        sampleJListcats.setListData(panels_cat);
        sampleJListcats.setVisibleRowCount(7);

        sampleJListcat.addListSelectionListener(new TargetReporter());
        sampleJListcats.addListSelectionListener(new PartitionReporter());
        sampleJList.addListSelectionListener(new CovariateReporter());
        // The add order below puts the target, covariate and partition lists left to right.
        JScrollPane listPanecat = new JScrollPane(sampleJListcat);
        JScrollPane listPanecats = new JScrollPane(sampleJListcats);
        JScrollPane listPane = new JScrollPane(sampleJList);
        JPanel listPanelcat = new JPanel();

        Border listPanelBordercat = BorderFactory.createTitledBorder("Variables' list for Target, covariates and partition");
        listPanelcat.setBackground(colo);
        listPanelcat.setBorder(listPanelBordercat);
        listPanelcat.setLayout(new GridLayout());

        listPanelcat.add(listPanecat);
        listPanelcat.add(listPane);
        listPanelcat.add(listPanecats);

        content.add(listPanelcat, BorderLayout.CENTER);
        JLabel valueLabel = new JLabel("Select your binary target variables");
        JLabel covariate = new JLabel("Select your Covariates");
        JLabel partition = new JLabel("Select your binary partition variable");
        JLabel level = new JLabel("Put number of maximum levels");
        JLabel minimum_size = new JLabel("minimum splitable node size");
        JLabel nothing = new JLabel("    ");
        JLabel nothings = new JLabel("    ");
        JLabel nothingss = new JLabel("    ");
        JLabel nothingsss = new JLabel("    ");
        JLabel nothingssses = new JLabel("    ");

        // Initial texts act as defaults: None means no choice yet and is replaced by the first
        // covariate pick, while 4 and 50 are the level and minimum node size used if left alone.
        valueField = new JTextField("None", 10);
        valueFieldcats = new JTextField("None", 10);
        valueFieldcat = new JTextField("None", 10);
        LevelFieldcats = new JTextField("4", 10);
        minimumFieldcats = new JTextField("50", 10);

        JPanel valuePanel = new JPanel();
        valuePanel.setLayout(new BoxLayout(valuePanel, BoxLayout.Y_AXIS));
        valuePanel.setBackground(coloback);

        Border valuePanelBorder = BorderFactory.createTitledBorder("Selection's Panel for the variables");
        valuePanel.setBorder(valuePanelBorder);

        valuePanel.add(valueLabel);
        valuePanel.add(valueFieldcat);
        valuePanel.add(nothing);
        valuePanel.add(covariate);
        valuePanel.add(valueField);
        valuePanel.add(nothings);
        valuePanel.add(partition);
        valuePanel.add(valueFieldcats);
        valuePanel.add(nothingsss);
        valuePanel.add(level);
        valuePanel.add(LevelFieldcats);
        valuePanel.add(nothingssses);
        valuePanel.add(minimum_size);
        valuePanel.add(minimumFieldcats);
        valuePanel.add(nothingss);
        jb = new JButton("Confirm");
        valuePanel.add(jb);
        valuePanel.add(nothingsss);
        content.add(valuePanel, BorderLayout.LINE_END);
        // setUndecorated must run before the frame becomes displayable, hence before pack and
        // setVisible; the root pane then draws its own title bar in the color-chooser dialog
        // style.
        setUndecorated(true);
        getRootPane().setWindowDecorationStyle(JRootPane.COLOR_CHOOSER_DIALOG);
        content.add(listPanelcat, BorderLayout.CENTER);
        content.add(valuePanel, BorderLayout.LINE_END);
        // pack computes a preferred size that setSize then replaces with a fixed 780 by 350
        // window.
        pack();
        setSize(780, 350);
        setVisible(true);
        setResizable(false);
        setTitle(" Select Variables for Gin-ree(Gini-Based) Tree Algorithm ");

        jb.addActionListener(new ActionListener() {
            @Override
            public void actionPerformed(ActionEvent jbt) {
                convertButtonActionPerformed3(jbt);
            }

            private void convertButtonActionPerformed3(ActionEvent jbt) {
                // Variable holds the comma list of covariates and Target the target name.
                String Variable = valueField.getText();
                String Target = valueFieldcat.getText();
                String Variablescat = valueFieldcats.getText();
                // A level that does not parse as an integer leaves the default of 4.
                int level = 4;
                try {
                    level = Integer.parseInt(LevelFieldcats.getText());
                } catch (Exception e) {
                }

                // Fallback minimum node size is 5 percent of rows, truncated: 1000 rows give 50,
                // 19 rows give 0; it is kept only when the minimum field does not parse.
                int cases = (int) (tables.getRowCount() * 0.05);

                try {
                    cases = Integer.parseInt(minimumFieldcats.getText());
                } catch (Exception e) {
                }

                // The first column whose name equals the target text exactly wins; stray spaces
                // prevent a match.
                for (int i = 0; i < tables.getColumnCount(); i++) {
                    if (Target.equals(tables.getColumnName(i))) {
                         kapa = i;
                         break;
                    }
       
                }

                try {
                    // Splits on commas without trimming, so the text a, b yields a and a token
                    // with a leading space, which then matches no column.
                    d = new Scanner(Variable);

                    d.useDelimiter(",");
                    while (d.hasNext()) {
                        var.add(d.next());
                        Wordcount++;
                    }

                    Vars = var.toArray(new String[var.size()]);
                    d.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                kapas = new int[var.size()];

                // For each covariate the last column with that name wins, and a name matching no
                // column leaves its slot at 0, the first column.
                for (int l = 0; l < var.size(); l++) {

                    for (int i = 0; i < tables.getColumnCount(); i++) {
                        if (Vars[l].equals(tables.getColumnName(i))) {
                            kapas[l] = i;
                        }
                    }
                }

                // partitionMatch stays 2 unless a column name equals the partition text; with the
                // default None nothing matches unless a column is literally named None.
                int partitionMatch = 2;
                for (int i = 0; i < tables.getColumnCount(); i++) {

                    if (Variablescat.equals(tables.getColumnName(i))) {
                        sigma = i;
                        partitionMatch=1;
                        break;
                    }
                }

               
                // Without a matching partition column the tree uses all rows; otherwise the
                // partition column sigma is handed on.
                if(partitionMatch==2){
                GIN_REE regre = new GIN_REE();
                regre.regress(kapa, kapas, tables, Target, Variable, level, cases);

                dispose();
                }
                else{
                // This call additionally passes sigma, the matched partition column index.
                new GIN_REE().regress(kapa, kapas, tables, Target, Variable, level, cases, sigma);
                dispose();
            }}

        });

    }

    /**
     * Maps the selected target row back to its name by object equality against panels_cat and
     * writes it into the target field; an empty selection gives null, which equals no panel, so
     * the field is left unchanged.
     */
    private class TargetReporter implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {
            int j;

            Object datas = sampleJListcat.getSelectedValue();
            for (j = 0; j < countalls; j++) {
                if (panels_cat[j].equals(datas)) {
                    valueFieldcat.setText(Variables_cat[j]);
                    break;

                }
            }

        }
    }

    /**
     * Same as TargetReporter, but for the partition list and valueFieldcats.
     */
    private class PartitionReporter implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {
            int j;

            Object datass = sampleJListcats.getSelectedValue();
            for (j = 0; j < countalls; j++) {
                if (panels_cat[j].equals(datass)) {
                    valueFieldcats.setText(Variables_cat[j]);
                    break;

                }
            }

        }
    }

    /**
     * Appends covariate names to the comma list in the covariate field, acting only once a
     * selection gesture has finished adjusting.
     */
    private class CovariateReporter implements ListSelectionListener {

        @Override
        public void valueChanged(ListSelectionEvent event) {
            int j, i;
            if (!event.getValueIsAdjusting()) {
                Object[] datas = sampleJList.getSelectedValues();

                // A single selected row is appended after a comma, or replaces the None
                // placeholder.
                if (datas.length == 1) {

                    for (j = 0; j < countall; j++) {

                        if (datas[0].equals(panels[j])) {

                            if (valueField.getText().equals("None")) {
                                valueField.setText(Variables[j]);
                            } else {

                                valueField.setText(valueField.getText() + "," + Variables[j]);

                            }

                        }

                    }

                }

                if (datas.length > 1) {
                    // A row whose name the field already holds, such as the row clicked before a
                    // shift-click, is not added again.
                    for (i = 0; i < datas.length; i++) {
                        for (j = 0; j < countall; j++) {

                            // The field's current text is split afresh for each test, so names
                            // added earlier in this same loop are also skipped.
                            if (datas[i].equals(panels[j]) && !Arrays.asList(valueField.getText().split(",")).contains(Variables[j])) {
                                valueField.setText(valueField.getText().equals("None") ? Variables[j]
                                        : valueField.getText() + "," + Variables[j]);
                            }

                        }
                    }

                }

            }

        }
    }
   
       
  }
