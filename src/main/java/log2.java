/**
 * Computes base-2 logarithms by dividing natural logarithms by ln 2.
 */
public class log2 {
	public static double log2(double num) {
		return (Math.log(num) / Math.log(2));
	}
}
