package telbetor.util.movement;

/**
 * A robot's simulated position, velocity and heading after one tick.
 */
public class MovSimStat
{
	/**
	 * X coordinate.
	 */
	public double x;

	/**
	 * Y coordinate.
	 */
	public double y;

	/**
	 * Velocity.
	 */
	public double v;

	/**
	 * Heading in degrees.
	 */
	public double h;

	/**
	 * Creates the state of one tick.
	 */
	public MovSimStat(double x, double y, double v, double h) {
		this.x = x;
		this.y = y;
		this.v = v;
		this.h = h;
	}
}
