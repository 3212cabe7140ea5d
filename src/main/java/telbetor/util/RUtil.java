package telbetor.util;

/**
 * Small maths helpers.
 */
public class RUtil
{
	/**
	 * Returns x squared.
	 */
	public static double square(double x) {
		return x * x;
	}

	/**
	 * Returns the bullet power whose bullet flies at the given speed.
	 */
	public static double computeBulletPower(double speed) {
		return (20 - speed) / 3;
	}

	/**
	 * Returns the absolute bearing from one point to another in radians, 0 north, clockwise.
	 */
	public static double computeAbsoluteBearing(RPoint from, RPoint to) {
		return Math.atan2(to.x - from.x, to.y - from.y);
	}
}
