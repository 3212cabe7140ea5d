package telbetor.util;

/**
 * Measures how far apart two values are.
 */
public interface RDistanceFunction<T>
{
	/**
	 * Returns the distance between the two values; 0 means they are identical.
	 */
	double distance(T first, T second);
}
