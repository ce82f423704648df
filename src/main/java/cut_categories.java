import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the lower bound of cut ranges such as "[10_20]" or "(2.5_5)": the number between the
 * opening bracket and the "_".
 */
public class cut_categories {

    private static final Pattern LOWER_BOUND = Pattern.compile("[\\[(]([^_]*)_");

    private double[] scanned;

    /**
     * Throws when a label holds no such number. The second argument is not used.
     */
    public void split_category(String[] labels, String something) {
        scanned = new double[labels.length];
        for (int i = 0; i < labels.length; i++) {
            Matcher matcher = LOWER_BOUND.matcher(labels[i]);
            if (!matcher.find()) {
                throw new IllegalArgumentException("No cut range in " + labels[i]);
            }
            scanned[i] = Double.parseDouble(matcher.group(1));
        }
    }

    /**
     * The lower bounds, in the order of the labels.
     */
    public double[] scanned_double() {
        return scanned;
    }
}
