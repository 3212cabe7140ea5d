package telbetor.util;

/**
 * The size of the battlefield.
 */
public class RBattlefield
{
	/**
	 * Width of the battlefield.
	 */
	public double width;

	/**
	 * Height of the battlefield.
	 */
	public double height;

	/**
	 * Creates a battlefield of the given size.
	 */
	public RBattlefield(double width, double height) {
		this.width = width;
		this.height = height;
	}
}
