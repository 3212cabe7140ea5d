package telbetor.util.movement;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * Tests the movement simulation against Robocode's rules.
 */
public class MovSimTest
{
	/**
	 * A robot at full speed turns by at most its turn rate a tick and stops at the wall.
	 */
	@Test public void turnRateAndWall() {
		MovSimStat[] stats = MovSim.futurePos(3, 100, 770, 8, 8, 0, 1000, 90, 10, 800, 800);
		// At velocity 8 Robocode's turn rate is 10 - 0.75 * 8 = 4 degrees a tick.
		assertEquals(4, stats[0].h, 1e-9);
		assertEquals(8, stats[1].h, 1e-9);
		assertEquals(782, stats[2].y, 1e-9);
		assertEquals(0, stats[2].v, 0);
	}
}
