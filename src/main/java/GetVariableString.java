/**
 * Reads one column of a table's data as text.
 */
public class GetVariableString {

    /**
     * Returns the first rows cells of the column; an empty (null) cell gives "".
     */
    public static String[] GetVariableString(int rows, Object[][] data, int column) {
        String[] values = new String[rows];
        for (int i = 0; i < rows; i++) {
            values[i] = data[i][column] == null ? "" : data[i][column].toString();
        }
        return values;
    }
}
