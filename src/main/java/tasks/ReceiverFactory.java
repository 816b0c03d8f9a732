package tasks;

/**
 * Source of the broadcast receivers the configuration manager registers.
 */
public class ReceiverFactory {}
