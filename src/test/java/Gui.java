import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

/**
 * Base of the window tests: finds the program's windows and their parts, and clicks and answers
 * them as a user would. Each test gets a folder for its files and ends with every window closed.
 */
public abstract class Gui {
    static final String MAIN = "KazAnova Light 1.00 Initialized";

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void closeWindows() throws Exception {
        closeAll();
    }

    /** The showing window of that type whose title contains title, or null. */
    static <T extends Window> T find(Class<T> type, String title) {
        for (Window window : Window.getWindows()) {
            String name = window instanceof Frame ? ((Frame) window).getTitle()
                    : window instanceof Dialog ? ((Dialog) window).getTitle() : "";
            if (type.isInstance(window) && window.isShowing() && name.contains(title)) {
                return type.cast(window);
            }
        }
        return null;
    }

    /** Waits up to ten seconds for the window. */
    static <T extends Window> T window(Class<T> type, String title) throws InterruptedException {
        for (int tries = 0; tries < 100; tries++) {
            T window = find(type, title);
            if (window != null) {
                return window;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no window " + title);
    }

    /** The parts of that type inside root, in the order they were added. */
    static <T extends Component> List<T> parts(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component part : root.getComponents()) {
            if (type.isInstance(part)) {
                found.add(type.cast(part));
            }
            if (part instanceof Container) {
                found.addAll(parts((Container) part, type));
            }
        }
        return found;
    }

    /** The item reached through the menu texts in the window's menu bar. */
    static JMenuItem item(Container window, String... path) {
        Component[] choices = parts(window, JMenuBar.class).get(0).getComponents();
        JMenuItem item = null;
        for (String text : path) {
            item = null;
            for (Component choice : choices) {
                if (choice instanceof JMenuItem && ((JMenuItem) choice).getText().equals(text)) {
                    item = (JMenuItem) choice;
                }
            }
            choices = item instanceof JMenu ? ((JMenu) item).getMenuComponents() : new Component[0];
        }
        return item;
    }

    static void edt(Runnable run) throws Exception {
        SwingUtilities.invokeAndWait(run);
    }

    /** Clicks later on the event thread, so that a modal dialog does not block the test. */
    static void click(JMenuItem item) {
        SwingUtilities.invokeLater(item::doClick);
    }

    /** Chooses the file through the main window's File > Open menu. */
    static void choose(File file, String ext) throws Exception {
        edt(() -> new Tryout().goes());
        click(item(window(JFrame.class, MAIN), "File", "Open", ext));
        JFileChooser chooser = parts(window(JDialog.class, "Open"), JFileChooser.class).get(0);
        edt(() -> {
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        });
    }

    /** Opens the file as choose does and returns its data window. */
    static JFrame open(File file, String ext) throws Exception {
        choose(file, ext);
        return window(JFrame.class, file.getName());
    }

    /** Answers the showing message dialog and returns its message. */
    static String answer() throws Exception {
        JOptionPane pane = parts(window(JDialog.class, "Message"), JOptionPane.class).get(0);
        edt(() -> pane.setValue(JOptionPane.OK_OPTION));
        return String.valueOf(pane.getMessage());
    }

    /** The cells of one row as text. */
    static List<String> row(JTable table, int row) {
        List<String> cells = new ArrayList<>();
        for (int column = 0; column < table.getColumnCount(); column++) {
            cells.add(String.valueOf(table.getValueAt(row, column)));
        }
        return cells;
    }

    static void closeAll() throws Exception {
        edt(() -> {
            for (Window window : Window.getWindows()) {
                window.dispose();
            }
        });
    }
}
