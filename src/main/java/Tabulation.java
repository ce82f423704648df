/*
 * Cross-tabulates two columns of a JTable and shows a chi-square test of independence in a new
 * window. The row variable comes from column1 and the column variable from column2. Their distinct
 * values are sorted, counted and combined into a contingency matrix of counts. That matrix feeds
 * three stacked tables: observed counts, expected counts with the chi-square statistic and p-value
 * from Commons Math, and row percentages. Each table puts the row labels in a last column and
 * repeats the column labels as a first row.
 */
import java.awt.Color;
import java.awt.Dimension;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ScrollPaneConstants;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

import org.apache.commons.math3.stat.inference.TestUtils;

public class Tabulation{
    private   Color colo =  new Color(105, 150,120);
    private static Color colos =  new Color(235,215,90);
    private static Color coloback = new Color(255,255,228);


   public void tabulate(int column1,int column2,JTable tables,String Variable1,String Variable2) {

        JFrame aframe = new JFrame("Chisquare test of : "+Variable1+" and "+Variable2);


        // Both columns are read as strings, one entry per table row, so target[l] and
        // categorical[l] describe the same record; the frequency matrix relies on that pairing.
        Object[][] A = GetJTableData.getTableData(tables);

        String[] target = GetVariableString.GetVariableString(tables.getRowCount(),A,column2);
        String[] categorical =GetVariableString.GetVariableString(tables.getRowCount(),A,column1);

        // Hash sets keep one copy of each value in no set order, which is why the labels are
        // sorted afterwards.
        Set<String> targetal = new HashSet<String>();
        Set<String> category = new HashSet<String>();

        for(int i=0;i < target.length;i++){
            targetal.add(target[i]);
        }

        for(int i=0;i < categorical.length;i++){
            category.add(categorical[i]);
        }

        String[] Targets = targetal.toArray(new String[targetal.size()]);
        int Targetsize = Targets.length;

        Arrays.sort(Targets);

try{
  // Labels that look like bins, holding square brackets and an underscore, are passed to
  // cut_categories, and the doubles it scans drive Sort1String's reordering in place of text
  // order. Only the first sorted label is tested. Any exception here, including one from an empty
  // array, falls back to the plain text sort.
  if (Targets[0].indexOf("[") != -1 && Targets[0].indexOf("]") != -1 && Targets[0].indexOf("_") != -1 ){
      cut_categories categorys =new cut_categories();
                categorys.split_category(Targets,"something");
                double[] pure_categories = categorys.scanned_double();

        // Sorting double and outputing String
                Sort1String time_to_sort = new Sort1String();
                time_to_sort.sorting(pure_categories,Targets);
                Targets = time_to_sort.Sorted_String();

  } }catch(Exception e){
            Arrays.sort(Targets);
                }


        String[] Categories = category.toArray(new String[category.size()]);
        Arrays.sort(Categories);


        try{
 // Same reordering for row labels, but the bin test here looks for round parentheses.
 if (Categories[0].indexOf("(") != -1 && Categories[0].indexOf(")") != -1 && Categories[0].indexOf("_") != -1 ){

              cut_categories categorys =new cut_categories();
                categorys.split_category(Categories,"something");
                double[] pure_categories = categorys.scanned_double();

        // Sorting double and outputing String
             Sort1String time_to_sort = new Sort1String();
                time_to_sort.sorting(pure_categories,Categories);
                Categories = time_to_sort.Sorted_String();

 }  }catch(Exception e){
            Arrays.sort(Categories);
}

        int Categorysize = Categories.length;


        // Commons Math's chi-square needs at least two rows and two columns.
        if(Categorysize == 1 || Targetsize == 1){
            JOptionPane.showMessageDialog(null, "Your cannot have only 1 distinct value");
            return;
        }

        // principalcount[j] counts the records carrying Targets[j]; dividing by the record count
        // gives that target's share, e.g. 6 of 20 records gives 0.30.
        double[] principalcount = new double[Targetsize];

        for(int j=0;j < Targetsize;j++){
            for(int i =0; i < target.length;i++){
            if(Targets[j].equals(target[i]))
              principalcount[j] +=1;
            }
        }
DecimalFormat decim = new DecimalFormat("0.00");
DecimalFormat decima = new DecimalFormat("0.000");

        double[] principalprobability = new double[Targetsize];
        for(int j=0;j < Targetsize;j++){
            principalprobability[j] = principalcount[j] / target.length;
        }


        double[] categoricalcount = new double[Categorysize];
        for(int j=0;j < Categorysize;j++){
            for(int i =0; i < categorical.length;i++){
                if(Categories[j].equals(categorical[i]))
                    categoricalcount[j] +=1;
            }
        }
        //Frequency Matrix
        long[][] Frequencymatrix = new long[Categorysize][Targetsize]; // initialize in Java to 0
        // Each cell counts records whose row value is Categories[i] and whose column value is
        // Targets[j], so row i sums to categoricalcount[i]; the scan costs rows × columns ×
        // records.
        for (int i = 0; i<Categorysize; i++){
            for(int j = 0;j<Targetsize;j++){
                for(int l=0;l< categorical.length;l++){
                    if(Categories[i].equals(categorical[l]) && Targets[j].equals(target[l]))
                        Frequencymatrix[i][j] = Frequencymatrix[i][j] +1;
                }

            }
        }

        Object[][] D1 = new Object[Categorysize][Targetsize];

          for (int i = 0; i<Categorysize; i++){
            for(int j = 0;j<Targetsize;j++){
                        D1[i][j] = Frequencymatrix[i][j];
                }
            }


        Object[][] C = new Object[Categorysize][Targetsize];
         for (int i = 0; i<Categorysize; i++){
            for(int j = 0;j<Targetsize;j++){
                        // The expected count under independence is the row total times the column
                        // share. A row of 10 records with a share of 0.30 gives "3.00". The result
                        // is stored as a formatted string.
                        C[i][j] = decim.format(categoricalcount[i] * principalprobability[j]);
                }
            }

Object[][] B = new Object[Categorysize][Targetsize];
for (int i = 0; i<Categorysize; i++){
            for(int j = 0;j<Targetsize;j++){
                        // Row percentage is the cell over its row total, e.g. 4 of 10 gives
                        // "40.00%". The long is promoted to double, so the division does not
                        // truncate.
                        B[i][j] = decim.format(Frequencymatrix[i][j] / categoricalcount[i] * 100.0)+"%";
                }
            }


// All-null row used to add the two statistic rows to the expected-count table.
Object[] T = new Object[Targetsize+1];
   // table for input data


      DefaultTableModel modelsa = new DefaultTableModel(D1, Targets);
      // addColumn appends the label column after the target columns, and insertRow(0, Targets)
      // adds the target names as a first data row, leaving that row's last cell empty.
      modelsa.addColumn("Variables", Categories);
      modelsa.insertRow(0, Targets);

//table of expected counts
      DefaultTableModel models = new DefaultTableModel(C, Targets);
      models.addColumn("VariablesS", Categories);
      models.insertRow(0, Targets);


      // After the label row the model has Categorysize + 1 rows, so these inserts append the two
      // statistic rows at the end. Their names go in column 0 and their values in column 1.
      models.insertRow(Categorysize+1, T);
      models.insertRow(Categorysize+2, T);
      models.setValueAt("Chi.Stat", Categorysize + 1, 0); // setting in Java is zero indexed
      models.setValueAt("P_Value", Categorysize + 2, 0); // setting in Java is zero indexed

      // chiSquare gives the Pearson statistic and chiSquareTest the p-value for the same count
      // matrix, each shown with three decimals.
      models.setValueAt(decima.format(TestUtils.chiSquare(Frequencymatrix)), Categorysize + 1, 1);
      models.setValueAt(decima.format(TestUtils.chiSquareTest(Frequencymatrix)), Categorysize + 2, 1);




      //table of cross-tabulated probabilities
       DefaultTableModel model = new DefaultTableModel(B, Targets);
          model.addColumn("VariablesSS", Categories);
      model.insertRow(0, Targets);


      JTable tabless = new JTable(modelsa);
      JTable tablet = new JTable(models);
      JTable tabl = new JTable(model);


    // Sizing each viewport to the whole table leaves all scrolling to the outer scroll pane, which
    // always shows both bars.
    Dimension d = tabless.getPreferredSize();
    tabless.setPreferredScrollableViewportSize(d);

    Dimension ds = tablet.getPreferredSize();
    tablet.setPreferredScrollableViewportSize(ds);

    Dimension dss = tabl.getPreferredSize();
    tabl.setPreferredScrollableViewportSize(dss);


     tabl.setBackground(coloback);
     tablet.setBackground(coloback);
      tabless.setBackground(coloback);


      tabl.getTableHeader().setBackground(colos);
      tablet.getTableHeader().setBackground(colos);
      tabless.getTableHeader().setBackground(colos);


    JPanel listPanelsa = new JPanel();
    listPanelsa.setBackground(Color.green);
    listPanelsa.setLayout(new BoxLayout(listPanelsa, BoxLayout.Y_AXIS));
    Border listPanelBordersa =  BorderFactory.createTitledBorder("Chisaure of " + Variable1 + " given "+Variable2);

   JLabel label = new JLabel(" Cross-Tabulatuon and chi-square " + Variable1 + " given " +Variable2);

   JLabel labels = new JLabel("Expected counts of " + Variable1 + " given " +Variable2);

   JLabel labelss = new JLabel("Cross-tabulation with probabilities of "+Variable1 + " given "+Variable2);


    JScrollPane panel = new JScrollPane(tabless);
    panel.setBackground(coloback);

    JScrollPane panels = new JScrollPane(tablet);
    panels.setBackground(coloback);


    JScrollPane panelsss = new JScrollPane(tabl);
    panelsss.setBackground(coloback);

    listPanelsa.setBorder(listPanelBordersa);

           listPanelsa.add(label);
           listPanelsa.add(panel);
           listPanelsa.add(labels);
           listPanelsa.add(panels);
            listPanelsa.add(labelss);
           listPanelsa.add(panelsss);
           listPanelsa.setBackground(coloback);

    JScrollPane panelss = new JScrollPane(listPanelsa,ScrollPaneConstants.VERTICAL_SCROLLBAR_ALWAYS,ScrollPaneConstants.HORIZONTAL_SCROLLBAR_ALWAYS);



    // Without native decorations, the root pane draws its own title bar in the look and feel's
    // style.
    aframe.setUndecorated(true);
    aframe.getRootPane().setWindowDecorationStyle(JRootPane.COLOR_CHOOSER_DIALOG);
    aframe.getContentPane().add("Center",panelss);

      aframe.setSize(620,600);
      aframe.setResizable(true);
    // Closing disposes only this result window. pack() after setSize resizes the frame to its
    // contents, so the final size follows the tables.
    aframe.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
     aframe.pack();
     aframe.setVisible(true);



    }





}
