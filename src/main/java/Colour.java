/**
 * Colour. Stores the int representation of colours.
 */
public class Colour {
	/**
	 * EMPTY must stay 0, because Board relies on new int arrays starting empty.
	 */
	public static final int EMPTY = 0;
	public static final int BLUE = 1; 
	public static final int RED = -1;
}
