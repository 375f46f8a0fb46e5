package no.dravanor.loyaltyapp.components.core.common.navigation;

import java.util.ArrayList;
import java.util.List;

/**
 * States are bit masks (guest 5, member 3): an item belongs to the menu when its required state
 * shares a bit with the current state.
 */
public class NavigationMenu {

    private final List<NavigationItem> items;
    /**
     * Starts at 0, which matches no item, until setState is called.
     */
    private int state;

    public NavigationMenu(List<NavigationItem> items) {
        this.items = items;
    }

    public void setState(int state) {
        this.state = state;
    }

    /**
     * Returns a new list on each call, in the order the items were given.
     */
    public List<NavigationItem> getItems() {
        List<NavigationItem> visible = new ArrayList<>();
        for (NavigationItem item : items) {
            // Example: state 1 matches both 5 and 3. State 4 gives 5&4=4, so it is shown to
            // guests, and 3&4=0, so it is hidden from members.
            if ((item.getRequiredState() & state) != 0) {
                visible.add(item);
            }
        }
        return visible;
    }
}
