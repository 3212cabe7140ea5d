package telbetor.util.weapon;

import java.util.ArrayList;

import telbetor.util.RPoint;
import telbetor.util.RRobotState;

/**
 * Represents a temporary firing solution for the pattern matching gun.
 */
class PMSolution
{
	/**
	 * Predicted next {@link RRobotState}s following the best match.
	 */
	public ArrayList<RRobotState> futurePrediction;

	/**
	 * Starting location of the bullet.
	 */
	public RPoint fireLocation;

	/**
	 * Target location chosen from the future prediction.
	 */
	public RPoint targetLocation;

	/**
	 * Required bullet power (based on the determined future prediction).
	 */
	public double power;

	/**
	 * Determined firing angle, relative to the current gun heading.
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
	 * Index at which the best fit was found.
	 */
	public int bestIndex;
}
