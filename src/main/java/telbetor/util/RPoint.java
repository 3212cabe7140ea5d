package telbetor.util;

import java.awt.geom.Point2D;

/**
 * A point on the battlefield.
 */
public class RPoint extends Point2D.Double
{
	/**
	 * Creates the point (x, y).
	 */
	public RPoint(double x, double y) {
		super(x, y);
	}
}
