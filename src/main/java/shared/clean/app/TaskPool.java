/*
 * A shared pool of four threads that can run tasks now, after a delay or repeatedly.
 */
package shared.clean.app;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

/** The one pool for background work: scans, cleans and the memory sampler. */
public class TaskPool {
    public static final ScheduledExecutorService executor = Executors.newScheduledThreadPool(4);
}
