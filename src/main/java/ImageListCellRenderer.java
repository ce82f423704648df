import java.awt.Color;
import java.awt.Component;

import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.ListCellRenderer;

/**
 * Shows each JPanel of a JList (an icon and a column name) as it is, in the list's selection
 * colours when it is selected and in the list's own colours when not.
 */
public class ImageListCellRenderer implements ListCellRenderer<Object> {

    @Override
    public Component getListCellRendererComponent(JList<?> list, Object value, int index,
            boolean isSelected, boolean cellHasFocus) {
        JPanel panel = (JPanel) value;
        Color background = isSelected ? list.getSelectionBackground() : list.getBackground();
        Color foreground = isSelected ? list.getSelectionForeground() : list.getForeground();
        panel.setBackground(background);
        for (Component part : panel.getComponents()) {
            part.setForeground(foreground);
        }
        return panel;
    }
}
