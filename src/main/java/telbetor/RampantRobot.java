package telbetor;

import robocode.AdvancedRobot;
import robocode.ScannedRobotEvent;
import robocode.annotation.SafeStatic;
import robocode.util.Utils;

import telbetor.util.RBattlefield;
import telbetor.util.REnemyRobot;
import telbetor.util.RPoint;
import telbetor.util.RRobotState;
import telbetor.util.weapon.RFiringSolution;
import telbetor.util.weapon.RPatternMatchingGun;

/**
 * A robot that keeps its radar on its enemy and fires the pattern matching gun at it.
 */
public class RampantRobot extends AdvancedRobot
{
	/**
	 * The running robot.
	 */
	@SafeStatic
	private static RampantRobot globalReference;

	/**
	 * The enemy and its state history.
	 */
	private REnemyRobot enemy = new REnemyRobot();

	/**
	 * Power to fire once the gun has turned to the last firing solution; 0 when there is none.
	 */
	private double pendingPower;

	/**
	 * Returns the running robot.
	 */
	public static RampantRobot getGlobalReference() {
		return globalReference;
	}

	/**
	 * Returns the battlefield of this battle.
	 */
	public static RBattlefield getGlobalBattlefield() {
		return new RBattlefield(globalReference.getBattleFieldWidth(),
				globalReference.getBattleFieldHeight());
	}

	/**
	 * Returns this robot's position.
	 */
	public RPoint getLocation() {
		return new RPoint(getX(), getY());
	}

	/**
	 * Turns the radar until the enemy is found; the scans keep it on the enemy.
	 */
	@Override public void run() {
		globalReference = this;
		setAdjustGunForRobotTurn(true);
		setAdjustRadarForGunTurn(true);
		while (true) {
			turnRadarRightRadians(Double.POSITIVE_INFINITY);
		}
	}

	/**
	 * Records the enemy's state, keeps the radar on it, and aims and fires the gun.
	 */
	@Override public void onScannedRobot(ScannedRobotEvent e) {
		double bearing = getHeadingRadians() + e.getBearingRadians();
		RPoint location = getLocation();
		enemy.addState(new RRobotState(new RPoint(location.x + Math.sin(bearing) * e.getDistance(),
				location.y + Math.cos(bearing) * e.getDistance()), e.getVelocity(), e.getHeading()));
		setTurnRadarRightRadians(2 * Utils.normalRelativeAngle(bearing - getRadarHeadingRadians()));
		// Robocode fires before it turns the gun, so this fires at the last solution's angle.
		if (pendingPower > 0 && getGunTurnRemainingRadians() == 0) {
			setFire(pendingPower);
		}
		RFiringSolution solution = RPatternMatchingGun.getFiringSolution(enemy,
				getGunHeadingRadians());
		pendingPower = solution == null ? 0 : solution.power;
		setTurnGunRightRadians(solution == null ?
				Utils.normalRelativeAngle(bearing - getGunHeadingRadians()) : solution.firingAngle);
	}
}
