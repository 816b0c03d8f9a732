package scheduler;

/** Schedules work on the display. */
public class DisplayScheduler {
}
