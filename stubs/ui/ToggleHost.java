// Stand-in for an SDK view (renamed) that holds a pair of toggles and the state they show.
package ui;

public class ToggleHost {
    public TogglePair toggles;
    public boolean toggled;
}
