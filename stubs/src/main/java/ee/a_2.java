package ee;

/**
 * Stand-in for Koin's KoinComponent under its shrunk name: a gives the component's Koin.
 */
public interface a_2 {
    de.a_2 a();
}
