// Stand-in for an SDK pair of toggles (renamed) that a ToggleHost keeps in step.
package ui;

public class TogglePair {
    public final Toggle first;
    public final Toggle second;

    public TogglePair(Toggle first, Toggle second) {
        this.first = first;
        this.second = second;
    }

    public interface Toggle {
        void setToggled(boolean toggled);
    }
}
