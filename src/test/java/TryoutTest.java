/*
 * Starts the application through Tryout.main and checks the main window: the File menu's Open
 * submenu lists the three file types, an Exit item is present, and the grid is 100 rows by 26
 * lettered columns. A second test moves the splash image aside before start-up and expects the
 * main window to appear anyway.
 */
import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import org.junit.Test;

public class TryoutTest extends Gui {

    @Test
    public void startShowsTheMainWindowWithItsFileMenuAndGrid() throws Exception {
        Tryout.main(new String[0]);
        JFrame main = window(JFrame.class, MAIN);

        List<String> open = new ArrayList<>();
        // Open is a submenu, so its entries are read from its menu components and cast to
        // JMenuItem.
        for (java.awt.Component item : ((JMenu) item(main, "File", "Open")).getMenuComponents()) {
            open.add(((JMenuItem) item).getText());
        }
        assertEquals(List.of(".txt", ".csv", ".xls"), open);
        assertEquals("Exit", item(main, "File", "Exit").getText());

        JTable grid = parts(main, JTable.class).get(0);
        assertEquals(100, grid.getRowCount());
        assertEquals(26, grid.getColumnCount());
        assertEquals("Z", grid.getColumnName(25));
    }

    @Test
    public void startsWithoutTheSplashImage() throws Exception {
        // The image path is relative to the working directory, and the temporary folder holds the
        // image while it is aside.
        Path image = Path.of("Kaz/images/kazanova6.jpg"), aside = folder.getRoot().toPath().resolve("kazanova6.jpg");
        Files.move(image, aside);
        try {
            Tryout.main(new String[0]);
        } finally {
            // The finally block puts the image back even if start-up throws, so later runs still
            // find it.
            Files.move(aside, image);
        }
        window(JFrame.class, MAIN);
    }
}
