package state;

/** State of the store. */
public class StoreState {
}
