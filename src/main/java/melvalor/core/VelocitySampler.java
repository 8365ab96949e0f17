package melvalor.core;

/**
 * Holds timestamped x,y samples of a pointer used to estimate its velocity.
 */
public final class VelocitySampler {
    public int lookbackInterval;// Milliseconds of samples that the velocity is measured over

    // Arrays represent cached data
    public int sampleCount;// Number of samples in cached arrays to use
    public long[] timestamps;
    public float[] xPositions;
    public float[] yPositions;

    public float velocityX;
    public float velocityY;

    /**
     * Starts collecting data with the given timestamp as the first data point, at the origin.
     *
     * @param timestamp time of the first data point
     */
    public final void start(final long timestamp) {
        // Positions are relative to the starting point
        this.timestamps[0] = timestamp;
        this.xPositions[0] = 0;
        this.yPositions[0] = 0;
        // The arrays must have at least one slot. Resetting the count to 1 discards any earlier
        // samples.
        this.sampleCount = 1;
    }
}
