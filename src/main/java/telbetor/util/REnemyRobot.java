package telbetor.util;

import java.util.ArrayList;

import robocode.util.Utils;

/**
 * An enemy robot and the history of its states, newest first.
 */
public class REnemyRobot
{
	/**
	 * Recorded states; index 0 is the newest.
	 */
	private ArrayList<RRobotState> states = new ArrayList<RRobotState>();

	/**
	 * Returns all recorded states, newest first.
	 */
	public ArrayList<RRobotState> getStates() {
		return states;
	}

	/**
	 * Returns the n newest states, newest first, or all of them when there are fewer.
	 */
	public ArrayList<RRobotState> getLastNStates(int n) {
		return new ArrayList<RRobotState>(states.subList(0,Math.min(n, states.size())));
	}

	/**
	 * Records a new scan, filling its heading and velocity changes from the newest state.
	 */
	public void addState(RRobotState state) {
		if (!states.isEmpty()) {
			RRobotState last = states.get(0);
			state.deltaH = Utils.normalRelativeAngleDegrees(state.heading - last.heading);
			state.deltaV = state.velocity - last.velocity;
		}
		states.add(0, state);
	}
}
