import javax.swing.JTable;

/**
 * Copies the cells of a JTable, in view order, into an Object[rows][columns] array.
 */
public class GetJTableData {

    public static Object[][] getTableData(JTable table) {
        Object[][] data = new Object[table.getRowCount()][table.getColumnCount()];
        for (int i = 0; i < data.length; i++) {
            for (int j = 0; j < table.getColumnCount(); j++) {
                data[i][j] = table.getValueAt(i, j);
            }
        }
        return data;
    }
}
