package app.sonar;

/**
 * A plain array that SonarDevice grows by copying; removeAt and setAt work in place on items.
 */
public class ObjectList<T> {
    public Object[] items;

    public ObjectList(int size) {
        items = new Object[size];
    }

    public void removeAt(int index) {
        Object[] newItems = new Object[items.length - 1];
        System.arraycopy(items, 0, newItems, 0, index);
        System.arraycopy(items, index + 1, newItems, index, items.length - index - 1);
        items = newItems;
    }

    public void setAt(int index, T item) {
        items[index] = item;
    }
}
