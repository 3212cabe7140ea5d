package telbetor.util;

/**
 * The state of a robot at one scan.
 */
public class RRobotState
{
	/**
	 * Location of the robot.
	 */
	public RPoint location;

	/**
	 * Velocity of the robot.
	 */
	public double velocity;

	/**
	 * Heading of the robot, in degrees.
	 */
	public double heading;

	/**
	 * Heading change since the previous state, in degrees.
	 */
	public double deltaH;

	/**
	 * Velocity change since the previous state.
	 */
	public double deltaV;

	/**
	 * Creates a state with no changes since the previous one.
	 */
	public RRobotState(RPoint location, double velocity, double heading) {
		this.location = location;
		this.velocity = velocity;
		this.heading = heading;
	}
}
