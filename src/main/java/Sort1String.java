import java.util.Arrays;
import java.util.Comparator;

/**
 * Orders labels by numeric keys, ascending; labels with equal keys keep their order.
 */
public class Sort1String {

    private String[] sorted;

    public void sorting(final double[] keys, String[] labels) {
        Integer[] order = new Integer[labels.length];
        for (int i = 0; i < order.length; i++) {
            order[i] = i;
        }
        Arrays.sort(order, Comparator.comparingDouble(i -> keys[i]));
        sorted = new String[labels.length];
        for (int i = 0; i < order.length; i++) {
            sorted[i] = labels[order[i]];
        }
    }

    public String[] Sorted_String() {
        return sorted;
    }
}
