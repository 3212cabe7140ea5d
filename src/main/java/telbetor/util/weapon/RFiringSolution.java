package telbetor.util.weapon;

import java.awt.Color;

import telbetor.util.RPoint;

/**
 * A gun's proposal of where and how hard to fire.
 */
public class RFiringSolution
{
	/**
	 * Location the bullet is aimed at.
	 */
	public RPoint targetLocation;

	/**
	 * Bullet power.
	 */
	public double power;

	/**
	 * Firing angle in radians, relative to the gun heading.
	 */
	public double firingAngle;

	/**
	 * Distance of the best fit.
	 */
	public double bestDistance;

	/**
	 * Distance of the worst fit.
	 */
	public double worstDistance;

	/**
	 * Colour the solution is shown in.
	 */
	public Color color;

	/**
	 * Type of the gun that proposed it.
	 */
	public String type;

	/**
	 * Creates a firing solution.
	 */
	public RFiringSolution(RPoint targetLocation, double power, double firingAngle,
	                       double bestDistance, double worstDistance, Color color, String type) {
		this.targetLocation = targetLocation;
		this.power = power;
		this.firingAngle = firingAngle;
		this.bestDistance = bestDistance;
		this.worstDistance = worstDistance;
		this.color = color;
		this.type = type;
	}
}
