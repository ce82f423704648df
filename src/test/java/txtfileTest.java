/*
 * Writes the same small table as tab-separated text, as comma-separated text and as an Excel
 * workbook, opens each through the GUI, and checks every result with one shared routine. In each
 * case the header is trimmed with inner spaces joined by one underscore, a short row is padded
 * with an empty cell, and a number shows without decimals. A second test chooses an empty CSV and
 * expects a message naming the file and no data window.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JTable;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Test;

public class txtfileTest extends Gui {
    @Test
    public void opensTxtCsvAndXlsIntoTheDataWindow() throws Exception {
        File txt = folder.newFile("people.txt");
        // The header has a double inner space and a trailing space, and the Bob line has only one
        // field.
        Files.writeString(txt.toPath(), "first  name \tage\nAnn\t30\nBob\n");
        check(open(txt, ".txt"));

        File csv = folder.newFile("people.csv");
        Files.writeString(csv.toPath(), "first  name ,age\nAnn,30\nBob\n");
        check(open(csv, ".csv"));

        File xls = folder.newFile("people.xls");
        try (HSSFWorkbook book = new HSSFWorkbook(); OutputStream out = Files.newOutputStream(xls.toPath())) {
            Sheet sheet = book.createSheet();
            Row header = sheet.createRow(0);
            header.createCell(0).setCellValue("first  name ");
            header.createCell(1).setCellValue("age");
            Row ann = sheet.createRow(1);
            ann.createCell(0).setCellValue("Ann");
            // The age is stored as a numeric cell, yet check expects the text "30" with no decimal
            // part.
            ann.createCell(1).setCellValue(30);
            // Only the first cell of Bob's row is created, which matches the short line in the
            // text files.
            sheet.createRow(2).createCell(0).setCellValue("Bob");
            book.write(out);
        }
        check(open(xls, ".xls"));
    }

    private static void check(JFrame data) {
        JTable table = parts(data, JTable.class).get(0);
        assertEquals("first_name", table.getColumnName(0));
        assertEquals("age", table.getColumnName(1));
        // The header line becomes the column names, so only the two data lines count as rows.
        assertEquals(2, table.getRowCount());
        assertEquals(java.util.List.of("Ann", "30"), row(table, 0));
        assertEquals(java.util.List.of("Bob", ""), row(table, 1));
    }

    @Test
    public void anEmptyFileGivesAMessageAndNoWindow() throws Exception {
        File empty = folder.newFile("empty.csv");
        choose(empty, ".csv");
        assertTrue(answer().contains("empty.csv"));
        edt(() -> { });
        // No frame may be titled after the empty file.
        assertNull(find(JFrame.class, "empty.csv"));
    }
}
