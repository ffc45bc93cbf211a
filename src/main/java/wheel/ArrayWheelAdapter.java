/*
 * Lets a WheelView show a list: the count is the list's size and each index returns that list
 * element, read from the list it was given.
 */
package wheel;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

/**
 * A wheel's items, from a list.
 */
public class ArrayWheelAdapter implements WheelAdapter {
    public final List items;

    public ArrayWheelAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public Object getItem(int index) {
        // An index outside the list throws from List.get.
        return items.get(index);
    }
}
