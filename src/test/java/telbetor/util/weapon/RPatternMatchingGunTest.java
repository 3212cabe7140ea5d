package telbetor.util.weapon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import telbetor.util.REnemyRobot;
import telbetor.util.RPoint;
import telbetor.util.RRobotState;

/**
 * Tests the pattern matching gun's distance function and its refusals.
 */
public class RPatternMatchingGunTest
{
	/**
	 * Returns a state with the given heading and velocity changes.
	 */
	private static RRobotState state(double deltaH, double deltaV) {
		RRobotState state = new RRobotState(new RPoint(100, 100), 0, 0);
		state.deltaH = deltaH;
		state.deltaV = deltaV;
		return state;
	}

	/**
	 * Identical patterns are 0 apart, others sum their per-step distances, other lengths fail.
	 */
	@Test public void distanceFunction() {
		ArrayList<RRobotState> first = new ArrayList<RRobotState>(
				Arrays.asList(state(3, 4), state(0, 1)));
		ArrayList<RRobotState> second = new ArrayList<RRobotState>(
				Arrays.asList(state(0, 0), state(0, -1)));
		assertEquals(0, RPatternMatchingGun.PM_DISTANCE_FUNCTION.distance(first, first), 1e-9);
		assertEquals(7, RPatternMatchingGun.PM_DISTANCE_FUNCTION.distance(first, second), 1e-9);
		second.remove(0);
		assertEquals(RPatternMatchingGun.NO_SOLUTION,
				RPatternMatchingGun.PM_DISTANCE_FUNCTION.distance(first, second), 0);
	}

	/**
	 * An enemy with no states, or too few to search, gets no solution.
	 */
	@Test public void noSolutionForShortHistory() {
		REnemyRobot enemy = new REnemyRobot();
		assertNull(RPatternMatchingGun.getFiringSolution(enemy, 0));
		for (int i = 0;i < 43;i++) {
			enemy.addState(state(0, 0));
		}
		assertNull(RPatternMatchingGun.getFiringSolution(enemy, 0));
	}
}
