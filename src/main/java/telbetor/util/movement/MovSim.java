package telbetor.util.movement;

import robocode.Rules;
import robocode.util.Utils;

/**
 * Simulates a robot's movement tick by tick by Robocode's rules; angles are in degrees.
 */
public class MovSim
{
	/**
	 * How far a robot's centre stays inside the battlefield's walls.
	 */
	private static final double HALF_ROBOT = 18;

	/**
	 * Returns the robot's state after each of the next ticks, turning by the given turn and
	 * moving toward maxVelocity until it has gone the given distance or hits a wall.
	 */
	public static MovSimStat[] futurePos(int ticks, double x, double y, double velocity,
	                                     double maxVelocity, double heading, double distance,
	                                     double turn, double maxTurnRate, double width,
	                                     double height) {
		MovSimStat[] stats = new MovSimStat[ticks];
		for (int i = 0;i < ticks;i++) {
			double rate = Math.min(maxTurnRate, Rules.getTurnRate(velocity));
			double turned = Math.max(-rate, Math.min(rate, turn));
			turn -= turned;
			heading = Utils.normalAbsoluteAngleDegrees(heading + turned);
			// Slowing toward 0 goes at the deceleration rate, speeding up at the acceleration rate.
			double change = velocity * (maxVelocity - velocity) < 0 ? Rules.DECELERATION :
					Rules.ACCELERATION;
			velocity += Math.max(-change, Math.min(change, maxVelocity - velocity));
			velocity = Math.max(-Rules.MAX_VELOCITY, Math.min(Rules.MAX_VELOCITY, velocity));
			double step = Math.signum(velocity) * Math.min(Math.abs(velocity), distance);
			distance -= Math.abs(step);
			double newX = x + Math.sin(Math.toRadians(heading)) * step;
			double newY = y + Math.cos(Math.toRadians(heading)) * step;
			x = Math.max(HALF_ROBOT, Math.min(width - HALF_ROBOT, newX));
			y = Math.max(HALF_ROBOT, Math.min(height - HALF_ROBOT, newY));
			if (x != newX || y != newY || distance <= 0) {
				velocity = 0;
			}
			stats[i] = new MovSimStat(x, y, velocity, heading);
		}
		return stats;
	}
}
