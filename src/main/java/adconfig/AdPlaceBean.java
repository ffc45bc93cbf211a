package adconfig;

import java.util.ArrayList;
import java.util.List;

/**
 * An ad placement ("start", "enter", "home", "chat", "reward") and its sources, tried in order.
 */
public final class AdPlaceBean {
    /**
     * AdManager keys placements by this id, so a later placement with the same id replaces an
     * earlier one.
     */
    public String id;
    /** 0 turns the placement off. */
    public int status = 1;
    /**
     * 0 when the config leaves it out.
     */
    public int style;
    /** Length of the countdown of the full-screen native layouts with one. */
    public int countdownSeconds = 5;
    public List<AdSlotConfig> sources = new ArrayList<>();

    @Override
    public String toString() {
        return "AdPlaceBean{id=" + id + ", status=" + status + ", style=" + style + ", sources=" + sources + '}';
    }
}
