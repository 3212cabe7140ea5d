package telbetor.util.weapon;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collections;

import telbetor.RampantRobot;
import telbetor.util.RBattlefield;
import telbetor.util.RDistanceFunction;
import telbetor.util.REnemyRobot;
import telbetor.util.RPoint;
import telbetor.util.RRobotState;
import telbetor.util.RUtil;
import telbetor.util.movement.MovSim;
import telbetor.util.movement.MovSimStat;

import robocode.Rules;
import robocode.util.Utils;

/**
 * A basic implementation of the pattern matching gun using heading and velocity
 * changes as its distance function.
 */
public class RPatternMatchingGun
{
	/**
	 * String representation of the gun itself.
	 */
	public static final String PM_TYPE = "pattern matching gun";

	/**
	 * Represents the most optimal (and computationally demanding) PM gun comparison depth.
	 */
	public static final int OPTIMAL_SEARCH_DEPTH = 14;

	/**
	 * Represents the most shallow allowable PM gun comparison depth.
	 */
	public static final int MIN_SEARCH_DEPTH = 10;

	/**
	 * Represents the optimal future position prediction depth bound.
	 */
	public static final int OPTIMAL_FUTURE_PREDICTION = 30;

	/**
	 * Represents the minimum future position prediction depth bound.
	 */
	public static final int MIN_FUTURE_PREDICTION = 30;

	/**
	 * Arbitrary number used to represent deeming no suitable pattern match was found.
	 */
	public static final double NO_SOLUTION = 500000.0;

	/**
	 * Default distance function to use for all of the PM gun.
	 */
	public static final RDistanceFunction<ArrayList<RRobotState>> PM_DISTANCE_FUNCTION =
			new RDistanceFunction<ArrayList<RRobotState>>() {
		@Override public double distance(ArrayList<RRobotState> first,
		                                     ArrayList<RRobotState> second) {
			// Mismatched lengths score NO_SOLUTION, which getIndexOfBestMatch can never accept
			// because it only takes scores strictly below that value.
			if (first.size() != second.size()) {
				return NO_SOLUTION;
			}
			double distance = 0;
			for (int i = 0;i < first.size();i++) {
				RRobotState s1 = first.get(i);
				RRobotState s2 = second.get(i);
				// Per-step Euclidean distance in (heading change, velocity change) space, summed
				// over the pattern; 0 means an identical pattern.
				distance += Math.sqrt(RUtil.square(s1.deltaH - s2.deltaH) +
						RUtil.square(s1.deltaV - s2.deltaV));
			}
			return distance;
		}
	};

	/**
	 * Returns the firing solution using default method of comparison at the optimal gun depth.
	 *
	 * @param enemy the enemy robot to target
	 * @param currentGunHeading raw gun heading before being modded by max turn rate
	 *
	 * @return the firing solution, or null if none was found
	 */
	public static RFiringSolution getFiringSolution(REnemyRobot enemy,
	                                                double currentGunHeading) {
		ArrayList<RRobotState> history = enemy.getStates();
		ArrayList<RRobotState> recent = enemy.getLastNStates(
				OPTIMAL_SEARCH_DEPTH);
		if (history == null || recent == null || history.size() < MIN_SEARCH_DEPTH ||
				recent.size() < MIN_SEARCH_DEPTH ||
				(history.size() - recent.size()) < MIN_FUTURE_PREDICTION) {
			return null;
		}
		// Index 0 is the newest state, used as the starting point of the simulation.
		RRobotState enemyState = recent.get(0);

		PMSolution solution = new PMSolution();
		getFuturePrediction(solution, history, recent);
		if (solution.futurePrediction == null) {
			return null;
		}
		solution.fireLocation = RampantRobot.getGlobalReference().getLocation();
		completeSolution(solution, enemyState, currentGunHeading);
		// An empty prediction or a prediction with no qualifying point ends here with null.
		if (solution.targetLocation == null) {
			return null;
		}
		return new RFiringSolution(solution.targetLocation,
				solution.power, solution.firingAngle, solution.bestDistance,
				0.0, Color.PINK, PM_TYPE);
	}

	/**
	 * Compares robot states, searches for the best match, and sets the appropriate fields
	 * in the provided solution object.
	 *
	 * @param solution object to put the final results into
	 * @param haystack array list of robot states to search through
	 * @param needle array list of recent robot states to use as a match pattern
	 */
	private static void getIndexOfBestMatch(PMSolution solution,
	                                       ArrayList<RRobotState> haystack,
	                                       ArrayList<RRobotState> needle) {
		double currentDistance;
		double smallestDistance = NO_SOLUTION;
		double largestDistance = 0;
		int best = -1;
		for (int i = 0;i <= (haystack.size() - needle.size());i++) {
			// Copied because the distance function takes an ArrayList and subList returns a List
			// view. Every window has the pattern's length, so the size-mismatch penalty never
			// applies here.
			currentDistance = PM_DISTANCE_FUNCTION.distance(needle,
				new ArrayList<RRobotState>(haystack.subList(i,i + needle.size())));
			// Strict comparison, so ties keep the earlier window, which is the newer one.
			if (currentDistance < smallestDistance) {
				best = i;
				smallestDistance = currentDistance;
			}
			if (currentDistance > largestDistance) {
				largestDistance = currentDistance;
			}
		}
		solution.bestIndex = best;
		solution.worstDistance = largestDistance;
		solution.bestDistance = smallestDistance;
	}

	/**
	 * Runs pattern matching algorithm and sets the future prediction data member of the provided
	 * solution to the future prediction that yielded the best match. Does nothing if no match
	 * was found.
	 *
	 * @param solution object to put the final results into
	 * @param haystack array list of robot states to search through
	 * @param needle array list of recent robot states to use as a match pattern
	 */
	private static void getFuturePrediction(PMSolution solution,
	                                        ArrayList<RRobotState> haystack,
	                                        ArrayList<RRobotState> needle) {
		// The search space drops the 29 newest states and the oldest one. A history of 44 states
		// gives a 14-state space, which holds exactly one window for a 14-state pattern.
		ArrayList<RRobotState> searchSpace = new ArrayList<RRobotState>(
				haystack.subList(MIN_FUTURE_PREDICTION - 1,haystack.size() - 1));
		getIndexOfBestMatch(solution, searchSpace, needle);
		// Stays -1 when the search space is shorter than the pattern, which leaves
		// futurePrediction null.
		if (solution.bestIndex < 0) {
			return;
		}
		// The 29 states that followed the matched window, whose newest state is haystack's
		// bestIndex + MIN_FUTURE_PREDICTION - 1.
		ArrayList<RRobotState> futurePrediction = new ArrayList<RRobotState>(
				haystack.subList(solution.bestIndex,solution.bestIndex + MIN_FUTURE_PREDICTION - 1));
		// History is newest first, so reversing puts the predicted states in time order, earliest
		// first.
		Collections.reverse(futurePrediction);
		solution.futurePrediction = futurePrediction;
	}

	/**
	 * Determines the best firing solution the given array list of future robot states provides,
	 * then sets the appropriate data members in the provided solution object. If there is no
	 * firing solution found, the target location is left null.
	 *
	 * @param solution solution object to complete
	 * @param enemyState current state of the enemy
	 * @param currentGunHeading raw, unmaxed gun heading so it doesn't propose firing angles
	 *                          we can't actually hit with
	 */
	private static void completeSolution(PMSolution solution,
	                                     RRobotState enemyState,
	                                     double currentGunHeading) {
		double x = enemyState.location.x;
		double y = enemyState.location.y;
		double velocity = enemyState.velocity;
		double heading = enemyState.heading;
		double distance, requiredVelocity, requiredPower, firingAngle;
		RPoint predictedPoint;
		RBattlefield bf = RampantRobot.getGlobalBattlefield();
		MovSimStat[] predicted;
		double bestPower = 0;
		RPoint bestTargetLocation = null;
		RRobotState state;

		// Steps the enemy forward one tick per predicted state. Each step starts from the previous
		// simulated one, even when that tick gave no usable shot.
		for (int i = 0;i < solution.futurePrediction.size();i++) {
			state = solution.futurePrediction.get(i);
			predicted = MovSim.futurePos(1, x, y,
					velocity + state.deltaV, velocity + state.deltaV, heading,
					1000.0, state.deltaH, Rules.MAX_TURN_RATE, bf.width, bf.height);
			predictedPoint = new RPoint(predicted[0].x, predicted[0].y);

			// determine required power to hit this spot
			distance = solution.fireLocation.distance(predictedPoint);
			// Entry i lies i + 1 ticks ahead, so the bullet speed needed is the distance over that
			// count; a point 330 away at i = 19 needs 16.5 per tick.
			requiredVelocity = distance/(i + 1);
			requiredPower = RUtil.computeBulletPower(requiredVelocity);
			if (requiredPower >= Rules.MIN_BULLET_POWER && requiredPower <= Rules.MAX_BULLET_POWER) {
				// if we can hit it, select this if it takes the max power
				firingAngle = Utils.normalAbsoluteAngle(
						RUtil.computeAbsoluteBearing(solution.fireLocation, predictedPoint));
				firingAngle = Utils.normalRelativeAngle(firingAngle - currentGunHeading);
				// Only points within 0.33 radians of the current gun heading count. Among those,
				// the highest power wins, so power 0 and a null target mean nothing qualified.
				if (Math.abs(firingAngle) <= 0.33 && requiredPower > bestPower) {
					bestPower = requiredPower;
					bestTargetLocation = predictedPoint;
					solution.firingAngle = firingAngle;
				}
			}

			// set values for next iteration
			x = predicted[0].x;
			y = predicted[0].y;
			velocity = predicted[0].v;
			heading = predicted[0].h;
		}
		solution.power = bestPower;
		solution.targetLocation = bestTargetLocation;
	}
}
