package telbetor;

import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import robocode.BattleResults;
import robocode.control.BattleSpecification;
import robocode.control.BattlefieldSpecification;
import robocode.control.RobocodeEngine;
import robocode.control.events.BattleAdaptor;
import robocode.control.events.BattleCompletedEvent;

/**
 * Runs the robot in a real Robocode battle.
 */
public class RampantRobotTest
{
	/**
	 * Bullet damage the robot dealt in the battle.
	 */
	private int bulletDamage = -1;

	/**
	 * The robot hits a sitting duck within one round.
	 */
	@Test public void hitsSittingDuck() {
		RobocodeEngine engine = new RobocodeEngine(new File("target"));
		engine.addBattleListener(new BattleAdaptor() {
			@Override public void onBattleCompleted(BattleCompletedEvent e) {
				for (BattleResults results : e.getSortedResults()) {
					if (results.getTeamLeaderName().startsWith("telbetor.RampantRobot")) {
						bulletDamage = results.getBulletDamage();
					}
				}
			}
		});
		engine.runBattle(new BattleSpecification(1, new BattlefieldSpecification(400, 400),
				engine.getLocalRepository("telbetor.RampantRobot*,sample.SittingDuck")), true);
		engine.close();
		assertTrue("bullet damage " + bulletDamage, bulletDamage > 0);
	}
}
