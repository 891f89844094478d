// Stand-in for a shrinker-merged library holder of seven captured arguments.
package holders;

public final class ArgumentHolder {
    public Object first;
    public Object second;
    public Object third;
    public Object fourth;
    public Object fifth;
    public Object sixth;
    public Object seventh;
}
