/*
 * Clock abstraction; implementers decide what the returned long measures.
 */
package app.time;

public interface TimeSource {
    long currentTime();
}
